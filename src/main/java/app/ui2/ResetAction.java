/*
 * Click actions that reset a group of MutableStates, with one group per mode. The field names fit
 * mode 0 only; the other modes store Booleans, an Integer, a String or a GraphView in the same
 * fields.
 */
package app.ui2;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.cyvora.GraphView;

public final class ResetAction implements Function0 {
    public final int mode;
    public final MutableState widthState;
    public final MutableState heightState;
    public final MutableState flagState;
    public final MutableState valueState;

    public ResetAction(MutableState widthState, MutableState heightState, MutableState flagState, MutableState valueState, int mode) {
        this.mode = mode;
        this.widthState = widthState;
        this.heightState = heightState;
        this.flagState = flagState;
        this.valueState = valueState;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Mode 0 restores the full range: both current values become 0 and both targets
                // become 1.
                this.widthState.setValue(Float.valueOf(0.0f));
                this.heightState.setValue(Float.valueOf(0.0f));
                this.flagState.setValue(Float.valueOf(1.0f));
                this.valueState.setValue(Float.valueOf(1.0f));
                return Unit.INSTANCE;
            case 1:
                this.widthState.setValue(Float.valueOf(0.0f));
                this.heightState.setValue(Float.valueOf(0.0f));
                // Mode 1 zeroes the two floats, clears the flag, and sets the last state to a
                // boxed Integer 0 rather than a Float.
                this.flagState.setValue(Boolean.FALSE);
                this.valueState.setValue(0);
                return Unit.INSTANCE;
            default:
                // The default branch clears a string, a flag and widthState, then removes the
                // highlight from the GraphView held in heightState; a null view is skipped.
                this.flagState.setValue("");
                this.valueState.setValue(Boolean.FALSE);
                this.widthState.setValue(null);
                GraphView currentGraphView = (GraphView) this.heightState.getValue();
                if (currentGraphView != null) {
                    currentGraphView.setHighlight(null);
                }
                return Unit.INSTANCE;
        }
    }
}
