package app.doll;

import android.content.Context;
import android.content.SharedPreferences;
import app.chat.ConversationStore;
import app.memory.ApiConfig;
import app.memory.ChatModel;
import java.io.File;
import org.json.JSONArray;
import org.json.JSONObject;

/** 主配置存储 feiyu_pet 的访问入口：键名、取值默认值与各类标签表。 */
public final class AppPrefs {
    public static final String NAME = "feiyu_pet";

    /** 主存储里的常用键。 */
    public static final String[] KEYS = {"user_stopped", "tile_added", "main_tab", "pet_scale", "pet_editing_doll",
            "wander_enabled", "touch_through", "hide_recents", "dolls_json", "doll_groups", "pv_list", "pv_models",
            "pv_cur", "stream_output", "show_thinking", "think_level", "web_search", "learn_enabled", "learn_examples",
            "mem2_auto", "mem2_mode", "mem2_search", "mem2_interval_idx", "mem2_extract_rule", "chat_bg",
            "chat_bg_alpha", "bg_mode", "bg_enabled", "blur_radius", "scrim_strength", "frost_strength", "card_alpha",
            "dialog_alpha", "dialog_blur", "bubble_user_frost", "show_avatar", "font_color", "my_avatar", "my_name",
            "my_bio"};
    /**
     * keys and properties are the same array as KEYS, so writing an element changes all three.
     */
    public static final String[] keys = KEYS;
    public static final String[] properties = KEYS;

    /** 思考强度 0..5。 */
    public static final String[] LEVEL_KEYS = {"auto", "off", "low", "medium", "high", "max"};
    public static final String[] LEVEL_NAMES = {"自动", "关闭", "轻度", "适中", "深入", "极限"};
    public static final String[] levelNames = LEVEL_NAMES;

    /** 记忆整理间隔（分钟），下标存于 mem2_interval_idx。 */
    public static final int[] MEM_INTERVALS = {5, 10, 15, 30, 60, 120};
    public static final String[] intervalLabels = {"5", "10", "15", "30", "60", "120"};

    /** 背景填充方式，存于 bg_mode：0 裁剪铺满、1 完整显示、2 拉伸、3 平铺。 */
    public static final String[] BACKGROUND_FILL_LABELS = {"裁剪铺满", "完整显示", "拉伸填满", "平铺"};
    public static final String[] fillModeLabels = BACKGROUND_FILL_LABELS;

    /** 封面列数与各列数下的默认宽高比（宽/高）。 */
    public static final int[] COLUMN_COUNTS = {1, 2, 3};
    /**
     * Entry i belongs to COLUMN_COUNTS[i], e.g. 2 columns give 0.8, a cover 0.8 times as wide as
     * high. All four names share one array.
     */
    public static final float[] DEFAULT_RATIOS = {1.6f, 0.8f, 0.75f};
    public static final float[] COVER_RATIOS = DEFAULT_RATIOS;
    public static final float[] coverRatios = DEFAULT_RATIOS;
    public static final float[] aspectRatios = DEFAULT_RATIOS;

