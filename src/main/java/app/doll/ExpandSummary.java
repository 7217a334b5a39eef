/*
 * Immutable result that carries an item list (kept as Object), a byte count, a file count, and an
 * ImportError that may be null.
 */
package app.doll;

import java.util.List;

public final class ExpandSummary {
    public final Object items;
    public final long bytes;
    public final int fileCount;
    public final ImportError error;

    public ExpandSummary(List items, long bytes, int fileCount, ImportError error) {
        this.items = items;
        this.bytes = bytes;
        this.fileCount = fileCount;
        this.error = error;
    }
}
