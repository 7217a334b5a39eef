// Stand-in: a loopback OpenAI-compatible LLM provider for runs and tests (see the class comment).
package app.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for an OpenAI-compatible LLM provider (the base URL a user enters for a provider, e.g.
 * https://api.openai.com/v1) that app.memory.LlmClient, app.ui2.AsyncActionTask (streaming) and the model-list fetch
 * (app.tasks.TaskRunnable) talk to: a loopback server (127.0.0.1) on an ephemeral port answering
 * <ul>
 * <li>{@code POST .../chat/completions}: the assistant's reply is the last user message of the request; with
 * {@code "stream": true} as server-sent events ({@code data: {chat.completion.chunk}} lines, the reply in pieces of
 * three characters, a last chunk with {@code finish_reason} and {@code usage}, then {@code data: [DONE]}), otherwise
 * one {@code chat.completion} object;</li>
 * <li>{@code POST .../responses}: the Responses API, the reply being the last user item of {@code input}
 * ({@code output} message with {@code output_text}, and {@code usage});</li>
 * <li>{@code GET .../models}: the model ids it was started with ({@code {"object":"list","data":[...]}}).</li>
 * </ul>
 * A request that offers tools and whose last message (system ones aside) is the user's naming one of them (e.g.
 * {@code get_time}) gets a call to that tool ({@code tool_calls}, finish reason {@code tool_calls}; streamed as one
 * delta); one whose last such message is a tool's result (role {@code tool}) gets that result as the reply. A request with
 * {@code reasoning_effort} gets {@code reasoning_content} (the effort and the reply it is about) before the reply.
 * A request whose system message asks for JSON (the memory extraction's prompt) gets, as the reply text, a JSON object
 * with one {@code "new"} memory: the last line of the last user message, less a leading {@code "speaker："} label,
 * as its title and content.
 * An image part of a message ({@code image_url} with a data URI) reads, in the text the reply repeats, as the
 * image's type and size in pixels; so a description request gets the image named.
 * Token counts are computed from the request (characters of the sent messages, of the reply). A request whose
 * {@code Authorization} is not {@code Bearer <the key it was started with>} gets 401 and OpenAI's error body.
 * Every request body is kept in {@link #requests}.
 */
public final class ProviderServer implements AutoCloseable {
    private final HttpServer server;
    private final String apiKey;
    private final String[] models;
    /** Bodies of the POST requests answered so far (the path under "path"). */
    public final List<JSONObject> requests = new CopyOnWriteArrayList<>();

    public ProviderServer(String apiKey, String... models) throws IOException {
        this.apiKey = apiKey;
        this.models = models;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The provider's base URL, as a user enters it (the client adds /chat/completions, /models...). */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/v1";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (!("Bearer " + apiKey).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                send(exchange, 401, "application/json", error("Incorrect API key provided.", "invalid_api_key"));
                return;
            }
            if ("GET".equals(exchange.getRequestMethod()) && path.endsWith("/models")) {
                JSONArray data = new JSONArray();
                for (String model : models) {
                    data.put(new JSONObject().put("id", model).put("object", "model").put("owned_by", "stub"));
                }
                send(exchange, 200, "application/json", new JSONObject().put("object", "list").put("data", data).toString());
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 404, "application/json", error("Unknown request URL: " + path, "unknown_url"));
                return;
            }
            JSONObject body = new JSONObject(readAll(exchange.getRequestBody()));
            body.put("path", path);
            requests.add(body);
            if (path.endsWith("/chat/completions")) {
                chatCompletions(exchange, body);
            } else if (path.endsWith("/responses")) {
                responses(exchange, body);
            } else {
                send(exchange, 404, "application/json", error("Unknown request URL: " + path, "unknown_url"));
            }
        } catch (JSONException e) {
            send(exchange, 400, "application/json", error("Invalid JSON: " + e.getMessage(), "invalid_request_error"));
        }
    }

    private void chatCompletions(HttpExchange exchange, JSONObject body) throws IOException, JSONException {
        // A request without messages gets a 200 with an empty reply here, where OpenAI rejects it
        // with a 400.
        JSONArray messages = body.optJSONArray("messages");
        String reply = lastUserText(messages, "role", "content");
        if (asksForJson(messages)) {
            reply = memoryJson(reply);
        }
        // a tool's result (the last message but system ones, role tool) is repeated as the reply; else a tool offered and
        // named in the last user message is called; reasoning_effort asks for reasoning before the reply
        JSONObject last = null;
        for (int i = messages == null ? -1 : messages.length() - 1; i >= 0 && last == null; i--) {
            last = "system".equals(messages.optJSONObject(i).optString("role")) ? null : messages.optJSONObject(i);
        }
        if (last != null && "tool".equals(last.optString("role"))) {
            reply = text(last.opt("content"));
        }
        String tool = last != null && "user".equals(last.optString("role")) ? namedTool(body.optJSONArray("tools"), reply) : null;
        JSONObject call = tool == null ? null : new JSONObject().put("index", 0).put("id", "call_" + requests.size()).put("type", "function")
                .put("function", new JSONObject().put("name", tool).put("arguments", "{}"));
        String reasoning = body.has("reasoning_effort") ? "（" + body.optString("reasoning_effort") + "）想想怎么回：" + reply : "";
        reply = call != null ? "" : reply;
        // max_tokens and n are not read, so there is always exactly one choice and the finish
        // reason is never length.
        String finishReason = call != null ? "tool_calls" : "stop";
        String model = body.optString("model");
        JSONObject usage = usage(messages, reply, "prompt_tokens", "completion_tokens");
        if (!body.optBoolean("stream", false)) {
            JSONObject message = new JSONObject().put("role", "assistant").put("content", call != null ? JSONObject.NULL : reply);
            if (call != null) {
                message.put("tool_calls", new JSONArray().put(call));
            }
            // as OpenAI-compatible providers do, a reply without reasoning carries reasoning_content as null
            message.put("reasoning_content", reasoning.length() > 0 ? reasoning : JSONObject.NULL);
            JSONObject choice = new JSONObject().put("index", 0).put("message", message).put("finish_reason", finishReason);
            send(exchange, 200, "application/json", new JSONObject().put("id", "chatcmpl-" + requests.size())
                    .put("object", "chat.completion").put("model", model).put("choices", new JSONArray().put(choice))
                    .put("usage", usage).toString());
            return;
        }
        StringBuilder events = new StringBuilder();
        for (int i = 0; i < reasoning.length(); i += 3) {
            JSONObject delta = new JSONObject().put("content", JSONObject.NULL).put("reasoning_content", reasoning.substring(i, Math.min(reasoning.length(), i + 3)));
            events.append("data: ").append(chunk(model, delta, null)).append("\n\n");
        }
        if (call != null) {
            events.append("data: ").append(chunk(model, new JSONObject().put("role", "assistant").put("content", JSONObject.NULL).put("tool_calls", new JSONArray().put(call)), null)).append("\n\n");
        }
        for (int i = 0; i < reply.length(); i += 3) {
            JSONObject delta = new JSONObject().put("content", reply.substring(i, Math.min(reply.length(), i + 3))).put("reasoning_content", JSONObject.NULL);
            if (i == 0) {
                delta.put("role", "assistant");
            }
            events.append("data: ").append(chunk(model, delta, null)).append("\n\n");
        }
        // Usage rides on the finishing chunk of every stream. OpenAI sends it only when
        // stream_options.include_usage is set, and then in an extra chunk with no choices.
        events.append("data: ").append(chunk(model, new JSONObject(), finishReason).put("usage", usage)).append("\n\n");
        events.append("data: [DONE]\n\n");
        // The events go out as one fixed-length body after all are built, not one by one as a real
        // provider streams them.
        send(exchange, 200, "text/event-stream", events.toString());
    }

    private JSONObject chunk(String model, JSONObject delta, String finish) throws JSONException {
        JSONObject choice = new JSONObject().put("index", 0).put("delta", delta).put("finish_reason", finish == null ? JSONObject.NULL : finish);
        return new JSONObject().put("id", "chatcmpl-" + requests.size()).put("object", "chat.completion.chunk")
                .put("model", model).put("choices", new JSONArray().put(choice));
    }

    private void responses(HttpExchange exchange, JSONObject body) throws IOException, JSONException {
        // A plain string input, which the Responses API accepts, gives an empty reply here. stream
        // is not read either, so a streamed request gets one JSON object rather than events.
        JSONArray input = body.optJSONArray("input");
        String reply = lastUserText(input, "role", "content");
        JSONObject text = new JSONObject().put("type", "output_text").put("text", reply);
        JSONObject message = new JSONObject().put("type", "message").put("role", "assistant")
                .put("content", new JSONArray().put(text));
        send(exchange, 200, "application/json", new JSONObject().put("id", "resp_" + requests.size()).put("object", "response")
                .put("model", body.optString("model")).put("output", new JSONArray().put(message))
                .put("usage", usage(input, reply, "input_tokens", "output_tokens")).toString());
    }

    /** The text of the last item with role "user" (a string, or the text parts of a content array). */
    private static String lastUserText(JSONArray items, String roleKey, String contentKey) {
        for (int i = items == null ? -1 : items.length() - 1; i >= 0; i--) {
            JSONObject item = items.optJSONObject(i);
            if (item != null && "user".equals(item.optString(roleKey))) {
                return text(item.opt(contentKey));
            }
        }
        return "";
    }

    /** The name of the first offered tool ({@code tools[].function.name}) that the text names, else null. */
    private static String namedTool(JSONArray tools, String text) {
        for (int i = 0; tools != null && i < tools.length(); i++) {
            JSONObject function = tools.optJSONObject(i) == null ? null : tools.optJSONObject(i).optJSONObject("function");
            String name = function == null ? "" : function.optString("name");
            if (name.length() > 0 && text.contains(name)) {
                return name;
            }
        }
        return null;
    }

    /** Whether a system message asks for a JSON answer. */
    private static boolean asksForJson(JSONArray messages) {
        for (int i = 0; messages != null && i < messages.length(); i++) {
            JSONObject item = messages.optJSONObject(i);
            if (item != null && "system".equals(item.optString("role")) && text(item.opt("content")).contains("JSON")) {
                return true;
            }
        }
        return false;
    }

    /** {"new":[{"title":fact,"content":fact}]}, the fact being the text's last line less a "speaker：" label. */
    private static String memoryJson(String text) throws JSONException {
        String[] lines = text.trim().split("\n");
        String fact = lines[lines.length - 1].replaceFirst("^[^：:]{1,12}[：:]", "").trim();
        JSONObject memory = new JSONObject().put("title", fact).put("content", fact);
        return new JSONObject().put("new", new JSONArray().put(memory)).toString();
    }

    private static String text(Object content) {
        if (!(content instanceof JSONArray)) {
            return content == null ? "" : String.valueOf(content);
        }
        StringBuilder out = new StringBuilder();
        JSONArray parts = (JSONArray) content;
        for (int i = 0; i < parts.length(); i++) {
            JSONObject part = parts.optJSONObject(i);
            if (part != null && part.has("text")) {
                out.append(part.optString("text"));
            } else if (part != null && part.optJSONObject("image_url") != null) {
                out.append(image(part.optJSONObject("image_url").optString("url")));
            }
        }
        return out.toString();
    }

    /** An image part as the reply names it, read from its data URI: "[图片 image/jpeg 400×160]" (its type and size). */
    private static String image(String dataUri) {
        int comma = dataUri.indexOf(',');
        String type = dataUri.startsWith("data:") && comma > 0 ? dataUri.substring(5, comma).replace(";base64", "") : "?";
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(dataUri.substring(comma + 1))));
            return "[图片 " + type + " " + image.getWidth() + "×" + image.getHeight() + "]";
        } catch (Exception e) {
            return "[图片 " + type + " 读不出]";
        }
    }

    /** One token per character: the characters of every sent item's content, and of the reply. */
    private static JSONObject usage(JSONArray items, String reply, String inKey, String outKey) throws JSONException {
        int in = 0;
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            in += item == null ? 0 : text(item.opt("content")).length();
        }
        return new JSONObject().put(inKey, in).put(outKey, reply.length()).put("total_tokens", in + reply.length());
    }

    private static String error(String message, String code) {
        try {
            return new JSONObject().put("error", new JSONObject().put("message", message).put("type", "invalid_request_error")
                    .put("code", code)).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) >= 0) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toString("UTF-8");
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
