package app.cyvora;

import android.app.Activity;
import androidx.compose.runtime.Composer;
import app.ui.ComposeCalls;
import app.ui.NorrorenTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content of the memory graph page for one doll: kind 0 puts the page under the app theme (the
 * page reads the theme's colours), kind 1 is the page itself.
 */
public final class PageContent implements Function2 {
    public final Activity activity;
    public final String dollId;
    public final int kind;

    public PageContent(Activity activity, String dollId, int kind) {
        this.activity = activity;
        this.dollId = dollId;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // When the two low bits read 2, the composer may skip. Otherwise the content runs.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (this.kind == 0) {
            // Kind 0 wraps a kind-1 instance so the page composes inside the theme. Being
            // remembered under a fixed key, it is not rebuilt on each recomposition.
            NorrorenTheme.applyTheme(ComposeCalls.rememberComposableLambda(-1031460713,
                    new PageContent(this.activity, this.dollId, 1), composer), composer, 6);
        } else {
            MemoryPage.INSTANCE.MemoryGraphScreen(this.activity, this.dollId, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
