/*
 * WarmupTask posts this runnable when one mode is done. It asks the scheduler for the following
 * mode under the same generation token.
 */
package app.doll;

import com.norroren.app.MainActivity;

/**
 * 在主线程继续预热下一个 mode。
 */
public final class RetryTask implements Runnable {
    public final MainActivity activity;
    public final int token;
    public final int index;

    public RetryTask(MainActivity activity, int schedToken, int index) {
        this.activity = activity;
        this.token = schedToken;
        this.index = index;
    }

    @Override
    public final void run() {
        // A retry count of 0 gives each new mode a fresh focus-retry budget.
        int nextIndex = this.index + 1;
        WarmupScheduler.schedule(this.activity, this.token, nextIndex, 0);
    }
}
