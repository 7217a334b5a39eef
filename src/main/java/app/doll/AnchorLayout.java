/*
 * Immutable value holding how one action's image is placed on the canvas: an alignment string, a
 * fit mode and two fractional offsets. PlacementPrefs builds instances when loading, uses
 * isDefault to decide whether to store or delete, and stores the string from toJson, whose anchor,
 * fit, ox and oy keys are the ones loadLayout reads back.
 */
package app.doll;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * 动作显示布局配置。
 *
 *   anchor：把动作画面对齐到画布的方式——
 *     - "bottom_center"：底部居中，默认。
 *     - "center"：居中。
 *     - "bottom_left" / "bottom_right"：底部靠左/靠右。
 *
 *   fit：把素材缩放进画布的方式——
 *     - "unified"（默认）：按统一人偶尺寸适配。
 *     - "contain"：保持原始比例并留边。
 *
 *   ox / oy：在锚点基础上的额外偏移（画布宽/高的比例，读取时夹紧到 -0.5~0.5）。
 */
public final class AnchorLayout {
    @NotNull public final String anchor;   // bottom_center / center / bottom_left / bottom_right
    @NotNull public final String fit;      // unified / contain
    public final float offsetX;            // 画布宽度比例，-0.5~0.5
    public final float offsetY;            // 画布高度比例，-0.5~0.5

    public AnchorLayout(
            @NotNull String anchor,
            @NotNull String fit,
            float offsetX,
            float offsetY
    ) {
        // Rejects null for both strings; the offsets are taken as given, so values outside
        // -0.5..0.5 are only clamped when PlacementPrefs.loadLayout reads them.
        Intrinsics.checkNotNullParameter(anchor, "anchor");
        Intrinsics.checkNotNullParameter(fit, "fit");
        this.anchor = anchor;
        this.fit = fit;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @NotNull
    public final String getAnchor() { return anchor; }
    @NotNull
    public final String getFit() { return fit; }
    public final float getOffsetX() { return offsetX; }
    public final float getOffsetY() { return offsetY; }

    /** 默认布局（bottom_center/unified/0,0）：不写 SharedPreferences。 */
    public static final AnchorLayout DEFAULT = new AnchorLayout("bottom_center", "unified", 0.0f, 0.0f);

    /**
     * Offsets are compared with ==, so -0.0f still counts as default while a NaN offset never
     * does.
     */
    public final boolean isDefault() {
        return Intrinsics.areEqual(anchor, "bottom_center")
                && Intrinsics.areEqual(fit, "unified")
                && offsetX == 0.0f && offsetY == 0.0f;
    }

    @NotNull
    public final String toJson() throws JSONException {
        JSONObject o = new JSONObject();
        o.put("anchor", anchor);
        o.put("fit", fit);
        // The float offsets are widened to double in the JSON; loadLayout casts them back to
        // float, which restores the same value.
        o.put("ox", offsetX);
        o.put("oy", offsetY);
        String s = o.toString();
        Intrinsics.checkNotNullExpressionValue(s, "toString(...)");
        return s;
    }
}
