/*
 * One Function1 class that serves several callbacks; the index fixed at construction picks how the
 * argument is handled. Most indices cast the argument and store it in the state. Index 0 also
 * copies the value into PetManager.selectedIndex. Index 2 instead treats the state as holding a
 * function and returns that function's result.
 */
package app.memory;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/** Callback that writes its argument into a state; the index picks the variant. */
public final class StateSetter implements Function1 {
    public final int index;

    public final MutableState state;

    public StateSetter(MutableState mutableState, int i) {
        this.index = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The casts set each index's argument type: 0 takes an Integer, 2 a Float, 1 and 3 to 9 a
        // String, and 10 and up a Boolean. A mismatch throws ClassCastException.
        switch (this.index) {
            case 0:
                // The static field is written before the state, so it already holds the value when
                // observers of the state react.
                PetManager.selectedIndex = (Integer) obj;
                this.state.setValue((Integer) obj);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 2:
                // Leaves the state unchanged. It reads the current Function1 out of the state,
                // applies it to the Float and returns the result as a Float.
                return Float.valueOf(((Number) ((Function1) this.state.getValue()).invoke((Float) obj)).floatValue());
            case 3:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            // Any index outside 0 to 10 behaves like 10.
            default:
                this.state.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
