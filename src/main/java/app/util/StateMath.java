package app.util;

import androidx.compose.runtime.MutableState;

/**
 * 整数状态的小运算。
 */
public final class StateMath {
    private StateMath() {
    }

    /** state = value + delta（value 为状态当前值）。 */
    public static void increment(Number value, int delta, MutableState state) {
        state.setValue(Integer.valueOf(value.intValue() + delta));
    }
}
