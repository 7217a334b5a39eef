package app.telrelix;

import android.content.Context;

import java.util.List;

import app.doll.Action;
import app.doll.DollAnimations;
import app.doll.SettingsReader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Resolves the semantic names the pet plays ("idle", "drag", "edge"...) to the action ids of the
 * doll shown in a BubbleView.
 */
public final class ClipResolver {
    public final Object owner;
    public final Object extra;

    public ClipResolver(Object owner, Object extra) {
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * Maps a semantic name to the doll's stored key ("edge" to "peek", "idle" to "breath",
     * "edge_in" to "edgein"; any other name is used as is) and returns that action's id. A blank
     * name looks nothing up and ends as null.
     */
    public String resolveSemanticText(String semantic) {
        Intrinsics.checkNotNullParameter(semantic, "semantic");
        // owner must be a BubbleView and extra a String doll id; any other type makes these casts
        // throw.
        BubbleView bv = (BubbleView) this.owner;
        Context ctx = bv.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
        List engines = DollAnimations.ENGINES;
        String dollId = (String) this.extra;
        Action a = null;
        if (!StringsKt.isBlank(semantic)) {
            // semantic names map to the stored animation keys
            String key;
            switch (semantic) {
                case "edge_in":
                    key = "edgein";
                    break;
                case "drag":
                    key = "drag";
                    break;
                case "edge":
                    key = "peek";
                    break;
                case "idle":
                    key = "breath";
                    break;
                default:
                    key = semantic;
                    break;
            }
            a = DollAnimations.findAction(ctx, dollId, key);
            // An action with no frames and an empty path counts as missing.
            if (a == null
                    || a.frames.isEmpty()
                    && a.assetPath.length() == 0) {
                a = null;
            }
        }
        String result = a != null ? a.id : null;
        if (result != null) {
            return result;
        }
        // Only "idle" falls back to the stored idle animation; any other name that is not found
        // returns null.
        if (!semantic.equals("idle")) {
            return null;
        }
        // The idle fallback also runs when "idle" maps to a "breath" action that is missing or
        // empty.
        ctx = bv.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
        Action idle = SettingsReader.getIdleAnimation(ctx, dollId);
        return idle != null ? idle.id : null;
    }
}
