/*
 * Runs on a worker thread to decode frames for one mode of the "default" pet. It stores the frames
 * only if the action is still unchanged, then always posts a RetryTask so the scheduler moves to
 * the next index.
 */
package app.doll;

import android.content.Context;

import app.telrelix.NorrorenUtilsKt;

import com.norroren.app.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 在后台线程为默认宠物的一个内置动作解码帧，随后安排下一个 mode。
 */
public final class WarmupTask implements Runnable {
    public final int index;
    public final MainActivity activity;
    public final int token;
    public final String[] modes;

    public WarmupTask(MainActivity activity, String[] modes, int index, int token) {
        this.activity = activity;
        this.modes = modes;
        this.index = index;
        this.token = token;
    }

    @Override
    public final void run() {
        Context appContext = this.activity.getApplicationContext();
        var mode = this.modes[this.index];
        Action action = DollAnimations.findAction(appContext, "default", mode);
        // Work happens only for a builtin action that has no frames yet. A missing or already
        // filled action is skipped, but the chain still advances.
        if (action != null && action.builtin && action.frames.isEmpty()) {
            // The stored scale is divided by 100, so a setting of 150 becomes a factor of 1.5.
            var keyScale = SettingsReader.loadPetScale(appContext, "default") / 100.0f;
            var frames = NorrorenUtilsKt.loadOrBakeFrames(appContext, "default", mode, keyScale);
            // The action is looked up again after decoding because it may have been replaced or
            // filled while this thread worked.
            Action current = DollAnimations.findAction(appContext, "default", mode);
            if (!frames.isEmpty() && current != null && current.frames.isEmpty()) {
                String currentPath = current.assetPath;
                String snapshotPath = action.assetPath;
                // The result is used only if asset path, name and fps all still match the snapshot
                // taken before decoding.
                if (!Intrinsics.areEqual(currentPath, snapshotPath) || !Intrinsics.areEqual(current.name, action.name) || current.fps != action.fps) {
                    // 解码期间动作已变更，丢弃本次结果
                } else {
                    // A copy of the current action is made with the decoded frames passed in and
                    // written back for this pet.
                    Action next = Action.copy$default(current, null, null, null, null, frames, 0, false, false, null, null, 0.0f, null, 16367);
                    DollAnimations.updateAction(appContext, "default", next);
                }
            }
        }
        MainActivity mainActivity = this.activity;
        int schedToken = this.token;
        // The next step is posted 800 ms later on the main handler, whether or not any frames were
        // stored.
        WarmupScheduler.mainHandler.postDelayed(new RetryTask(mainActivity, schedToken, this.index), 800L);
    }
}
