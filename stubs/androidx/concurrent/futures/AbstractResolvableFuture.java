// Stands in for androidx.concurrent.futures.AbstractResolvableFuture (androidx.concurrent:concurrent-futures): the
// app's copy of its atomic helper (app.core.SyncAccessor) names the nested Listener and Waiter classes, which the real
// library keeps package-private; only the future type and those two node types.
package androidx.concurrent.futures;

/**
 * Empty here; the library's Listener and Waiter nodes hold a task, executor or thread and a link
 * to the next node.
 */
public abstract class AbstractResolvableFuture<V> {

    /** A listener node of the future's listener stack. */
    public static final class Listener {
    }

    /** A waiting-thread node of the future's waiter stack. */
    public static final class Waiter {
    }
}
