/*
 * Opens an Android trace section, first cutting the section name down to at most 127 characters.
 */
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
        String sectionName;
        // Longer names keep only their first 127 chars; a null str throws here, before Trace is
        // reached.
        if (str.length() > 127) {
            sectionName = str.substring(0, 127);
        } else sectionName = str;
        Trace.beginSection(sectionName);
    }
}
