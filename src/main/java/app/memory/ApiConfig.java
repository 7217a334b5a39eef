package app.memory;

import org.json.JSONObject;

/** LLM 提供商配置，存于 pv_list（JSON 数组）。 */
public final class ApiConfig {
    public String id = "";
    public String name = "";
    public String baseUrl = "";
    /** 本地加密后的密钥（KeyMasker.encrypt 的结果）。 */
    public String apiKey = "";
    /**
     * These initial values match the fallbacks in fromJson, so a missing key reads back as the
     * same default.
     */
    public boolean enabled = true;
    /** 手填的模型列表（逗号或换行分隔）。 */
    public String models = "";
    public boolean chatEnabled = true;
    public boolean imageEnabled;
    public boolean audioEnabled;
    public boolean videoEnabled;
    public String chatPath = "/chat/completions";
    public boolean firstToggle = true;
    public boolean secondToggle;
    public boolean thirdToggle;
    public boolean fourthToggle;
    public boolean keepReasoning;
    public boolean noStreaming;
    public long createdAt;
    public long updatedAt;
    public long timestamp;
    // 绘图 / 识图一类的单模型配置
    public String provider = "";
    public String model = "";
    public String note = "";
    public boolean fullBodyEnabled;
    public boolean streamEnabled = true;
    public boolean memoryEnabled;
    public JSONObject extra = new JSONObject();

    public ApiConfig() {
    }

    public void setId(String id) {
        // Null becomes "", so the field stays a string for toJson and name checks.
        this.id = id == null ? "" : id;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey == null ? "" : apiKey;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl == null ? "" : baseUrl;
    }

    public void setProvider(String provider) {
        this.provider = provider == null ? "" : provider;
    }

    /** 附加字段（原样写进 JSON）。 */
    public void put(String key, Object value) {
        // A put that throws, such as one with a null key or a non-finite number, is dropped
        // silently.
        try {
            this.extra.put(key, value);
        } catch (Throwable ignored) {
        }
    }

    public JSONObject toJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("id", id);
            o.put("name", name);
            o.put("baseUrl", baseUrl);
            o.put("apiKey", apiKey);
            o.put("enabled", enabled);
            o.put("models", models);
            o.put("chatEnabled", chatEnabled);
            o.put("imageEnabled", imageEnabled);
            o.put("audioEnabled", audioEnabled);
            o.put("videoEnabled", videoEnabled);
            o.put("chatPath", chatPath);
            o.put("firstToggle", firstToggle);
            o.put("secondToggle", secondToggle);
            o.put("thirdToggle", thirdToggle);
            o.put("fourthToggle", fourthToggle);
            o.put("keepReasoning", keepReasoning);
            o.put("noStreaming", noStreaming);
            o.put("createdAt", createdAt);
            o.put("updatedAt", updatedAt);
            o.put("timestamp", timestamp);
            o.put("provider", provider);
            o.put("model", model);
            o.put("note", note);
            o.put("fullBodyEnabled", fullBodyEnabled);
            o.put("streamEnabled", streamEnabled);
            o.put("memoryEnabled", memoryEnabled);
            // "extra" is written only when it has entries; fromJson then keeps a fresh empty
            // object.
            if (extra.length() > 0) {
                o.put("extra", extra);
            }
        } catch (Throwable ignored) {
        }
        return o;
    }

    public static ApiConfig fromJson(JSONObject o) {
        ApiConfig c = new ApiConfig();
        // A null input gives a default config with an empty id.
        if (o == null) {
            return c;
        }
        c.id = o.optString("id", "");
        c.name = o.optString("name", "");
        c.baseUrl = o.optString("baseUrl", "");
        // The key is read as stored, still encrypted; ApiRequests.plainKey decrypts it.
        c.apiKey = o.optString("apiKey", "");
        c.enabled = o.optBoolean("enabled", true);
        c.models = o.optString("models", "");
        c.chatEnabled = o.optBoolean("chatEnabled", true);
        c.imageEnabled = o.optBoolean("imageEnabled", false);
        c.audioEnabled = o.optBoolean("audioEnabled", false);
        c.videoEnabled = o.optBoolean("videoEnabled", false);
        c.chatPath = o.optString("chatPath", "/chat/completions");
        c.firstToggle = o.optBoolean("firstToggle", true);
        c.secondToggle = o.optBoolean("secondToggle", false);
        c.thirdToggle = o.optBoolean("thirdToggle", false);
        c.fourthToggle = o.optBoolean("fourthToggle", false);
        c.keepReasoning = o.optBoolean("keepReasoning", false);
        c.noStreaming = o.optBoolean("noStreaming", false);
        c.createdAt = o.optLong("createdAt", 0L);
        c.updatedAt = o.optLong("updatedAt", 0L);
        // createdAt is read first because an entry without timestamp falls back to its creation
        // time.
        c.timestamp = o.optLong("timestamp", c.createdAt);
        c.provider = o.optString("provider", "");
        c.model = o.optString("model", "");
        c.note = o.optString("note", "");
        c.fullBodyEnabled = o.optBoolean("fullBodyEnabled", false);
        c.streamEnabled = o.optBoolean("streamEnabled", true);
        c.memoryEnabled = o.optBoolean("memoryEnabled", false);
        JSONObject extra = o.optJSONObject("extra");
        if (extra != null) {
            // Without an "extra" object the fresh empty one stays, so extra is never null after
            // fromJson.
            c.extra = extra;
        }
        return c;
    }
}
