package app.ui;

import app.ui2.ClearDollAddRequest;
import app.ui2.StateToggleAction;

import java.util.List;

/**
 * Callback shared by many setters, where kind picks the cast and the action. The argument's type
 * must match the kind, or the cast throws.
 */
public final class StateSetterLambda implements W3.c_2 {
    public final Q.Z_2 state;
    public final int kind;

    public StateSetterLambda(Q.Z_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object h(Object arg) {
        switch (kind) {
            case 0:
                // Keeps the high 32 bits of the packed long, which is the first of its two packed
                // ints.
                state.setValue(Integer.valueOf((int) (((b1.l_2) arg).a >> 32)));
                return K3.o_2.a;
            case 1: {
                L.p_2 selection = (L.p_2) arg;
                // Takes b when the flag c is set, and a otherwise.
                P0.g_2 value = selection.c ? selection.b : selection.a;
                state.setValue(value);
                return K3.o_2.a;
            }
            case 2: {
                List list = (List) arg;
                // This is the only kind that tolerates a null state.
                if (state != null) {
                    state.setValue(list);
                }
                return K3.o_2.a;
            }
            case 3:
                return new B.X_2(state, 1);
            case 4:
                ((W3.c_2) state.getValue()).h((k0.b_2) arg);
                return K3.o_2.a;
            case 5:
                state.setValue((String) arg);
                return K3.o_2.a;
            case 6:
                state.setValue((String) arg);
                return K3.o_2.a;
            case 7:
                state.setValue((String) arg);
                return K3.o_2.a;
            case 8:
                state.setValue((String) arg);
                return K3.o_2.a;
            case 9:
                state.setValue((String) arg);
                return K3.o_2.a;
            case 10:
                state.setValue((Integer) arg);
                return K3.o_2.a;
            case 11:
                // Input longer than 12 characters is dropped, so the state keeps its previous
                // value.
                if (((String) arg).length() <= 12) {
                    state.setValue((String) arg);
                }
                return K3.o_2.a;
            case 12:
                if (((String) arg).length() <= 12) {
                    state.setValue((String) arg);
                }
                return K3.o_2.a;
            case 13:
                state.setValue((String) arg);
                return K3.o_2.a;
            case 14:
                state.setValue((String) arg);
                return K3.o_2.a;
            case 15:
                state.setValue((String) arg);
                return K3.o_2.a;
            case 16:
                state.setValue(Boolean.FALSE);
                return K3.o_2.a;
            case 17:
                state.setValue((List) arg);
                return K3.o_2.a;
            case 18:
                // Registers a handler under the "doll:add" key.
                DollAddBridge.handler = new K.q_2("doll:add", new StateToggleAction(state, 22));
                return new ClearDollAddRequest();
            case 19:
                state.setValue((List) arg);
                return K3.o_2.a;
            case 20:
                state.setValue((List) arg);
                return K3.o_2.a;
            case 21:
                state.setValue((List) arg);
                return K3.o_2.a;
            case 22:
                state.setValue((Boolean) arg);
                return K3.o_2.a;
            case 23:
                state.setValue((Boolean) arg);
                return K3.o_2.a;
            case 24:
                state.setValue((Boolean) arg);
                return K3.o_2.a;
            case 25:
                state.setValue((String) arg);
                return K3.o_2.a;
            case 26:
                state.setValue((String) arg);
                return K3.o_2.a;
            case 27:
                state.setValue((String) arg);
                return K3.o_2.a;
            case 28:
                state.setValue((String) arg);
                return K3.o_2.a;
            default:
                state.setValue((String) arg);
                return K3.o_2.a;
        }
    }
}
