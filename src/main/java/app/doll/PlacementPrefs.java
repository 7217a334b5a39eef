/*
 * Stores per-persona, per-slot display layouts and trigger bindings in the app's
 * SharedPreferences, and maps their string codes to Chinese labels. Keys come from
 * SettingsReader.scopedKey with an act_disp_ or act_bind_ prefix on the slot string. Saving a
 * value equal to the default removes its key, and loading a missing key yields the default, so
 * both paths agree. Read errors fall back to defaults and failed saves are silently dropped.
 */
package app.doll;

import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * 动作显示布局与触发条件的持久化存取：按人偶与动作槽分别存储，默认值不落盘。
 */
public abstract class PlacementPrefs {
    @NotNull
    public static String displayKey(@Nullable String personaId, @NotNull String anchor) {
        return SettingsReader.scopedKey(personaId, "act_disp_" + anchor);
    }

    /** 读取该人偶该动作槽的显示布局配置。无持久值或解析失败 → 返回默认。 */
    @NotNull
    public static final AnchorLayout loadLayout(
            @NotNull Context ctx,
            @Nullable String personaId,
            @Nullable String anchor
    ) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // A null or empty slot has no key, so the default is returned without touching storage.
        if (anchor == null || anchor.length() == 0) return AnchorLayout.DEFAULT;
        String raw = null;
        // A failure getting the preferences or the string leaves raw null, which falls through to
        // the default.
        try {
            SharedPreferences sp = AppPrefs.prefs(ctx);
            raw = sp.getString(displayKey(personaId, anchor), null);
        } catch (Throwable ignored) {
        }

