/*
 * Immutable list of trigger codes with a priority string; toJson writes them as a triggers array
 * in list order plus a priority key, and PlacementPrefs stores that string unless the config
 * matches DEFAULT.
 */
package app.doll;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/** 动作触发条件配置 */
public final class TriggerConfig {
    @NotNull public final java.util.List triggers; // 取值见 PlacementPrefs.TRIGGERS
    @NotNull public final String priority;         // normal / high / top

    public TriggerConfig(@NotNull java.util.List triggers, @NotNull String priority) {
        Intrinsics.checkNotNullParameter(triggers, "triggers");
        Intrinsics.checkNotNullParameter(priority, "priority");
        this.triggers = triggers;
        this.priority = priority;
    }

    @NotNull
    public final String toJson() throws JSONException {
        JSONObject o = new JSONObject();
        JSONArray arr = new JSONArray();
        // Elements are cast to String here; the constructor keeps the caller's list without
        // copying it, so later changes to that list appear in the output.
        for (String t : (java.util.List<String>) triggers) arr.put(t);
        o.put("triggers", arr);
        o.put("priority", priority);
        String s = o.toString();
        Intrinsics.checkNotNullExpressionValue(s, "toString(...)");
        return s;
    }

    /** 默认：manual 触发 + normal 优先级，保存时不写入存储。 */
    public static final TriggerConfig DEFAULT = new TriggerConfig(CollectionsKt.listOf("manual"), "normal");

    public final String getPriority() { return priority; }
}
