package app.doll;

import com.norroren.app.MainActivity;

/** 预热链在窗口没有焦点时的延后重试：再排一次同一步，重试次数加一。 */
public final class AlignAction implements Runnable {
    public final MainActivity activity;
    public final int genToken;
    public final int fromIndex;
    public final int retries;

    public AlignAction(MainActivity activity, int genToken, int fromIndex, int retries) {
        this.activity = activity;
        this.genToken = genToken;
        this.fromIndex = fromIndex;
        this.retries = retries;
    }

    @Override
    public final void run() {
        // genToken and fromIndex are passed on unchanged, so the retry resumes at the deferred
        // step; only retries grows.
        WarmupScheduler.schedule(this.activity, this.genToken, this.fromIndex, this.retries + 1);
    }
}
