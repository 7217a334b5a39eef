package app.core;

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
    public abstract boolean compareAndSetValue(g1.g_2 instance, Object expectedValue, Object newValue);

    /**
     * @param instance    instance
     * @param newValue    new value
     */
    public abstract boolean tryAcquireLock(g1.g_2 instance, g1.c_2 newValue);

    /**
     * Compare and set of a state field, queue node based.
     * @param instance    instance
     * @param expectedValue  expected value
     * @param newValue    new value
     */
    public abstract boolean compareAndSetNext(g1.g_2 instance, g1.f_2 expectedValue, g1.f_2 newValue);

    /**
     * Write the thread of a queue node.
     * @param instance    instance
     * @param value       the new value
     */
    public abstract void setOwnerThread(g1.f_2 instance, Thread value);

    /**
     * Write a queue node field.
     * @param instance    instance
     * @param value       the new value
     */
    public abstract void setPrev(g1.f_2 instance, g1.f_2 value);
}
