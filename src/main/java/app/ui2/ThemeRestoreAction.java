package app.ui2;

import androidx.compose.runtime.MutableState;

import app.ui.Navigation;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Back buttons of the model-replace pages; kind 7 leaves the "更换模型" page from its first stage:
 * the pending session is dropped (nothing was changed yet) and the page is closed.
 */
public final class ThemeRestoreAction implements Function0 {
    public final MainActivity activity;
    public final MutableState session;
    public final int kind;

    public ThemeRestoreAction(MainActivity activity, MutableState session, int kind) {
        this.activity = activity;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kind 7 has a body. Any other kind throws, so a new kind needs its own case here
        // before anything constructs it.
        switch (this.kind) {
            case 7:
                // The pending session is set to null before the page is popped. Nothing was
                // applied yet, so dropping it leaves nothing to undo.
                this.session.setValue(null);
                Navigation.popBack(this.activity);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ThemeRestoreAction: no body for kind " + this.kind);
        }
    }
}
