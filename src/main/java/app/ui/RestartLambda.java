package app.ui;

import android.app.Activity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui3.MainScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart lambda of MainScreens.showOptionPicker (kind 14), recomposing with the saved activity, onPick and changed flags. */
public final class RestartLambda implements Function2 {
    public final MainScreens screens;
    public final Activity activity;
    public final Function1 onPick;
    public final int changed;
    public final int kind;

    public RestartLambda(MainScreens screens, Activity activity, Function1 onPick, int changed, int kind) {
        this.screens = screens;
        this.activity = activity;
        this.onPick = onPick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // Same activity and onPick as the first call; bit 0 forces showOptionPicker to run instead
        // of skipping.
        this.screens.showOptionPicker(this.activity, this.onPick, (Composer) composerArg,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
