/*
 * Adapts a Kotlin no-argument function to Runnable. run invokes the stored function and discards
 * its result, and every kind does exactly the same thing.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;

public final class RunnableAction implements Runnable {
    public final int kind;
    public final Function0 action;

    public RunnableAction(Function0 function0, int variant) {
        this.kind = variant;
        this.action = function0;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return;
            case 1:
                this.action.invoke();
                return;
            case 2:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}
