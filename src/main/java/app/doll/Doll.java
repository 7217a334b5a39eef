/*
 * Immutable doll record holding an id, name, cover, sprite, enabled and builtin flags and a group,
 * with copy, equality, hashing and a text form. The mask constructor and copy$default both choose
 * values by bit flags and then call the seven-argument constructor, which null-checks only id and
 * name.
 */
package app.doll;

import app.norroren.MessageFormatter;

import kotlin.jvm.internal.Intrinsics;


public final class Doll {
    public final String id;
    public final String name;
    public final String cover;
    public final String sprite;
    public final boolean enabled;
    public final boolean builtin;
    public final String group;

    public Doll(String id, String name, String cover, String sprite, boolean enabled, boolean builtin, String group) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.cover = cover;
        this.sprite = sprite;
        this.enabled = enabled;
        this.builtin = builtin;
        this.group = group;
    }

    // builtin is true unless bit 0x20 of mask is set.
    public Doll(int mask, String id, String name) {
        // cover, sprite and group become empty strings and enabled becomes false. Example: mask 0
        // gives builtin true, while mask 32 or mask 33 gives false.
        this(id, name, "", "", false, (mask & 32) == 0, "");
    }

    /**
     * Passes every argument through unchanged, so i means the same as in copy$default.
     */
    public static Doll copy(Doll doll, String id, String name, String cover, String sprite, boolean enabled, boolean builtin, String group, int i) {
        return copy$default(doll, id, name, cover, sprite, enabled, builtin, group, i);
    }

    // Each set bit of i takes that value from doll instead of the argument.
    public static Doll copy$default(Doll doll, String id, String name, String cover, String sprite, boolean enabled, boolean builtin, String group, int i) {
        // Bits follow field order: 1 id, 2 name, 4 cover, 8 sprite, 16 enabled, 32 builtin, 64
        // group. Example: i = 125 keeps every field of doll except name, which comes from the name
        // argument.
        if ((i & 1) != 0) {
            id = doll.id;
        }
        if ((i & 2) != 0) {
            name = doll.name;
        }
        if ((i & 4) != 0) {
            cover = doll.cover;
        }
        if ((i & 8) != 0) {
            sprite = doll.sprite;
        }
        if ((i & 16) != 0) {
            enabled = doll.enabled;
        }
        if ((i & 32) != 0) {
            builtin = doll.builtin;
        }
        if ((i & 64) != 0) {
            group = doll.group;
        }
        // The checks run after the defaults are filled, so a null argument passes for a field
        // whose bit is set, as long as doll's own value is non-null. Here cover, sprite and group
        // must also be non-null, although the main constructor accepts null for them.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(cover, "cover");
        Intrinsics.checkNotNullParameter(sprite, "sprite");
        Intrinsics.checkNotNullParameter(group, "group");
        return new Doll(id, name, cover, sprite, enabled, builtin, group);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Doll)) {
            return false;
        }
        Doll doll = (Doll) other;
        // areEqual is null-safe, so two null strings count as equal; all seven fields must match.
        return Intrinsics.areEqual(this.id, doll.id) && Intrinsics.areEqual(this.name, doll.name) && Intrinsics.areEqual(this.cover, doll.cover) && Intrinsics.areEqual(this.sprite, doll.sprite) && this.enabled == doll.enabled && this.builtin == doll.builtin && Intrinsics.areEqual(this.group, doll.group);
    }

    public int hashCode() {
        return ((MessageFormatter.combineHash(MessageFormatter.combineHash(MessageFormatter.combineHash(this.id.hashCode() * 31, 31, this.name), 31, this.cover), 31, this.sprite) + Boolean.hashCode(this.enabled)) * 31 + Boolean.hashCode(this.builtin)) * 31 + this.group.hashCode();
    }

    public String toString() {
        return new StringBuilder("Doll(id=").append(this.id).append(", name=").append(this.name).append(", cover=").append(this.cover).append(", sprite=").append(this.sprite).append(", enabled=").append(this.enabled).append(", builtin=").append(this.builtin).append(", group=").append(this.group).append(")").toString();
    }

}
