package app.doll;

import static app.doll.ComposeUi.png;
import static app.doll.ComposeUi.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import app.ui.Navigation;
import app.ui2.ActionEditorDialog;
import app.ui2.DollActionRunnable;
import app.ui2.ShizukuAction;

import com.norroren.app.MainActivity;
import com.norroren.app.PickFileActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;



import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A character's art imported from files the test writes, and the action editor's jobs, run from MainActivity's routes. */
@RunWith(RobolectricTestRunner.class)
public class ArtImportJobsTest {
    /** A Bodymovin animation of op frames at 30 fps: one shape layer with a filled rectangle. */
    private static final String LOTTIE = "{\"v\":\"5.7.4\",\"fr\":30,\"ip\":0,\"op\":%1$d,\"w\":100,\"h\":100,\"nm\":\"wave\",\"ddd\":0,"
            + "\"assets\":[],\"layers\":[{\"ddd\":0,\"ind\":1,\"ty\":4,\"nm\":\"box\",\"sr\":1,\"ks\":{\"o\":{\"a\":0,\"k\":100},"
            + "\"r\":{\"a\":0,\"k\":0},\"p\":{\"a\":0,\"k\":[50,50,0]},\"a\":{\"a\":0,\"k\":[0,0,0]},\"s\":{\"a\":0,\"k\":[100,100,100]}},"
            + "\"ao\":0,\"shapes\":[{\"ty\":\"rc\",\"d\":1,\"s\":{\"a\":0,\"k\":[40,40]},\"p\":{\"a\":0,\"k\":[0,0]},\"r\":{\"a\":0,\"k\":0},"
            + "\"nm\":\"rect\"},{\"ty\":\"fl\",\"c\":{\"a\":0,\"k\":[1,0.5,0,1]},\"o\":{\"a\":0,\"k\":100},\"r\":1,\"nm\":\"fill\"}],"
            + "\"ip\":0,\"op\":%1$d,\"st\":0,\"bm\":0}]}";

    private MainActivity main;

    /** MainActivity as ComposeUi.startMain starts it. */
    @Before
    public void startMain() throws Exception {
        // false lets frames follow Robolectric's immediate vsync rather than the looper's clock;
        // only a page whose window asks for frames without end needs true.
        main = ComposeUi.startMain(false).get();
    }

    /**
     * Only the activity's own window is searched here; dialogs have windows of their own, which is
     * why infoDialog reads the dialog's decor view instead.
     */
    private View page() {
        return main.getWindow().getDecorView();
    }

    /** A zip holding the given entries; a null body makes a folder entry. */
    private File zip(String name, Object... entries) throws Exception {
        // The same name overwrites an earlier file in the cache.
        File file = new File(main.getCacheDir(), name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            // entries alternate name and body, so an odd count throws
            // ArrayIndexOutOfBoundsException, and a name that is not a String or a body that is
            // not a byte[] throws ClassCastException.
            for (int i = 0; i < entries.length; i += 2) {
                out.putNextEntry(new ZipEntry((String) entries[i]));
                // With no bytes written, a name ending in "/" (as "frames/") stays an empty folder
                // entry.
                if (entries[i + 1] != null) {
                    out.write((byte[]) entries[i + 1]);
                }
                out.closeEntry();
            }
        }
        return file;
    }

