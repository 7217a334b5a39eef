/*
 * Drives a chain that warms up a fixed list of four modes one at a time. Each accepted call starts
 * a worker thread for one mode, and that worker later posts a RetryTask to ask for the next index.
 */
package app.doll;

import app.norroren.MessageFormatter;

import android.os.Handler;
import android.os.Looper;

import com.norroren.app.MainActivity;

/**
 * 按顺序为默认宠物的内置动作安排后台帧预热。
 * generation 变化或 Activity 结束时停止；窗口无焦点时最多延后重试 3 次。
 */
public final class WarmupScheduler {
    /**
     * Volatile so that a change made on one thread is seen by chains checking it from others.
     */
    public static volatile int generation;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final void schedule(MainActivity activity, int genToken, int fromIndex, int focusGateRetries) {
        // A token that no longer matches ends the chain, including any retries and next-mode calls
        // already posted.
        if (genToken != generation) {
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (!activity.hasWindowFocus()) {
            // Without window focus the call is retried after 800 ms with the count carried along.
            // After three retries nothing is posted and the chain stops.
            if (focusGateRetries < 3) {
                mainHandler.postDelayed(new AlignAction(activity, genToken, fromIndex, focusGateRetries), 800L);
            }
        } else {
            var modes = new String[]{"breath", "drag", "edgein", "peek"};
            int idx = fromIndex;
            // Indices 0 to 3 start a worker, and index 4 ends the chain.
            if (idx < modes.length) {
                new Thread(new WarmupTask(activity, modes, idx, genToken), MessageFormatter.format(idx, "dh-default-warmup-")).start();
            }
        }
    }
}
