package app.tasks;

import kotlin.jvm.functions.Function1;

/**
 * Callback posted to the main thread; kind 5 tells an update-check callback that no check ran, by
 * handing it no result.
 */
public final class ChatState implements Runnable {
    public final Object target;
    public final int kind;

    public ChatState(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                ((Function1) this.target).invoke(null);
                return;
        }
    }
}