    /** Picks file through the app's picker (PickFileActivity) that the page just started. */
    private void pick(File file) {
        // Call this straight after the click that starts the picker: the newest intent main
        // started is taken, and if none is waiting the picker is built without one.
        PickFileActivity pick = Robolectric.buildActivity(PickFileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The picker starts its own request for a result, and that request is answered with the
        // file's Uri as if the user had chosen it.
        shadowOf(pick).receiveResult(shadowOf(pick).peekNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
    }

    private Action find(String name) {
        // Reads the stored actions on every call, so it sees what background work wrote; with
        // duplicate names the first wins, and no match gives null.
        for (Action action : DollAnimations.loadActions(main, "default")) {
            if (name.equals(action.name)) {
                return action;
            }
        }
        return null;
    }

    /** Idles until the doll's action named name holds count frames, or a resource file when count is 0 (work runs on other threads). */
    private Action awaitAction(String name, int count) throws Exception {
        // Up to 100 rounds of 20 ms of looper clock plus 50 ms of real sleep, about 5 s of wall
        // time. A count above 0 must match exactly, so an action with more frames also keeps
        // waiting.
        for (int i = 0; i < 100; i++) {
            ComposeUi.idle();
            Action action = find(name);
            if (action != null && (count > 0 ? action.frames.size() == count : action.assetPath.length() > 0)) {
                return action;
            }
            Thread.sleep(50);
        }
        // The message carries what find sees at the end, null if the action was never stored.
        throw new AssertionError("action " + name + " never got its content: " + find(name));
    }

    /** The texts of the info dialog OverlayHelper shows (an AlertDialog with a message view), once it shows. */
    private static String infoDialog() throws Exception {
        // The first showing dialog is taken, whatever it holds, within the same budget as
        // awaitAction.
        for (int i = 0; i < 100; i++) {
            ComposeUi.idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                StringBuilder texts = new StringBuilder();
                // Each text ends in '\n', so a check such as "导入失败\n" matches a whole text rather
                // than part of a longer one.
                collect(dialog.getWindow().getDecorView(), texts);
                return texts.toString();
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no info dialog");
    }

    /**
     * Depth first, in child order; these are plain views, which the Compose semantics helpers
     * cannot see.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** doll:action:default (the doll's 动作 page) -> 手动 -> 新建手动动作: the page with its 添加动作 sheet, the name typed. */
    private void openAddSheet(String name) throws Exception {
        new DollActionRunnable(main, "default", 5).invoke();
        // Waits until the page is composed before its tabs are clicked; click fails at once if its
        // label is not shown yet.
        ComposeUi.awaitText(page(), "固定位");
        ComposeUi.click(page(), "手动");
        ComposeUi.click(page(), "新建手动动作");
        ComposeUi.awaitText(page(), "添加动作");
        // type writes into the last text field shown, which is the sheet's name field while the
        // sheet is on top.
        ComposeUi.type(page(), name);
    }

    /** doll:import:default (导入动作资源) with file picked through 选择文件 and checked. */
    private void importPage(File file) throws Exception {
        ActionEditorDialog.openImport(main, "default", "", "");
        ComposeUi.awaitText(page(), "导入动作资源");
        ComposeUi.click(page(), "选择文件");
        pick(file);
        // The confirm button is only used once the picked file has been checked; every caller
        // picks a file that the page counts as one.
        ComposeUi.awaitText(page(), "可用 1 个");
    }

    /** Job: 添加动作 -> 空白动作 -> 创建: the action is stored in 手动动作 and its editor (doll:anim:) opens. */
    @Test
    public void blankActionIsCreatedAndItsEditorOpens() throws Exception {
        openAddSheet("招手");
        // click idles the looper after acting, so the action is already stored when find runs
        // next.
        ComposeUi.click(page(), "创建");
        Action created = find("招手");
        assertEquals("手动动作", created.group);
        List<String> routes = Navigation.collectRoutes(main);
        // The last collected route is the page on top; it names the doll and the new action's id
        // after '|'.
        assertEquals("doll:anim:default|" + created.id, routes.get(routes.size() - 1));
        ComposeUi.awaitText(page(), "手动动作 · 共 0 帧");
    }

    /** Job: the action editor's 名称 row -> 动作名称 -> 保存: the action is stored under the new name. */
    @Test
    public void actionIsRenamedInItsEditor() throws Exception {
        openAddSheet("招手");
        ComposeUi.click(page(), "创建");
        String id = find("招手").id;
        ComposeUi.awaitText(page(), "手动动作 · 共 0 帧");
        // A merged node joins its children's texts with no separator: the label 名称, the value 招手
        // and " ›".
        ComposeUi.click(page(), "名称招手 ›");
        ComposeUi.awaitText(page(), "动作名称");
        ComposeUi.type(page(), "挥挥手");
        ComposeUi.click(page(), "保存");
        // Looked up by id because the name changed; the assertNull below shows the rename did not
        // leave a copy under the old name.
        assertEquals("挥挥手", DollAnimations.findAction(main, "default", id).name);
        assertNull(find("招手"));
    }

    /** Job: the action editor's 添加帧 -> a picked picture, then 删除当前帧: the action is stored with the frame
     * (shown in the preview), then without it. */
    @Test
    public void frameIsAddedAndDeletedInTheEditor() throws Exception {
        openAddSheet("招手");
        ComposeUi.click(page(), "创建");
        ComposeUi.awaitText(page(), "手动动作 · 共 0 帧");
        ComposeUi.click(page(), "添加帧");
        // awaitAction needs exactly one frame, and the frame's file must exist with content.
        pick(write("hand.png", png(0xFFFF8800)));
        assertTrue(new File(awaitAction("招手", 1).frames.get(0)).length() > 0);
        ComposeUi.awaitText(page(), "手动动作 · 共 1 帧");
        // One more frame lets the preview replace its loading line with the image before the
        // check.
        ComposeUi.idle();
        // the preview draws the frame's image instead of a status line
        assertFalse(ComposeUi.texts(page()).contains("加载中…"));
        ComposeUi.click(page(), "删除当前帧");
        // Deleting takes effect within the click's own idle, with no wait.
        assertTrue(find("招手").frames.isEmpty());
        ComposeUi.awaitText(page(), "手动动作 · 共 0 帧");
    }

    /** Job: 添加动作 -> Lottie -> 选择文件 -> a Bodymovin .json: a Lottie action holding the file as animation.json. */
    @Test
    public void lottieJsonBecomesALottieAction() throws Exception {
        openAddSheet("转圈");
        ComposeUi.click(page(), "Lottie");
        ComposeUi.click(page(), "选择文件");
        // op 30 at fr 30 makes a one-second animation; the stored file is renamed whatever the
        // picked name.
        pick(write("spin.json", String.format(LOTTIE, 30).getBytes(StandardCharsets.UTF_8)));
        Action lottie = awaitAction("转圈", 0);
        assertEquals("lottie", lottie.engine);
        assertEquals("animation.json", new File(lottie.assetPath).getName());
        assertTrue(new String(Files.readAllBytes(new File(lottie.assetPath).toPath()), StandardCharsets.UTF_8).contains("\"layers\""));
    }

    /** A Lottie file with no duration (op == ip) is refused with the engine's reason and no action is stored. */
    @Test
    public void lottieWithoutDurationIsRefused() throws Exception {
        openAddSheet("空动画");
        ComposeUi.click(page(), "Lottie");
        ComposeUi.click(page(), "选择文件");
        // op 0 equals ip 0, so the animation lasts 0 frames.
        pick(write("empty.json", String.format(LOTTIE, 0).getBytes(StandardCharsets.UTF_8)));
        // Waits up to 100 rounds for any toast; the text is checked only after the loop.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            ComposeUi.idle();
            Thread.sleep(50);
        }
        // The page's prefix comes before the colon and the engine's reason after it.
        assertEquals("Lottie 动作导入失败：Lottie 动画时长为 0，可能是空动画", ShadowToast.getTextOfLatestToast());
        assertNull(find("空动画"));
    }

    /** Job: doll:import: -> 选择文件 -> a ZIP of frame images -> 确认导入: a new action holding the archive's frames. */
    @Test
    public void zipOfFramesImportsAsAnAction() throws Exception {
        // Three frames in one folder, each a different colour, so the action must end with exactly
        // three.
        importPage(zip("wave.zip", "wave/0.png", png(0xFFFF8800), "wave/1.png", png(0xFF0088FF), "wave/2.png", png(0xFF00AA00)));
        ComposeUi.type(page(), "挥手");
        ComposeUi.click(page(), "确认导入");
        Action imported = awaitAction("挥手", 3);
        for (String frame : imported.frames) {
            // The frame's path is the failure message, so a missing file is named.
            assertTrue(frame, new File(frame).length() > 0);
        }
    }

    /** A ZIP holding another ZIP is refused on doll:import with the unpacker's message, and the action made for it is taken back. */
    @Test
    public void nestedZipIsRefusedOnTheImportPage() throws Exception {
        importPage(zip("pack.zip", "inner.zip", new byte[] {1}, "wave/0.png", png(0xFFFF8800)));
        ComposeUi.type(page(), "套娃");
        ComposeUi.click(page(), "确认导入");
        String shown = infoDialog();
        assertTrue(shown, shown.contains("导入失败\n") && shown.contains("压缩包里还有压缩包，暂时不支持这样导入。请先解开一层。"));
        // The action made before unpacking must be gone after the refusal.
        assertNull(find("套娃"));
    }

    /** Job: doll:import: -> 替换选中动作的帧: the chosen action's frames become the picked ones and its old frame files go. */
    @Test
    public void importReplacesAnActionsFrames() throws Exception {
        File old = write("old.png", png(0xFFFF0000));
        // The group sets the row's label below: "站立（手动动作，1 帧）" with one frame.
        Action action = DollAnimations.addAction(main, "default", "站立", "", Collections.singletonList(old.getAbsolutePath()), 12, true, "手动动作");
        importPage(write("new.png", png(0xFF00FF00)));
        ComposeUi.click(page(), "替换选中动作的帧（原帧会被删掉）");
        ComposeUi.click(page(), "站立（手动动作，1 帧）");
        ComposeUi.click(page(), "确认导入");
        String frame = null;
        // Replacement finishes off the main thread; polls up to 100 rounds until the first frame's
        // path is no longer the old file's.
        for (int i = 0; i < 100 && (frame == null || frame.equals(old.getAbsolutePath())); i++) {
            ComposeUi.idle();
            frame = DollAnimations.findAction(main, "default", action.id).frames.get(0);
            Thread.sleep(50);
        }
        assertTrue(frame, new File(frame).length() > 0);
        // The old frame file is deleted even though it lies in the cache, outside the doll's own
        // files.
        assertFalse(old.exists());
    }

    /** doll:add -> 新手 -> 选择图片或压缩包 with a ZIP holding no files: refused with the code's message and 重新选择 offered. */
    @Test
    public void zipWithoutArtIsRefusedOnTheAddPage() throws Exception {
        new ShizukuAction(main, 13).invoke();
        ComposeUi.awaitText(page(), "拎包入住");
        // The row's text runs on after 新手, so only the start is matched.
        ComposeUi.clickStarting(page(), "新手");
        ComposeUi.awaitText(page(), "选择图片或压缩包");
        ComposeUi.click(page(), "选择图片或压缩包");
        // One folder entry and no files: the archive holds nothing to import.
        pick(zip("empty.zip", "frames/", null));
        ComposeUi.awaitText(page(), "这个文件暂时不能直接导入。里面没有找到能用的角色图。");
        // Brackets make the match exact, so a longer label containing 重新选择 would not pass.
        assertTrue(ComposeUi.clickables(page()).contains("[重新选择]"));
    }

    /** A one-frame action 挥手 in 手动动作, found on the doll's 动作 page (doll:action:default) by 搜索动作; its frame file. */
    private File wavingActionSearched() throws Exception {
        File frame = write("f.png", png(0xFFFF8800));
        DollAnimations.addAction(main, "default", "挥手", "", Collections.singletonList(frame.getAbsolutePath()), 12, true, "手动动作");
        new DollActionRunnable(main, "default", 5).invoke();
        ComposeUi.awaitText(page(), "固定位");
        ComposeUi.click(page(), "手动");
        // The search field is the last text field on the page.
        ComposeUi.type(page(), "挥手");
        return frame;
    }

    /** Job: 动作 page -> 搜索动作 -> the action's 导出 -> 导出: the action's frames are written into a zip under Downloads. */
    @Test
    public void actionExportWritesAZip() throws Exception {
        File frame = wavingActionSearched();
        // The row's 导出 opens the sheet; the sheet's own 导出 is drawn after the row's, hence
        // clickLast.
        ComposeUi.click(page(), "导出");
        ComposeUi.awaitText(page(), "导出动作");
        ComposeUi.clickLast(page(), "导出");
        ComposeUi.awaitText(page(), "导出结果");
        String shown = ComposeUi.texts(page());
        // The path is the rest of the line after "已导出 1 个文件到 "; another count or wording makes
        // indexOf return -1 and the slice starts at the wrong place.
        String path = shown.substring(shown.indexOf("已导出 1 个文件到 ") + "已导出 1 个文件到 ".length()).split("\n")[0];
        try (ZipFile zip = new ZipFile(path)) {
            // Entries are named from a four-digit index starting at 0; the entry's uncompressed
            // size must equal the source file's size.
            assertEquals(Files.size(frame.toPath()), zip.getEntry("f0000.png").getSize());
        }
    }

    /** Job: 动作 page -> 搜索动作 -> the action's 复制 -> 复制: the copy is stored as "挥手 副本" with the source's frames. */
    @Test
    public void actionCopyIsNamedAfterItsSource() throws Exception {
        wavingActionSearched();
        ComposeUi.click(page(), "复制");
        ComposeUi.awaitText(page(), "复制动作");
        ComposeUi.clickLast(page(), "复制");
        // The copy is named after its source with " 副本" added, and keeps its one frame.
        assertEquals(1, awaitAction("挥手 副本", 1).frames.size());
    }
}
