package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui3.MainScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart lambda of MainScreens.showTabItem, recomposing one tab with its saved arguments and changed flags. */
public final class TabItemRestart implements Function2 {
    public final MainScreens screens;
    public final int tab;
    public final boolean selected;
    public final int badgeCount;
    public final Function0 onClick;
    public final int changed;

    public TabItemRestart(MainScreens screens, int tab, boolean selected, int badgeCount, Function0 onClick, int changed) {
        this.screens = screens;
        this.tab = tab;
        this.selected = selected;
        this.badgeCount = badgeCount;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // Tab, selection, badge count and onClick are the values captured at creation; bit 0
        // forces showTabItem to run.
        this.screens.showTabItem(this.tab, this.selected, this.badgeCount, this.onClick, (Composer) composerArg,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
