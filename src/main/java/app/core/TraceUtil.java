package app.core;

import android.os.Trace;

import java.lang.reflect.Method;

/**
 * Utility class wrapping the Android Trace APIs.
 */
public abstract class TraceUtil {

    public static Method beginMethod;
    public static long timestamp;

    public static void beginSection(String str) {
        String str2;
        // Android trace section names are limited to 127 characters, so longer names are cut to
        // their first 127 characters. A null name throws.
        if (str.length() > 127) {
            str2 = str.substring(0, 127);
        } else str2 = str;
        Trace.beginSection(str2);
    }
}
