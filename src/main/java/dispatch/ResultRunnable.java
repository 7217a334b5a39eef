package dispatch;

import app.pet.ui.AlignAction;

/**
 * Runs a delivery on the thread it was posted to; kind picks what is delivered to whom.
 */
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object result;
    public final boolean flag;

    public ResultRunnable(int kind, Object target, Object result, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.result = result;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // Every kind takes the default branch, so target must be an AlignAction whatever kind is;
        // any other target throws ClassCastException.
        switch (this.kind) {
            default:
                // 2: a finished sign-in reaches the callbacks' listener
                ((AlignAction) this.target).onSignInComplete.invoke(this.result);
        }
    }
}
