package app.chat;

import static app.chat.ChatUi.await;
import static app.chat.ChatUi.idle;
import static app.chat.ChatUi.nodes;
import static app.chat.ChatUi.text;
import static app.chat.ChatUi.texts;
import static app.chat.ChatUi.typeAndSend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import app.core.PageRouter;
import app.doll.DollStore;
import app.norroren.nav.NavHostManager;
import app.stubs.ProviderServer;
import app.ui.Navigation;

import com.norroren.app.BubbleChatJobTest;
import com.norroren.app.ChatActivity;
import com.norroren.app.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * The persona in the chat: a doll's persona filled in on doll:persona: goes, as 查看实际提示词 shows it, with
 * the chat screen's and the pet's bubble chat's requests to the loopback provider (stubs/app/stubs/ProviderServer), and
 * its display-only replacement rule changes her shown words, not the stored ones.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonaJobsTest {
    /**
     * The Robolectric application; the page, the stores and the chat all share it.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private ProviderServer server;

    @Before
    public void providerAndFrames() throws Exception {
        // Frames, back stacks and the doll cache are reset so each test opens pages and reads
        // dolls from stored state, not from the previous test.
        app.doll.ComposeUi.resetFrames();
        NavHostManager.backStacks.clear();
        DollStore.cachedDolls = null;
        // Each test gets its own loopback provider, so its requests list starts empty and request
        // 0 is this test's first.
        server = new ProviderServer("sk-test", "stub-chat");
        // Points the app's chat at the stub with the same key and model the stub expects.
        ChatUi.provider(context, server.baseUrl(), "sk-test", "stub-chat", false);
    }

    @After
    public void stopServer() {
        // Every test starts a server, so every test must close one.
        server.close();
    }

    /**
     * Every node that accepts text input, in the order nodes(view) yields them; the indexes used
     * below depend on that order.
     */
    private static List<SemanticsConfiguration> fields(View view) {
        List<SemanticsConfiguration> fields = new ArrayList<>();
        for (SemanticsConfiguration config : nodes(view)) {
            if (config.contains(SemanticsActions.INSTANCE.getSetText())) {
                fields.add(config);
            }
        }
        return fields;
    }

    /**
     * Runs the field's SetText action directly with a style-free string, then idles so
     * recomposition and saving finish before the next step.
     */
    private static void type(SemanticsConfiguration field, String value) {
        ((Function1) field.get(SemanticsActions.INSTANCE.getSetText()).getAction())
                .invoke(new AnnotatedString(value, Collections.emptyList(), Collections.emptyList()));
        idle();
    }

    /**
     * Clicks the first node whose text is exactly the label and that has a click action. A row's
     * text can run several pieces together, hence labels like "新增替换规则›". Failing loudly keeps a
     * renamed label from passing silently.
     */
    private static void click(View view, String label) {
        for (SemanticsConfiguration config : nodes(view)) {
            if (text(config).equals(label) && config.contains(SemanticsActions.INSTANCE.getOnClick())) {
                ((Function0) config.get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
                idle();
                return;
            }
        }
        throw new AssertionError("nothing clickable reads " + label);
    }

    /**
     * Read again on every call, so each step sees the newest dialog.
     */
    private static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    /**
     * On doll:persona:default: world, speech style, example dialogue and after-instruction typed in, a replacement rule
     * 怀表 → 挂表 added (her words, display only: the dialog's defaults); returns what 查看实际提示词 then shows.
     */
    private String fillPersona() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)
                .setClass(context, MainActivity.class)).setup().get();
        Navigation.open(main, "doll:persona:default", () -> PageRouter.createScreen(main, "doll:persona:default"));
        await(() -> texts(main).contains("后置指令"));
        View page = main.getWindow().getDecorView();
        List<SemanticsConfiguration> fields = fields(page);
        // Fields are counted from the end, so fields higher up the page do not shift these
        // indexes: last - 7 world, last - 6 speech style, last - 2 example dialogue, last the
        // after-instruction.
        int last = fields.size() - 1;
        type(fields.get(last - 7), "海边的小镇，夏天");
        type(fields.get(last - 6), "说话简短，句尾常带「呢」");
        type(fields.get(last - 2), "主人：早\n小肥鱼：早呀，主人");
        // The list is read again, but the index still comes from the first count, so typing must
        // not change the number of fields.
        type(fields(page).get(last), "永远不要跳出角色");
        click(page, "新增替换规则›");
        // 替换为 typed before 查找: each field typed into a new rule's dialog stores one more rule (the first commit's own saving)
        type(fields(dialog()).get(2), "挂表");
        type(fields(dialog()).get(1), "怀表");
        click(dialog(), "保存");
        click(page, "查看实际提示词›");
        // The caption shows only once the preview dialog is up; its field 0 holds the assembled
        // prompt.
        await(() -> nodes(dialog()).stream().anyMatch(config -> text(config).equals("这是这一轮真正发给模型的人设部分。")));
        return fields(dialog()).get(0).get(SemanticsProperties.INSTANCE.getEditableText()).getText();
    }

    /** A request's system messages written as 查看实际提示词 writes them: those before the history, then the one after it. */
    private static String asPreview(JSONArray messages) throws Exception {
        // Only system messages count. The final message gets the after-instruction heading,
        // checked before the example prefix, and the result is trimmed so it matches the preview's
        // text exactly.
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < messages.length(); i++) {
            JSONObject message = messages.getJSONObject(i);
            if (!"system".equals(message.getString("role"))) {
                continue;
            }
            String content = message.getString("content");
            out.append(i == messages.length() - 1 ? "─── system（后置指令，置于最末）───" : content.startsWith("【对话示例】")
                    ? "─── system（对话示例）───" : "─── system ───").append('\n').append(content).append("\n\n");
        }
        return out.toString().trim();
    }

    /**
     * Job: after the persona is filled in, the chat screen's next request begins with its assembled prompt, the
     * after-instruction last; her reply shows 挂表 where it is stored with 怀表, my own words stay as I typed them.
     */
    @Test
    public void personaGoesWithTheChatAndItsRuleChangesTheShownReply() throws Exception {
        String preview = fillPersona();
        assertTrue(preview, preview.contains("【世界观】海边的小镇，夏天") && preview.contains("永远不要跳出角色"));
        // The doll's conversation is made current before ChatActivity starts, so the activity
        // loads it and the stored messages below are read from it.
        String conversation = ConversationStore.conversationIdFor(context, "default");
        ConversationStore.setCurrentConversation(context, conversation);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().setClass(context, ChatActivity.class)).setup().get();
        typeAndSend(chat, "我把怀表弄丢了");
        // Two stored messages: the user's line and the reply.
        await(() -> ConversationStore.loadMessages(context, conversation).length() == 2);
        JSONArray sent = server.requests.get(0).getJSONArray("messages");
        assertEquals("system", sent.getJSONObject(0).getString("role"));
        assertEquals(preview, asPreview(sent));
        // The stored reply keeps 怀表: the rule changes only what is shown.
        assertEquals("我把怀表弄丢了", ConversationStore.loadMessages(context, conversation).getJSONObject(1).getString("content"));
        List shown = ChatState.getMessages();
        // My own words are shown as typed; the rule changes only her words.
        assertEquals("我把怀表弄丢了", ((ChatItem) shown.get(0)).text);
        assertEquals("我把挂表弄丢了", ((ChatItem) shown.get(1)).text);
    }

    /** Job: after the persona is filled in, the pet's bubble chat's next request begins with its assembled prompt too. */
    @Test
    public void personaGoesWithTheBubbleChat() throws Exception {
        String preview = fillPersona();
        // enableTheDefaultDoll is an instance method, hence the throwaway instance.
        new BubbleChatJobTest().enableTheDefaultDoll();
        BubbleChatJobTest.askThePet("陪我聊聊天");
        // Waits until at least one request has reached the stub.
        BubbleChatJobTest.await(() -> !server.requests.isEmpty());
        JSONArray sent = server.requests.get(0).getJSONArray("messages");
        assertEquals("system", sent.getJSONObject(0).getString("role"));
        assertEquals(preview, asPreview(sent));
    }
}
