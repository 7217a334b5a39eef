package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambdas of MainScreens' doll list: kind 0 recomposes the empty state, kind 1 the indexed list, each
 * with the saved activity and changed flags.
 */
public final class ActivityRestart implements Function2 {
    public final MainScreens screens;
    public final MainActivity activity;
    public final int changed;
    public final int kind;

    public ActivityRestart(MainScreens screens, MainActivity activity, int changed, int kind) {
        this.screens = screens;
        this.activity = activity;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        Composer composer = (Composer) composerArg;
        // Setting bit 0 forces the restarted call to recompose, and updateChangedFlags converts
        // the saved flags into the form that call expects.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (this.kind) {
            case 0:
                this.screens.showEmptyState(this.activity, composer, flags);
                break;
            // Kind 1 and any other value not 0 recompose the indexed list.
            default:
                this.screens.showIndexedList(this.activity, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
