package app.chat;

import static app.chat.ChatUi.nodes;
import static app.chat.ChatUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.text.AnnotatedString;

import app.core.OverlayHelper;
import app.cyvora.FrameItem;
import app.cyvora.GraphView;
import app.doll.AppPrefs;
import app.doll.DollStore;
import app.doll.MemoryNote;
import app.doll.SettingsReader;
import app.norroren.nav.NavHostManager;
import app.stubs.ProviderServer;
import app.ui.Navigation;
import app.ui2.DollActionRunnable;
import app.ui3.SettingsActions;

import com.norroren.app.BubbleChatJobTest;
import com.norroren.app.MainActivity;
import com.norroren.app.PickFileActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Memory jobs: automatic extraction after a reply, the memory graph page, the memory settings page. */
@RunWith(RobolectricTestRunner.class)
public class MemoryJobsTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private ProviderServer server;

    @Before
    public void freshProcess() {
        // static state a new process starts with
        OverlayHelper.overlayDialog = null;
        DollStore.cachedDolls = null;
        NavHostManager.backStacks.clear();
    }

    @After
    public void stopServer() {
        // the window's compositions end with it, so no frame is left waiting for the next test
        if (controller != null) {
            // Destroying the activity ends its compositions; the idle runs what that posts, so
            // nothing is left due for the next test.
            controller.pause().stop().destroy();
            idle();
        }
        if (server != null) {
            server.close();
        }
    }

    private void start() {
        // A launcher intent, as the home screen sends it.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        main = controller.get();
        idle();
    }

    private static void idle() {
        Snapshot.Companion.sendApplyNotifications();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds: about 2 s of real sleep plus 300 ms of looper time each; unlike
        // ChatUi.await there is no last idle after the loop.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The view on top: the latest dialog still showing, else the activity's window. */
    private View top() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog can still be the latest, so isShowing decides between it and the
        // activity's window.
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : main.getWindow().getDecorView();
    }




    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        for (SemanticsConfiguration config : nodes(view)) {
            // The [field] and [click] marks let assertions check that a text is clickable, as in
            // "主人喜欢冰美式[click]".
            all.append(text(config)).append(config.contains(SemanticsActions.INSTANCE.getSetText()) ? "[field]" : "")
                    .append(config.contains(SemanticsActions.INSTANCE.getOnClick()) ? "[click]" : "").append('\n');
        }
        return all.toString();
    }

    /** Clicks, through its own click handler, the clickable node on top whose text is label (the last one: the page drawn over the tabs). */
    private void click(String label) {
        View view = top();
        // The last match wins: a page drawn over the tabs comes later in tree order than the same
        // label beneath it.
        Function0 last = null;
        for (SemanticsConfiguration config : nodes(view)) {
            if (label.equals(text(config)) && config.contains(SemanticsActions.INSTANCE.getOnClick())) {
                last = (Function0) config.get(SemanticsActions.INSTANCE.getOnClick()).getAction();
            }
        }
        if (last == null) {
            throw new AssertionError("nothing clickable reads " + label + " in:\n" + texts(view));
        }
        last.invoke();
        idle();
    }

    /** Types value into the index-th text field after the node whose text starts with heading (a dialog's title). */
    private void type(String heading, int index, String value) {
        View view = top();
        int seen = -1;
        for (SemanticsConfiguration config : nodes(view)) {
            // Counting starts at the first node whose text starts with heading. Fields before it
            // are never counted, and seen++ compares before it increments, so index 0 is the first
            // field from the heading on.
            seen = seen < 0 && text(config).startsWith(heading) ? 0 : seen;
            if (seen >= 0 && config.contains(SemanticsActions.INSTANCE.getSetText()) && seen++ == index) {
                ((Function1) config.get(SemanticsActions.INSTANCE.getSetText()).getAction())
                        .invoke(new AnnotatedString(value, Collections.emptyList(), Collections.emptyList()));
                idle();
                return;
            }
        }
        throw new AssertionError("no text field " + index + " in:\n" + texts(view));
    }

    /** The texts of a view tree's TextViews. */
    private static String viewTexts(View view) {
        // Every TextView's text is joined with '|', empty ones included, so contains() can look
        // across the whole tree.
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append('|').append(viewTexts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private JSONArray memories() {
        return SettingsReader.loadMemoryList(RuntimeEnvironment.getApplication(), "default");
    }

    /**
     * The pet's bubble chat as a user reaches it: the default doll shown with a picture, a provider picked, the pet
     * started, three taps on it (the default "triple" binding opens the chat input), text typed and sent.
     */
    private void askThePet(String text) throws Exception {
        // The doll has to be enabled and the stub server up before the provider is saved with the
        // server's URL, and all of that before the pet is asked.
        new BubbleChatJobTest().enableTheDefaultDoll();
        server = new ProviderServer("sk-test", "stub-chat");
        ChatUi.provider(RuntimeEnvironment.getApplication(), server.baseUrl(), "sk-test", "stub-chat", false);
        BubbleChatJobTest.askThePet(text);
    }

    /**
     * Job: after the pet's reply, the extraction step asks the provider for memories and saves what it answers under
     * the doll, where its memory page reads them.
     */
    @Test
    public void replyIsFollowedByMemoryExtraction() throws Exception {
        askThePet("我最喜欢的水果是草莓");
        await(() -> memories().length() == 1);
        assertEquals("我最喜欢的水果是草莓", memories().optJSONObject(0).optString("title"));
        assertEquals("auto", memories().optJSONObject(0).optString("source"));
        // Request 0 is the chat reply and request 1 the extraction. The stub's reply equals the
        // question here, so both transcript lines read the same.
        assertEquals("对话：\n主人：我最喜欢的水果是草莓\n人偶：我最喜欢的水果是草莓\n",
                server.requests.get(1).getJSONArray("messages").getJSONObject(1).getString("content"));
    }

    /**
     * Job: a doll's 记忆库 entry opens the memory graph page; 新建 -> title and content -> 保存 stores the memory, and in the
     * same visit its new node opens 编辑记忆 on a tap and asks 删除记忆 on a long press.
     */
    @Test
    public void newMemoryIsSavedFromTheGraphPage() throws Exception {
        start();
        // Action 4 is the one the route check below ties to feiyu_mem_page.
        new DollActionRunnable(main, "default", 4).invoke();
        idle();
        assertEquals(Collections.singletonList("feiyu_mem_page"), Navigation.collectRoutes(main));
        click("新建");
        type("新建记忆", 0, "主人喜欢冰美式");
        type("新建记忆", 1, "每天早上一杯，不加糖");
        click("保存");
        await(() -> memories().length() == 1);
        assertEquals("主人喜欢冰美式", memories().optJSONObject(0).optString("title"));
        assertTrue(texts(top()).contains("记下的事 · 1 条"));
        List<GraphView> found = new ArrayList<>();
        // The graph lives in the activity's window, not in a dialog.
        find(main.getWindow().getDecorView(), found);
        // The graph's items are filled in later than the page opens, so the test waits for the one
        // node.
        await(() -> found.get(0).graph != null && found.get(0).graph.items.size() == 1);
        // A 50 ms press is a tap. The 600 ms press later outlasts the long-press timeout.
        press(found.get(0), 50);
        assertTrue(texts(top()), texts(top()).contains("编辑记忆"));
        // Closes 编辑记忆 so the long press reaches the graph and not the dialog.
        click("保存");
        press(found.get(0), 600);
        assertTrue(texts(top()), texts(top()).contains("删除记忆"));
    }

    /** Job: a word typed in the graph page's search (搜标题 / 正文 / 标签) lists the memories that hold it. */
    @Test
    public void searchListsTheMatches() throws Exception {
        openWithMemory("主人喜欢冰美式", "每天早上一杯");
        type("记忆图谱", 0, "冰美式");
        assertTrue(texts(top()), texts(top()).contains("找到 1 条") && texts(top()).contains("主人喜欢冰美式[click]"));
    }

    /** Job: the profile drawer's 记忆库设置 row opens the memory settings page; its 自动保存记忆 switch turns automatic saving off. */
    @Test
    public void memorySettingsSwitchTurnsAutoSaveOff() throws Exception {
        start();
        new SettingsActions(3).invoke(main);
        idle();
        assertEquals(Collections.singletonList("feiyu_mem_settings_page"), Navigation.collectRoutes(main));
        assertTrue(AppPrefs.isMemoryAutoSaveEnabled(main));
        click("自动保存记忆");
        assertFalse(AppPrefs.isMemoryAutoSaveEnabled(main));
    }

    /** Job: the graph page's 导入 opens the app's picker; the picked text file is stored as a memory in the 导入 folder. */
    @Test
    public void pickedTextFileIsImportedAsAMemory() throws Exception {
        start();
        File notes = new File(main.getCacheDir(), "旅行笔记.txt");
        Files.write(notes.toPath(), "五月去了青岛，主人说想再去看海。".getBytes(StandardCharsets.UTF_8));
        new DollActionRunnable(main, "default", 4).invoke();
        idle();
        click("导入");
        PickFileActivity pick = Robolectric.buildActivity(PickFileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Answers the request the picker forwarded with the file's URI, as a system file picker
        // would.
        shadowOf(pick).receiveResult(shadowOf(pick).peekNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(notes)));
        await(() -> memories().length() == 1);
        assertEquals("旅行笔记.txt", memories().optJSONObject(0).optString("title"));
        assertEquals("五月去了青岛，主人说想再去看海。", memories().optJSONObject(0).optString("content"));
        assertEquals("导入", memories().optJSONObject(0).optString("folderPath"));
    }

    /** A memory saved before, and the graph page open on it (its node laid out). */
    private GraphView openWithMemory(String title, String content) throws Exception {
        start();
        MemoryNote note = new MemoryNote();
        note.title = title;
        note.setContent(content);
        SettingsReader.appendMemory(main, "default", note);
        new DollActionRunnable(main, "default", 4).invoke();
        idle();
        List<GraphView> found = new ArrayList<>();
        find(main.getWindow().getDecorView(), found);
        GraphView graph = found.get(0);
        await(() -> graph.graph != null && graph.graph.items.size() == 1);
        return graph;
    }

    private static void find(View view, List<GraphView> out) {
        if (view instanceof GraphView) {
            out.add((GraphView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            find(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Presses the graph's node for the given time, then lifts. */
    private static void press(GraphView graph, long millis) {
        FrameItem node = graph.graph.items.get(0);
        // Graph coordinates to view coordinates: offset plus center times scale, e.g. offsetX 10,
        // centerX 100, scale 1.5 gives x 160.
        float x = graph.offsetX + node.centerX * graph.scale, y = graph.offsetY + node.centerY * graph.scale;
        long down = SystemClock.uptimeMillis();
        graph.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The finger stays down while the looper's clock moves, so a delayed long-press callback
        // comes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // Both events share the down time, as events of one gesture must.
        graph.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Job: a tap on a memory's node opens 编辑记忆; the changed content is saved over it. */
    @Test
    public void tappedNodeIsEditedAndSaved() throws Exception {
        press(openWithMemory("主人喜欢冰美式", "每天早上一杯"), 50);
        type("编辑记忆", 1, "每天早上两杯");
        click("保存");
        await(() -> "每天早上两杯".equals(memories().optJSONObject(0).optString("content")));
        assertEquals(1, memories().length());
    }

    /** Job: a long press on a memory's node asks 删除记忆; confirming removes it. */
    @Test
    public void longPressedNodeIsDeleted() throws Exception {
        press(openWithMemory("主人喜欢冰美式", "每天早上一杯"), 600);
        click("删除");
        await(() -> memories().length() == 0);
    }

    /** The editor's own check: 保存 with neither title nor content closes the dialog and stores nothing. */
    @Test
    public void emptyNewMemoryIsNotSaved() throws Exception {
        start();
        new DollActionRunnable(main, "default", 4).invoke();
        idle();
        click("新建");
        click("保存");
        // The count line shows 0 and the 新建记忆 dialog is gone.
        assertTrue(texts(top()).contains("记下的事 · 0 条") && !texts(top()).contains("新建记忆"));
        assertEquals(0, memories().length());
    }

    /** The import's own check: an empty text file is refused with its message, and nothing is stored. */
    @Test
    public void emptyTextFileIsRefused() throws Exception {
        start();
        File empty = new File(main.getCacheDir(), "空白.txt");
        // Whitespace-only content counts as empty.
        Files.write(empty.toPath(), "  \n".getBytes(StandardCharsets.UTF_8));
        new DollActionRunnable(main, "default", 4).invoke();
        idle();
        click("导入");
        PickFileActivity pick = Robolectric.buildActivity(PickFileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(pick).receiveResult(shadowOf(pick).peekNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(empty)));
        // freshProcess nulls this field, so the wait cannot be met by an earlier test's dialog.
        await(() -> OverlayHelper.overlayDialog != null);
        assertEquals("导入失败", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(viewTexts(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).contains("这个文件是空的。"));
        assertEquals(0, memories().length());
    }

    /** With 自动保存记忆 off, a reply is not followed by an extraction request. */
    @Test
    public void noExtractionWhenAutoSaveIsOff() throws Exception {
        // Set before the pet is asked, so the switch is already off when the first reply arrives.
        AppPrefs.prefs(RuntimeEnvironment.getApplication()).edit().putBoolean("mem2_auto", false).apply();
        askThePet("我最喜欢的水果是草莓");
        Application app = RuntimeEnvironment.getApplication();
        String conversation = ConversationStore.conversationIdFor(app, "default");
        // The question and the reply are both stored before the absence of an extraction is
        // checked.
        await(() -> ConversationStore.loadMessages(app, conversation).length() == 2);
        // An absence cannot be awaited, so a few more rounds give a late extraction request time
        // to show up.
        for (int i = 0; i < 10; i++) {
            idle();
            Thread.sleep(20);
        }
        // 0 means no extraction has run for this conversation.
        assertEquals(0L, AppPrefs.lastExtractTime(app, conversation));
        // Only the chat request reached the server.
        assertEquals(1, server.requests.size());
        assertEquals(0, memories().length());
    }
}
