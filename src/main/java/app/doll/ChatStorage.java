package app.doll;

import android.content.Context;
import app.chat.ChatView;
import app.chat.ConversationStore;
import app.pet.ui.PetWindowController;
import java.io.File;
import java.io.FileOutputStream;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONObject;

/** 会话消息的读写与整理：filesDir/chat/&lt;id&gt;.json 里存一个消息 JSON 数组。 */
public final class ChatStorage {
    /** 回复里不该显示也不该朗读的部分：思考块和模型的控制标记。 */
    public static final Pattern NOISE_PATTERN = Pattern.compile("(?s)<think>.*?</think>|<thinking>.*?</thinking>|<\\|[^|>]{1,40}\\|>");
    /** 发给模型的历史最多这么多条。 */
    public static final int MAX_HISTORY = 40;

    private ChatStorage() {
    }

    // ---- 文件 ----

    public static void writeFile(Context context, String conversationId, String json) {
        // Without a context or a non-empty id there is no file to name, so nothing is written.
        if (context == null || conversationId == null || conversationId.length() == 0) {
            return;
        }
        try {
            File file = AppPrefs.historyFile(context, conversationId);
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory()) {
                dir.mkdirs();
            }
            // The data goes to a sibling .tmp file first and is synced to disk, so a crash
            // mid-write leaves the previous history file untouched.
            File tmp = new File(dir, file.getName() + ".tmp");
            FileOutputStream out = new FileOutputStream(tmp);
            try {
                // A null json is stored as an empty array, so later reads still parse.
                out.write((json == null ? "[]" : json).getBytes("UTF-8"));
                out.getFD().sync();
            } finally {
                out.close();
            }
            // If the rename fails, the old file is deleted and the rename is tried once more. A
            // second failure leaves only the .tmp file.
            if (!tmp.renameTo(file)) {
                file.delete();
                tmp.renameTo(file);
            }
            // Every error in this method is swallowed, so callers cannot tell whether the write
            // happened.
            ConversationStore.syncFriendUnread(context, conversationId);
        } catch (Throwable ignored) {
        }
    }

    /** 要写进文件的历史：去掉只在内存里用的临时字段。 */
    public static String buildHistoryJson(Context context, String conversationId, JSONArray history) {
        JSONArray out = new JSONArray();
        // A null history gives "[]". Entries that are not JSON objects are dropped.
        for (int i = 0; history != null && i < history.length(); i++) {
            Object item = history.opt(i);
            if (item instanceof JSONObject) {
                out.put(item);
            }
        }
        return out.toString();
    }

    public static void saveMessages(Context context, String conversationId, JSONArray messages) {
        writeFile(context, conversationId, buildHistoryJson(context, conversationId, messages));
    }

    public static void saveChat(ChatView chat) {
        saveMessages(chat.getContext(), chat.conversationId, chat.messages);
    }

    public static void saveHistory(ChatView view) {
        saveMessages(view.getContext(), view.conversationId, view.getHistory$app_release());
    }

    /** 聊天页回到前台：桌宠那边若在同一会话里多说了话，换成文件里的新记录。 */
    public static void attach(ChatView view) {
        String id = view.conversationId;
        if (id == null || id.length() == 0) {
            return;
        }
        JSONArray stored = ConversationStore.loadMessages(view.getContext(), id);
        JSONArray current = view.getHistory$app_release();
        // Memory is replaced only when the file holds more messages. A shorter file never
        // overwrites the in-memory history.
        if (current == null || stored.length() > current.length()) {
            view.setHistory$app_release(stored);
        }
    }

    /** 追加一条消息到内存历史，也追加到会话文件里存着的记录后面。 */
    public static void appendMessage(Context context, String role, String text, String conversationKey, JSONArray history) {
        JSONObject message = new JSONObject();
        try {
            message.put("role", role);
            message.put("content", text == null ? "" : text);
            message.put("time", System.currentTimeMillis());
            history.put(message);
        } catch (Throwable ignored) {
        }
        if (conversationKey != null && conversationKey.length() > 0) {
            // The file's own record is reloaded and the message appended to it, so messages on
            // disk that memory lacks are kept.
            saveMessages(context, conversationKey, ConversationStore.loadMessages(context, conversationKey).put(message));
        }
    }

    // ---- 发送前整理 ----

    /** 已被摘要覆盖的消息（带 "_prev" 标记）。 */
    public static boolean prettyPrint(JSONObject message) {
        // A null message counts as not covered.
        return message != null && message.optBoolean("_prev", false);
    }

    private static JSONObject forRequest(JSONObject message) throws Exception {
        String role = message.optString("role", "");
        // The summary check comes before the role filter, so a summary is always sent as system,
        // whatever role it has.
        if ("summary".equals(message.optString("kind"))) {
            return new JSONObject().put("role", "system").put("content", "此前对话的摘要：" + message.optString("content", ""));
        }
        // Any other role, including a missing one, drops the message from the request.
        if (!role.equals("user") && !role.equals("assistant") && !role.equals("tool") && !role.equals("system")) {
            return null;
        }
        JSONObject out = new JSONObject();
        out.put("role", role);
        Object content = message.opt("content");
        out.put("content", content == null || content == JSONObject.NULL ? "" : content);
        if (message.has("image_text")) {
            // 随图发过的文字（识图模型的描述或本地识别的文字）
            out.put("content", (out.optString("content") + "\n\n[图片内容]\n" + message.optString("image_text")).trim());
        }
        if (message.has("tool_calls")) {
            out.put("tool_calls", message.get("tool_calls"));
        }
        if (message.has("tool_call_id")) {
            out.put("tool_call_id", message.optString("tool_call_id"));
        }
        if (message.has("reasoning_content")) {
            out.put("reasoning_content", message.optString("reasoning_content"));
        }
        return out;
    }

    /** 发给模型的消息：摘要变成 system 消息，被摘要覆盖的旧消息不再发送，只留最近 MAX_HISTORY 条。 */
    public static JSONArray loadHistory(Context context, String conversationId, JSONArray history) {
        JSONArray source = history != null ? history : ConversationStore.loadMessages(context, conversationId);
        JSONArray summaries = new JSONArray();
        JSONArray recent = new JSONArray();
        for (int i = 0; i < source.length(); i++) {
            JSONObject message = source.optJSONObject(i);
            // Covered messages are skipped before conversion, so they never count toward
            // MAX_HISTORY.
            if (message == null || prettyPrint(message)) {
                continue;
            }
            try {
                JSONObject converted = forRequest(message);
                if (converted == null) {
                    continue;
                }
                if ("summary".equals(message.optString("kind"))) {
                    summaries.put(converted);
                } else {
                    recent.put(converted);
                }
            } catch (Throwable ignored) {
            }
        }
        JSONArray out = new JSONArray();
        // All summaries go first, in their original order, and are not counted against
        // MAX_HISTORY.
        for (int i = 0; i < summaries.length(); i++) {
            out.put(summaries.opt(i));
        }
        // Example: with 55 kept messages, start is 15 and indices 15 to 54 are sent.
        int start = Math.max(0, recent.length() - MAX_HISTORY);
        // 不从一条工具结果开始（它前面的助手调用被截掉了）
        while (start < recent.length() && "tool".equals(recent.optJSONObject(start).optString("role"))) {
            start++;
        }
        // If every remaining message is a tool result, start reaches the end and only the
        // summaries are sent.
        for (int i = start; i < recent.length(); i++) {
            out.put(recent.opt(i));
        }
        return out;
    }

    /**
     * 发给模型的消息带上人偶的人设，拼法与人设页“查看实际提示词”相同：buildPrompt 的 system 消息（含常驻注入和命中的
     * 世界书）、对话示例在历史之前，后置指令在历史之后（置于最末）。
     */
    public static JSONArray withPersona(Context context, String dollId, JSONArray messages) {
        // A null or empty doll id falls back to "default", the same as in applyRules.
        String id = dollId == null || dollId.length() == 0 ? "default" : dollId;
        DollInfo doll = DollInfo.find(context, id);
        // For an unknown doll, the prompt is built with an empty persona text.
        PetWindowController prompt = DollStore.buildPrompt(context, id, doll != null ? doll.persona : "", null, messages);
        Persona persona = SettingsReader.loadPersonaSpec(context, id);
        JSONArray out = new JSONArray();
        JSONArray system = (JSONArray) prompt.first;
        for (int i = 0; i < system.length(); i++) {
            out.put(system.opt(i));
        }
        // If anything here throws, the rest is skipped, so the result may lack the history and the
        // postscript.
        try {
            String examples = DollStore.buildExampleDialogue(persona);
            if (examples.length() > 0) {
                out.put(new JSONObject().put("role", "system").put("content", examples));
            }
            for (int i = 0; messages != null && i < messages.length(); i++) {
                out.put(messages.opt(i));
            }
            // The postscript is appended after the history so it is the last message the model
            // sees.
            String after = persona.postscript.trim();
            if (after.length() > 0) {
                out.put(new JSONObject().put("role", "system").put("content", after));
            }
        } catch (Throwable ignored) {
        }
        return out;
    }

    /** 人偶的输出替换规则：displayOnly 为 false 改写要存下的话，为 true 改写显示的话；role 为 assistant 是她的话，user 是我的。 */
    public static String applyRules(Context context, String dollId, String text, boolean displayOnly, String role) {
        Persona persona = SettingsReader.loadPersonaSpec(context, dollId == null || dollId.length() == 0 ? "default" : dollId);
        // Any other role sets neither the assistant flag nor the user flag.
        return DollStore.applyRegexRules(persona, text, displayOnly, "assistant".equals(role), "user".equals(role));
    }

    /** 桌宠对话的历史；note 非空时作为一条 system 消息放在最前。 */
    public static JSONArray buildHistory(Context context, String note, JSONArray history) {
        // A null history is passed as an empty array, because the null conversation id would
        // otherwise be used to load from a file.
        JSONArray messages = loadHistory(context, null, history == null ? new JSONArray() : history);
        if (note == null || note.length() == 0) {
            return messages;
        }
        JSONArray out = new JSONArray();
        try {
            out.put(new JSONObject().put("role", "system").put("content", note));
        } catch (Throwable ignored) {
        }
        for (int i = 0; i < messages.length(); i++) {
            out.put(messages.opt(i));
        }
        return out;
    }

    // ---- 显示 ----

    private static String stripMarkdown(String text) {
        // Noise is removed before the Markdown passes, so markers inside think blocks never
        // survive.
        String s = NOISE_PATTERN.matcher(text).replaceAll("");
        s = s.replaceAll("(?m)^\\s{0,3}#{1,6}\\s+", "");
        s = s.replaceAll("(?m)^\\s*[-*+]\\s+", "");
        // Images are replaced before links; otherwise the link pattern would turn ![alt](url) into
        // !alt.
        s = s.replaceAll("!\\[[^\\]]*\\]\\([^)]*\\)", "[图片]");
        s = s.replaceAll("\\[([^\\]]+)\\]\\([^)]*\\)", "$1");
        // These markers are removed anywhere, including inside words.
        s = s.replace("**", "").replace("__", "").replace("`", "");
        return s;
    }

    /** 气泡里显示的回复：去掉思考块与 Markdown 记号，多余空行合并。 */
    public static String cleanReply(String text) {
        if (text == null) {
            return "";
        }
        String s = stripMarkdown(text);
        // Spaces before a newline are cut first so that space-only lines count as blank. Then
        // three or more newlines collapse to one blank line.
        s = s.replaceAll("[ \\t]+\\n", "\n").replaceAll("\\n{3,}", "\n\n");
        return s.trim();
    }

    /** 会话列表里的一行预览：单行、最多 60 个字符。 */
    public static String toPreview(String content) {
        if (content == null) {
            return "";
        }
        String s = stripMarkdown(content).replaceAll("\\s+", " ").trim();
        if (s.length() > 60) {
            // Length counts UTF-16 units: 61 or more become the first 60 plus an ellipsis.
            s = s.substring(0, 60) + "…";
        }
        return s;
    }
}
