/*
 * Sends each log message to up to two places: Android logcat, but only while a preference switch
 * is on, and the crash logger on every call whatever the switch says. The switch is read from
 * shared preferences at most about once a second and cached in volatile static fields. appContext
 * must be set before the preference can be read; until then logcat output stays off.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.crashlog.CrashLogger;
import app.crashlog.Severity;

public abstract class DebugLog {

    public static volatile Context appContext;
    public static volatile boolean enabled = false;
    /**
     * Millisecond time of the last preference read; the starting value of 0 makes the first call
     * read the preference.
     */
    public static volatile long lastCheckTime = 0;

    public static final void info(String tag, String msg) {
        if (isLoggingEnabled()) Log.i(tag, msg);
        CrashLogger.log$default(CrashLogger.INSTANCE, appContext, Severity.INFO, tag, msg, null, null, 112);
    }

    public static final void warn(String tag, String msg) {
        if (isLoggingEnabled()) Log.w(tag, msg);
        CrashLogger.log$default(CrashLogger.INSTANCE, appContext, Severity.WARNING, tag, msg, null, null, 112);
    }

    public static final boolean isLoggingEnabled() {
        long now = System.currentTimeMillis();
        // A call within 1000 ms of the last read returns the cached value; for example, a read at
        // 5000 followed by a call at 5800 skips the preference lookup.
        if (now - lastCheckTime < 1000) return enabled;
        
        Context context = appContext;
        boolean currentStatus = false;
        if (context != null) {
            try {
                SharedPreferences sp = context.getSharedPreferences("feiyu_logs", Context.MODE_PRIVATE);
                currentStatus = sp.getBoolean("log_on", false);
            } catch (Throwable ignored) {}
        }
        // A null context or a failed read stores false, so logcat output stays off until a later
        // read succeeds.
        enabled = currentStatus;
        lastCheckTime = now;
        return currentStatus;
    }

    public static final void warnWithError(String tag, String msg, Throwable tr) {
        if (isLoggingEnabled()) Log.w(tag, msg, tr);
        CrashLogger.log$default(CrashLogger.INSTANCE, appContext, Severity.WARNING, tag, msg, tr, null, 96);
    }

    public static final void error(String tag, String msg, Throwable tr) {
        if (isLoggingEnabled()) Log.e(tag, msg, tr);
        CrashLogger.log$default(CrashLogger.INSTANCE, appContext, Severity.ERROR, tag, msg, tr, null, 96);
    }
}
