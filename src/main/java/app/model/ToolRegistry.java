package app.model;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 提供给模型的工具：工具定义（OpenAI function 格式）和执行。
 * get_time 总是可用；web_search 只在打开联网搜索且有网络时提供。
 */
public final class ToolRegistry {
    /** 当前线程正在处理的会话 key（没有会话时为 null）。 */
    public static final ThreadLocal<String> pendingKey = new ThreadLocal<>();

    /**
     * The query is appended URL-encoded.
     */
    public static final String SEARCH_URL = "https://api.duckduckgo.com/?format=json&no_html=1&skip_disambig=1&q=";

    private ToolRegistry() {
    }

    private static JSONObject function(String name, String description, JSONObject parameters) throws Exception {
        JSONObject function = new JSONObject();
        function.put("name", name);
        function.put("description", description);
        function.put("parameters", parameters);
        JSONObject tool = new JSONObject();
        tool.put("type", "function");
        tool.put("function", function);
        return tool;
    }

    /** 本轮可用的工具定义。 */
    public static JSONArray defs(boolean webSearch, boolean isOnline) {
        JSONArray tools = new JSONArray();
        try {
            // get_time takes no arguments but still needs an object schema.
            JSONObject noArgs = new JSONObject();
            noArgs.put("type", "object");
            noArgs.put("properties", new JSONObject());
            tools.put(function("get_time", "获取当前的日期、时间和星期", noArgs));
            if (webSearch && isOnline) {
                JSONObject query = new JSONObject();
                query.put("type", "string");
                query.put("description", "搜索关键词");
                JSONObject properties = new JSONObject();
                properties.put("query", query);
                JSONObject parameters = new JSONObject();
                parameters.put("type", "object");
                parameters.put("properties", properties);
                parameters.put("required", new JSONArray().put("query"));
                tools.put(function("web_search", "联网搜索，返回摘要和相关条目", parameters));
            }
        } catch (Throwable ignored) {
        }
        return tools;
    }

    /** 执行一次工具调用，结果以文本返回给模型。 */
    public static String execute(String name, String arguments, boolean webSearch, boolean isOnline) {
        if ("get_time".equals(name)) {
            // Locale.CHINA spells the weekday in Chinese. The time is in the device time zone.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss EEEE", Locale.CHINA).format(new Date());
        }
        if ("web_search".equals(name)) {
            // This is checked again here, so a call to a tool that was not offered still gets a
            // readable refusal.
            if (!webSearch || !isOnline) {
                return "（联网搜索没有开启）";
            }
            String query;
            try {
                // Empty or malformed arguments give an empty query.
                query = new JSONObject(arguments == null || arguments.length() == 0 ? "{}" : arguments).optString("query", "").trim();
            } catch (Throwable e) {
                query = "";
            }
            if (query.length() == 0) {
                return "（搜索关键词为空）";
            }
            return search(query);
        }
        return "（未知工具：" + name + "）";
    }

    private static String search(String query) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(SEARCH_URL + URLEncoder.encode(query, "UTF-8")).openConnection();
            // Timeouts are 10 s to connect and 15 s to read.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                return "（搜索失败：HTTP " + code + "）";
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            JSONObject result = new JSONObject(out.toString("UTF-8"));
            StringBuilder text = new StringBuilder();
            String summary = result.optString("AbstractText", "");
            if (summary.length() > 0) {
                text.append(summary).append('\n');
            }
            String answer = result.optString("Answer", "");
            if (answer.length() > 0) {
                text.append(answer).append('\n');
            }
            JSONArray topics = result.optJSONArray("RelatedTopics");
            int count = 0;
            // At most 5 topics are listed. Entries without Text are skipped and do not count
            // toward the 5.
            for (int i = 0; topics != null && i < topics.length() && count < 5; i++) {
                JSONObject topic = topics.optJSONObject(i);
                String line = topic == null ? "" : topic.optString("Text", "");
                if (line.length() > 0) {
                    text.append("- ").append(line).append('\n');
                    count++;
                }
            }
            return text.length() == 0 ? "（没有搜到相关结果）" : text.toString().trim();
        } catch (Throwable e) {
            // Failures come back as text naming the exception class, so the model always gets an
            // answer.
            return "（搜索失败：" + e.getClass().getSimpleName() + "）";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
