package app.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import app.doll.AppPrefs;
import app.doll.ConversationState;
import app.doll.DollStore;
import app.ui.ComponentStyle;
import app.ui.ComposeCalls;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * 会话列表的存取。会话表存在 feiyu_pet 的 conv_list（JSON 数组，每项 id/title/kind/personaId/created/updated），
 * 当前会话 id 在 conv_cur；每个会话的消息在 filesDir/chat/&lt;id&gt;.json（与 AppPrefs 的会话记录文件相同）。
 */
public final class ConversationStore {
    private static final String KEY_LIST = "conv_list";
    private static final String KEY_CURRENT = "conv_cur";

    private ConversationStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return AppPrefs.prefs(context);
    }

    /**
     * An unset or empty value, or JSON that fails to parse, reads as an empty list. With corrupt
     * data every conversation looks missing, and the next write replaces the stored list.
     */
    private static JSONArray readList(Context context) {
        try {
            String raw = prefs(context).getString(KEY_LIST, "[]");
            return new JSONArray(raw == null || raw.length() == 0 ? "[]" : raw);
        } catch (Throwable ignored) {
            return new JSONArray();
        }
    }

    /**
     * Every caller that rewrites the list is synchronized on the class, so read-modify-write steps
     * do not interleave. apply() updates the in-memory value at once and writes to disk later.
     */
    private static void writeList(Context context, JSONArray list) {
        prefs(context).edit().putString(KEY_LIST, list.toString()).apply();
    }

    /**
     * created and updated share one timestamp. A null persona is stored as "", so the personaId
     * filters treat it as the default doll.
     */
    private static JSONObject newConversation(String id, String kind, String personaId, String title) {
        JSONObject conversation = new JSONObject();
        long now = System.currentTimeMillis();
        try {
            conversation.put("id", id);
            conversation.put("title", title);
            conversation.put("kind", kind);
            conversation.put("personaId", personaId == null ? "" : personaId);
            conversation.put("created", now);
            conversation.put("updated", now);
        } catch (Throwable ignored) {
        }
        return conversation;
    }

    /** 确保会话表存在。 */
    public static synchronized void ensureInitialized(Context context) {
        if (!prefs(context).contains(KEY_LIST)) {
            writeList(context, new JSONArray());
        }
    }

    /** 当前会话不存在时，新建一个 kind 类型的会话并设为当前。 */
    public static synchronized void ensureConversation(Context context, String kind) {
        ensureInitialized(context);
        String current = currentConversationId(context);
        // An empty id and an id no longer in the list both count as missing. Kind "pet" gets
        // prefix "p", every other kind gets "c".
        if (current.length() == 0 || findConversation(context, current) == null) {
            // The current id is missing here, so getPersonaId finds nothing and the new
            // conversation has an empty persona.
            String id = createConversation(context, kind, "pet".equals(kind) ? "p" : "c", "新的对话");
            setCurrentConversation(context, id);
        }
    }

    public static synchronized JSONArray loadConversations(Context context) {
        return readList(context);
    }

    /** 某个人偶（好友）名下的全部会话。 */
    public static synchronized JSONArray loadConversationIds(Context context, String dollId) {
        JSONArray out = new JSONArray();
        JSONArray list = readList(context);
        String persona = dollId == null ? "" : dollId;
        // personaId must match exactly. A null dollId selects the conversations with an empty
        // persona.
        for (int i = 0; i < list.length(); i++) {
            JSONObject conversation = list.optJSONObject(i);
            if (conversation != null && persona.equals(conversation.optString("personaId", ""))) {
                out.put(conversation);
            }
        }
        return out;
    }

    public static synchronized JSONObject findConversation(Context context, String id) {
        if (id == null || id.length() == 0) {
            return null;
        }
        JSONArray list = readList(context);
        for (int i = 0; i < list.length(); i++) {
            JSONObject conversation = list.optJSONObject(i);
            if (conversation != null && id.equals(conversation.optString("id"))) {
                return conversation;
            }
        }
        return null;
    }

    /** 会话行的状态（置顶、归档、免打扰等字段随会话对象一起保存）。 */
    public static JSONObject toRow(JSONObject conversation) {
        return conversation == null ? new JSONObject() : conversation;
    }

    /** 新建会话（人偶沿用当前会话的人偶），返回新 id。 */
    public static synchronized String createConversation(Context context, String source, String prefix, String title) {
        // The id is prefix_millis_first 8 UUID characters, for example "c_1234567890123_1a2b3c4d".
        // The UUID part keeps two ids created in the same millisecond apart.
        String id = prefix + "_" + System.currentTimeMillis() + "_" + UUID.randomUUID().toString().substring(0, 8);
        // The persona comes from the current conversation before the list is read. With no current
        // conversation it is "".
        String personaId = getPersonaId(context, currentConversationId(context));
        JSONArray list = readList(context);
        list.put(newConversation(id, source, personaId, title));
        writeList(context, list);
        return id;
    }

    public static String currentConversationId(Context context) {
        String id = prefs(context).getString(KEY_CURRENT, "");
        return id == null ? "" : id;
    }

    public static void setCurrentConversation(Context context, String id) {
        prefs(context).edit().putString(KEY_CURRENT, id).apply();
    }

    /** 当前会话的来源：pet（桌宠）、self 或 chat。 */
    public static String currentSource(Context context) {
        JSONObject conversation = findConversation(context, currentConversationId(context));
        // When the current conversation is missing, the source is "chat".
        return conversation == null ? "chat" : getKind(conversation);
    }

    public static String getKind(JSONObject conversation) {
        return conversation.optString("kind", "chat");
    }

    public static String getPersonaId(Context context, String id) {
        JSONObject conversation = findConversation(context, id);
        if (conversation == null) {
            return "";
        }
        return conversation.optString("personaId", "");
    }

    /** 人偶的桌宠会话 id；没有就新建一个。 */
    public static synchronized String conversationIdFor(Context context, String dollId) {
        String persona = dollId == null ? "" : dollId;
        JSONArray list = readList(context);
        for (int i = 0; i < list.length(); i++) {
            JSONObject conversation = list.optJSONObject(i);
            // Only kind "pet" rows match, so a doll's other conversations are never returned here.
            if (conversation != null && "pet".equals(getKind(conversation)) && persona.equals(conversation.optString("personaId", ""))) {
                return conversation.optString("id");
            }
        }
        // The new id is built from the persona, or from "default" when the persona is empty, and
        // not from the clock. It is appended without a check against existing ids.
        String id = "p_" + AppPrefs.encodeSegment(persona.length() == 0 ? "default" : persona);
        list.put(newConversation(id, "pet", persona, "新的对话"));
        writeList(context, list);
        return id;
    }

    /** 没有人偶资料时用的会话：当前会话，没有就用默认人偶的桌宠会话。 */
    public static String defaultKey(Context context) {
        String current = currentConversationId(context);
        if (current.length() > 0 && findConversation(context, current) != null) {
            return current;
        }
        return conversationIdFor(context, "");
    }

    /** 会话 key 还在会话表里就原样返回，否则返回空串。 */
    public static String resolveKey(Context context, String key) {
        if (key == null || key.length() == 0) {
            return "";
        }
        // Only membership in the list counts. A key whose messages file exists but whose row was
        // deleted resolves to "".
        return findConversation(context, key) != null ? key : "";
    }

    public static synchronized void saveTitle(Context context, String id, String title) {
        JSONArray list = readList(context);
        for (int i = 0; i < list.length(); i++) {
            JSONObject conversation = list.optJSONObject(i);
            // id must not be null. Every row with this id is updated, and "updated" is bumped so
            // newest-first sorting moves the row to the top. The list is written back even when
            // nothing matched.
            if (conversation != null && id.equals(conversation.optString("id"))) {
                try {
                    conversation.put("title", title);
                    conversation.put("updated", System.currentTimeMillis());
                } catch (Throwable ignored) {
                }
            }
        }
        writeList(context, list);
    }

    /** 好友资料里的签名。 */
    public static void saveProfile(Context context, String contactId, String bio) {
        prefs(context).edit().putString("contact_bio_" + contactId, bio == null ? "" : bio).apply();
    }

    public static void markRead(Context context, String id) {
        if (id == null || id.length() == 0) {
            return;
        }
        AppPrefs.markRead(context, id, true);
    }

    /**
     * 好友资料里的未读数（DollStore.loadFriendState 读的 friend_state_ 的 unread）：人偶名下各会话的未读之和，与聊天列表
     * 同一口径（消息数减 conv_read_ 的已读数）。会话的消息或已读数一变就重算。
     */
    public static void syncFriendUnread(Context context, String id) {
        String dollId = getPersonaId(context, id);
        // Conversations without a persona have no friend entry to update.
        if (dollId.length() == 0) {
            return;
        }
        JSONArray conversations = loadConversationIds(context, dollId);
        int unread = 0;
        for (int i = 0; i < conversations.length(); i++) {
            // loadConversationIds adds only non-null objects, so optJSONObject never returns null
            // here.
            String member = conversations.optJSONObject(i).optString("id");
            // Each term is messages minus stored read count and may be negative. Only the sum is
            // clamped to 0, so one negative term lowers the total.
            unread += countMessages(loadMessages(context, member)) - prefs(context).getInt("conv_read_" + member, 0);
        }
        ConversationState state = DollStore.loadFriendState(context, dollId);
        // Only unread is replaced. pinned, archived and muted carry over from the stored state.
        DollStore.saveFriendState(context, dollId, new ConversationState(Math.max(0, unread), state.pinned, state.archived, state.muted));
    }

    /** 清空人偶桌宠会话的消息，会话本身保留。 */
    public static synchronized void resetConversation(Context context, String dollId, String title) {
        // This creates the pet conversation if the doll has none, so the reset always has a
        // target.
        String id = conversationIdFor(context, dollId);
        AppPrefs.clearHistory(context, id);
        AppPrefs.resetSlot(0, context, id);
        // A null title keeps the old title, and "updated" is left unchanged.
        if (title != null) {
            saveTitle(context, id, title);
        }
    }

    public static synchronized void deleteConversation(Context context, String id) {
        JSONArray list = readList(context);
        JSONArray kept = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            JSONObject conversation = list.optJSONObject(i);
            // id must not be null. All rows with this id are removed, and the list is written even
            // if none matched.
            if (conversation != null && !id.equals(conversation.optString("id"))) {
                kept.put(conversation);
            }
        }
        writeList(context, kept);
        AppPrefs.clearHistory(context, id);
        AppPrefs.clearSelection(context, id);
        SharedPreferences.Editor editor = prefs(context).edit();
        editor.remove("conv_read_" + id).remove("conv_hidden_" + id).remove("conv_cleared_" + id).remove("conv_state_" + id);
        // Removing the current pointer lets ensureConversation create a fresh conversation next
        // time.
        if (id.equals(currentConversationId(context))) {
            editor.remove(KEY_CURRENT);
        }
        editor.apply();
    }

    /** 删除人偶名下剩下的会话记录。 */
    public static synchronized void deleteForDoll(Context context, String dollId) {
        // The matching rows are collected first. Each deleteConversation then rereads and rewrites
        // the whole list.
        JSONArray conversations = loadConversationIds(context, dollId);
        for (int i = 0; i < conversations.length(); i++) {
            JSONObject conversation = conversations.optJSONObject(i);
            if (conversation != null) {
                deleteConversation(context, conversation.optString("id"));
            }
        }
    }

    /** 会话的消息（JSON 数组）；没有记录时为空数组。 */
    public static JSONArray loadMessages(Context context, String id) {
        File file = AppPrefs.historyFile(context, id);
        if (!file.isFile()) {
            return new JSONArray();
        }
        try {
            byte[] bytes = new byte[(int) file.length()];
            FileInputStream in = new FileInputStream(file);
            try {
                int off = 0;
                // read() may return fewer bytes than asked for, so the loop keeps reading until
                // the array is full or the stream ends.
                while (off < bytes.length) {
                    int n = in.read(bytes, off, bytes.length - off);
                    if (n < 0) {
                        break;
                    }
                    off += n;
                }
            } finally {
                in.close();
            }
            return new JSONArray(new String(bytes, "UTF-8"));
        } catch (Throwable ignored) {
            return new JSONArray();
        }
    }

    /** 列表里能显示的消息：用户或助手说的话，摘要不算。 */
    public static boolean isDisplayable(JSONObject message) {
        String role = message.optString("role", "");
        if (!"user".equals(role) && !"assistant".equals(role)) {
            return false;
        }
        return !"summary".equals(message.optString("kind"));
    }

    /** 计入未读的消息数（system 以外的消息，与 AppPrefs.markRead 的已读数同一口径）。 */
    public static int countMessages(JSONArray messages) {
        int count = 0;
        for (int i = 0; i < messages.length(); i++) {
            JSONObject message = messages.optJSONObject(i);
            // Null entries are skipped. A message with no role is counted.
            if (message != null && !"system".equals(message.optString("role"))) {
                count++;
            }
        }
        return count;
    }

    /** 消息的长按菜单：按 labels 顺序列出，点哪项就执行 actions 里对应的动作（icons 与 labels 一一对应，列表里不显示）。 */
    public static void showMenu(Activity activity, String title, List labels, List actions, int[] icons) {
        final List menuActions = actions;
        CharSequence[] items = new CharSequence[labels.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = (CharSequence) labels.get(i);
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(items, (dialog, which) -> ((Function0) menuActions.get(which)).invoke())
                .show();
    }

    /** Draws a card block: icon and title as the card's title, then the body and each source under it. */
    public static void drawCard(CardBlock card, Composer composer, int changed) {
        // The icon and a space come first only when the icon is non-empty. For example, icon "A"
        // with title "Tips" gives "A Tips". A null title with icon "A" gives "A ".
        String title = (card.icon != null && card.icon.length() != 0 ? card.icon + " " : "") + (card.title != null ? card.title : "");
        ComponentStyle.OUTLINED.Card(null, false, title, 0, ComposeCalls.rememberComposableLambda(-1937263505,
                (Function3<ColumnScope, Composer, Integer, Unit>) (scope, c, ch) -> {
                    ComponentStyle.OUTLINED.BodyText(card.body, null, null, c, 0, 6);
                    if (card.sources != null) {
                        for (Object source : card.sources) {
                            ComponentStyle.OUTLINED.HintText(String.valueOf(source), null, null, c, 0, 6);
                        }
                    }
                    return Unit.INSTANCE;
                }, composer), composer, 0, 31);
    }

    /**
     * Draws a message that holds ":::card{icon=...}" blocks: each block (its "### " line is the
     * title, the other lines the body, a line ":::" ends it) as a card, the text between blocks as body text.
     */
    public static void render(String text, Composer composer, int changed) {
        java.util.ArrayList segments = new java.util.ArrayList();
        StringBuilder plain = new StringBuilder();
        StringBuilder body = null;
        String icon = null;
        String title = null;
        // A limit of -1 keeps trailing empty strings, so blank lines at the end still reach the
        // body.
        for (String line : text.split("\n", -1)) {
            String trimmed = line.trim();
            // A card opens only outside another card. A ":::card" line inside a card becomes body
            // text.
            if (body == null && trimmed.startsWith(":::card")) {
                if (plain.toString().trim().length() > 0) {
                    segments.add(plain.toString().trim());
                }
                plain.setLength(0);
                int open = trimmed.indexOf('{');
                // Attributes are parsed from the first '{' onward. Without a '{' the card has no
                // icon.
                Object iconValue = open >= 0 ? MarkdownParser.parseAttributes(trimmed.substring(open)).get("icon") : null;
                icon = iconValue != null ? iconValue.toString() : null;
                // Only the first "### " line in a card becomes the title. Later ones stay in the
                // body.
                title = null;
                body = new StringBuilder();
            } else if (body != null && trimmed.equals(":::")) {
                // segments.size() grows with every add, so each card key is unique within one
                // message.
                segments.add(new CardBlock("card-" + segments.size(), icon, title, body.toString().trim(), null));
                body = null;
            } else if (body != null && title == null && trimmed.startsWith("### ")) {
                title = trimmed.substring(4).trim();
            } else if (body != null) {
                body.append(line).append('\n');
            } else {
                plain.append(line).append('\n');
            }
        }
        // A card still open when the text ends is kept as if ":::" had closed it.
        if (body != null) {
            segments.add(new CardBlock("card-" + segments.size(), icon, title, body.toString().trim(), null));
        }
        if (plain.toString().trim().length() > 0) {
            segments.add(plain.toString().trim());
        }
        for (int i = 0; i < segments.size(); i++) {
            Object segment = segments.get(i);
            // Each segment gets its own group keyed by index, so a card and plain text at the same
            // position are not mixed up when the segment list changes.
            composer.startReplaceGroup(i);
            if (segment instanceof CardBlock) {
                drawCard((CardBlock) segment, composer, 0);
            } else {
                ComponentStyle.OUTLINED.BodyText((String) segment, null, null, composer, 0, 6);
            }
            composer.endReplaceGroup();
        }
    }
}
