package app.memory;

import android.os.Handler;
import android.os.Looper;
import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.Locale;
import kotlin.jvm.internal.Ref;
import org.json.JSONArray;
import org.json.JSONObject;

/** OpenAI 兼容接口（/chat/completions，或 /responses）的一次性请求：后台线程发送，主线程回调。 */
public final class LlmClient {
    /**
     * Callbacks and chunk pushes are posted here, so they always run on the main thread. handler
     * is the same instance under a second name.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Handler handler = mainHandler;

    private LlmClient() {
    }

    /** 两次推送之间至少隔这么久（毫秒），其间的片段先攒着。 */
    public static final long CHUNK_INTERVAL_MS = 50L;

    /**
     * 流式片段节流：同种片段攒进 pending，种类变化、工具调用或间隔已到时在主线程推给 listener。
     * holder 记当前种类，counter 累计字数，lastPost 记上次推送的时刻。
     */
    public static void emitChunk(StringBuilder pending, Ref.ObjectRef holder, Ref.IntRef counter, Ref.LongRef lastPost,
            ChunkListener listener, ChunkKind kind, String text, int index, String id, String name, String args) {
        // When the kind changes, the text already pending goes out under the old kind before
        // holder switches, so two kinds are never mixed in one push.
        if (holder.element != null && holder.element != kind) {
            flushImportant(pending, holder, counter, lastPost, listener);
        }
        holder.element = kind;
        if (text != null) {
            pending.append(text);
            counter.element += text.length();
        }
        long now = System.currentTimeMillis();
        // TOOL always flushes at once. Other kinds wait for the interval: if the last push was at
        // 1000 ms, a chunk at 1030 is held and one at 1050 goes out.
        if (kind == ChunkKind.TOOL || now - lastPost.element >= CHUNK_INTERVAL_MS) {
            flushImportant(pending, holder, counter, lastPost, listener);
        }
    }

