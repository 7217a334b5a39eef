/*
 * Closes a Closeable that may be null after a block of work, so that a failure from the block
 * stays the primary error.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;

public abstract class Closeables {
    
    public static final void closeAndSuppress(Closeable closeable, Throwable cause) throws IOException {
        if (closeable != null) {
            // With no pending cause, a close failure reaches the caller; otherwise it is added to
            // cause as suppressed and the method returns normally.
            if (cause == null) {
                closeable.close();
                return;
            }
            try {
                closeable.close();
            } catch (Throwable closeError) {
                kotlin.ExceptionsKt.addSuppressed(cause, closeError);
            }
        }
    }
}
