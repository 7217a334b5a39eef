package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui3.MainScreens;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of MainScreens.showPlaceholder (kind 9), recomposing with the saved activity and changed flags. */
public final class RestartCall implements Function2 {
    public final MainScreens screens;
    public final MainActivity activity;
    public final int changed;
    public final int kind;

    public RestartCall(MainScreens screens, MainActivity activity, int changed, int kind) {
        this.screens = screens;
        this.activity = activity;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // Bit 0 forces showPlaceholder to run on restart instead of skipping.
        this.screens.showPlaceholder(this.activity, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
