/*
 * Wraps a Function1 and forwards one input to it, typed by kind: a Boolean for kind 0, a
 * SnapshotIdSet for kind 1 and a Long otherwise. Kind 1 also records the snapshot that inner
 * returns in OpenSnapshots and returns that snapshot. Kind 0 returns Unit, and the default returns
 * inner's result.
 */
package app.ui;

public final class ResultForwarder implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 inner;

    public ResultForwarder(int ht, kotlin.jvm.functions.Function1 startIndexV) {
        this.kind = ht;
        this.inner = startIndexV;
    }

    @Override
    public final Object invoke(Object invoke) {
        switch (this.kind) {
            case 0: {
                    Boolean bool = (Boolean)invoke;
                    // getClass() on a null input throws NullPointerException before inner is
                    // called.
                    bool.getClass();
                    this.inner.invoke(bool);
                    return kotlin.Unit.INSTANCE;
                }
            case 1: {
                    androidx.compose.runtime.snapshots.SnapshotIdSet oneshot = (androidx.compose.runtime.snapshots.SnapshotIdSet)invoke;
                    androidx.compose.runtime.snapshots.Snapshot newSnapshot = (androidx.compose.runtime.snapshots.Snapshot)this.inner.invoke(oneshot);
                    // The read of OpenSnapshots, the addition of the id and the write-back all
                    // happen under one lock, so two registrations through this path cannot
                    // overwrite each other.
                    Object object = OpenSnapshots.lock;
                    // Registers the new snapshot's id as open.
                    synchronized (object) {
                        OpenSnapshots.set(OpenSnapshots.get().set(newSnapshot.getSnapshotId()));
                    }
                    return newSnapshot;
                }
            default: {
                    // A null input throws NullPointerException when unboxed, before inner runs.
                    Long c = (Long)invoke;
                    c.longValue();
                    return this.inner.invoke(c);
                }
        }
    }
}
