package app.shizuku;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import rikka.shizuku.Shizuku;

/** Shizuku manager lookups for the authorisation flow, plus the cached result of the last binder ping. */
public final class ColorUtils {
    /** Package of the Shizuku manager app. */
    public static final String MANAGER_PACKAGE = "moe.shizuku.privileged.api";
    /** elapsedRealtime of the last binder ping. */
    public static long lastPingTime;
    /** Result of the last binder ping. */
    public static boolean lastPingResult;

    private ColorUtils() {
    }

    /** 0: the Shizuku manager is not installed; 1: installed but its service is not running; 2: the service is running. */
    public static int shizukuState(Context context) {
        if (context.getPackageManager().getLaunchIntentForPackage(MANAGER_PACKAGE) == null) {
            return 0;
        }
        boolean running;
        try {
            running = Shizuku.pingBinder();
        } catch (Throwable t) {
            running = false;
        }
        return running ? 2 : 1;
    }

    /** Opens the Shizuku manager app; false when it is not installed or cannot be started. */
    public static boolean openShizukuManager(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(MANAGER_PACKAGE);
        if (intent == null) {
            return false;
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
