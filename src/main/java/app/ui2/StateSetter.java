/*
 * Zero-argument callback that writes one preset change into a MutableState. The action code given
 * at construction chooses the change and also fixes which value type the state must hold.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetter implements Function0<Unit> {
    public final int action;
    public final MutableState state;

    public StateSetter(MutableState state, int action) { this.action = action; this.state = state; }

    @Override
    public Unit invoke() {
        // Codes 0, 12, 13, 15, 16, 20, 21 and 27 clear the state to null. Codes 1 to 7, 14 and 25
        // write false. Codes 17 to 19 write a mode string, and codes 22 to 24 write 1, 0 and -1.
        switch (action) {
            case 0: state.setValue(null); break; // 0
            case 1: state.setValue(false); break; // 1
            case 2: state.setValue(false); break; // 2
            case 3: state.setValue(false); break; // 3
            case 4: state.setValue(false); break; // 4
            case 5: state.setValue(false); break; // 5
            case 6: state.setValue(false); break; // 6
            case 7: state.setValue(false); break; // 7
            // Codes 8 to 11 need a Number in the state, which Counter.step advances by 1.
            case 8: { MutableState _cs = state; Counter.step((Number)_cs.getValue(), 1, _cs); break; } // 8
            case 9: { MutableState _cs = state; Counter.step((Number)_cs.getValue(), 1, _cs); break; } // 9
            case 10: { MutableState _cs = state; Counter.step((Number)_cs.getValue(), 1, _cs); break; } // 10
            case 11: { MutableState _cs = state; Counter.step((Number)_cs.getValue(), 1, _cs); break; } // 11
            case 12: state.setValue(null); break; // 12
            case 13: state.setValue(null); break; // 13
            case 14: state.setValue(false); break; // 14
            case 15: state.setValue(null); break; // 15
            case 16: state.setValue(null); break; // 16
            case 17: state.setValue("new"); break;     // 17
            case 18: state.setValue("variant"); break; // 18
            case 19: state.setValue("replace"); break; // 19
            case 20: state.setValue(null); break; // 20
            case 21: state.setValue(null); break; // 21
            case 22: state.setValue(1); break; // 22
            case 23: state.setValue(0); break; // 23
            case 24: state.setValue(-1); break; // 24
            case 25: state.setValue(false); break; // 25
            // Toggles between 0 and -1: 0 becomes -1, and any other value, such as -1 or 5,
            // becomes 0.
            case 26: { MutableState _ts = state; _ts.setValue(((Number)_ts.getValue()).intValue()==0 ? -1 : 0); break; } // 26
            case 27: state.setValue(null); break; // 27
            // Reads the current int through ActionEditorDialog.readIntState and stores that value
            // plus one.
            case 28: { MutableState _cs = state; _cs.setValue(ActionEditorDialog.readIntState(_cs)+1); break; } // 28
            // Code 29 and any unlisted code, including negatives, set the state to true.
            default: state.setValue(true); break; // 29
        }
        return Unit.INSTANCE;
    }
}