    /** 把攒着的片段立即推出去（工具调用片段即使为空也推，用来结束正文显示）。 */
    public static void flushImportant(StringBuilder pending, Ref.ObjectRef holder, Ref.IntRef counter, Ref.LongRef lastPost,
            final ChunkListener listener) {
        // A null holder, before any chunk has arrived, counts as TEXT.
        final ChunkKind kind = holder.element instanceof ChunkKind ? (ChunkKind) holder.element : ChunkKind.TEXT;
        // Nothing is posted for empty TEXT or REASONING. An empty TOOL push is still sent, because
        // it ends the body display.
        if (pending.length() == 0 && kind != ChunkKind.TOOL) {
            return;
        }
        // The text is copied before pending is cleared, because the Runnable reads it later on the
        // main thread while pending is reused.
        final String text = pending.toString();
        pending.setLength(0);
        // The push time is updated even without a listener, so throttling works the same either
        // way.
        lastPost.element = System.currentTimeMillis();
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onChunk(kind, text);
            }
        });
    }

    private static boolean isResponsesApi(String url) {
        // Matches a path that ends in /responses or is followed by a query, as in
        // ".../responses?x=1".
        return url != null && (url.endsWith("/responses") || url.contains("/responses?"));
    }

    /** 请求体：model、messages、可选 tools，再并入 options（temperature、max_tokens、reasoning_effort…）。 */
    public static JSONObject buildRequest(String model, JSONArray messages, JSONArray tools, JSONObject options) throws Exception {
        JSONObject body = new JSONObject();
        body.put("model", model == null ? "" : model);
        body.put("messages", messages == null ? new JSONArray() : messages);
        // tool_choice is sent only with a non-empty tools list. An empty array leaves out both
        // keys.
        if (tools != null && tools.length() > 0) {
            body.put("tools", tools);
            body.put("tool_choice", "auto");
        }
        // Options are merged last, so a key in options overrides model, messages or tools.
        if (options != null) {
            Iterator<String> keys = options.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                body.put(key, options.get(key));
            }
        }
        return body;
    }

    /**
     * Same as buildRequest.
     */
    public static JSONObject buildBody(String model, JSONArray messages, JSONArray tools, JSONObject options) throws Exception {
        return buildRequest(model, messages, tools, options);
    }

    /** 把 chat/completions 的请求体改写成 Responses API 的格式。 */
    private static JSONObject toResponsesBody(JSONObject chat) throws Exception {
        JSONObject body = new JSONObject();
        body.put("model", chat.optString("model"));
        JSONArray input = new JSONArray();
        JSONArray messages = chat.optJSONArray("messages");
        StringBuilder instructions = new StringBuilder();
        if (messages != null) {
            for (int i = 0; i < messages.length(); i++) {
                JSONObject m = messages.optJSONObject(i);
                if (m == null) {
                    continue;
                }
                String role = m.optString("role", "user");
                if (role.equals("system")) {
                    if (instructions.length() > 0) {
                        instructions.append("\n\n");
                    }
                    instructions.append(m.optString("content", ""));
                } else if (role.equals("tool")) {
                    JSONObject out = new JSONObject();
                    out.put("type", "function_call_output");
                    out.put("call_id", m.optString("tool_call_id"));
                    out.put("output", m.optString("content", ""));
                    input.put(out);
                } else {
                    JSONObject item = new JSONObject();
                    item.put("role", role);
                    // A null content becomes "". Non-string content, such as an array of parts, is
                    // passed through unchanged.
                    item.put("content", m.opt("content") == null ? "" : m.opt("content"));
                    input.put(item);
                    JSONArray calls = m.optJSONArray("tool_calls");
                    if (calls != null) {
                        for (int k = 0; k < calls.length(); k++) {
                            JSONObject call = calls.optJSONObject(k);
                            JSONObject fn = call == null ? null : call.optJSONObject("function");
                            if (fn == null) {
                                continue;
                            }
                            JSONObject fc = new JSONObject();
                            fc.put("type", "function_call");
                            fc.put("call_id", call.optString("id"));
                            fc.put("name", fn.optString("name"));
                            // Missing arguments become "{}".
                            fc.put("arguments", fn.optString("arguments", "{}"));
                            input.put(fc);
                        }
                    }
                }
            }
        }
        if (instructions.length() > 0) {
            body.put("instructions", instructions.toString());
        }
        body.put("input", input);
        // The name, description and parameters move up out of the nested "function" object.
        JSONArray tools = chat.optJSONArray("tools");
        if (tools != null) {
            JSONArray flat = new JSONArray();
            for (int i = 0; i < tools.length(); i++) {
                JSONObject tool = tools.optJSONObject(i);
                JSONObject fn = tool == null ? null : tool.optJSONObject("function");
                if (fn == null) {
                    continue;
                }
                JSONObject t = new JSONObject();
                t.put("type", "function");
                t.put("name", fn.optString("name"));
                t.put("description", fn.optString("description"));
                t.put("parameters", fn.optJSONObject("parameters"));
                flat.put(t);
            }
            body.put("tools", flat);
        }
        // Only these four options are carried over, and two are renamed: max_tokens becomes
        // max_output_tokens, and reasoning_effort becomes reasoning.effort. Every other option is
        // dropped.
        if (chat.has("max_tokens")) {
            body.put("max_output_tokens", chat.get("max_tokens"));
        }
        if (chat.has("temperature")) {
            body.put("temperature", chat.get("temperature"));
        }
        if (chat.has("top_p")) {
            body.put("top_p", chat.get("top_p"));
        }
        if (chat.has("reasoning_effort")) {
            body.put("reasoning", new JSONObject().put("effort", chat.get("reasoning_effort")));
        }
        return body;
    }

    /**
     * 从响应体取出助手消息：{content, reasoning_content?, tool_calls?, usage?, finish_reason?}；
     * 结构不对时为 null。
     */
    public static JSONObject parseResponse(String body) {
        try {
            // A null body parses as "", which throws and ends in the catch, returning null.
            JSONObject root = new JSONObject(body == null ? "" : body);
            JSONObject result = new JSONObject();
            JSONArray choices = root.optJSONArray("choices");
            // The chat shape is tried first. A body with both choices and output is read as chat.
            if (choices != null && choices.length() > 0) {
                JSONObject choice = choices.optJSONObject(0);
                JSONObject message = choice == null ? null : choice.optJSONObject("message");
                if (message == null) {
                    return null;
                }
                Object content = message.opt("content");
                result.put("role", "assistant");
                // null or array content becomes "".
                result.put("content", content instanceof String ? content : "");
                // reasoning_content is preferred over reasoning, and a JSON null counts as
                // missing.
                String reasoning = !message.isNull("reasoning_content") ? message.optString("reasoning_content", "")
                        : (message.isNull("reasoning") ? "" : message.optString("reasoning", ""));
                if (reasoning.length() > 0) {
                    result.put("reasoning_content", reasoning);
                }
                JSONArray calls = message.optJSONArray("tool_calls");
                if (calls != null && calls.length() > 0) {
                    result.put("tool_calls", calls);
                }
                // finish_reason is set only in the chat branch.
                result.put("finish_reason", choice.optString("finish_reason", ""));
            } else if (root.has("output")) {
                JSONArray output = root.optJSONArray("output");
                StringBuilder text = new StringBuilder();
                StringBuilder reasoning = new StringBuilder();
                JSONArray calls = new JSONArray();
                // Responses shape: message text parts and reasoning summary texts are each
                // concatenated, and function_call items are turned back into chat-style
                // tool_calls.
                for (int i = 0; output != null && i < output.length(); i++) {
                    JSONObject item = output.optJSONObject(i);
                    if (item == null) {
                        continue;
                    }
                    String type = item.optString("type");
                    if (type.equals("message")) {
                        JSONArray parts = item.optJSONArray("content");
                        for (int k = 0; parts != null && k < parts.length(); k++) {
                            JSONObject part = parts.optJSONObject(k);
                            if (part != null && part.has("text")) {
                                text.append(part.optString("text"));
                            }
                        }
                    } else if (type.equals("reasoning")) {
                        JSONArray summary = item.optJSONArray("summary");
                        for (int k = 0; summary != null && k < summary.length(); k++) {
                            JSONObject part = summary.optJSONObject(k);
                            if (part != null) {
                                reasoning.append(part.optString("text"));
                            }
                        }
                    } else if (type.equals("function_call")) {
                        JSONObject fn = new JSONObject();
                        fn.put("name", item.optString("name"));
                        fn.put("arguments", item.optString("arguments", "{}"));
                        JSONObject call = new JSONObject();
                        // call_id is preferred, so the later tool result refers to the same id.
                        call.put("id", item.optString("call_id", item.optString("id")));
                        call.put("type", "function");
                        call.put("function", fn);
                        calls.put(call);
                    }
                }
                // output_text is used only when no message item gave any text.
                if (text.length() == 0 && root.has("output_text")) {
                    text.append(root.optString("output_text"));
                }
                result.put("role", "assistant");
                result.put("content", text.toString());
                if (reasoning.length() > 0) {
                    result.put("reasoning_content", reasoning.toString());
                }
                if (calls.length() > 0) {
                    result.put("tool_calls", calls);
                }
            } else {
                return null;
            }
            JSONObject usage = root.optJSONObject("usage");
            if (usage != null) {
                result.put("usage", usage);
            }
            if (root.has("model")) {
                result.put("model", root.optString("model"));
            }
            return result;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /** 非 2xx 响应的说明；服务端不支持工具时返回 "TOOLS_UNSUPPORTED"。 */
    public static String httpErrorMessage(int code, String body, String url, JSONArray tools) {
        String detail = "";
        try {
            JSONObject root = new JSONObject(body == null ? "" : body);
            // The detail is taken in this order: error.message, then an error string, then a
            // top-level message.
            Object error = root.opt("error");
            if (error instanceof JSONObject) {
                detail = ((JSONObject) error).optString("message", "");
            } else if (error instanceof String) {
                detail = (String) error;
            } else {
                detail = root.optString("message", "");
            }
        } catch (Throwable ignored) {
            // A body that is not JSON is used as trimmed text.
            detail = body == null ? "" : body.trim();
        }
        // The detail is capped at 300 characters before both the keyword check and the message.
        if (detail.length() > 300) {
            detail = detail.substring(0, 300);
        }
        String lower = detail.toLowerCase(Locale.ROOT);
        // This check runs before the status switch. It fires only when tools were actually sent
        // and a 400/422 detail mentions tool or function.
        if ((code == 400 || code == 422) && tools != null && tools.length() > 0
                && (lower.contains("tool") || lower.contains("function"))) {
            return "TOOLS_UNSUPPORTED";
        }
        switch (code) {
            case 401:
            case 403:
                return "API key 无效或没有权限（" + code + "）" + (detail.length() > 0 ? "：" + detail : "");
            case 404:
                // A 404 shows the URL instead of the server detail.
                return "接口地址不对（404）：" + (url == null ? "" : url);
            case 429:
                return "请求太频繁或额度用完了（429）" + (detail.length() > 0 ? "：" + detail : "");
            default:
                return "HTTP " + code + (detail.length() > 0 ? "：" + detail : "");
        }
    }

    /** 同步执行一次请求；返回 {error, result}。 */
    private static Object[] execute(ApiConfig provider, String apiKey, String model, String baseUrl, String systemPrompt,
            JSONArray messages, JSONArray tools, JSONObject options, StreamController stream) {
        HttpURLConnection conn = null;
        try {
            if (stream != null && stream.isStopped()) {
                return new Object[]{"__STOPPED__", null};
            }
            // A key that plainKey reduces to nothing counts as missing.
            if (apiKey == null || ApiRequests.plainKey(apiKey).length() == 0) {
                return new Object[]{"还没填 API key", null};
            }
            String url = provider != null ? ApiRequests.chatUrl(provider, model) : ApiRequests.defaultEndpoint(baseUrl);
            if (url.length() == 0) {
                return new Object[]{"还没填接口地址", null};
            }
            JSONArray sent = new JSONArray();
            JSONObject first = messages == null ? null : messages.optJSONObject(0);
            // The system prompt is added only when the first message is not already a system
            // message, so it is never sent twice.
            if (systemPrompt != null && systemPrompt.length() > 0 && (first == null || !"system".equals(first.optString("role")))) {
                sent.put(new JSONObject().put("role", "system").put("content", systemPrompt));
            }
            // Messages go into a new array, so the caller's array never gets the prepended system
            // entry.
            for (int i = 0; messages != null && i < messages.length(); i++) {
                sent.put(messages.opt(i));
            }
            JSONObject body = buildRequest(model, sent, tools, options);
            // The conversion runs after buildRequest, so merged options are renamed as well.
            if (isResponsesApi(url)) {
                body = toResponsesBody(body);
            }
            conn = ApiRequests.openConnection(url, provider, apiKey, "POST", true);
            if (stream != null) {
                // The connection is stored before writing, so stop() can disconnect a blocking
                // write or read.
                stream.connection = conn;
            }
            ApiRequests.writeBody(conn, body.toString());
            int code = conn.getResponseCode();
            String response = ApiRequests.readBody(conn, code);
            if (code >= 200 && code < 300) {
                JSONObject result = parseResponse(response);
                return result == null ? new Object[]{"模型返回结构不对", null} : new Object[]{null, result};
            }
            return new Object[]{httpErrorMessage(code, response, url, tools), null};
        } catch (Throwable t) {
            // The exception that follows stop() disconnecting the connection is reported as
            // "__STOPPED__", not as a network error.
            if (stream != null && stream.isStopped()) {
                return new Object[]{"__STOPPED__", null};
            }
            return new Object[]{ApiRequests.errorMessage(provider != null ? provider.baseUrl : baseUrl, t), null};
        } finally {
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Throwable ignored) {
                }
            }
            // Cleared so that a later stop() does not touch this finished connection.
            if (stream != null) {
                stream.connection = null;
            }
        }
    }

    /** 发送对话请求，结果在主线程交给 callback。 */
    public static void send(final ApiConfig provider, final String apiKey, final String model, final String systemPrompt,
            final JSONArray messages, final JSONArray tools, final JSONObject options, final StreamController stream,
            final ModelCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // With no provider, the base URL is "", which is passed to defaultEndpoint.
                final Object[] outcome = execute(provider, apiKey, model, provider == null ? "" : provider.baseUrl,
                        systemPrompt, messages, tools, options, stream);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResult((String) outcome[0], (JSONObject) outcome[1]);
                        }
                    }
                });
            }
        }, "llm-request").start();
    }

    /** 只要正文的请求（记忆整理等）：失败或空回复时回调 null。 */
    public static void send(final ApiConfig provider, final String apiKey, final String model, final String baseUrl,
            final JSONArray messages, final int maxTokens, final TextCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject options = new JSONObject();
                try {
                    // A maxTokens of 0 or less sends no limit.
                    if (maxTokens > 0) {
                        options.put("max_tokens", maxTokens);
                    }
                } catch (Throwable ignored) {
                }
                Object[] outcome = execute(provider, apiKey, model, baseUrl, "", messages, null, options, null);
                JSONObject result = (JSONObject) outcome[1];
                // Any error gives null. A success without content gives "".
                final String text = result == null ? null : result.optString("content", "");
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onExtractResult(text);
                        }
                    }
                });
            }
        }, "llm-text").start();
    }
}
