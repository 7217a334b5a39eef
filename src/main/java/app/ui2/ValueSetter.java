/*
 * Click callback that writes its fixed int value into two states, with the form of the writes
 * chosen by mode.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ValueSetter implements Function0 {
    public final int value;
    public final MutableState targetState;
    public final MutableState mutableState;
    public final int mode;

    public ValueSetter(int value, MutableState targetState, MutableState mutableState, int mode) {
        this.mode = mode;
        this.value = value;
        this.targetState = targetState;
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            // Mode 0 sets targetState to false and mutableState to the boxed value. For example,
            // value 3 gives false and 3.
            case 0:
                targetState.setValue(Boolean.FALSE);
                Integer boxed = Integer.valueOf(this.value);
                mutableState.setValue(boxed);
                return Unit.INSTANCE;
            // Any other mode writes the value as text into targetState, so 3 becomes "3", and sets
            // mutableState to null.
            default: {
                String text = String.valueOf(this.value);
                targetState.setValue(text);
                mutableState.setValue(null);
                return Unit.INSTANCE;
            }
        }
    }
}
