package app.crashlog;

import android.content.Context;

import java.util.concurrent.CountDownLatch;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * The logger's two write tasks, run on its executor: kind 16 appends one event and then counts the
 * caller's latch down (the crash path waits on it); kind 20 appends one event and marks the logger
 * as flushing when the append fails.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object latch;

    public TaskRunnable(Object target, Object payload, Object latch, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.latch = latch;
    }

    /**
     * No latch here, so kind 16, which counts one down, needs the four-argument constructor.
     */
    public TaskRunnable(int kind, Object target, Object payload) {
        this(target, payload, null, kind);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 16:
                // Every throwable is swallowed so the latch always counts down and the crash path
                // never waits forever.
                try {
                    CrashLogger.INSTANCE.appendEvent((Context) this.target, (DiagnosticEvent) this.payload);
                } catch (Throwable ignored) {
                } finally {
                    ((CountDownLatch) this.latch).countDown();
                }
                return;
            // Every kind other than 16 takes this branch.
            default:
                Context context3 = (Context) this.target;
                DiagnosticEvent diagnosticEvent = (DiagnosticEvent) this.payload;
                CrashLogger crashLogger = CrashLogger.INSTANCE;
                Object obj;
                try {
                    crashLogger.appendEvent(context3, diagnosticEvent);
                    obj = Unit.INSTANCE;
                } catch (Throwable th18) {
                    obj = ResultKt.createFailure(th18);
                }
                // A failed append sets the flushing flag, which is left set; success changes
                // nothing.
                if (obj instanceof Result.Failure) {
                    // flushing is static, so a single failed task marks the whole logger.
                    CrashLogger.flushing.set(true);
                    return;
                }
                return;
        }
    }
}
