package app.ui;

public final class NegatingAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 state;
    public final boolean inverted;

    public NegatingAction(kotlin.jvm.functions.Function1 state, boolean inverted, int kind) {
        this.kind = kind;
        this.state = state;
        this.inverted = inverted;
    }

    /**
     * Both branches do the same thing: they pass the negation of inverted to state, so for
     * inverted false the callback receives true.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Boolean arg = !inverted;
                state.invoke(arg);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Boolean arg = !this.inverted;
                this.state.invoke(arg);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
