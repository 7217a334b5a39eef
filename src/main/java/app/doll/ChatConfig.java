/*
 * Mutable holder for a persona's chat settings, whose toJson turns them into a versioned JSON
 * object and clamps numeric fields on the way. Every field is nullable and is handed to
 * NorrorenImporter.putSafely as is or after clamping, so null reaches it for unset fields.
 */
package app.doll;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.ranges.RangesKt;

/**
 * 人偶聊天配置，序列化为 schema persona_chat_config / ver 1。
 *   夹紧：thinkLevel 0..5、temperature 0..2、topP 0..1、maxTokens 上限 1000000（非正值视为空）。
 */
public final class ChatConfig {

    public static final Object LOCK = new Object();

    @Nullable public Boolean enabled;
    @Nullable public String providerId;
    @Nullable public String modelId;
    @Nullable public String visionModelId;
    @Nullable public Integer thinkLevel;
    @Nullable public Double temperature;
    @Nullable public Double topP;
    @Nullable public Integer maxTokens;
    @Nullable public Boolean streamOutput;

    @NotNull
    public final JSONObject toJson() {
        JSONObject o = new JSONObject();
        // Any exception stops the writing, and the catch returns the object with only the keys put
        // before the failure; schema and ver are always put first.
        try {
            o.put("schema", "persona_chat_config");
            o.put("ver", 1);
            app.doll.NorrorenImporter.putSafely(o, "enabled", enabled);
            app.doll.NorrorenImporter.putSafely(o, "providerId", app.doll.NorrorenImporter.normalizeValue(this.providerId));
            app.doll.NorrorenImporter.putSafely(o, "modelId", app.doll.NorrorenImporter.normalizeValue(this.modelId));
            app.doll.NorrorenImporter.putSafely(o, "visionModelId", app.doll.NorrorenImporter.normalizeValue(this.visionModelId));
            // Clamped with coerceIn, e.g. thinkLevel 7 becomes 5, temperature 2.5 becomes 2.0 and
            // topP -0.2 becomes 0.0; a null field stays null.
            app.doll.NorrorenImporter.putSafely(o, "thinkLevel", this.thinkLevel != null ? Integer.valueOf(RangesKt.coerceIn(this.thinkLevel.intValue(), 0, 5)) : null);
            app.doll.NorrorenImporter.putSafely(o, "temperature", this.temperature != null ? Double.valueOf(RangesKt.coerceIn(this.temperature.doubleValue(), 0.0, 2.0)) : null);
            app.doll.NorrorenImporter.putSafely(o, "topP", this.topP != null ? Double.valueOf(RangesKt.coerceIn(this.topP.doubleValue(), 0.0, 1.0)) : null);
            Integer mt = this.maxTokens;
            if (mt != null && mt.intValue() <= 0) mt = null; // 非正值视为空
            if (mt != null) {
                int v = mt.intValue();
                // For example 2000000 is written as 1000000, while values from 1 to 1000000 pass
                // unchanged.
                v = v > 1000000 ? 1000000 : v; // 上限 1000000
                mt = Integer.valueOf(v);
            }
            app.doll.NorrorenImporter.putSafely(o, "maxTokens", mt);
            app.doll.NorrorenImporter.putSafely(o, "streamOutput", streamOutput);
        } catch (Throwable ignore) {
            // 序列化异常时返回已写入的部分
        }
        return o;
    }
}
