package app.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Int state helpers for composables.
 */
public final class StateOps {
    private StateOps() {
    }

    /** state = current + delta. */
    public static void increment(Number current, int delta, MutableState state) {
        // The int sum wraps on overflow, e.g. Integer.MAX_VALUE + 1 stores Integer.MIN_VALUE.
        state.setValue(Integer.valueOf(current.intValue() + delta));
    }

    /** A new int state holding value, stored as the composer's remembered value of the current slot. */
    public static MutableState rememberIntState(int value, Composer composer) {
        // With structural equality, setting an equal Integer is not a change and does not
        // recompose readers.
        MutableState state = SnapshotStateKt.mutableStateOf(Integer.valueOf(value), SnapshotStateKt.structuralEqualityPolicy());
        // This always creates and stores a new state, so it belongs only where nothing is
        // remembered yet. Calling it on every composition resets the value.
        composer.updateRememberedValue(state);
        return state;
    }
}
