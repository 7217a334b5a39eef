package app.cyvora;

import android.content.Context;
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
        // kind is not read: every instance opens the page for the stored context and dollId.
        return MemoryPage.open2Activity(this.context, this.dollId);
    }
}
