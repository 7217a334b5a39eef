/*
 * Starts an update check. Only one check can run at a time; the chosen channel is read from shared
 * preferences and the installed version name from the package manager. An UpdateCheckTask is then
 * submitted to a single background thread, and UpdateCheckTask.run clears the checking flag set
 * here when the check finishes.
 */
package update;

import app.tasks.ChatState;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.DebugLog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class UpdateChecker {
    /**
     * A single daemon worker from UpdateThreadFactory, so queued checks run one after another.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new UpdateThreadFactory(0));

    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public static final AtomicBoolean checking = new AtomicBoolean(false);
    public static final AtomicBoolean busy = new AtomicBoolean(false);

    public static long lastCheckMs;

    public static void check(Context context, boolean manual, Function1 callback) {
        // compareAndSet lets only one caller start a check; any other caller is skipped, and for a
        // manual one a ChatState built with the callback is posted to the main thread.
        if (!checking.compareAndSet(false, true)) {
            DebugLog.info("Norroren", "update: \u5df2\u6709\u68c0\u67e5\u5728\u8fdb\u884c\uff0c\u672c\u6b21\u8df3\u8fc7");
            if (manual) {
                MAIN_HANDLER.post(new ChatState(callback, 5));
                return;
            }
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("feiyu_pet", Context.MODE_PRIVATE);
        String string = sharedPreferences.getString("update_channel", null);
        UpdateChannel.lookup.getClass();
        UpdateChannel channel;
        // Only the exact stored value BETA selects the beta channel; a missing or different value
        // means STABLE.
        if (Intrinsics.areEqual(string, "BETA")) {
            channel = UpdateChannel.BETA;
        } else {
            channel = UpdateChannel.STABLE;
        }
        String versionName;
        try {
            // A null version name, or any failure in the lookup, falls back to an empty version
            // string.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (versionName == null) {
                versionName = "";
            }
        } catch (Throwable th) {
            versionName = "";
        }
        EXECUTOR.execute(new UpdateCheckTask(channel, versionName, manual, context, callback));
    }
}
