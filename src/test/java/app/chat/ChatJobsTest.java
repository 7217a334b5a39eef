package app.chat;

import static app.chat.ChatUi.nodes;
import static app.chat.ChatUi.text;
import static app.chat.ChatUi.texts;
import static app.chat.ChatUi.typeAndSend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;

import app.doll.AppPrefs;
import app.doll.SettingsReader;
import app.doll.ChatStorage;
import app.doll.ConversationState;
import app.doll.DollStore;
import app.memory.ApiConfig;
import app.memory.PetManager;
import app.stubs.ProviderServer;

import com.norroren.app.BubbleChatJobTest;
import com.norroren.app.ChatActivity;
import com.norroren.app.MainActivity;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Chat jobs: the chat screen against a loopback provider (stubs/app/stubs/ProviderServer). */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ProviderServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.close();
        }
    }

    /** A provider and its chat model saved and picked the way the provider pages do (pv_list, pv_models, pv_cur). */
    private ApiConfig provider(String baseUrl, String apiKey, String model) {
        return ChatUi.provider(context, baseUrl, apiKey, model, false);
    }

    private static ChatActivity openChat(Intent intent) {
        return Robolectric.buildActivity(ChatActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), ChatActivity.class)).setup().get();
    }

    /** Runs the main looper's due tasks and the next frames (Compose recomposes on frames). */
    private static void idle() {
        // idleFor moves the paused main looper's clock on by 100 ms and runs what falls due in
        // that window, frames included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Idles the main looper until the condition holds (the request runs on its own thread and posts back). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 50 ms real sleep, about 10 s, so the request thread has time to
        // answer; the looper's clock moves 20 s in that span.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        // One more idle after the condition holds lets the UI catch up with what was posted last;
        // the assertion fails the test if the rounds ran out.
        idle();
        assertTrue(condition.getAsBoolean());
    }





    private JSONArray stored() {
        return ConversationStore.loadMessages(context, ConversationStore.currentConversationId(context));
    }

    /** Job: type a message in the chat screen and send it; the streamed reply goes to the shown list (ChatState) and is stored. */
    @Test
    public void sentMessageGetsStreamedReplyShownAndStored() throws Exception {
        server = new ProviderServer("sk-test", "stub-chat");
        provider(server.baseUrl(), "sk-test", "stub-chat");
        ChatActivity chat = openChat(new Intent());
        typeAndSend(chat, "今天想去海边走走");
        // Two stored messages: the one typed and the reply.
        await(() -> stored().length() == 2);
        JSONObject request = server.requests.get(0);
        assertEquals("stub-chat", request.getString("model"));
        assertTrue(request.getBoolean("stream"));
        // The reply repeats the typed text, as the assertions here expect of the stub, so index 1
        // holding it shows the reply was stored.
        assertEquals("今天想去海边走走", stored().getJSONObject(1).getString("content"));
        // ChatState holds the list the screen shows; index 0 is the user's message and index 1 the
        // reply.
        ChatItem reply = (ChatItem) ChatState.getMessages().get(1);
        assertEquals("assistant", reply.role);
        assertEquals("今天想去海边走走", reply.text);
    }

    /** Job: tap "重新生成" under the last reply; the reply is asked for again and replaces the old one. */
    @Test
    public void regenerateReplacesTheLastReply() throws Exception {
        server = new ProviderServer("sk-test", "stub-chat");
        provider(server.baseUrl(), "sk-test", "stub-chat");
        ConversationStore.ensureConversation(context, "chat");
        ChatStorage.saveMessages(context, ConversationStore.currentConversationId(context), new JSONArray()
                .put(new JSONObject().put("role", "user").put("content", "再说一遍"))
                .put(new JSONObject().put("role", "assistant").put("content", "旧的回答")));
        ChatActivity chat = openChat(new Intent());
        tap(chat, "重新生成", false);
        // Still two stored messages after one request means the old reply was replaced, not
        // appended; busy being false waits for the reply to finish.
        await(() -> server.requests.size() == 1 && stored().length() == 2 && !chat.dollView.busy);
        // The new reply repeats the user's text, where the seeded one read 旧的回答.
        assertEquals("再说一遍", stored().getJSONObject(1).getString("content"));
        assertEquals("assistant", stored().getJSONObject(1).getString("role"));
    }

    /** Job: a provider set not to stream, on the Responses API: the stream refusal falls back to one request. */
    @Test
    public void providerWithoutStreamingAnswersThroughResponses() throws Exception {
        server = new ProviderServer("sk-test", "stub-chat");
        ApiConfig config = provider(server.baseUrl(), "sk-test", "stub-chat");
        // provider() already saved the config, so these changes reach the chat screen only through
        // the save below.
        config.noStreaming = true;
        config.chatPath = "/responses";
        SettingsReader.saveProvider(context, config);
        ChatActivity chat = openChat(new Intent());
        typeAndSend(chat, "讲个笑话");
        await(() -> stored().length() == 2);
        assertEquals("讲个笑话", stored().getJSONObject(1).getString("content"));
        assertTrue(server.requests.get(0).getString("path").endsWith("/responses"));
        // Exactly one request reached the stub, so no second try followed.
        assertEquals(1, server.requests.size());
    }

    /** Job: open the token usage page after a chat; it shows the streamed reply's tokens. */
    @Test
    public void tokenPageShowsUsageOfTheChat() throws Exception {
        server = new ProviderServer("sk-test", "stub-chat");
        provider(server.baseUrl(), "sk-test", "stub-chat");
        typeAndSend(openChat(new Intent()), "记一下用量");
        await(() -> stored().length() == 2);
        // Read before the token page opens, this sum is the figure that page must show.
        long total = AppPrefs.prefs(context).getLong("tk_in", 0L) + AppPrefs.prefs(context).getLong("tk_out", 0L);
        // The output count equals the reply's length in chars: 记一下用量 is 5.
        assertEquals("记一下用量".length(), AppPrefs.prefs(context).getLong("tk_out", 0L));
        // The page extra makes ChatActivity open the usage page instead of the chat.
        ChatActivity page = openChat(new Intent().putExtra("page", "token_stat"));
        await(() -> texts(page).contains(PetManager.formatCount(total) + " Token") && texts(page).contains("请求次数"));
    }

    /** The code's own check: no API key gives its message, and nothing is sent. */
    @Test
    public void missingApiKeyIsReported() throws Exception {
        server = new ProviderServer("sk-test", "stub-chat");
        provider(server.baseUrl(), "", "stub-chat");
        ChatActivity chat = openChat(new Intent());
        typeAndSend(chat, "在吗");
        await(() -> ChatState.errorMessage.getValue() != null && ((String) ChatState.errorMessage.getValue()).startsWith("出错了"));
        assertEquals("出错了：还没填 API key", ChatState.errorMessage.getValue());
        assertEquals(0, server.requests.size());
        // The typed message is stored although no request was sent, so one message is there.
        assertEquals(1, stored().length());
    }

    /** The code's own check: a base URL nothing answers on gives an error, not a reply. */
    @Test
    public void unreachableBaseUrlIsReported() throws Exception {
        int port;
        // Port 0 lets the system pick a free loopback port; closing the socket at the end of the
        // block leaves nothing listening there, so the connect is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        provider("http://127.0.0.1:" + port + "/v1", "sk-test", "stub-chat");
        ChatActivity chat = openChat(new Intent());
        typeAndSend(chat, "在吗");
        await(() -> ChatState.errorMessage.getValue() != null && ((String) ChatState.errorMessage.getValue()).startsWith("出错了"));
        assertTrue((String) ChatState.errorMessage.getValue(), ((String) ChatState.errorMessage.getValue()).contains("Connection refused"));
        assertEquals(1, stored().length());
    }


    /** Taps (or long-presses) the node whose text is label, else the first whose text starts with it (a list row). */
    private static void tap(android.app.Activity activity, String label, boolean longPress) {
        SemanticsPropertyKey<AccessibilityAction<Function0<Boolean>>> key =
                longPress ? SemanticsActions.INSTANCE.getOnLongClick() : SemanticsActions.INSTANCE.getOnClick();
        List<SemanticsConfiguration> nodes = nodes(activity);
        // The exact pass runs first so a label that also starts a longer text (归档 and 归档›) taps
        // its own node; the prefix pass then finds list rows, whose text runs title and preview
        // together. Only nodes with the wanted action count.
        for (int pass = 0; pass < 2; pass++) {
            for (SemanticsConfiguration config : nodes) {
                String text = text(config);
                if ((pass == 0 ? text.equals(label) : text.startsWith(label)) && config.contains(key)) {
                    config.get(key).getAction().invoke();
                    // Idles once so what the action changed is drawn before the next lookup.
                    idle();
                    return;
                }
            }
        }
        throw new AssertionError("nothing to tap reads " + label + " in:\n" + texts(activity));
    }

    /** Job: the chat list's row menu pins, mutes, archives and renames a conversation; opening it marks it read. */
    @Test
    public void chatListRowMenuActsOnTheConversation() throws Exception {
        String id = ConversationStore.createConversation(context, "chat", "c", "周末计划");
        ChatStorage.saveMessages(context, id, new JSONArray().put(new JSONObject().put("role", "user").put("content", "去爬山吗"))
                .put(new JSONObject().put("role", "assistant").put("content", "好呀")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // A row's text is title, tags and last message run together, so each menu change shows as
        // a new string, 免打扰 ahead of 置顶.
        await(() -> texts(main).contains("周末计划好呀"));
        tap(main, "周末计划", true);
        tap(main, "置顶›", false);
        await(() -> texts(main).contains("周末计划置顶好呀"));
        tap(main, "周末计划", true);
        tap(main, "免打扰›", false);
        await(() -> texts(main).contains("周末计划免打扰置顶好呀"));
        tap(main, "周末计划", true);
        tap(main, "归档›", false);
        // An archived row leaves the list; tapping 归档 then opens the archive, where the row shows
        // again.
        await(() -> !texts(main).contains("周末计划"));
        tap(main, "归档", false);
        await(() -> texts(main).contains("周末计划"));
        tap(main, "周末计划", true);
        tap(main, "重命名›", false);
        // The rename field is the last text field, the one on top; its SetText action takes an
        // AnnotatedString.
        List<SemanticsConfiguration> fields = new ArrayList<>();
        for (SemanticsConfiguration config : nodes(main)) {
            if (config.contains(SemanticsActions.INSTANCE.getSetText())) {
                fields.add(config);
            }
        }
        ((Function1) fields.get(fields.size() - 1).get(SemanticsActions.INSTANCE.getSetText()).getAction())
                .invoke(new AnnotatedString("爬山小队", Collections.emptyList(), Collections.emptyList()));
        idle();
        tap(main, "保存", false);
        assertEquals("爬山小队", ConversationStore.findConversation(context, id).getString("title"));
        ConversationState state = DollStore.loadFriendState(context, "");
        // All three menu choices stay on the conversation's state through the rename.
        assertTrue(state.pinned && state.muted && state.archived);
        await(() -> texts(main).contains("爬山小队免打扰置顶好呀"));
        tap(main, "爬山小队", false);
        assertEquals(ChatActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Opening the conversation counts both of its messages as read.
        assertEquals(2, AppPrefs.prefs(context).getInt("conv_read_" + id, 0));
    }

    /** Job: tapping a doll's row in the chat list opens that doll's own conversation, for each of two dolls. */
    @Test
    public void tappedRowOpensThatDollsOwnConversation() throws Exception {
        // Frames and the cached doll list are static and can hold what earlier tests left, so both
        // are reset before the dolls here are made.
        app.doll.ComposeUi.resetFrames();
        DollStore.cachedDolls = null;
        String first = ConversationStore.conversationIdFor(context, "default");
        ChatStorage.saveMessages(context, first, new JSONArray().put(new JSONObject().put("role", "user").put("content", "早上好小肥鱼")));
        String second = ConversationStore.conversationIdFor(context, DollStore.createDoll(context, "小海豚").id);
        ChatStorage.saveMessages(context, second, new JSONArray().put(new JSONObject().put("role", "user").put("content", "晚安小海豚")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Each row: the label tapped, that doll's message which must show, and the other doll's
        // message which must not.
        String[][] rows = {{"默认配置", "早上好小肥鱼", "晚安小海豚"}, {"小海豚", "晚安小海豚", "早上好小肥鱼"}};
        for (String[] row : rows) {
            await(() -> texts(main).contains(row[1]));
            tap(main, row[0], false);
            // The started intent carries what the row put in it, so the chat screen opens the
            // conversation the tap asked for.
            ChatActivity chat = openChat(shadowOf(main).getNextStartedActivity());
            await(() -> texts(chat).contains(row[1]));
            assertTrue(!texts(chat).contains(row[2]));
        }
    }

    /** Job: a message asking for get_time makes the model call it; the app runs it, sends the result back, and the final reply carries it. */
    @Test
    public void askingForTheTimeRunsGetTimeAndTheReplyCarriesIt() throws Exception {
        server = new ProviderServer("sk-test", "stub-chat");
        provider(server.baseUrl(), "sk-test", "stub-chat");
        ChatActivity chat = openChat(new Intent());
        typeAndSend(chat, "现在几点了？用 get_time 查一下");
        await(() -> stored().length() == 2 && !chat.dollView.busy);
        // Two requests: the first offers get_time and gets a tool call back, the second carries
        // the tool's result.
        assertEquals(2, server.requests.size());
        assertEquals("get_time", server.requests.get(0).getJSONArray("tools").getJSONObject(0).getJSONObject("function").getString("name"));
        JSONArray sent = server.requests.get(1).getJSONArray("messages");
        // The result is the last message sent; the assistant message with the tool call sits just
        // before it.
        JSONObject result = sent.getJSONObject(sent.length() - 1);
        assertEquals("tool", result.getString("role"));
        assertEquals("get_time", sent.getJSONObject(sent.length() - 2).getJSONArray("tool_calls").getJSONObject(0).getJSONObject("function").getString("name"));
        // yyyy-MM-dd HH:mm:ss, then 星期 and one character for the weekday.
        assertTrue(result.getString("content"), result.getString("content").matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2} 星期."));
        // The final reply repeats the last message sent, the tool result, so the stored and the
        // shown reply both hold it.
        assertEquals(result.getString("content"), stored().getJSONObject(1).getString("content"));
        assertEquals(result.getString("content"), ((ChatItem) ChatState.getMessages().get(1)).text);
    }

    /** Job: what the doll and I said in the chat screen stays when the pet's bubble chat later adds to her conversation. */
    @Test
    public void bubbleChatKeepsTheEarlierConversation() throws Exception {
        server = new ProviderServer("sk-test", "stub-chat");
        provider(server.baseUrl(), "sk-test", "stub-chat");
        // The bubble chat adds to the default doll's conversation, so the chat screen is pointed
        // at that same one.
        new BubbleChatJobTest().enableTheDefaultDoll();
        ConversationStore.setCurrentConversation(context, ConversationStore.conversationIdFor(context, "default"));
        ChatActivity chat = openChat(new Intent());
        typeAndSend(chat, "今天想去海边走走");
        await(() -> stored().length() == 2 && !chat.dollView.busy);
        BubbleChatJobTest.askThePet("陪我聊聊天");
        // Four: the chat screen's pair and then the bubble's pair, with the earlier two kept at
        // the front.
        await(() -> stored().length() == 4);
        assertEquals("今天想去海边走走", stored().getJSONObject(0).getString("content"));
        assertEquals("陪我聊聊天", stored().getJSONObject(3).getString("content"));
    }
}
