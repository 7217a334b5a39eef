package app.ui3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.norroren.app.MainActivity;

import app.core.OverlayHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import update.Available;

/**
 * One-argument callbacks of MainActivity, chosen by kind: 0 closes the profile drawer once one of
 * its sections has been chosen; 1 follows an edge swipe (dx in px) with the drawer's drag progress,
 * normalised to 300 dp; 2 selects the main tab it is given and
 * switches to its page; 8 takes an update-check result and, when an update is available, hands it
 * to the update prompt through {@link #pendingUpdate}.
 */
public final class MainActionHandler implements Function1 {
    /** The update the prompt shows; null when there is none to show. */
    public static final MutableState pendingUpdate = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    public final MainActivity activity;
    public final int kind;

    public MainActionHandler(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                // arg is not read: any chosen section closes the drawer the same way.
                ProfileScreen.reset();
                return Unit.INSTANCE;
            case 1: {
                float dx = (Float) arg;
                // Example: at density 2.0 the range is 600 px, so dx 150 px gives 0.25. A swipe
                // past 600 px clamps to 1, and a negative dx clamps to 0.
                float progress = dx / (300.0f * this.activity.getResources().getDisplayMetrics().density);
                ProfileScreen.dragProgress.setValue(RangesKt.coerceIn(progress, 0.0f, 1.0f));
                return Unit.INSTANCE;
            }
            case 2: {
                int tab = ((Number) arg).intValue();
                MenuTabs.setSelectedTab(this.activity, tab);
                // The page comes from reading the tab back out of MenuTabs, so it follows whatever
                // setSelectedTab stored.
                OverlayHelper.switchPage(this.activity, MenuTabs.getSelectedTab());
                return Unit.INSTANCE;
            }
            default:
                // Every kind other than 0 to 2 lands here. A non-Available result or a finishing
                // activity leaves pendingUpdate unchanged.
                if (arg instanceof Available && !this.activity.isFinishing()) {
                    pendingUpdate.setValue(arg);
                }
                return Unit.INSTANCE;
        }
    }

}
