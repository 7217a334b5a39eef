package app.state;

import androidx.compose.runtime.MutableState;

/**
 * Bumps an int held in a MutableState: state = current + delta.
 */
public final class Counter {
    private Counter() {
    }

    /**
     * All three methods do the same thing. current is read through intValue, so 2.7 counts as 2.
     * The int sum wraps, so Integer.MAX_VALUE + 1 stores Integer.MIN_VALUE.
     */
    public static void bump(Number current, int delta, MutableState state) {
        state.setValue(Integer.valueOf(current.intValue() + delta));
    }

    public static void increment(Number current, int delta, MutableState state) {
        state.setValue(Integer.valueOf(current.intValue() + delta));
    }

    public static void add(Number current, int delta, MutableState state) {
        state.setValue(Integer.valueOf(current.intValue() + delta));
    }
}
