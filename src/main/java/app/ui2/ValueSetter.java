package app.ui2;

public final class ValueSetter implements W3.a_2 {
    public final int value;
    public final Q.Z_2 targetState;
    public final Q.Z_2 mutableState;
    public final int mode;

    public ValueSetter(int value, Q.Z_2 targetState, Q.Z_2 mutableState, int mode) {
        this.mode = mode;
        this.value = value;
        this.targetState = targetState;
        this.mutableState = mutableState;
    }

    @Override
    public final Object a() {
        // Mode 0 closes a flag and stores the number; any other mode stores it as text and clears
        // the second state.
        switch (this.mode) {
            case 0:
                targetState.setValue(Boolean.FALSE);
                Integer boxed = Integer.valueOf(this.value);
                mutableState.setValue(boxed);
                return K3.o_2.a;
            default: {
                String text = String.valueOf(this.value);
                targetState.setValue(text);
                mutableState.setValue(null);
                return K3.o_2.a;
            }
        }
    }
}
