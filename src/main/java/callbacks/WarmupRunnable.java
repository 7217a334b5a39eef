package callbacks;

import app.doll.WarmupScheduler;

import com.norroren.app.MainActivity;

/**
 * 默认动画缺帧时的延迟预热。Kind 1 starts the default doll's warmup chain from its first clip,
 * carrying the generation it was posted with, so a newer resume or a pause makes it stale.
 */
public final class WarmupRunnable implements Runnable {
    public final MainActivity activity;
    public final int generation;
    public final int kind;

    public WarmupRunnable(MainActivity activity, int generation, int kind) {
        this.activity = activity;
        this.generation = generation;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                WarmupScheduler.schedule(this.activity, this.generation, 0, 0);
                return;
        }
    }
}
