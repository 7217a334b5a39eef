/*
 * Wraps a ResumeHandleImpl so it can wait as a ResumeHandle and SegmentWaiter for a SemaphoreLock.
 * Each method forwards to the delegate, and getContext reads the delegate's context field
 * directly. Only tryResume adds a step of its own after forwarding.
 */
package sync;

import app.tasks.ExportResult;

import app.ui2.UiLambda;

import coroutines.ResumeHandle;

import coroutines.ResumeHandleImpl;

import coroutines.SegmentWaiter;

import internals.Segment;

import kotlin.Unit;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function3;

public final class SemaphoreHandle implements ResumeHandle, SegmentWaiter {
    public final SemaphoreLock owner;
    public final ResumeHandleImpl delegate;

    public SemaphoreHandle(SemaphoreLock owner, ResumeHandleImpl delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void registerAt(Segment segment, int index) {
        this.delegate.registerAt(segment, index);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.context;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }

    // Clears the owner once the wrapped continuation accepts the resume.
    @Override
    public final ExportResult tryResume(Object obj, Function3 function3) {
        SemaphoreLock owner = this.owner;
        // The given function3 is not passed on; the delegate gets a UiLambda built from the lock
        // and this handle instead. obj is cast to Unit, so any other non-null value throws
        // ClassCastException.
        ExportResult token = this.delegate.tryResume((Unit) obj, new UiLambda(17, owner, this));
        if (token != null) {
            SemaphoreLock.ownerUpdater.set(owner, null);
        }
        return token;
    }

    @Override
    public final void completeResume(Object obj) {
        this.delegate.completeResume(obj);
    }

    @Override
    public final boolean cancel(Throwable th) {
        return this.delegate.cancel(th);
    }
}
