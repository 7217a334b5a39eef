package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambdas of ProfileScreen's composables: kind 2 recomposes ProfileHeader, kinds 0 and 1 recompose
 * SettingsPanel, each with the saved activity and changed flags.
 */
public final class QuickActionLambda implements Function2 {
    public final ProfileScreen screen;
    public final MainActivity activity;
    public final int changed;
    public final int kind;

    public QuickActionLambda(ProfileScreen screen, MainActivity activity, int changed, int kind) {
        this.screen = screen;
        this.activity = activity;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // Setting bit 0 forces the restarted call to recompose, and updateChangedFlags converts
        // the saved flags for it.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (this.kind) {
            case 2:
                this.screen.ProfileHeader(this.activity, (Composer) composer, flags);
                break;
            // Kinds 0 and 1, and any other value not 2, recompose SettingsPanel.
            default:
                this.screen.SettingsPanel(this.activity, (Composer) composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
