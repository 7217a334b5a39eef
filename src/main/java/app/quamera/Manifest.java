/*
 * Holds the parsed manifest of a model package: spec version, identity, engine and entry,
 * descriptive strings, asset list, preview, action and behavior maps, capabilities, license and a
 * framework requirement. ModelFiles.manifestToJson writes it back out as indented JSON, Inspection
 * and ParseResult carry it, and equals, hashCode and toString cover all fourteen fields.
 */
package app.quamera;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class Manifest {
    public final int specVersion;
    public final String id;
    public final String name;
    public final String engine;
    public final String entry;
    public final String author;
    public final String modelVersion;
    public final List assets;
    public final String preview;
    /**
     * Only actions carries generic types; mapToJson still casts every key and value of both
     * actions and behaviors to String when serializing.
     */
    public final Map<String, String> actions;
    public final Map behaviors;
    public final List capabilities;
    public final String license;
    public final String minFramework;

    /**
     * id, name, engine, assets, actions, behaviors and capabilities are null-checked; entry,
     * author, modelVersion, preview, license and minFramework are stored without a check.
     */
    public Manifest(int specVersion, String id, String name, String engine, String entry, String author, String modelVersion, List assets, String preview, Map actions, Map behaviors, List capabilities, String license, String minFramework) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(engine, "engine");
        Intrinsics.checkNotNullParameter(assets, "assets");
        Intrinsics.checkNotNullParameter(actions, "actions");
        Intrinsics.checkNotNullParameter(behaviors, "behaviors");
        Intrinsics.checkNotNullParameter(capabilities, "capabilities");
        this.specVersion = specVersion;
        this.id = id;
        this.name = name;
        this.engine = engine;
        this.entry = entry;
        this.author = author;
        this.modelVersion = modelVersion;
        this.assets = assets;
        this.preview = preview;
        this.actions = actions;
        this.behaviors = behaviors;
        this.capabilities = capabilities;
        this.license = license;
        this.minFramework = minFramework;
    }

    @Override
    public final boolean equals(Object obj) {
        // Fields are compared in declaration order, returning on the first mismatch; areEqual
        // treats two nulls as equal and otherwise defers to equals, so lists and maps compare by
        // content.
        if (this == obj) return true;
        if (!(obj instanceof Manifest)) return false;
        Manifest other = (Manifest) obj;
        if (this.specVersion != other.specVersion) return false;
        if (!Intrinsics.areEqual(this.id, other.id)) return false;
        if (!Intrinsics.areEqual(this.name, other.name)) return false;
        if (!Intrinsics.areEqual(this.engine, other.engine)) return false;
        if (!Intrinsics.areEqual(this.entry, other.entry)) return false;
        if (!Intrinsics.areEqual(this.author, other.author)) return false;
        if (!Intrinsics.areEqual(this.modelVersion, other.modelVersion)) return false;
        if (!Intrinsics.areEqual(this.assets, other.assets)) return false;
        if (!Intrinsics.areEqual(this.preview, other.preview)) return false;
        if (!Intrinsics.areEqual(this.actions, other.actions)) return false;
        if (!Intrinsics.areEqual(this.behaviors, other.behaviors)) return false;
        if (!Intrinsics.areEqual(this.capabilities, other.capabilities)) return false;
        if (!Intrinsics.areEqual(this.license, other.license)) return false;
        return Intrinsics.areEqual(this.minFramework, other.minFramework);
    }

    @Override
    public final int hashCode() {
        // Starts from specVersion times 31, then adds each other field in declaration order,
        // multiplying by 31 between steps; for example specVersion 2 starts the sum at 62.
        int r0 = this.specVersion * 31;
        return ((((((((((((((((((((((((r0 + this.id.hashCode()) * 31) + this.name.hashCode()) * 31) + this.engine.hashCode()) * 31) + this.entry.hashCode()) * 31) + this.author.hashCode()) * 31) + this.modelVersion.hashCode()) * 31) + this.assets.hashCode()) * 31) + this.preview.hashCode()) * 31) + this.actions.hashCode()) * 31) + this.behaviors.hashCode()) * 31) + this.capabilities.hashCode()) * 31) + this.license.hashCode()) * 31) + this.minFramework.hashCode();
    }

    @Override
    public final String toString() {
        // Prints all fourteen fields, including the full asset, action, behavior and capability
        // collections, so the output grows with the manifest.
        return "Manifest(specVersion=" + this.specVersion + ", id=" + this.id + ", name=" + this.name + ", engine=" + this.engine + ", entry=" + this.entry + ", author=" + this.author + ", modelVersion=" + this.modelVersion + ", assets=" + this.assets + ", preview=" + this.preview + ", actions=" + this.actions + ", behaviors=" + this.behaviors + ", capabilities=" + this.capabilities + ", license=" + this.license + ", minFramework=" + this.minFramework + ")";
    }

}
