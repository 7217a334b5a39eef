/*
 * Runs one update check on the executor thread, turns any thrown error into a Failed result, and
 * then hands the result to the main thread. It clears UpdateChecker's checking flag right after
 * the check, so a new check can start before the callback runs. The last-check time is stored in
 * shared preferences for manual checks and for automatic checks that didn't fail, and one log line
 * is written for each result type.
 */
package update;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.DebugLog;
import app.core.GithubReleaseChecker;

import kotlin.jvm.functions.Function1;

public final class UpdateCheckTask implements Runnable {
    public final Context context;
    public final String currentVersion;
    public final Function1 callback;
    public final UpdateChannel channel;
    public final boolean manual;

    public UpdateCheckTask(UpdateChannel updateChannel, String currentVersion, boolean manual, Context context, Function1 callback) {
        this.channel = updateChannel;
        this.currentVersion = currentVersion;
        this.manual = manual;
        this.context = context;
        this.callback = callback;
    }

    public void run() {
        GroupFilter updateResult;
        UpdateChannel channel2 = this.channel;
        String str = this.currentVersion;
        try {
            updateResult = GithubReleaseChecker.INSTANCE.checkForUpdate(channel2, str);
        } catch (Throwable th) {
            // The message may be null; ErrorResult's String constructor has a branch for null.
            updateResult = new Failed(new ErrorResult(th.getMessage()));
        }
        UpdateChecker.checking.set(false);
        // An automatic check that fails leaves the stored time unchanged, so that failed
        // background attempt does not count as the last check.
        if (this.manual || !(updateResult instanceof Failed)) {
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences sharedPreferences = this.context.getSharedPreferences("feiyu_pet", Context.MODE_PRIVATE);
            sharedPreferences.edit().putLong("update_last_check_ms", currentTimeMillis).apply();
        }
        String trigger;
        if (this.manual) {
            trigger = "";
        } else {
            trigger = "";
        }
        if (updateResult instanceof Available) {
            DebugLog.info("Norroren", "update[" + trigger + "/" + this.channel.prefix + "" + ((Available) updateResult).candidate.versionName + "" + str + "");
        } else if (updateResult instanceof UpToDate) {
            DebugLog.info("Norroren", "update[" + trigger + "/" + this.channel.prefix + "" + str + "");
        } else if (updateResult instanceof Failed) {
            // The cast holds for the ErrorResult built in the catch above, whose data is a String.
            DebugLog.warn("Norroren", "update[" + trigger + "/" + this.channel.prefix + "" + (String) ((Failed) updateResult).error.data);
        } else {
            // Reached only if checkForUpdate returns some other GroupFilter subtype.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        // The result reaches the callback through the main Looper's Handler, wrapped in a
        // TaskRunnable.
        UpdateChecker.MAIN_HANDLER.post(new TaskRunnable(10, this.callback, updateResult));
    }
}
