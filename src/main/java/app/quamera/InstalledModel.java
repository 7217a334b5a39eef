/*
 * Immutable snapshot of one installed model: its id, display name, spec version, engine, entry,
 * action map, stored manifest text and install time. Value equality covers all eight fields, and
 * installedAt is the key InstalledAtComparator sorts on to list the newest installs first.
 */
package app.quamera;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/** Lightweight view of an installed pack. */
public final class InstalledModel {
    public final String modelId;
    public final String name;
    public final int specVersion;
    public final String engine;
    public final String entry;
    /**
     * Declared as Object but filled from the constructor's Map argument, so reading its entries
     * needs a cast back to Map.
     */
    public final Object actions;
    public final String rawManifest;
    /**
     * Long timestamp that InstalledAtComparator orders descending; this class does not fix its
     * unit.
     */
    public final long installedAt;

    /**
     * Only modelId, name and engine are null-checked. entry, actions and rawManifest may be
     * null; equals() and hashCode() accept null values for those.
     */
    public InstalledModel(String modelId, String name, int specVersion, String engine, String entry, Map actions, String rawManifest, long installedAt) {
        Intrinsics.checkNotNullParameter(modelId, "modelId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(engine, "engine");
        this.modelId = modelId;
        this.name = name;
        this.specVersion = specVersion;
        this.engine = engine;
        this.entry = entry;
        this.actions = actions;
        this.rawManifest = rawManifest;
        this.installedAt = installedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof InstalledModel)) {
                InstalledModel other = (InstalledModel) obj;
                // installedAt takes part in equality, so the same pack recorded with a different
                // install time yields an unequal object.
                if (Intrinsics.areEqual(this.modelId, other.modelId) && Intrinsics.areEqual(this.name, other.name) && this.specVersion == other.specVersion && Intrinsics.areEqual(this.engine, other.engine) && Intrinsics.areEqual(this.entry, other.entry) && Intrinsics.areEqual(this.actions, other.actions) && Intrinsics.areEqual(this.rawManifest, other.rawManifest) && this.installedAt == other.installedAt) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Nullable fields add 0 when null, matching areEqual's null handling in equals;
        // Long.hashCode folds the 64-bit time into an int by XOR of its upper and lower halves.
        return (((((((((((((this.modelId.hashCode() * 31) + this.name.hashCode()) * 31) + this.specVersion) * 31) + this.engine.hashCode()) * 31) + (this.entry == null ? 0 : this.entry.hashCode())) * 31) + (this.actions == null ? 0 : this.actions.hashCode())) * 31) + (this.rawManifest == null ? 0 : this.rawManifest.hashCode())) * 31) + Long.hashCode(this.installedAt);
    }

    @Override
    public final String toString() {
        // The label reads Installed, not InstalledModel, and rawManifest is printed in full.
        return "Installed(modelId=" + this.modelId + ", name=" + this.name + ", specVersion=" + this.specVersion + ", engine=" + this.engine + ", entry=" + this.entry + ", actions=" + this.actions + ", rawManifest=" + this.rawManifest + ", installedAt=" + this.installedAt + ")";
    }

}
