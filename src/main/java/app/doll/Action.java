/*
 * Immutable record describing one animation action: identity and labels, a frame list with its
 * rate and loop flag, an engine name, source and asset references, an edge inset and a baseline.
 * It follows the Kotlin data-class pattern. The mask constructor fills defaults for omitted
 * arguments, and copy$default builds a new instance that reuses chosen fields of an existing one.
 * equals, hashCode and toString each cover all fourteen fields in declaration order. The main
 * constructor rejects null for every reference field except baseline, so only baseline can be
 * null.
 */
package app.doll;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class Action {

    public final String id;
    public final String name;

    public final String desc;

    public final String group;
    /**
     * Compared element by element in equals; the mask constructor substitutes the empty list here
     * when bit 16 is set.
     */
    public final List<String> frames;
    public final int fps;
    public final boolean loop;
    public final boolean builtin;

    public final String engine;
    public final boolean isDefault;
    public final String sourceId;
    public final String assetPath;
    /**
     * The mask constructor always sets 0.68f; any other value arrives only through the main
     * constructor or copy$default.
     */
    public final float edgeInset;
    public final String baseline;

    // Each set bit in mask replaces the matching argument with its default value.
    public Action(String id, String name, String desc, String group, ArrayList frames, int fps, boolean loop, boolean builtin, String engine, String sourceId, String assetPath, int mask) {
        // Bits 1, 2, 8 and 512 have no effect here: id, name and group are always taken as passed.
        // isDefault, edgeInset and baseline are always false, 0.68f and "" whatever the mask. For
        // example, mask 36 (4 + 32) gives desc "" and fps 12, with every other argument kept.
        this(id, name, (mask & 4) != 0 ? "" : desc, group, (mask & 16) != 0 ? EmptyList.INSTANCE : frames, (mask & 32) != 0 ? 12 : fps, (mask & 64) != 0 ? true : loop, (mask & 128) != 0 ? false : builtin, (mask & 256) != 0 ? "sprite" : engine, false, (mask & 1024) != 0 ? "" : sourceId, (mask & 2048) != 0 ? "" : assetPath, 0.68f, "");
    }

    // Each set bit in mask keeps the source action's value; isDefault and sourceId fall back to false and "" otherwise.
    public static Action copy$default(Action action, String id, String name, String desc, String group, List frames, int fps, boolean loop, boolean builtin, String engine, String assetPath, float edgeInset, String baseline, int mask) {
        // For example, mask 16383 (every bit from 1 to 8192 set) returns an action equal to the
        // source. Mask 0 takes every argument as passed, except isDefault and sourceId.
        if ((mask & 1) != 0) {
            id = action.id;
        }
        if ((mask & 2) != 0) {
            name = action.name;
        }
        if ((mask & 4) != 0) {
            desc = action.desc;
        }
        if ((mask & 8) != 0) {
            group = action.group;
        }
        if ((mask & 16) != 0) {
            frames = action.frames;
        }
        if ((mask & 32) != 0) {
            fps = action.fps;
        }
        if ((mask & 64) != 0) {
            loop = action.loop;
        }
        if ((mask & 128) != 0) {
            builtin = action.builtin;
        }
        if ((mask & 256) != 0) {
            engine = action.engine;
        }
        boolean isDefault = (mask & 512) != 0 ? action.isDefault : false;
        String sourceId = (mask & 1024) != 0 ? action.sourceId : "";
        if ((mask & 2048) != 0) {
            assetPath = action.assetPath;
        }
        if ((mask & 4096) != 0) {
            edgeInset = action.edgeInset;
        }
        if ((mask & 8192) != 0) {
            baseline = action.baseline;
        }
        // Throws NullPointerException when action is null, before any argument is checked.
        action.getClass();
        // These checks run after substitution, so a null argument is accepted when its mask bit
        // replaces it with the source's value. Unlike the main constructor, this path also checks
        // baseline. A null baseline therefore fails here whether it was passed in or kept from the
        // source through bit 8192.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(group, "group");
        Intrinsics.checkNotNullParameter(frames, "frames");
        Intrinsics.checkNotNullParameter(engine, "engine");
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        Intrinsics.checkNotNullParameter(assetPath, "assetPath");
        Intrinsics.checkNotNullParameter(baseline, "baseline");
        return new Action(id, name, desc, group, frames, fps, loop, builtin, engine, isDefault, sourceId, assetPath, edgeInset, baseline);
    }

    public final String getAssetPath() {
        return this.assetPath;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final float getEdgeInset() {
        return this.edgeInset;
    }

    /**
     * Every reference field but baseline is null-checked; baseline may be null, which equals,
     * hashCode and toString all tolerate.
     */
    public Action(String id, String name, String desc, String group, List frames, int fps, boolean loop, boolean builtin, String engine, boolean isDefault, String sourceId, String assetPath, float edgeInset, String baseline) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(group, "group");
        Intrinsics.checkNotNullParameter(frames, "frames");
        Intrinsics.checkNotNullParameter(engine, "engine");
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        Intrinsics.checkNotNullParameter(assetPath, "assetPath");
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.group = group;
        this.frames = frames;
        this.fps = fps;
        this.loop = loop;
        this.builtin = builtin;
        this.engine = engine;
        this.isDefault = isDefault;
        this.sourceId = sourceId;
        this.assetPath = assetPath;
        this.edgeInset = edgeInset;
        this.baseline = baseline;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Action)) {
            return false;
        }
        Action action = (Action) obj;
        if (!Intrinsics.areEqual(this.id, action.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, action.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.desc, action.desc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.group, action.group)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.frames, action.frames)) {
            return false;
        }
        if (this.fps != action.fps) {
            return false;
        }
        if (this.loop != action.loop) {
            return false;
        }
        if (this.builtin != action.builtin) {
            return false;
        }
        if (!Intrinsics.areEqual(this.engine, action.engine)) {
            return false;
        }
        if (this.isDefault != action.isDefault) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceId, action.sourceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.assetPath, action.assetPath)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This matches
        // Float.hashCode below, so equal actions hash alike.
        if (Float.compare(this.edgeInset, action.edgeInset) != 0) {
            return false;
        }
        return Intrinsics.areEqual(this.baseline, action.baseline);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals checks them: each step multiplies the running
        // value by 31 before adding the next field's hash, and int overflow simply wraps.
        int hash = (((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.desc.hashCode()) * 31 + this.group.hashCode()) * 31;
        int framesHash = (this.frames.hashCode() + hash) * 31;
        int hash2 = (((((((framesHash + Integer.hashCode(this.fps)) * 31 + Boolean.hashCode(this.loop)) * 31 + Boolean.hashCode(this.builtin)) * 31 + this.engine.hashCode()) * 31 + Boolean.hashCode(this.isDefault)) * 31 + this.sourceId.hashCode()) * 31 + this.assetPath.hashCode()) * 31;
        // A null baseline contributes 0; it is the only field given a null branch, since it is the
        // only one the constructor lets be null.
        return (this.baseline == null ? 0 : this.baseline.hashCode()) + (hash2 + Float.hashCode(this.edgeInset)) * 31;
    }

    public final String toString() {
        // Produces text such as Action(id=a, name=b, ..., baseline=), listing all fourteen fields
        // in declaration order.
        StringBuilder sb = new StringBuilder("Action(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", desc=");
        sb.append(this.desc);
        sb.append(", group=");
        sb.append(this.group);
        sb.append(", frames=");
        sb.append(this.frames);
        sb.append(", fps=");
        sb.append(this.fps);
        sb.append(", loop=");
        sb.append(this.loop);
        sb.append(", builtin=");
        sb.append(this.builtin);
        sb.append(", engine=");
        sb.append(this.engine);
        sb.append(", isDefault=");
        sb.append(this.isDefault);
        sb.append(", sourceId=");
        sb.append(this.sourceId);
        sb.append(", assetPath=");
        sb.append(this.assetPath);
        sb.append(", edgeInset=");
        sb.append(this.edgeInset);
        sb.append(", baseline=");
        return sb.append(this.baseline).append(")").toString();
    }
}
