/*
 * A cancellation exception whose fillInStackTrace sets an empty stack trace instead of walking the
 * call stack. The kind value is fixed at construction, but in the shown switch every branch does
 * the same thing and returns the same instance.
 */
package app.error;

import java.util.concurrent.CancellationException;

public abstract class NoTraceCancellationException extends CancellationException {
    public final int kind;

    public NoTraceCancellationException(String msg, int i) {
        super(msg);
        this.kind = i;
    }

    // Replaces the stack trace with a shared preset instead of capturing one
    @Override
    public final Throwable fillInStackTrace() {
        switch (this.kind) {
            case 0:
                setStackTrace(new StackTraceElement[0]);
                return this;
            case 1:
                setStackTrace(new StackTraceElement[0]);
                return this;
            default:
                setStackTrace(new StackTraceElement[0]);
                return this;
        }
    }
}
