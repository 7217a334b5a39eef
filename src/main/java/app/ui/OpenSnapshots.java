package app.ui;

import java.lang.reflect.Method;

import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;

/**
 * Compose's global set of open snapshot ids (SnapshotKt.openSnapshots), read and written through
 * the runtime's own accessors; change it only while holding lock.
 */
public final class OpenSnapshots {
    /**
     * The runtime's own lock object, so synchronizing on it also excludes the runtime's snapshot
     * changes.
     */
    public static final Object lock = SnapshotKt.getLock();

    private OpenSnapshots() {
    }

    public static SnapshotIdSet get() {
        try {
            // Looked up by name on every call; a missing accessor surfaces as
            // IllegalStateException.
            Method getter = SnapshotKt.class.getMethod("access$getOpenSnapshots$p");
            return (SnapshotIdSet) getter.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Read with get and write with set inside one synchronized block, or a concurrent change can
     * be lost.
     */
    public static void set(SnapshotIdSet ids) {
        try {
            Method setter = SnapshotKt.class.getMethod("access$setOpenSnapshots$p", SnapshotIdSet.class);
            setter.invoke(null, ids);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
