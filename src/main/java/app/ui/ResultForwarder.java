package app.ui;

/**
 * Forwards one argument to inner. Kind 0 expects a Boolean, kind 1 a snapshot id set, and any
 * other kind a Long.
 */
public final class ResultForwarder implements functions.Function1 {
    public final int kind;
    public final functions.Function1 inner;

    public ResultForwarder(int ht, functions.Function1 startIndexV) {
        this.kind = ht;
        this.inner = startIndexV;
    }

    @Override
    public final Object invoke(Object invoke) {
        switch (this.kind) {
            case 0: {
                    Boolean bool = (Boolean)invoke;
                    // Throws NullPointerException on a null Boolean before inner is called.
                    bool.getClass();
                    this.inner.invoke(bool);
                    return lang.Unit.INSTANCE;
                }
            case 1: {
                    snapshot.SnapshotIdSet oneshot = (snapshot.SnapshotIdSet)invoke;
                    snapshot.Snapshot f2 = (snapshot.Snapshot)this.inner.invoke(oneshot);
                    // The open set is replaced while holding Snapshots.lock, so concurrent
                    // registrations are not lost.
                    Object object = snapshot.Snapshots.lock;
                    // Registers the new snapshot's id as open.
                    synchronized (object) {
                        snapshot.Snapshots.openSnapshots = snapshot.Snapshots.openSnapshots.set(f2.getId());
                    }
                    return f2;
                }
            default: {
                    Long c = (Long)invoke;
                    // Throws NullPointerException on a null Long; the value is then passed on as
                    // boxed.
                    c.longValue();
                    return this.inner.invoke(c);
                }
        }
    }
}
