package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart lambda of MainScreens.showListRow, recomposing a group row with its saved arguments and changed flags. */
public final class ListRowRestart implements Function2 {
    public final MainScreens screens;
    public final String title;
    public final int count;
    public final boolean ungrouped;
    public final boolean expanded;
    public final Function0 onClick;
    /**
     * The flags of the original call, reused on every restart.
     */
    public final int changed;

    public ListRowRestart(MainScreens screens, String title, int count, boolean ungrouped, boolean expanded, Function0 onClick, int changed) {
        this.screens = screens;
        this.title = title;
        this.count = count;
        this.ungrouped = ungrouped;
        this.expanded = expanded;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // Setting bit 0 forces the row to recompose. All other arguments are replayed exactly as
        // first given, so the row redraws with its original title, count and state.
        this.screens.showListRow(this.title, this.count, this.ungrouped, this.expanded, this.onClick, (Composer) composerArg,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
