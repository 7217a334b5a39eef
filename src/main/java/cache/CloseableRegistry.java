/*
 * Bundles a lock object, an insertion-ordered entry map, an insertion-ordered set of pending keys
 * and a volatile closed flag, plus a helper for closing resources.
 */
package cache;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableRegistry {
    public final Object cache = new Object();

    public final LinkedHashMap entries = new LinkedHashMap();

    public final LinkedHashSet pendingKeys = new LinkedHashSet();
    public volatile boolean closed;

    /**
     * Does nothing for null; a checked exception from close is rethrown wrapped in a
     * RuntimeException.
     */
    public static void closeWrapped(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
