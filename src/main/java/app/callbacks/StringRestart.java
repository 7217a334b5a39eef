package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui3.MainScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of MainScreens.showUnderConstruction (kind 3), recomposing with the saved subtitle and changed flags. */
public final class StringRestart implements Function2 {
    public final MainScreens screens;
    public final String subtitle;
    public final int changed;
    public final int kind;

    public StringRestart(MainScreens screens, String subtitle, int changed, int kind) {
        this.screens = screens;
        this.subtitle = subtitle;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // ORing 1 forces the restarted call to recompose. The saved subtitle is passed back
        // unchanged, and the flags go last in this signature.
        this.screens.showUnderConstruction(this.subtitle, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
