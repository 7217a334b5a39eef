package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambdas of MainScreens' tab pages, recomposing the page with the saved activity and changed flags:
 * kind 0 the doll tab, 1 the chat tab, 2 the appearance tab, 3 the settings button page, 4 the experiment tab,
 * 5 the permission tab.
 */
public final class TabPageRestart implements Function2 {
    public final MainScreens screens;
    public final MainActivity activity;
    public final int changed;
    /**
     * Fixed at construction, so one instance always restarts the same page.
     */
    public final int kind;

    public TabPageRestart(MainScreens screens, MainActivity activity, int changed, int kind) {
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
        // the saved flags for it.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (this.kind) {
            case 0:
                this.screens.showDollTab(this.activity, composer, flags);
                break;
            case 1:
                this.screens.showChatTab(this.activity, composer, flags);
                break;
            case 2:
                this.screens.showAppearanceTab(this.activity, composer, flags);
                break;
            case 3:
                this.screens.showSettingsButton(this.activity, composer, flags);
                break;
            case 4:
                this.screens.showExperimentTab(this.activity, composer, flags);
                break;
            // Kind 5 and any value not listed above recompose the permission tab.
            default:
                this.screens.showPermissionTab(this.activity, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
