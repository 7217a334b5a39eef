/*
 * As a thread's uncaught-exception handler, it logs the crash through CrashLogger, writes a text
 * report through CrashReporter, then passes the same thread and throwable to the wrapped handler
 * when one was given.
 */
package app.crashlog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 进程级未捕获异常兜底：先记录并落盘崩溃报告，再交给原有的 handler 处理。
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public CrashHandler(
            @NonNull final Context context, 
            @Nullable final Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
        this.context = context;
    }
    
    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        final Context ctx = this.context;
        final Thread.UncaughtExceptionHandler defaultHandler = this.defaultHandler;
        // Any failure while logging or writing is swallowed so the wrapped handler still runs; a
        // throw from CrashLogger also skips the report.
        try {
            CrashLogger.INSTANCE.recordUncaughtException(ctx, t, e);
            CrashReporter.writeReport(ctx, t, e);
        } catch (Throwable ignored) {
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
    
    @NonNull
    public final Context context;
    @Nullable
    public final Thread.UncaughtExceptionHandler defaultHandler;
}
