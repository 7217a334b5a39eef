package app.ui2;

import app.ui.Navigation;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callbacks that need only the activity; kind 1 is the action editor's back button, which leaves
 * the page.
 */
public final class ActivityCallback implements Function0 {
    public final MainActivity activity;
    public final int kind;

    public ActivityCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                Navigation.popBack(this.activity);
                return Unit.INSTANCE;
            // Only kind 1 has a body. Any other kind is accepted by the constructor but throws
            // when the callback is invoked.
            default:
                throw new IllegalStateException("ActivityCallback: no body for kind " + this.kind);
        }
    }
}
