package app.ui2;

import androidx.compose.runtime.MutableState;

/** Hands a result computed off the UI thread to a state on the UI thread (kind 0: the export result). */
public final class StateResultTask implements Runnable {
    public final int kind;
    public final Object result;
    public final MutableState state;

    public StateResultTask(int kind, Object result, MutableState state) {
        this.kind = kind;
        this.result = result;
        this.state = state;
    }

    @Override
    public final void run() {
        // kind is not consulted; every instance just stores its result. This must run on the UI
        // thread.
        this.state.setValue(this.result);
    }
}
