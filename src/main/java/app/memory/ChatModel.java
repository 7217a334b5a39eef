package app.memory;

import org.json.JSONObject;

/** 提供商名下的一个模型，存于 pv_models（JSON 数组）。 */
public final class ChatModel {
    /** 模型类别。 */
    public static final String[] TYPES = {"CHAT", "IMAGE", "EMBEDDING"};
    /**
     * This is the same array as TYPES, not a copy.
     */
    public static final String[] modelTypes = TYPES;

    public String id = "";
    /** 请求里用的模型名。 */
    public String name = "";
    public boolean enabled = true;
    public boolean visible = true;
    public String providerId = "";
    public String provider = "";
    public String type = "CHAT";
    public String category = "CHAT";
    public int order;
    public String inputType = "TEXT";
    public String outputType = "TEXT";
    /** 逗号分隔，如 "TEXT,IMAGE"。 */
    public String inputTypes = "TEXT";
    public String outputTypes = "TEXT";
    public boolean baseCapability = true;
    public boolean chatCapability = true;
    public boolean chatExtension;
    public boolean extraCapability;
    public boolean supportsVision;

    public ChatModel() {
    }

    public JSONObject toJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("id", id);
            o.put("name", name);
            o.put("enabled", enabled);
            o.put("visible", visible);
            o.put("providerId", providerId);
            o.put("provider", provider);
            o.put("type", type);
            o.put("category", category);
            o.put("order", order);
            o.put("inputType", inputType);
            o.put("outputType", outputType);
            o.put("inputTypes", inputTypes);
            o.put("outputTypes", outputTypes);
            o.put("baseCapability", baseCapability);
            o.put("chatCapability", chatCapability);
            o.put("chatExtension", chatExtension);
            o.put("extraCapability", extraCapability);
            o.put("supportsVision", supportsVision);
        } catch (Throwable ignored) {
        }
        return o;
    }

    public static ChatModel fromJson(JSONObject o) {
        ChatModel m = new ChatModel();
        if (o == null) {
            return m;
        }
        m.id = o.optString("id", "");
        // id is read first because a missing name falls back to the id.
        m.name = o.optString("name", m.id);
        m.enabled = o.optBoolean("enabled", true);
        m.visible = o.optBoolean("visible", true);
        m.providerId = o.optString("providerId", "");
        m.provider = o.optString("provider", "");
        m.type = o.optString("type", "CHAT");
        // category falls back to type, and the two lines below fall back to the single-value
        // fields, so they must stay after those reads.
        m.category = o.optString("category", m.type);
        m.order = o.optInt("order", 0);
        m.inputType = o.optString("inputType", "TEXT");
        m.outputType = o.optString("outputType", "TEXT");
        m.inputTypes = o.optString("inputTypes", m.inputType);
        m.outputTypes = o.optString("outputTypes", m.outputType);
        m.baseCapability = o.optBoolean("baseCapability", true);
        m.chatCapability = o.optBoolean("chatCapability", true);
        m.chatExtension = o.optBoolean("chatExtension", false);
        m.extraCapability = o.optBoolean("extraCapability", false);
        // Wrapping in commas matches whole entries only: "TEXT,IMAGE" matches, but "IMAGES" and
        // "TEXT, IMAGE" do not. The result is stored by toJson, so it persists after a save.
        m.supportsVision = o.optBoolean("supportsVision", false) || (("," + m.inputTypes + ",").contains(",IMAGE,"));
        return m;
    }
}
