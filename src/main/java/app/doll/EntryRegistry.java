/*
 * Holds one process-wide, insertion-ordered map of entries keyed by id, with removal synchronized
 * on the class.
 */
package app.doll;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public abstract class EntryRegistry {
    public static final LinkedHashMap entries = new LinkedHashMap();

    public static final synchronized void removeById(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        entries.remove(id);
    }
}
