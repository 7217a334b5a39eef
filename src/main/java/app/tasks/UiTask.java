package app.tasks;

import androidx.compose.runtime.MutableState;

/**
 * UI-thread step posted by a listener; kind 17 bumps the refresh counter in the state by one so
 * the screen reading it recomposes.
 */
public final class UiTask implements Runnable {
    public final Object target;
    public final int kind;

    public UiTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Every kind takes this path, not only kind 17.
            default:
                MutableState state = (MutableState) this.target;
                Object value = state.getValue();
                // A null or non-number value counts as 0, so the first bump stores 1.
                int current = value instanceof Number ? ((Number) value).intValue() : 0;
                state.setValue(Integer.valueOf(current + 1));
                return;
        }
    }
}
