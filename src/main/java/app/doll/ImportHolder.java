package app.doll;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Result of reading one shared config file: the imported items and notes, or the error that
 * stopped it (then both lists are empty).
 */
public final class ImportHolder {
    public final List items;
    public final ImportError2 error;
    public final List names;

    public ImportHolder(List items, ImportError2 error, List names) {
        this.items = items;
        this.error = error;
        this.names = names;
    }

    /** A failed read: no items, no notes. */
    public ImportHolder(ImportError2 error) {
        // Uses empty lists, so callers can read items and names without null checks.
        this(CollectionsKt.emptyList(), error, CollectionsKt.emptyList());
    }
}
