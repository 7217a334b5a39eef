package app.ui2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One-state callbacks of the action page (actionEditorPage); kind picks the body: 14 toggles
 * playback, 15-21 open their dialog (speed, slot, anchor, offset, triggers, entry resource),
 * 23 and 24 select the edge variant (the fixed actions "peek" / "edgein", the page's tracked action id).
 */
public final class StateAction implements Function0 {
    public final MutableState state;
    public final int kind;

    public StateAction(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 18 and 22 have no body and throw like any other unlisted kind.
        switch (this.kind) {
            case 14:
                // Flips the playback flag each tap.
                this.state.setValue(!((Boolean) this.state.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 15:
            case 16:
            case 17:
            case 19:
            case 20:
            case 21:
                // These only open a dialog; closing it happens elsewhere.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 23:
                // A fixed action id replaces the tracked one, so the page switches to that edge
                // variant.
                this.state.setValue("peek");
                return Unit.INSTANCE;
            case 24:
                this.state.setValue("edgein");
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("StateAction: no body for kind " + this.kind);
        }
    }
}
