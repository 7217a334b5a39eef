/*
 * Runs background work on one worker thread under a generation counter, so a newer request can
 * make older work obsolete. cancelPending bumps the generation, drops queued tasks and may
 * interrupt the running thread. Tasks call isCurrent with the generation they started under to see
 * whether they should keep going.
 */
package app.telrelix;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.crashlog.DiagnosticThreadFactory;
import app.data.Store;
import app.data.TaskExecutor;
import app.worker.ThreadRecord;

public final class FlingExecutor {
    /**
     * Incremented by each cancelPending. Work that captured an older value no longer passes
     * isCurrent.
     */
    public final AtomicInteger generation;
    public final TaskExecutor ioExecutor;
    public final FrameListener listener;
    public final TaskExecutor mainExecutor;
    public final ThreadPoolExecutor executor;
    public volatile boolean cancelled;
    public volatile ThreadRecord runningThread;
    public final Store store;

    public FlingExecutor(
            Store store, TaskExecutor ioExecutor, FrameListener aiActionHandler, TaskExecutor mainExecutor) {
        this.store = store;
        this.ioExecutor = ioExecutor;
        this.listener = aiActionHandler;
        this.mainExecutor = mainExecutor;
        this.generation = new AtomicInteger(0);
        // One worker thread with an unbounded queue, so tasks run strictly one after another. The
        // thread may exit after 30 s idle because core timeout is allowed below.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new DiagnosticThreadFactory(3));
        executor.allowCoreThreadTimeOut(true);
        this.executor = executor;
    }

    /**
     * Does nothing once cancelled is set. Otherwise, clearing the queue discards tasks not yet
     * started, and the generation bump marks started ones as outdated.
     */
    public final void cancelPending() {
        if (!this.cancelled) {
            this.generation.incrementAndGet();
            this.executor.getQueue().clear();
            ThreadRecord tr = this.runningThread;
            // The running thread is interrupted only when its recorded generation equals the
            // counter as read after the increment.
            if (tr != null && this.generation.get() == tr.generation) {
                ((Thread) tr.thread).interrupt();
            }
        }
    }

    /**
     * Returns false when cancelled, when gen is not the latest generation, or when the current
     * thread has been interrupted. Long tasks can poll it to stop early.
     */
    public final boolean isCurrent(int gen) {
        return (this.cancelled || this.generation.get() != gen || Thread.currentThread().isInterrupted()) ? false : true;
    }
}