        if (raw != null && raw.length() != 0) {
            try {
                JSONObject j = new JSONObject(raw);
                String a = j.optString("anchor", "bottom_center");
                String f = j.optString("fit", "unified");
                // Unknown anchors fall back to bottom_center and any fit other than contain
                // becomes unified, so a stored fit of "stretch" reads back as unified.
                if (!ANCHORS.contains(a)) {
                    a = "bottom_center";
                }

                String fit = Intrinsics.areEqual(f, "contain") ? "contain" : "unified";

                float ox = (float)j.optDouble("ox", 0.0);
                // The NaN check comes first because Math.min and Math.max return NaN for a NaN
                // input; finite values are clamped, e.g. 0.8 becomes 0.5 and -1.2 becomes -0.5.
                if (Float.isNaN(ox)) {
                    ox = AnchorLayout.DEFAULT.getOffsetX();
                } else {
                    ox = Math.max(-0.5f, Math.min(0.5f, ox));
                }

                float oy = (float)j.optDouble("oy", 0.0);
                if (Float.isNaN(oy)) {
                    oy = AnchorLayout.DEFAULT.getOffsetY();
                } else {
                    oy = Math.max(-0.5f, Math.min(0.5f, oy));
                }

                return new AnchorLayout(a, fit, ox, oy);
            } catch (Throwable e) {
                return AnchorLayout.DEFAULT;
            }
        } else {
            return AnchorLayout.DEFAULT;
        }
    }

    /** 保存该人偶该动作槽的显示布局配置。默认布局 → 删除已存值。 */
    public static final void saveLayout(
            @NotNull Context ctx,
            @Nullable String personaId,
            @Nullable String anchor,
            @NotNull AnchorLayout layout
    ) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        if (anchor == null || anchor.length() == 0) return;
        try {
            SharedPreferences sp = AppPrefs.prefs(ctx);
            SharedPreferences.Editor ed = sp.edit();
            // Removing instead of writing the default still round-trips, since loadLayout returns
            // DEFAULT for a missing key.
            if (layout.isDefault()) {
                ed.remove(displayKey(personaId, anchor));
            } else {
                ed.putString(displayKey(personaId, anchor), layout.toJson());
            }

            ed.apply();
        } catch (Throwable ignored) {
        }
    }

    @NotNull
    public static final String bindingKey(@Nullable String personaId, @NotNull String anchor) {
        return SettingsReader.scopedKey(personaId, "act_bind_" + anchor);
    }

    /**
     * 读取该人偶该动作槽绑定的触发条件；动作槽为空 → TriggerConfig.DEFAULT。
     */
    @NotNull
    public static final TriggerConfig loadTriggers(
            @NotNull Context ctx,
            @Nullable String personaId,
            @Nullable String anchor
    ) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // An empty slot returns the default directly; otherwise raw, possibly null after a failed
        // read, goes to DollStore.parseTriggerConfig.
        if (anchor == null || anchor.length() == 0) return TriggerConfig.DEFAULT;
        String raw = null;
        try {
            SharedPreferences sp = AppPrefs.prefs(ctx);
            raw = sp.getString(bindingKey(personaId, anchor), null);
        } catch (Throwable ignored) {
        }
        return DollStore.parseTriggerConfig(raw);
    }

    /**
     * 保存该人偶该动作槽的触发条件。仅 manual + normal → 删除已存值。
     */
    public static final void saveTriggers(
            @NotNull Context ctx,
            @Nullable String personaId,
            @Nullable String anchor,
            @NotNull TriggerConfig config
    ) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        if (anchor == null || anchor.length() == 0) return;
        try {
            SharedPreferences sp = AppPrefs.prefs(ctx);
            SharedPreferences.Editor ed = sp.edit();
            java.util.List ts = (java.util.List)config.triggers;
            // Only a list of exactly one element equal to manual, with priority normal, matches
            // TriggerConfig.DEFAULT and is removed; manual plus tap, or manual with high, is
            // stored as JSON.
            if (ts.size() == 1 && Intrinsics.areEqual(ts.get(0), "manual") && Intrinsics.areEqual(config.getPriority(), "normal")) {
                ed.remove(bindingKey(personaId, anchor));
            } else {
                ed.putString(bindingKey(personaId, anchor), config.toJson());
            }

            ed.apply();
        } catch (Throwable ignored) {
        }
    }

    /**
     * The accepted anchor codes; loadLayout replaces any stored anchor not in this list with
     * bottom_center.
     */
    public static final java.util.List ANCHORS = kotlin.collections.ArraysKt.asList(new String[]{"bottom_center", "center", "bottom_left", "bottom_right"});

    /**
     * Seven trigger codes; triggerLabel has a label for each of them.
     */
    public static final java.util.List TRIGGERS = kotlin.collections.ArraysKt.asList(new String[]{"manual", "idle", "tap", "drag", "longpress", "edge", "random"});

    @NotNull
    public static final String anchorLabel(@NotNull String anchor) {
        Intrinsics.checkNotNullParameter(anchor, "anchor");
        // Unknown codes get the bottom_center label, matching the fallback in loadLayout.
        switch (anchor) {
            case "bottom_center":
                return "底部居中（推荐）";
            case "center":
                return "中心";
            case "bottom_left":
                return "底部左侧";
            case "bottom_right":
                return "底部右侧";
            default:
                return "底部居中（推荐）";
        }
    }

    @NotNull
    public static final String fitLabel(@NotNull String fit) {
        Intrinsics.checkNotNullParameter(fit, "fit");
        // Only contain gets its own label; every other string, unified included, shows the unified
        // text.
        return fit.equals("contain") ? "保持原始比例并留边" : "按统一人偶尺寸适配";
    }

    @NotNull
    public static final String triggerLabel(@NotNull String t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // Unknown codes share the manual label, with manual falling through to default.
        switch (t) {
            case "idle":
                return "常驻待机时";
            case "tap":
                return "点击人偶时";
            case "drag":
                return "拖动人偶时";
            case "longpress":
                return "长按人偶时";
            case "edge":
                return "靠近屏幕边缘";
            case "random":
                return "随机闲置事件";
            case "manual":
            default:
                return "手动触发";
        }
    }

    @NotNull
    public static final String priorityLabel(@NotNull String p) {
        Intrinsics.checkNotNullParameter(p, "p");
        byte which = -1;
        // The top case has no break and falls into the high case, whose inner switch returns for
        // both: top gives the highest label, high the high label, and anything else, normal
        // included, the normal label.
        switch (p.hashCode()) {
            case 115029:
                if (p.equals("top")) {
                    which = 0;
                }
            case 3202466:
                if (p.equals("high")) {
                    which = 1;
                }

                switch (which) {
                    case 0:
                        return "最高（临时强制）";
                    case 1:
                        return "高";
                    default:
                        return "普通";
                }
            default:
                break;
        }
        return "普通";
    }
}
