package app.ui2;

import app.doll.PlacementPrefs;
import kotlin.jvm.functions.Function1;

/**
 * Capture-free one-argument callbacks of the action page; kind 12 turns a trigger id into its
 * label (PlacementPrefs.triggerLabel) for the joined trigger list.
 */
public final class TaggedFunction implements Function1 {
    public final int kind;

    public TaggedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 12:
                // The value must be a trigger id string; the cast fails on anything else. Only
                // kind 12 has a body.
                return PlacementPrefs.triggerLabel((String) value);
            default:
                throw new IllegalStateException("TaggedFunction: no body for kind " + this.kind);
        }
    }
}
