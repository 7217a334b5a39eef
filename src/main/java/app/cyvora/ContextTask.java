package app.cyvora;

import android.app.Activity;
import android.content.Context;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.norroren.nav.NavHostManager;
import app.ui.ComponentStyle;
import kotlin.jvm.functions.Function0;

/** Page builder handed to the navigation; kind 22 builds the memory graph page of dollId. */
public final class ContextTask implements Function0 {
    public final int kind;
    public final Context context;
    public final String dollId;

    public ContextTask(int kind, Context context, String dollId) {
        this.kind = kind;
        this.context = context;
        this.dollId = dollId;
    }

    @Override
    public final Object invoke() {
        Activity activity = NavHostManager.findActivity(this.context);
        return ComponentStyle.createComposeView(activity != null ? activity : this.context,
                new ComposableLambdaImpl(460315301, true, new PageContent(activity, this.dollId, 0)));
    }
}
