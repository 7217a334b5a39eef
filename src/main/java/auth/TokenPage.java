package auth;

import android.app.Activity;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.memory.PetManager;
import app.ui.ComponentStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 用量统计页（feiyu_token_page）：PetManager.Screen in a Compose view for the page stack.
 */
public final class TokenPage implements Function2 {
    public final Activity activity;

    public TokenPage(Activity activity) {
        this.activity = activity;
    }

    /** The page's view; the activity's Compose host owner is installed first. */
    public static View show(Activity activity) {
        ComponentStyle.installLifecycleOwner(activity);
        return ComponentStyle.createComposeView(activity, new ComposableLambdaImpl(-1871532240, true, new TokenPage(activity)));
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            PetManager.INSTANCE.Screen(this.activity, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
