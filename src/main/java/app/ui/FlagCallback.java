package app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Closes one of the action editor's dialogs through the state that shows it: kinds 13 and 26 to
 * 28 set a visibility flag to false, kind 29 clears the shown message to null.
 */
public final class FlagCallback implements Function0 {
    public final MutableState state;
    public final int kind;

    public FlagCallback(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kind 29 clears to null. Every other kind, not just 13 and 26 to 28, writes false,
        // so its state must hold a Boolean.
        switch (kind) {
            case 29:
                state.setValue(null);
                break;
            default:
                state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
