package app.ui;

public final class NegatingAction implements W3.a_2 {
    public final int kind;
    public final W3.c_2 state;
    public final boolean inverted;

    public NegatingAction(W3.c_2 state, boolean inverted, int kind) {
        this.kind = kind;
        this.state = state;
        this.inverted = inverted;
    }

    /**
     * Both branches do the same thing: they pass the negation of inverted to state, so for
     * inverted false the callback receives true.
     */
    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                Boolean arg = !inverted;
                state.h(arg);
                return K3.o_2.a;
            }
            default: {
                Boolean arg = !this.inverted;
                this.state.h(arg);
                return K3.o_2.a;
            }
        }
    }
}
