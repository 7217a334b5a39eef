/*
 * Serves as the restart callback for one of six MainScreens composables. The selector is fixed at
 * construction, and each invoke reruns the method it picks, passing the stored activity and flags
 * built from one constant through updateChangedFlags. The composer argument is cast and forwarded,
 * so a given instance always reruns the same tab method.
 */
package app.ui3;

import com.norroren.app.MainActivity;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition callback that selects the owner method to rerun by index i; any value above 4 runs
 * showPermissionTab.
 */
public final class ActionDispatcher implements Function2 {
    public final int i;
    /**
     * owner receives every rerun call, and activity is forwarded to it on each call.
     */
    public final MainScreens owner;
    public final MainActivity activity;

    public ActionDispatcher(MainScreens owner, MainActivity activity, int i, int n) {
        // The selector comes from the last argument n; the third argument is not stored.
        this.i = n;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        final int changedInt;
        switch (this.i) {
            case 0: {
                final Composer composer2 = (Composer) composer;
                changedInt = RecomposeScopeImplKt.updateChangedFlags(49);
                owner.showDollTab(this.activity, composer2, changedInt);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer3 = (Composer) composer;
                changedInt = RecomposeScopeImplKt.updateChangedFlags(49);
                owner.showChatTab(this.activity, composer3, changedInt);
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer4 = (Composer) composer;
                changedInt = RecomposeScopeImplKt.updateChangedFlags(49);
                owner.showAppearanceTab(this.activity, composer4, changedInt);
                return Unit.INSTANCE;
            }
            case 3 : {
                final Composer composer5 = (Composer) composer;
                changedInt = RecomposeScopeImplKt.updateChangedFlags(49);
                owner.showSettingsButton(this.activity, composer5, changedInt);
                return Unit.INSTANCE;
            }
            case 4 : {
                final Composer composer6 = (Composer) composer;
                changedInt = RecomposeScopeImplKt.updateChangedFlags(49);
                owner.showExperimentTab(this.activity, composer6, changedInt);
                return Unit.INSTANCE;
            }
            // Any selector outside 0 to 4, negative values included, lands here.
            default : {
                final Composer composer7 = (Composer) composer;
                changedInt = RecomposeScopeImplKt.updateChangedFlags(49);
                owner.showPermissionTab(this.activity, composer7, changedInt);
                return Unit.INSTANCE;
            }
        }
    }
}
