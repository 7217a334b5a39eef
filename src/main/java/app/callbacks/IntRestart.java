package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui3.MainScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of MainScreens.showFeedPlaceholder (kind 5), recomposing with the saved changed flags. */
public final class IntRestart implements Function2 {
    public final MainScreens screens;
    public final int changed;
    public final int kind;

    public IntRestart(MainScreens screens, int changed, int kind) {
        this.screens = screens;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // ORing 1 sets the force bit, so the restarted call recomposes even when its inputs look
        // unchanged. The getClass call above only rejects a null changedArg.
        this.screens.showFeedPlaceholder(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (Composer) composerArg);
        return Unit.INSTANCE;
    }
}
