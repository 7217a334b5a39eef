package app.memory;

import K3.o_2;

import Q.Z_2;

import W3.c_2;

/** Callback that writes its argument into a state; the index picks the variant. */
public final class StateSetter implements c_2 {
    public final int index;

    public final Z_2 state;

    public StateSetter(Z_2 mutableState, int i) {
        this.index = i;
        this.state = mutableState;
    }

    @Override
    public final Object h(Object obj) {
        // Index 0 also updates the shared selection; index 2 reads a function from the state and
        // applies it to the float instead of writing; indexes 10 and above all store a Boolean.
        switch (this.index) {
            case 0:
                // Sets the static field before the state so readers triggered by the state change
                // see the new index.
                PetManager.selectedIndex = (Integer) obj;
                this.state.setValue((Integer) obj);
                return o_2.a;
            case 1:
                this.state.setValue((String) obj);
                return o_2.a;
            case 2:
                // Returns the applied value instead of the unit result the other branches return.
                return Float.valueOf(((Number) ((c_2) this.state.getValue()).h((Float) obj)).floatValue());
            case 3:
                this.state.setValue((String) obj);
                return o_2.a;
            case 4:
                this.state.setValue((String) obj);
                return o_2.a;
            case 5:
                this.state.setValue((String) obj);
                return o_2.a;
            case 6:
                this.state.setValue((String) obj);
                return o_2.a;
            case 7:
                this.state.setValue((String) obj);
                return o_2.a;
            case 8:
                this.state.setValue((String) obj);
                return o_2.a;
            case 9:
                this.state.setValue((String) obj);
                return o_2.a;
            case 10:
                this.state.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return o_2.a;
            default:
                this.state.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return o_2.a;
        }
    }
}
