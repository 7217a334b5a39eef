package app.chat;

import static app.chat.ChatUi.nodes;
import static app.chat.ChatUi.text;
import static app.chat.ChatUi.texts;
import static app.chat.ChatUi.typeAndSend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;

import app.core.PageRouter;
import app.doll.AppPrefs;
import app.doll.ChatStorage;
import app.doll.DollStore;
import app.doll.SettingsReader;
import app.memory.ApiConfig;
import app.norroren.nav.NavHostManager;
import app.memory.ChatModel;
import app.stubs.ProviderServer;
import app.ui.Navigation;

import com.norroren.app.ChatActivity;
import com.norroren.app.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Chat settings jobs: a friend's model and generation settings (chat:model-config:), the chat display and
 * vision model pages of the settings, a message's rollback and edit in the chat screen, and deleting and clearing a
 * friend's conversations; the chat requests go to the loopback provider stubs/app/stubs/ProviderServer.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSettingsJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ProviderServer server;

    /** Frames as ComposeUi.resetFrames says; the page stacks dropped. */
    @Before
    public void frames() throws Exception {
        app.doll.ComposeUi.resetFrames();
        // MainActivity.onDestroy drops its page stack; the earlier tests' activities are never destroyed, and the
        // stacks of at most three activities are kept
        NavHostManager.backStacks.clear();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.close();
        }
    }

    /** A provider with one chat model (m1, which can see images or not), saved and picked as the provider pages do. */
    private void provider(String model, boolean vision) throws Exception {
        server = new ProviderServer("sk-test", model);
        ChatUi.provider(context, server.baseUrl(), "sk-test", model, vision);
    }

    private static MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    private static ChatActivity openChat() {
        return Robolectric.buildActivity(ChatActivity.class, new Intent()
                .setClass(RuntimeEnvironment.getApplication(), ChatActivity.class)).setup().get();
    }

    /** Opens a page by its route key as the app's links do (MainActivity.openRouteIfRequested). */
    private static void open(MainActivity main, String route) {
        Navigation.open(main, route, () -> PageRouter.createScreen(main, route));
        // Idles so the opened page is composed before the test looks for its texts.
        idle();
    }

    private static void idle() {
        idle(250);
    }

    /** Runs the main looper's due work and frames for millis; as Compose's test rule does, state written outside composition is announced first. */
    private static void idle(long millis) {
        Snapshot.Companion.sendApplyNotifications();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper until the condition holds (requests run on their own threads and post back). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds, each a second of looper time and 20 ms of real sleep: about 4 s real
        // and 200 s on the looper clock, so UI timers fire while the request thread works.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle(1000);
            Thread.sleep(20);
        }
        idle();
        assertTrue(condition.getAsBoolean());
    }





    /**
     * The same wait as await, but a failure lists every shown text.
     */
    private static void awaitText(Activity activity, String shown) throws InterruptedException {
        for (int i = 0; i < 200 && !texts(activity).contains(shown); i++) {
            idle(1000);
            Thread.sleep(20);
        }
        assertTrue("not shown: " + shown + " in:\n" + texts(activity), texts(activity).contains(shown));
    }

    /** Taps (or long-presses) the last node whose text is label, else the last whose text starts with it. */
    private static void tap(Activity activity, String label, boolean longPress) {
        SemanticsPropertyKey<AccessibilityAction<Function0<Boolean>>> key =
                longPress ? SemanticsActions.INSTANCE.getOnLongClick() : SemanticsActions.INSTANCE.getOnClick();
        List<SemanticsConfiguration> nodes = nodes(activity);
        // Last node first: the page or dialog on top is drawn last, so a label also shown beneath
        // it taps the one on top. The list is reversed in place.
        Collections.reverse(nodes);
        for (int pass = 0; pass < 2; pass++) {
            for (SemanticsConfiguration config : nodes) {
                String text = text(config);
                if ((pass == 0 ? text.equals(label) : text.startsWith(label)) && config.contains(key)) {
                    config.get(key).getAction().invoke();
                    idle();
                    return;
                }
            }
        }
        throw new AssertionError("nothing to tap reads " + label + " in:\n" + texts(activity));
    }

    /** Types into the text fields shown last (the page on top), the values in the fields' order; null leaves one as it is. */
    private static void type(Activity activity, String... values) {
        List<SemanticsConfiguration> fields = new ArrayList<>();
        for (SemanticsConfiguration config : nodes(activity)) {
            if (config.contains(SemanticsActions.INSTANCE.getSetText())) {
                fields.add(config);
            }
        }
        // The values fill the last values.length fields: with 6 fields and 4 values, fields 2 to
        // 5. At least as many fields as values must be shown.
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                ((Function1) fields.get(fields.size() - values.length + i).get(SemanticsActions.INSTANCE.getSetText()).getAction())
                        .invoke(new AnnotatedString(values[i], Collections.emptyList(), Collections.emptyList()));
                idle();
            }
        }
    }


    /** Picks the item of the menu dialog shown last (ConversationStore.showMenu). */
    private static void pickMenuItem(String label) {
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // indexOf matches the whole item text and gives -1 when it is absent, which the assertion
        // reports.
        int index = Arrays.asList(shadowOf(menu).getItems()).indexOf(label);
        assertTrue(label + " not in the menu", index >= 0);
        shadowOf(menu).clickOnItem(index);
        idle();
    }

    private static JSONObject message(String role, String content) throws Exception {
        return new JSONObject().put("role", role).put("content", content);
    }

    private JSONArray stored(String conversation) {
        return ConversationStore.loadMessages(context, conversation);
    }

    /** The default doll's conversation (its pet conversation), made current and holding the given messages. */
    private String friendConversation(JSONObject... messages) {
        String conversation = ConversationStore.conversationIdFor(context, "default");
        ConversationStore.setCurrentConversation(context, conversation);
        // Replaces what the conversation held; with no messages it is saved empty.
        ChatStorage.saveMessages(context, conversation, new JSONArray(Arrays.asList(messages)));
        return conversation;
    }

    /**
     * Job: the doll's "模型与生成参数" entry opens chat:model-config:default; the generation parameters saved there are
     * stored for the friend's conversation and the next chat request carries them.
     */
    @Test
    public void friendGenerationSettingsGoWithTheNextRequest() throws Exception {
        provider("stub-chat", false);
        String conversation = friendConversation();
        MainActivity main = openMain();
        ChatUi.friendPage(main, "默认配置");
        tap(main, "模型与生成参数", false);
        awaitText(main, "模型与生成");
        // Fields in order: left as it is, temperature, top_p, max_tokens, as the request checks
        // below expect.
        type(main, null, "1.3", "0.5", "256");
        tap(main, "保存当前好友配置", false);
        // The config is stored under the key for this doll and this conversation.
        assertTrue(AppPrefs.prefs(context).contains(SettingsReader.chatConfigKey("default", conversation)));
        ChatActivity chat = openChat();
        typeAndSend(chat, "今晚吃什么");
        await(() -> stored(conversation).length() == 2);
        JSONObject request = server.requests.get(0);
        assertEquals(1.3, request.getDouble("temperature"), 1e-9);
        assertEquals(0.5, request.getDouble("top_p"), 1e-9);
        assertEquals(256, request.getInt("max_tokens"));
    }

    /** The code's own check: a parameter that is not a number is refused with its message, and nothing is stored. */
    @Test
    public void invalidGenerationSettingsAreRefused() throws Exception {
        provider("stub-chat", false);
        String conversation = friendConversation(message("user", "去爬山吗"));
        MainActivity main = openMain();
        ChatUi.friendPage(main, "默认配置");
        tap(main, "模型与生成参数", false);
        awaitText(main, "模型与生成");
        // A word in the temperature field with the rest valid: the save must refuse on that one
        // field.
        type(main, null, "很热", null, "256");
        tap(main, "保存当前好友配置", false);
        awaitText(main, "请填写有效的生成参数");
        assertFalse(AppPrefs.prefs(context).contains(SettingsReader.chatConfigKey("default", conversation)));
    }

    /** Job: 设置 → 对话显示 opens its page; switching 流式输出 off there stores it. */
    @Test
    public void chatDisplayPageSwitchesStreamingOff() throws Exception {
        MainActivity main = openMain();
        open(main, "feiyu_settings_page");
        tap(main, "对话显示", false);
        awaitText(main, "把示范带进对话");
        tap(main, "流式输出", false);
        // Default true, so only a stored false passes.
        assertFalse(AppPrefs.prefs(context).getBoolean("stream_output", true));
    }

    /** Job: 设置 → 识图模型 lists the models that can see images; picking one makes it the vision model. */
    @Test
    public void visionPagePicksAVisionModel() throws Exception {
        provider("stub-vision", true);
        MainActivity main = openMain();
        open(main, "feiyu_settings_page");
        tap(main, "识图模型", false);
        awaitText(main, "可选模型");
        tap(main, "stub-vision", false);
        // The vision model is stored by model id (m1), not by the name tapped.
        assertEquals("m1", AppPrefs.visionModel(context));
        // The check mark shows on the picked row.
        awaitText(main, "✓");
    }

    /** The vision page's "跟随当前聊天模型" clears the vision model, and leaves the picked chat model as it is. */
    @Test
    public void followingTheChatModelClearsOnlyTheVisionModel() throws Exception {
        provider("stub-vision", true);
        // Set beforehand so that clearing it can be seen.
        AppPrefs.putString(context, "vision_model_id", "m1");
        MainActivity main = openMain();
        open(main, "feiyu_vision_model_page");
        tap(main, "跟随当前聊天模型", false);
        assertEquals("", AppPrefs.visionModel(context));
        // The picked chat model, provider id and model id joined by |, is untouched.
        assertEquals("p1|m1", AppPrefs.prefs(context).getString("pv_cur", ""));
    }

    /** Job: long-press my first message in the chat screen, "回滚到此处": what follows it is gone, from the screen and the store. */
    @Test
    public void rollbackKeepsTheConversationUpToTheMessage() throws Exception {
        String conversation = friendConversation(message("user", "第一句"), message("assistant", "第一答"),
                message("user", "第二句"), message("assistant", "第二答"));
        ChatActivity chat = openChat();
        awaitText(chat, "第二答");
        tap(chat, "第一句", true);
        pickMenuItem("回滚到此处");
        // Only the long-pressed message stays: rollback keeps it and drops what follows.
        assertEquals(1, stored(conversation).length());
        // The store changes at once; the screen follows once the looper runs.
        await(() -> !texts(chat).contains("第一答"));
    }

    /** Job: "编辑并重发" on my message takes it and what follows out and puts its text in the input; sending asks anew. */
    @Test
    public void editAndResendAsksAgainWithTheNewText() throws Exception {
        provider("stub-chat", false);
        String conversation = friendConversation(message("user", "第一句"), message("assistant", "第一答"),
                message("user", "第二句"), message("assistant", "第二答"));
        ChatActivity chat = openChat();
        awaitText(chat, "第二答");
        tap(chat, "第二句", true);
        pickMenuItem("编辑并重发");
        assertEquals("第二句", ChatState.inputText.getValue());
        // 第二句 and its reply are gone; the first pair stays.
        assertEquals(2, stored(conversation).length());
        typeAndSend(chat, "第二句改过");
        await(() -> stored(conversation).length() == 4);
        // The new reply repeats the edited text and is fourth in the store.
        assertEquals("第二句改过", stored(conversation).getJSONObject(3).getString("content"));
    }

    /** Job: the friend's history (chat:conversations:), long-press a conversation, "删除" and confirm: it is gone with its messages. */
    @Test
    public void historyDeletesAConversation() throws Exception {
        String conversation = friendConversation(message("user", "去爬山吗"));
        ConversationStore.saveTitle(context, conversation, "周末计划");
        MainActivity main = openMain();
        open(main, "chat:conversations:default");
        awaitText(main, "周末计划");
        tap(main, "周末计划", true);
        pickMenuItem("删除");
        awaitText(main, "删除这段会话？");
        // The exact pass takes the confirm button reading 删除, not the title that starts with it.
        tap(main, "删除", false);
        assertEquals(null, ConversationStore.findConversation(context, conversation));
        // No record and no messages: both the entry and its stored messages are gone.
        assertEquals(0, stored(conversation).length());
    }

    /** Job: the friend's profile (chat:friend:), "清空全部会话" and confirm: the conversations are emptied, not removed. */
    @Test
    public void friendProfileClearsAllConversations() throws Exception {
        String conversation = friendConversation(message("user", "去爬山吗"), message("assistant", "好呀"));
        MainActivity main = openMain();
        ChatUi.friendPage(main, "默认配置");
        awaitText(main, "清空全部会话");
        tap(main, "清空全部会话", false);
        tap(main, "清空", false);
        assertEquals(0, stored(conversation).length());
        // Emptied, not removed: the record is still there.
        assertTrue(ConversationStore.findConversation(context, conversation) != null);
    }

    /**
     * Job: the friend page's cards open the doll's pages (Token 统计 the chat screen's usage page), and once
     * they are closed no dialog is left over the app (the memory page too); 删除聊天 and confirm deletes the
     * conversation and says so.
     */
    @Test
    public void friendPageEntriesOpenTheirPages() throws Exception {
        String conversation = friendConversation(message("user", "去爬山吗"));
        MainActivity main = openMain();
        ChatUi.friendPage(main, "默认配置");
        // Each pair is a card's label and the route it must put on top of the stack.
        String[][] entries = {{"角色设定", "doll:persona:default"}, {"交谈内容", "doll:talk:default"},
                {"模型管理", "doll:model:default"}, {"更换模型", "doll:swap:default"}, {"记忆库她", "feiyu_mem_page"},
                {"记忆库设置", "feiyu_mem_settings_page"}, {"提供商与模型列表", "feiyu_cfg_page"},
                {"外观设置", "chat:appearance:default"}, {"我的资料", "settings:myprofile"}, {"管理人偶", "doll:list"}};
        for (String[] entry : entries) {
            tap(main, entry[0], false);
            List<String> routes = Navigation.collectRoutes(main);
            assertEquals(entry[1], routes.get(routes.size() - 1));
            // Back to the friend page before the next card is tapped.
            Navigation.popBack(main);
            idle();
        }
        // getShownDialogs lists every dialog shown during the test; each must be closed by now.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("a dialog the pages did not open is left showing", dialog.isShowing());
        }
        tap(main, "Token 统计", false);
        // The same page extra that opens the usage page in ChatActivity.
        assertEquals("token_stat", shadowOf(main).getNextStartedActivity().getStringExtra("page"));
        tap(main, "删除聊天", false);
        tap(main, "删除", false);
        assertEquals(null, ConversationStore.findConversation(context, conversation));
        awaitText(main, "已删除这条聊天");
    }

    /**
     * Job: on chat:model-config: the friend turns on 独立模型 and picks its own provider and model; its next
     * request goes there, while a friend without its own goes to the global provider and model.
     */
    @Test
    public void friendsOwnProviderAndModelTakeItsRequests() throws Exception {
        provider("stub-chat", false);
        // A second stub for the friend's own provider, closed when the block ends; the global one
        // is closed by stopServer.
        try (ProviderServer own = new ProviderServer("sk-own", "own-chat")) {
            ApiConfig second = new ApiConfig();
            second.setId("p2");
            second.setName("Own");
            second.setBaseUrl(own.baseUrl());
            second.setApiKey("sk-own");
            SettingsReader.saveProvider(context, second);
            ChatModel model = new ChatModel();
            model.id = "m2";
            model.name = "own-chat";
            model.providerId = "p2";
            DollStore.saveModel(context, model);
            String conversation = friendConversation();
            MainActivity main = openMain();
            ChatUi.friendPage(main, "默认配置");
            tap(main, "模型与生成参数", false);
            awaitText(main, "模型与生成");
            tap(main, "独立模型", false);
            // The provider is picked by its name, then its model.
            tap(main, "Own", false);
            tap(main, "own-chat", false);
            type(main, null, "0.7", "0.9", "512");
            tap(main, "保存当前好友配置", false);
            typeAndSend(openChat(), "换个模型聊聊");
            await(() -> stored(conversation).length() == 2);
            assertEquals("own-chat", own.requests.get(0).getString("model"));
            // Nothing went to the global provider.
            assertEquals(0, server.requests.size());
            // Cleared before a doll is made, as in the other tests that make one.
            DollStore.cachedDolls = null;
            String other = ConversationStore.conversationIdFor(context, DollStore.createDoll(context, "小海豚").id);
            ConversationStore.setCurrentConversation(context, other);
            typeAndSend(openChat(), "还是老样子");
            await(() -> stored(other).length() == 2);
            // Index 0: the global stub had no request before this one.
            assertEquals("stub-chat", server.requests.get(0).getString("model"));
            assertEquals(1, own.requests.size());
        }
    }

    /** Job: the friend page's 标记为已读 shows the list's unread count; tapping it marks the friend's conversations read. */
    @Test
    public void friendBadgeShowsTheListsUnreadAndClearsIt() throws Exception {
        String conversation = friendConversation(message("user", "去爬山吗"), message("assistant", "好呀"));
        MainActivity main = openMain();
        open(main, "chat:friend:default");
        // Label, hint and unread count run together in one text; 2 条 is the two seeded messages.
        awaitText(main, "标记为已读清掉列表上的未读角标2 条");
        tap(main, "标记为已读", false);
        // After the tap the hint and 已读 are on separate lines.
        awaitText(main, "清掉列表上的未读角标\n已读");
        assertEquals(2, AppPrefs.prefs(context).getInt("conv_read_" + conversation, 0));
    }

    /** With 流式输出 off the reply comes whole; one whose reasoning_content is null shows no thinking block. */
    @Test
    public void wholeReplyWithoutReasoningShowsNoThinkingBlock() throws Exception {
        provider("stub-chat", false);
        // Set before the chat screen opens.
        AppPrefs.prefs(context).edit().putBoolean("stream_output", false).apply();
        String conversation = friendConversation();
        ChatActivity chat = openChat();
        typeAndSend(chat, "你好");
        await(() -> stored(conversation).length() == 2);
        // optBoolean gives false when stream is absent, so leaving it out or sending false both
        // pass.
        assertEquals(false, server.requests.get(0).optBoolean("stream"));
        awaitText(chat, "你好");
        // 思考了 is the thinking block's label.
        assertFalse(texts(chat), texts(chat).contains("思考了"));
    }

    /** Job: a reply with reasoning shows its thinking block while 显示思考过程 is on (its text a tap away), and none once it is off. */
    @Test
    public void thinkingBlockFollowsTheDisplaySwitch() throws Exception {
        provider("stub-chat", false);
        AppPrefs.prefs(context).edit().putInt("think_level", 3).apply();
        String conversation = friendConversation();
        ChatActivity chat = openChat();
        typeAndSend(chat, "慢慢想");
        await(() -> stored(conversation).length() == 2);
        String reasoning = stored(conversation).getJSONObject(1).getString("reasoning_content");
        // The reasoning names the request's reasoning_effort and repeats the user's text.
        assertEquals("（" + server.requests.get(0).getString("reasoning_effort") + "）想想怎么回：慢慢想", reasoning);
        awaitText(chat, "思考了");
        // The block opens on a tap and then shows the reasoning text.
        tap(chat, "思考了", false);
        awaitText(chat, reasoning);
        // The switch lives in the settings, so a main activity is opened for them.
        MainActivity main = openMain();
        open(main, "feiyu_settings_page");
        tap(main, "对话显示", false);
        tap(main, "显示思考过程", false);
        assertFalse(AppPrefs.prefs(context).getBoolean("show_thinking", true));
        // A fresh chat screen loads the stored reply, which must now show without its block.
        ChatActivity again = openChat();
        awaitText(again, "慢慢想");
        assertFalse(texts(again).contains("思考了"));
    }
}