    private AppPrefs() {
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    // ---- 键名 ----

    /** 键里的 id 段：去空白后做 URL 编码，空 id 得到 ""。 */
    public static String encodeSegment(String id) {
        return SettingsReader.encodeKeySegment(id);
    }

    /** 人偶“随机动作”开关的键。 */
    public static String randomActionKey(String dollId) {
        // The id is used raw here, unlike the encoded mem2 keys; null gives "rand_act_".
        return "rand_act_" + (dollId == null ? "" : dollId);
    }

    public static String actionKey(String dollId) {
        return randomActionKey(dollId);
    }

    public static String key(String dollId) {
        return randomActionKey(dollId);
    }

    /**
     * actionKey, key and seenKey all return this same key, so they share one stored value.
     */
    public static String seenKey(String dollId) {
        return randomActionKey(dollId);
    }

    // ---- 原始读写 ----

    public static String getString(Context context, String key) {
        String value = SettingsReader.getRawString(context, key);
        // A missing value reads as "", never null.
        return value == null ? "" : value;
    }

    public static void putString(Context context, String key, String value) {
        SettingsReader.putRawString(context, key, value);
    }

    public static void setFlag(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    // ---- 运行状态 ----

    public static void setTileAdded(Context context, boolean added) {
        prefs(context).edit().putBoolean("tile_added", added).apply();
    }

    public static void setStopped(Context context, boolean stopped) {
        prefs(context).edit().putBoolean("user_stopped", stopped).apply();
    }

    /** 人偶离开屏幕（收起/停用）的时刻。 */
    public static void saveDetachTime(Context context, String dollId, long time) {
        // A null dollId shares the key "detach_ms_" with an empty one.
        prefs(context).edit().putLong("detach_ms_" + (dollId == null ? "" : dollId), time).apply();
    }

    public static void setLastUsed(Context context, String dollId, long time) {
        saveDetachTime(context, dollId, time);
    }

    public static void setLastActive(Context context, String dollId, long time) {
        saveDetachTime(context, dollId, time);
    }

    /** 距离上次离开屏幕过了多少毫秒；没有记录时为 -1。 */
    public static long millisSinceDetach(Context context, String dollId) {
        long at = prefs(context).getLong("detach_ms_" + (dollId == null ? "" : dollId), 0L);
        // 0 is the default for a missing key, so a stored time of 0 or below also counts as no
        // record.
        if (at <= 0L) {
            return -1L;
        }
        return System.currentTimeMillis() - at;
    }

    // ---- 模型与提供商 ----

    public static String apiKey(Context context) {
        ApiConfig provider = SettingsReader.findEnabledProvider(context);
        return provider == null || provider.apiKey == null ? "" : provider.apiKey;
    }

    public static boolean hasApiKey(Context context) {
        // A key of only whitespace counts as none.
        return apiKey(context).trim().length() > 0;
    }

    public static String baseUrl(Context context) {
        ApiConfig provider = SettingsReader.findEnabledProvider(context);
        return provider == null || provider.baseUrl == null ? "" : provider.baseUrl;
    }

    /** 对话用的模型名：pv_cur 里选中的，否则当前提供商下第一个启用的对话模型。 */
    public static String model(Context context) {
        ChatModel model = SettingsReader.findChatModel(context);
        return model == null || model.name == null ? "" : model.name;
    }

    /** 选中模型：值为 "providerId|modelName"；只给提供商 id 时清空模型部分。 */
    public static void selectModel(Context context, String value) {
        String v = value == null ? "" : value;
        // A bare provider id gets an empty model part, e.g. "p1" becomes "p1|"; "" is stored as
        // is.
        if (v.length() > 0 && v.indexOf('|') < 0) {
            v = v + "|";
        }
        // commit writes synchronously, so the selection is saved before this returns.
        prefs(context).edit().putString("pv_cur", v).commit();
    }

    public static String systemPrompt(Context context) {
        return getString(context, "system_prompt");
    }

    public static String visionModel(Context context) {
        return getString(context, "vision_model_id");
    }

    /** 指定识图模型（空串为跟随当前聊天模型）。 */
    public static void setVisionModel(Context context, String modelId) {
        putString(context, "vision_model_id", modelId);
    }

    public static int thinkingLevel(Context context) {
        // Out-of-range values are clamped, e.g. a stored 9 reads as 5; the default 0 means auto.
        return Math.max(0, Math.min(5, prefs(context).getInt("think_level", 0)));
    }

    public static int getMode(Context context) {
        return thinkingLevel(context);
    }

    // ---- 记忆 ----

    /** 自动记忆（聊天里自己记、后台定时整理）。 */
    public static boolean isMemoryAutoSaveEnabled(Context context) {
        // Defaults to on when never set.
        return prefs(context).getBoolean("mem2_auto", true);
    }

    public static boolean isOnline(Context context) {
        return isMemoryAutoSaveEnabled(context);
    }

    /** 检索模式 0..2。 */
    public static void setStepValue(Context context, int value) {
        // Clamped to 0..2, e.g. 7 is stored as 2.
        prefs(context).edit().putInt("mem2_mode", Math.max(0, Math.min(2, value))).apply();
    }

    /** 整理间隔下标 0..5。 */
    public static void setAltStepValue(Context context, int value) {
        // Clamped to a valid MEM_INTERVALS index, e.g. -1 is stored as 0, meaning 5 minutes.
        prefs(context).edit().putInt("mem2_interval_idx", Math.max(0, Math.min(MEM_INTERVALS.length - 1, value))).apply();
    }

    public static long lastExtractTime(Context context, String convKey) {
        // 0 when never extracted for this conversation.
        return prefs(context).getLong("mem2_last_" + encodeSegment(convKey), 0L);
    }

    public static void setLastExtractTime(Context context, String convKey, long time) {
        prefs(context).edit().putLong("mem2_last_" + encodeSegment(convKey), time).apply();
    }

    public static void saveMemoryLinks(Context context, String dollId, String json) {
        // A null json is stored as an empty array "[]".
        prefs(context).edit().putString("mem2_links_" + encodeSegment(dollId), json == null ? "[]" : json).apply();
    }

    public static void putKeyed(Context context, String dollId, String json) {
        saveMemoryLinks(context, dollId, json);
    }

    public static void F(Context context, String dollId, String json) {
        saveMemoryLinks(context, dollId, json);
    }

    public static JSONArray loadExamples(Context context) {
        try {
            String raw = prefs(context).getString("learn_examples", "[]");
            // An empty value or unparsable JSON yields an empty array; this never throws.
            return new JSONArray(raw == null || raw.length() == 0 ? "[]" : raw);
        } catch (Throwable ignored) {
            return new JSONArray();
        }
    }

    // ---- 会话 ----

    public static void setUnread(int readCount, Context context, String conversationId) {
        // Negative counts are stored as 0. apply updates the in-memory prefs at once, so the sync
        // below reads the new count.
        prefs(context).edit().putInt("conv_read_" + conversationId, Math.max(0, readCount)).apply();
        ConversationStore.syncFriendUnread(context, conversationId);
    }

    /** 标记已读：已读数记为当前消息数；标记未读时清零。 */
    public static void markRead(Context context, String conversationId, boolean read) {
        int count = 0;
        if (read) {
            JSONArray history = ConversationStore.loadMessages(context, conversationId);
            for (int i = 0; i < history.length(); i++) {
                JSONObject message = history.optJSONObject(i);
                // System messages are not counted, e.g. 3 user, 2 assistant and 1 system message
                // give 5.
                if (message != null && !"system".equals(message.optString("role"))) {
                    count++;
                }
            }
        }
        setUnread(count, context, conversationId);
    }

    /** 会话记录文件：filesDir/chat/&lt;id&gt;.json，内容为消息 JSON 数组。 */
    public static File historyFile(Context context, String conversationId) {
        String name = encodeSegment(conversationId);
        // An id that encodes to "" maps to chat/_.json, so the file name is never just ".json".
        return new File(new File(context.getFilesDir(), "chat"), (name.length() == 0 ? "_" : name) + ".json");
    }

    public static void clearHistory(Context context, String conversationId) {
        File file = historyFile(context, conversationId);
        if (file.exists()) {
            // A missing file is a no-op; a failed delete is not reported.
            file.delete();
        }
    }

    public static void clearSelection(Context context, String conversationId) {
        // The draft key uses the raw conversation id, not the encoded one.
        prefs(context).edit().remove("chat_draft_v1_" + conversationId).apply();
    }

    public static void resetSlot(int readCount, Context context, String conversationId) {
        setUnread(readCount, context, conversationId);
    }

    /** 保存会话行的状态（置顶/归档/免打扰/头像/人偶）。 */
    public static void saveConversationState(Object row, Context context, String conversationId) {
        // Anything other than a JSONObject is ignored without writing.
        if (!(row instanceof JSONObject)) {
            return;
        }
        JSONObject json = (JSONObject) row;
        SharedPreferences.Editor editor = prefs(context).edit();
        editor.putString("conv_state_" + conversationId, json.toString());
        String avatar = json.optString("avatar", "");
        String dollId = json.optString("dollId", "");
        // An empty avatar or dollId leaves any earlier stored value in place.
        if (avatar.length() > 0) {
            editor.putString("conv_avatar_" + conversationId, avatar);
        }
        if (dollId.length() > 0) {
            editor.putString("conv_doll_" + conversationId, dollId);
        }
        // One apply for all keys, so state, avatar and doll are written together.
        editor.apply();
    }

    public static String avatarPath(Context context, String conversationId) {
        // Null or empty ids return "" without reading prefs.
        if (conversationId == null || conversationId.length() == 0) {
            return "";
        }
        return getString(context, "conv_avatar_" + conversationId);
    }

    public static String avatarDollId(Context context, String conversationId) {
        if (conversationId == null || conversationId.length() == 0) {
            return "";
        }
        return getString(context, "conv_doll_" + conversationId);
    }

    public static String loadCoverPath(Context context, String conversationId) {
        return avatarPath(context, conversationId);
    }

    public static String loadDollId(Context context, String conversationId) {
        return avatarDollId(context, conversationId);
    }

    // ---- 外观 ----

    public static boolean isBackgroundEnabled(Context context) {
        // Needs both the flag and a non-empty image path.
        return prefs(context).getBoolean("bg_enabled", false) && backgroundPath(context).length() > 0;
    }

    public static String backgroundPath(Context context) {
        return getString(context, "chat_bg");
    }

    public static String getBackgroundImageKey(Context context) {
        return backgroundPath(context);
    }

    public static int getBackgroundMode(Context context) {
        // Clamped to a valid fill label index, 0..3.
        return Math.max(0, Math.min(BACKGROUND_FILL_LABELS.length - 1, prefs(context).getInt("bg_mode", 0)));
    }

    public static int getBackgroundFill(Context context) {
        return getBackgroundMode(context);
    }

    /** 气泡宽度档位 0..2（窄/中/宽）。 */
    public static int getBubbleWidth(Context context) {
        // Defaults to 1, the middle width.
        return Math.max(0, Math.min(2, prefs(context).getInt("bubble_width", 1)));
    }

    public static int bubbleScaleMode(Context context) {
        return getBubbleWidth(context);
    }

    public static int accentColor(Context context) {
        // 0 when unset.
        return prefs(context).getInt("accent_color", 0);
    }

    public static int bubbleColor(Context context) {
        return prefs(context).getInt("bubble_color", 0);
    }

    // ---- 封面比例 ----

    /** 第 index 种列数（1..3）下保存的封面宽高比；没有保存时为 0。 */
    public static float getCoverRatio(Context context, int index) {
        // The index is clamped to 1..3, so 0 reads cover_ratio_1 and 5 reads cover_ratio_3.
        return prefs(context).getFloat("cover_ratio_" + Math.max(1, Math.min(3, index)), 0f);
    }

    /** 人偶列表的列数（1..3）。 */
    public static int getCoverIndex(Context context) {
        // Defaults to 2 columns; stored values outside 1..3 are clamped.
        return Math.max(1, Math.min(3, prefs(context).getInt("doll_columns", 2)));
    }

    public static int coverRatioCount(Context context) {
        return getCoverIndex(context);
    }
}
