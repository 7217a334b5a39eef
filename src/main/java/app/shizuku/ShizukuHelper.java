package app.shizuku;

import android.content.Context;
import android.content.pm.PackageManager;

import rikka.shizuku.Shizuku;

/**
 * Shizuku 状态查询。
 */
public final class ShizukuHelper {
    /** Shizuku is not running (or its binder cannot be reached). */
    public static final int NOT_RUNNING = 0;
    /** Shizuku runs, but a version before 11 that cannot grant through requestPermission. */
    public static final int LEGACY = 1;
    /** Shizuku runs and this app is not yet granted. */
    public static final int NOT_GRANTED = 2;
    /** Shizuku runs and this app is granted. */
    public static final int GRANTED = 3;

    private ShizukuHelper() {
    }

    /** The current Shizuku status, one of the constants above; any failure counts as not running. */
    public static int status(Context context) {
        try {
            // Order matters: the version is checked only on a running service, and the permission
            // only on v11 or later.
            if (!Shizuku.pingBinder()) {
                return NOT_RUNNING;
            }
            if (Shizuku.isPreV11()) {
                return LEGACY;
            }
            return Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED ? GRANTED : NOT_GRANTED;
        } catch (Throwable t) {
            return NOT_RUNNING;
        }
    }
}
