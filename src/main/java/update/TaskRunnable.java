package update;

import kotlin.jvm.functions.Function1;

/**
 * Hands an update check's result to the caller's callback; posted to the main thread.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * target must be a Function1 that accepts a GroupFilter; any other target or payload throws
     * ClassCastException.
     */
    @Override
    public final void run() {
        ((Function1) this.target).invoke((GroupFilter) this.payload);
    }
}
