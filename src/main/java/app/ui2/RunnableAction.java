package app.ui2;

/**
 * Every kind runs the same action; the kind only tells call sites apart.
 */
public final class RunnableAction implements Runnable {
    public final int kind;
    public final W3.a_2 action;

    public RunnableAction(W3.a_2 function0, int i4) {
        this.kind = i4;
        this.action = function0;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.action.a();
                return;
            case 1:
                this.action.a();
                return;
            case 2:
                this.action.a();
                return;
            default:
                this.action.a();
                return;
        }
    }
}
