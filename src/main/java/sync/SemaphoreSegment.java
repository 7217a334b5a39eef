package sync;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.Segment;

/**
 * One segment of the semaphore's waiter queue: SEGMENT_SIZE slots holding waiters or marker symbols.
 */
public final class SemaphoreSegment extends Segment<SemaphoreSegment> {
    /**
     * One slot per waiter; all access goes through the atomic get, set, CAS and getAndSet below,
     * so each write is visible to every thread.
     */
    private final AtomicReferenceArray acquirers = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    public final AtomicReferenceArray getAcquirers() {
        return this.acquirers;
    }

    @Override
    public int getNumberOfSlots() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    public final Object get(int index) {
        return this.acquirers.get(index);
    }

    public final void set(int index, Object value) {
        this.acquirers.set(index, value);
    }

    public final boolean cas(int index, Object expected, Object value) {
        return this.acquirers.compareAndSet(index, expected, value);
    }

    public final Object getAndSet(int index, Object value) {
        return this.acquirers.getAndSet(index, value);
    }

    /**
     * The slot is marked CANCELLED before the segment is told it was cleaned; the segment can be
     * removed once all of its slots are cleaned.
     */
    @Override
    public void onCancellation(int index, Throwable cause, CoroutineContext context) {
        set(index, SemaphoreConstants.CANCELLED);
        onSlotCleaned();
    }

    @Override
    public String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
