/*
 * Immutable group of files under a key and a display name, tied to one SlotRole, with value
 * equality, hashing and a text form labelled Group.
 */
package app.doll;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FileGroup {
    public final String key;
    public final SlotRole slot;
    public final List files;
    public final String name;

    public FileGroup(String key, SlotRole slot, List files, String name) {
        this.key = key;
        this.slot = slot;
        this.files = files;
        this.name = name;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileGroup)) {
            return false;
        }
        FileGroup fileGroup = (FileGroup) other;
        // slot is an enum, so an identity comparison is enough. files are compared with the list's
        // own equals, so order and contents both count.
        return Intrinsics.areEqual(this.key, fileGroup.key) && this.slot == fileGroup.slot && Intrinsics.areEqual(this.files, fileGroup.files) && Intrinsics.areEqual(this.name, fileGroup.name);
    }

    public int hashCode() {
        return (((((this.key.hashCode() * 31) + this.slot.hashCode()) * 31) + this.files.hashCode()) * 31) + this.name.hashCode();
    }

    public String toString() {
        return "Group(key=" + this.key + ", slot=" + this.slot + ", files=" + this.files + ", name=" + this.name + ")";
    }

}
