package app.memory;

import app.crashlog.KeyMasker;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Locale;
import javax.net.ssl.SSLException;
import org.json.JSONObject;

/** 提供商接口地址、连接与请求体的共用工具（OpenAI 兼容接口）。 */
public final class ApiRequests {
    public static final String DEFAULT_CHAT_PATH = "/chat/completions";
    /**
     * Indexed by reasoning level; 0 and 1 are never read because applyReasoning returns for levels
     * below 2, and level 5 repeats "high".
     */
    private static final String[] EFFORTS = {"", "", "low", "medium", "high", "high"};

    private ApiRequests() {
    }

    // ---- 存储 ----

    public static ApiConfig fromJson(JSONObject json) {
        return ApiConfig.fromJson(json);
    }

    public static ChatModel parseModel(JSONObject json) {
        return ChatModel.fromJson(json);
    }

    // ---- 名称 ----

    /** 别的提供商（id 不同）已经用了这个名字（忽略大小写与首尾空白）。 */
    public static boolean isNameTaken(List<ApiConfig> providers, String name, String id) {
        if (providers == null || name == null) {
            return false;
        }
        String wanted = name.trim().toLowerCase(Locale.ROOT);
        for (ApiConfig provider : providers) {
            // The provider with the same id is skipped, so keeping its own name is not a clash; a
            // null id checks every provider.
            if (provider == null || (id != null && id.equals(provider.id))) {
                continue;
            }
            if (provider.name != null && provider.name.trim().toLowerCase(Locale.ROOT).equals(wanted)) {
                return true;
            }
        }
        return false;
    }

    // ---- 地址 ----

    /** 去空白和末尾的 "/"；没有协议时补 https://；误填完整接口路径时去掉路径。 */
    public static String normalizeBaseUrl(String url) {
        String s = url == null ? "" : url.trim();
        if (s.length() == 0) {
            return "";
        }
        if (!s.contains("://")) {
            s = "https://" + s;
        }
        while (s.endsWith("/")) {
            s = s.substring(0, s.length() - 1);
        }
        if (s.endsWith(DEFAULT_CHAT_PATH)) {
            s = s.substring(0, s.length() - DEFAULT_CHAT_PATH.length());
        }
        return s;
    }

    /** 用于比较两个地址是否相同：小写、去末尾 "/"。 */
    public static String normalizeUrl(String url) {
        // The whole URL is lowercased, path included, so paths differing only in case compare
        // equal.
        return normalizeBaseUrl(url).toLowerCase(Locale.ROOT);
    }

    private static String join(String base, String path) {
        String b = normalizeBaseUrl(base);
        // An empty base gives "", even when the path is a full http(s) URL.
        if (b.length() == 0) {
            return "";
        }
        // A blank path falls back to /chat/completions; a full http(s) path is used as is and
        // ignores the base.
        String p = path == null || path.trim().length() == 0 ? DEFAULT_CHAT_PATH : path.trim();
        if (p.startsWith("http://") || p.startsWith("https://")) {
            return p;
        }
        if (!p.startsWith("/")) {
            p = "/" + p;
        }
        return b + p;
    }

    /** 对话接口：baseUrl + 接口路径（默认 /chat/completions）。 */
    public static String chatUrl(ApiConfig config, String model) {
        return config == null ? "" : join(config.baseUrl, config.chatPath);
    }

    public static String defaultEndpoint(String baseUrl) {
        return join(baseUrl, DEFAULT_CHAT_PATH);
    }

    public static String modelsUrl(ApiConfig config) {
        return config == null ? "" : join(config.baseUrl, "/models");
    }

    // ---- 请求 ----

    /** 按思考强度（2..5）写入推理参数。 */
    public static void applyReasoning(JSONObject options, int level) throws Exception {
        if (options == null || level < 2) {
            return;
        }
        // Levels above 5 clamp to the last entry, e.g. 3 gives "medium" and 9 gives "high".
        options.put("reasoning_effort", EFFORTS[Math.min(level, EFFORTS.length - 1)]);
    }

    /** 存储的 key 可能是加密串（enc1:），这里还原成明文。 */
    public static String plainKey(String apiKey) {
        if (apiKey == null) {
            return "";
        }
        // Only keys with the "enc1:" prefix are decrypted; plain keys are trimmed and decrypted
        // ones are returned as decrypt gives them.
        if (apiKey.startsWith("enc1:")) {
            return KeyMasker.decrypt(apiKey);
        }
        return apiKey.trim();
    }

    public static HttpURLConnection openConnection(String url, ApiConfig config, String apiKey, String method, boolean json)
            throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod(method);
        // The read timeout limits the wait between reads, not the whole response, so a slow stream
        // still finishes.
        conn.setConnectTimeout(20000);
        conn.setReadTimeout(120000);
        conn.setUseCaches(false);
        String key = plainKey(apiKey);
        // With an empty key no Authorization header is sent.
        if (key.length() > 0) {
            conn.setRequestProperty("Authorization", "Bearer " + key);
        }
        if (json) {
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            conn.setRequestProperty("Accept", "application/json");
        }
        // Output is enabled only for POST and PUT; writeBody needs it to get the output stream.
        if ("POST".equals(method) || "PUT".equals(method)) {
            conn.setDoOutput(true);
        }
        return conn;
    }

    public static void writeBody(HttpURLConnection conn, String body) throws Exception {
        byte[] bytes = (body == null ? "" : body).getBytes("UTF-8");
        // The length is counted in UTF-8 bytes, e.g. "你好" is 6. It must be set before
        // getOutputStream, and it sends the body with a Content-Length instead of chunks.
        conn.setFixedLengthStreamingMode(bytes.length);
        OutputStream out = conn.getOutputStream();
        try {
            out.write(bytes);
            out.flush();
        } finally {
            out.close();
        }
    }

    private static String readAll(InputStream in) throws Exception {
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) >= 0) {
                buffer.write(chunk, 0, n);
            }
            // The text is decoded only after all bytes are in, so a multibyte character split
            // across chunks still decodes correctly.
            return buffer.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /** 读出响应体；2xx 读正文，其余读错误流。 */
    public static String readBody(HttpURLConnection conn, int code) throws Exception {
        if (code >= 200 && code < 300) {
            return readAll(conn.getInputStream());
        }
        return readErrorBody(conn, code);
    }

    public static String readErrorBody(HttpURLConnection conn, int code) {
        try {
            // A missing error stream reads as ""; any failure while reading also gives "".
            return readAll(conn.getErrorStream());
        } catch (Throwable ignored) {
            return "";
        }
    }

    /** 把网络异常说成人话。 */
    public static String errorMessage(String baseUrl, Throwable t) {
        if (t instanceof UnknownHostException) {
            return "连不上服务器（" + (baseUrl == null ? "" : baseUrl) + "），检查网络或接口地址";
        }
        if (t instanceof SocketTimeoutException) {
            return "请求超时，稍后再试";
        }
        if (t instanceof SSLException) {
            return "安全连接失败：" + t.getMessage();
        }
        String message = t == null ? null : t.getMessage();
        if (message == null || message.length() == 0) {
            // A null throwable gives "未知错误"; an exception without a message gives its simple class
            // name.
            return t == null ? "未知错误" : t.getClass().getSimpleName();
        }
        return message;
    }
}
