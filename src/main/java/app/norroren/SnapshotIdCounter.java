package app.norroren;

import androidx.compose.runtime.snapshots.SnapshotKt;
import java.lang.reflect.Field;

/**
 * The next snapshot id of the Compose snapshot system (a counter the runtime keeps to itself); read and
 * written only while holding SnapshotKt.getLock().
 */
public final class SnapshotIdCounter {
    private static final Field FIELD;

    static {
        try {
            FIELD = SnapshotKt.class.getDeclaredField("nextSnapshotId");
            FIELD.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private SnapshotIdCounter() {
    }

    public static long get() {
        try {
            return FIELD.getLong(null);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Callers must hold SnapshotKt.getLock(), because nothing here takes the lock.
     */
    public static void set(long id) {
        try {
            FIELD.setLong(null, id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
