package app.core;

import androidx.concurrent.futures.AbstractResolvableFuture;

/**
 * Sync accessor.
 */
public abstract class SyncAccessor {

    /**
     * Compare and set of a state field, value based.
     * @param instance    instance
     * @param expectedValue  expected value
     * @param newValue    new value
     */
    public abstract boolean compareAndSetValue(AbstractResolvableFuture instance, Object expectedValue, Object newValue);

    /**
     * @param instance    instance
     * @param newValue    new value
     */
    public abstract boolean tryAcquireLock(AbstractResolvableFuture instance, AbstractResolvableFuture.Listener newValue);

    /**
     * Compare and set of a state field, queue node based.
     * @param instance    instance
     * @param expectedValue  expected value
     * @param newValue    new value
     */
    public abstract boolean compareAndSetNext(AbstractResolvableFuture instance, AbstractResolvableFuture.Waiter expectedValue, AbstractResolvableFuture.Waiter newValue);

    /**
     * Write the thread of a queue node.
     * @param instance    instance
     * @param value       the new value
     */
    public abstract void setOwnerThread(AbstractResolvableFuture.Waiter instance, Thread value);

    /**
     * Write a queue node field.
     * @param instance    instance
     * @param value       the new value
     */
    public abstract void setPrev(AbstractResolvableFuture.Waiter instance, AbstractResolvableFuture.Waiter value);
}
