/*
 * Reads a ScrollState each time it is invoked and returns the position as an Integer for variant 0
 * or a Boolean for any other; nothing is cached between calls.
 */
package app.ui;

import androidx.compose.foundation.ScrollState;

public final class ValueCheck implements kotlin.jvm.functions.Function0 {
    public final int variant;

    public final ScrollState source;

    public ValueCheck(ScrollState content, int variant) {
        this.variant = variant;
        source = content;
    }

    // 0: current value, 1: whether it is below the maximum, otherwise: whether it is above zero.
    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return source.getValue();

            case 1:
                ScrollState state = source;
                return state.getValue() < state.getMaxValue();

            default:
                // Variant 2 and every other number, including negatives, take this branch.
                return source.getValue() > 0;
        }
    }
}
