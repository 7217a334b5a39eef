package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Row action that puts its doll into a state (kind 0: the delete button of a doll row stores the
 * doll as the one waiting for the delete confirmation).
 */
public final class UpdateDollAction implements Function0 {
    public final int kind;
    public final Object doll;
    public final MutableState state;

    public UpdateDollAction(int kind, Object doll, MutableState state) {
        this.kind = kind;
        this.doll = doll;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Each press overwrites the state, so only the last doll pressed is the one waiting for
        // the confirmation.
        this.state.setValue(this.doll);
        return Unit.INSTANCE;
    }
}
