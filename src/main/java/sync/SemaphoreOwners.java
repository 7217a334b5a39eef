package sync;

import app.tasks.ExportResult;

public abstract class SemaphoreOwners {
    /**
     * A single shared marker instance for the no-owner state.
     */
    public static final ExportResult NO_OWNER = new ExportResult("NO_OWNER", 1);
}
