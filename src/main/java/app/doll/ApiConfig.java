package app.doll;

import java.util.ArrayList;
import org.json.JSONObject;

/** 配置集（akcp.config-set/1）里的一条提供商配置，导入前的原样数据。 */
public final class ApiConfig {
    /**
     * Strings default to "" and models to an empty list, so only extensions can be null after
     * construction.
     */
    public String configName = "";
    public String provider = "";
    public String apiKey = "";
    public String endpoint = "";
    public ArrayList<String> models = new ArrayList<>();
    public String defaultModel = "";
    public boolean enabled = true;
    /** 未识别的字段，原样保留。 */
    public JSONObject extras = new JSONObject();
    public JSONObject extensions;

    public ApiConfig() {
    }

    @Override
    public String toString() {
        // 不输出 key
        return "ApiConfig(configName=" + configName + ", provider=" + provider + ", endpoint=" + endpoint + ", models=" + models
                + ", defaultModel=" + defaultModel + ", enabled=" + enabled + ")";
    }
}
