package app.tasks;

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

    public ActivityHolder() {
    }

    /** A message shown while the work still runs. */
    public final void showProgress(Object progressMessage) {
        this.message = progressMessage;
        this.busy = true;
    }

    /** The final message of the work. */
    public final void showMessage(Object progressMessage) {
        this.message = progressMessage;
        this.busy = false;
    }

    public final void setOperation(String operation) {
        this.operation = operation;
    }

    public final Object get() {
        return this.payload;
    }
}
