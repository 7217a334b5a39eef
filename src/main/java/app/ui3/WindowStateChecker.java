/*
 * Polls whether the overlay service is running and publishes each reading to
 * UiStateFlags.isExpanded. It reposts itself through the activity's decor view until the reading
 * matches wasDarkMode or retryCount reaches 10.
 */
package app.ui3;

import android.view.View;
import android.view.Window;

import app.core.OverlayHelper;

import com.norroren.app.MainActivity;

/**
 * 窗口状态检查Runnable
 * 
 * 读取服务运行状态写入 UiStateFlags.isExpanded；与期望值不同时
 * 经 DecorView 延迟 180ms 重新检查，最多重试 10 次。
 */
public final class WindowStateChecker implements Runnable {
    public final MainActivity activity;
    public final boolean wasDarkMode;
    public final int retryCount;
    
    /**
     * 构造函数
     * 
     * @param activity Activity 引用
     * @param wasDarkMode 期望的状态值
     * @param retryCount 当前重试次数
     */
    public WindowStateChecker(MainActivity activity, boolean wasDarkMode, int retryCount) {
        this.activity = activity;
        this.wasDarkMode = wasDarkMode;
        this.retryCount = retryCount;
    }
    
    @Override
    public void run() {
        MainActivity activity = this.activity;
        boolean running = OverlayHelper.isServiceRunning(activity);
        // Written on every run, including the last, so each run leaves the flag at its own reading
        // even when retries run out.
        UiStateFlags.isExpanded.setValue(Boolean.valueOf(running));
        
        // 状态与期望值不同时重试，带递增次数上限
        boolean expected = this.wasDarkMode;
        if (running != expected) {
            int retries = this.retryCount;
            // Example: starting from 0, a state that never matches causes reposts with counts 1 to
            // 10, eleven runs in all; the run holding 10 does not repost.
            if (retries < 10) {
                retries++;
                Window window = activity.getWindow();
                // With no window or no decor view, the check stops without rescheduling.
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        WindowStateChecker checker = new WindowStateChecker(activity, expected, retries);
                        decorView.postDelayed(checker, 180L);
                    }
                }
            }
        }
    }
}
