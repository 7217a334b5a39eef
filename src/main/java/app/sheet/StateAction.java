package app.sheet;

import K3.o_2;

import Q.Z_2;

/**
 * One class serving many small click handlers; the kind picks a single fixed write or read on the
 * shared state.
 */
public final class StateAction implements W3.a_2 {
    // Selects which update or read this instance performs on the state
    public final int kind;
    public final Z_2 state;

    public StateAction(Z_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                this.state.setValue(2);
                return o_2.a;
            case 1:
                // The only case that returns the stored value itself rather than the unit result.
                return this.state.getValue();
            case 2:
                {
                    Boolean bool = Boolean.TRUE;
                    this.state.setValue(bool);
                    return o_2.a;
                }
            case 3:
                this.state.setValue(Boolean.FALSE);
                return o_2.a;
            case 4:
                return new w.h_2((W3.c_2) this.state.getValue());
            case 5:
                {
                    Z_2 mutableState = this.state;
                    // Throws if the state holds null or a non-Boolean, because the value is
                    // unboxed before negating.
                    mutableState.setValue(!(Boolean) mutableState.getValue());
                    return o_2.a;
                }
            case 6:
                return new x.g_2((W3.c_2) this.state.getValue());
            case 7:
                // Runs the stored callback and returns what it returns; the state must hold an
                // action.
                return ((W3.a_2) this.state.getValue()).a();
            case 8:
                this.state.setValue(0);
                return o_2.a;
            case 9:
                this.state.setValue(1);
                return o_2.a;
            case 10:
                this.state.setValue(2);
                return o_2.a;
            case 11:
                {
                    Z_2 mutableState = this.state;
                    mutableState.setValue(!(Boolean) mutableState.getValue());
                    return o_2.a;
                }
            case 12:
                this.state.setValue("");
                return o_2.a;
            case 13:
                this.state.setValue(null);
                return o_2.a;
            case 14:
                this.state.setValue(null);
                return o_2.a;
            case 15:
                {
                    Z_2 mutableState = this.state;
                    mutableState.setValue(!(Boolean) mutableState.getValue());
                    return o_2.a;
                }
            case 16:
                {
                    Boolean bool = Boolean.TRUE;
                    this.state.setValue(bool);
                    return o_2.a;
                }
            case 17:
                this.state.setValue(Boolean.FALSE);
                return o_2.a;
            case 18:
                this.state.setValue(null);
                return o_2.a;
            case 19:
                this.state.setValue(null);
                return o_2.a;
            case 20:
                this.state.setValue("");
                return o_2.a;
            case 21:
                {
                    Boolean bool = Boolean.TRUE;
                    this.state.setValue(bool);
                    return o_2.a;
                }
            case 22:
                {
                    Boolean bool = Boolean.TRUE;
                    this.state.setValue(bool);
                    return o_2.a;
                }
            case 23:
                this.state.setValue(Boolean.FALSE);
                return o_2.a;
            // Any kind above 23 falls through to storing false.
            default:
                this.state.setValue(Boolean.FALSE);
                return o_2.a;
        }
    }
}
