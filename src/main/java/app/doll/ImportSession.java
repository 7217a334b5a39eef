/*
 * Holds the mutable state of one doll import, rooted at a directory on disk. The layout report and
 * slotSelections work together: findSelected looks for the group that the selection names for a
 * slot and otherwise falls back to that slot's first group. stagingDirFor creates one subdirectory
 * per key under rootDir/staging. discard deletes the whole root and logs a failure instead of
 * throwing.
 */
package app.doll;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import app.core.DebugLog;

public final class ImportSession {
    public final String sessionId;
    public final DollType dollType;
    public final String dollId;
    public final File rootDir;
    public PlacementReport layout;
    public final LinkedHashMap slotSelections;
    public final LinkedHashSet seenKeys;
    public boolean locked;
    public String status;
    public int limit;
    public float offsetX;
    public float offsetY;
    public Object tag;

    public ImportSession(String sessionId, DollType dollType, String dollId, File rootDir) {
        this.sessionId = sessionId;
        this.dollType = dollType;
        this.dollId = dollId;
        this.rootDir = rootDir;
        // Insertion-ordered, so iterating the selections follows the order in which the slots were
        // first chosen.
        this.slotSelections = new LinkedHashMap();
        this.seenKeys = new LinkedHashSet();
        this.status = "";
        this.limit = 100;
    }

    public final File stagingDirFor(String key) {
        // Slashes and backslashes in the key become underscores, so each key maps to a single
        // directory directly under staging. For example, the key idle/walk gives
        // staging/idle_walk.
        String name = "staging/" + kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(key, '/', '_', false), '\\', '_', false);
        File dir = new File(this.rootDir, name);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }

    public final void discard() {
        try {
            DollStore.deleteRecursively(this.rootDir);
        } catch (Throwable th) {
            DebugLog.warnWithError("NorrorenImportSession", "discard failed for " + this.sessionId, th);
        }
    }

    public final FileGroup findSelected(SlotRole role) {
        List groups;
        PlacementReport placementReport = this.layout;
        // Returns null when no layout has been set yet or the layout has no group list for this
        // role.
        if (placementReport != null && (groups = (List) placementReport.bySlot.get(role)) != null) {
            String selectedKey = (String) this.slotSelections.get(role);
            // The selection is a FileGroup key, compared by string equality against each group in
            // the slot.
            if (selectedKey != null) {
                for (Object obj : groups) {
                    FileGroup g = (FileGroup) obj;
                    if (g.key.equals(selectedKey)) {
                        return g;
                    }
                }
            }
            // A missing selection, or one that matches no group, falls back to the first group; an
            // empty list gives null.
            return (FileGroup) kotlin.collections.CollectionsKt.firstOrNull(groups);
        }
        return null;
    }
}
