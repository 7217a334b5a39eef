package sync;

import app.tasks.ExportResult;

import internals.SystemProps;

public abstract class SemaphoreConstants {
    /**
     * Both sizes are read once at class load from the named system properties through
     * SystemProps.intProp.
     */
    public static final int MAX_SPIN_CYCLES = SystemProps.intProp(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    /**
     * Marker results, each a single shared instance.
     */
    public static final ExportResult PERMIT = new ExportResult("PERMIT", 1);
    public static final ExportResult TAKEN = new ExportResult("TAKEN", 1);
    public static final ExportResult BROKEN = new ExportResult("BROKEN", 1);
    public static final ExportResult CANCELLED = new ExportResult("CANCELLED", 1);
    public static final int SEGMENT_SIZE = SystemProps.intProp(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
