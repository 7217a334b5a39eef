/*
 * Sets a named trace counter, doing nothing below API 29, where Trace.setCounter is unavailable.
 */
package app.core;

import android.os.Build;
import android.os.Trace;

public abstract class TraceKt {
    public static final void setTraceCounter(String str, long j) {
        if (Build.VERSION.SDK_INT >= 29) {
            Trace.setCounter(str, j);
        }
    }
}
