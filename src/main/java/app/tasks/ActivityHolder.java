package app.tasks;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Holder handed between a settings page and the background work it starts: the activity and
 * context the work runs for, the message and operation it last reported, and whatever payload
 * the page gives it. PointerInputHandler also keeps its owner and dispatch state in one.
 */
public final class ActivityHolder {
    public Object activity;
    public Object context;
    public Object owner;
    public Object dispatchState;
    public Object payload;
    public Object message;
    public String operation;
    public boolean busy;
    /** Counts the messages shown, so a card that reads it recomposes with the latest one. */
    public final MutableState shown = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());

    public ActivityHolder() {
    }

    /** A message shown while the work still runs. */
    public final void showProgress(Object progressMessage) {
        this.message = progressMessage;
        this.busy = true;
        // The message is stored before the counter changes, so a reader that recomposes on shown
        // finds the new message.
        this.shown.setValue((Integer) this.shown.getValue() + 1);
    }

    /** The final message of the work. */
    public final void showMessage(Object progressMessage) {
        this.message = progressMessage;
        // busy false marks this as the final message. showProgress is the only method that sets
        // busy to true.
        this.busy = false;
        this.shown.setValue((Integer) this.shown.getValue() + 1);
    }

    public final void setOperation(String operation) {
        this.operation = operation;
    }

    public final Object get() {
        return this.payload;
    }
}
