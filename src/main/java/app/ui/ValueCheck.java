package app.ui;

import o.R0_2;

/**
 * Supplier that reads the same source state in three ways, chosen by the variant fixed at
 * construction.
 */
public final class ValueCheck implements W3.a_2 {
    public final int variant;

    public final R0_2 source;

    public ValueCheck(R0_2 content, int variant) {
        this.variant = variant;
        source = content;
    }

    // 0: current value, 1: whether it is below the maximum, otherwise: whether it is above zero.
    @Override
    public final Object a() {
        // Any variant other than 0 or 1 takes the above-zero check, so unexpected values never
        // throw.
        switch (variant) {
            case 0:
                return source.a.g();

            case 1:
                R0_2 state = source;
                return state.a.g() < state.e.g();

            default:
                return source.a.g() > 0;
        }
    }
}
