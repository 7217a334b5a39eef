/*
 * Wraps a MainScreens instance and the activity as a two-argument Compose content function. invoke
 * takes the Composer and an Integer, then calls one of two MainScreens methods chosen by kind.
 * Each branch returns Unit.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.norroren.app.MainActivity;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

/**
 * This wraps MainScreens panes as Function2. kind 0 draws the main pane and any other value draws
 * the side pane. The changed constructor argument is ignored.
 */
public final class ClickAdapter implements Function2 {
    public final int kind;
    public final MainScreens content;
    public final MainActivity activity;

    public ClickAdapter(MainScreens mainContent, MainActivity mainActivity, int changed, int kind) {
        this.kind = kind;
        this.content = mainContent;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // The Integer argument is only cast, so null or another type throws there. Its value does
        // not feed the flags; both branches derive them from the same fixed constant.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                int changed = RecomposeScopeImplKt.updateChangedFlags(49);
                this.content.showEmptyState(this.activity, composer, changed);
                return Unit.INSTANCE;
            default:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(49);
                this.content.showIndexedList(this.activity, composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
