/*
 * Links one file's path inside an import to its path on disk. SlotAssigner.onDisk turns a
 * collection of these into a lookup map to rewrite a layout. Equality covers both paths, so two
 * items that share relPath but differ in absPath are distinct.
 */
package app.doll;

import kotlin.jvm.internal.Intrinsics;

public final class ImportItem {
    public final String relPath;
    public final String absPath;

    public ImportItem(String relPath, String absPath) {
        this.relPath = relPath;
        this.absPath = absPath;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImportItem)) {
            return false;
        }
        ImportItem importItem = (ImportItem) obj;
        return Intrinsics.areEqual(this.relPath, importItem.relPath) && Intrinsics.areEqual(this.absPath, importItem.absPath);
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this calls hashCode on both strings directly, so both paths must be
        // non-null before the item is hashed.
        return (this.relPath.hashCode() * 31) + this.absPath.hashCode();
    }

    @Override
    public final String toString() {
        return "Item(rel=" + this.relPath + ", abs=" + this.absPath + ")";
    }
}
