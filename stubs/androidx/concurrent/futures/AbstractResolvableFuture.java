// Stands in for androidx.concurrent.futures.AbstractResolvableFuture (androidx.concurrent:concurrent-futures),
// which no registry here serves: only the future type and its listener and waiter node types.
package androidx.concurrent.futures;

public abstract class AbstractResolvableFuture<V> {

    /** A listener node of the future's listener stack. */
    public static final class Listener {
    }

    /** A waiting-thread node of the future's waiter stack. */
    public static final class Waiter {
    }
}
