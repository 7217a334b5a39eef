/*
 * Throws NullPointerException carrying the given message when the object is null; otherwise does
 * nothing.
 */
package app.core;

public abstract class NullChecksKt {
    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }
}
