package app.doll;

import static app.doll.ComposeUi.png;
import static app.doll.ComposeUi.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import app.ui.ActionTask;
import app.ui.Navigation;
import app.ui3.ProfileScreen;

import com.norroren.app.MainActivity;
import com.norroren.app.PickFileActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * A doll made from the user's pictures, a model swapped with slot-named pictures, leaving a doll's edit page and its
 * position editors, from doll:list through the pages' own click handlers.
 */
@RunWith(RobolectricTestRunner.class)
public class DollPicturesJobsTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** Frames on the looper's clock, as ComposeUi.startMain says (the doll's menu is a ModalBottomSheet). */
    @Before
    public void startMain() throws Exception {
        controller = ComposeUi.startMain(true);
        main = controller.get();
    }

    @After
    public void finish() {
        controller.pause().stop().destroy();
    }

    private View page() {
        return main.getWindow().getDecorView();
    }

    /** doll:list's 添加角色, then 新手: the page that takes the pictures. */
    private void addPage() throws InterruptedException {
        ComposeUi.dollList(page());
        ComposeUi.clickDescribed(page(), "添加角色");
        ComposeUi.clickStarting(page(), "新手");
        ComposeUi.awaitText(page(), "选择图片或压缩包");
        ComposeUi.click(page(), "选择图片或压缩包");
    }

    /** Picks the files through the app's picker (PickFileActivity) that the page just started. */
    private void pick(File... files) {
        // The picker is built from the intent MainActivity just started. That intent is taken off
        // the queue.
        PickFileActivity pick = Robolectric.buildActivity(PickFileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The first file goes in both as the result's data and as the clip's first item. The rest
        // are added only as clip items.
        Intent result = new Intent().setData(Uri.fromFile(files[0]));
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        result.setClipData(clip);
        shadowOf(pick).receiveResult(shadowOf(pick).peekNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
    }

    /** The four frame sets filled by the pictures' names, then 看看效果 and 就这样住进来: the new doll, idled for. */
    private Doll settleIn() throws Exception {
        ComposeUi.awaitText(page(), "看看效果");
        ComposeUi.clickStarting(page(), "看看效果");
        ComposeUi.awaitText(page(), "就这样住进来");
        ComposeUi.clickStarting(page(), "就这样住进来");
        // The new doll is saved in the background. Poll up to 200 × 50 ms (10 s) until a second
        // doll exists.
        for (int i = 0; i < 200 && DollStore.copyDolls(main).size() < 2; i++) {
            ComposeUi.idle();
            Thread.sleep(50);
        }
        ComposeUi.awaitText(page(), "人偶管理");
        // The default doll stays at index 0, so the new one is at 1.
        return (Doll) DollStore.copyDolls(main).get(1);
    }

    /** The frame counts of the doll's actions that have frames. */
    private int frames(Doll doll) {
        int count = 0;
        for (Action action : DollAnimations.loadActions(main, doll.id)) {
            for (Object frame : action.frames) {
                // Every listed frame must be a file on disk, not only a path in the action.
                assertTrue(frame.toString(), new File(frame.toString()).isFile());
                count++;
            }
        }
        return count;
    }

    /** Job: three PNGs named for their slots (idle_, edge_loop_) make a new doll whose actions hold them; the list shows her at once. */
    @Test
    public void dollIsMadeFromPictures() throws Exception {
        addPage();
        // Two idle_ pictures and one edge_loop_ picture give 3 frames. The two idle colours
        // differ, so their bytes differ.
        pick(write("idle_1.png", png(0xFFFF8800)), write("idle_2.png", png(0xFFFF8801)), write("edge_loop_1.png", png(0xFF0088FF)));
        Doll doll = settleIn();
        assertEquals(3, frames(doll));
        ComposeUi.awaitText(page(), doll.name);
    }

    /** Job: a zip with idle/ and edge/ folders makes a new doll the same way. */
    @Test
    public void dollIsMadeFromAZip() throws Exception {
        File zip = new File(main.getCacheDir(), "art.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // The folder names pick the slots, as the file-name prefixes do for loose pictures.
            String[] names = {"idle/01.png", "idle/02.png", "edge/01.png"};
            for (String name : names) {
                out.putNextEntry(new ZipEntry(name));
                out.write(png(0xFFFF8800));
                out.closeEntry();
            }
        }
        addPage();
        pick(zip);
        assertEquals(3, frames(settleIn()));
    }

    /** A text file is refused with the analyzer's message; no doll is made. */
    @Test
    public void textFileIsRefused() throws Exception {
        addPage();
        pick(write("notes.txt", "hello".getBytes("UTF-8")));
        ComposeUi.awaitText(page(), "这个文件里没有找到能用的角色图。");
        // Only the default doll is left, so no doll was made from the text file.
        assertEquals(1, DollStore.copyDolls(main).size());
    }

    /** Job: the menu's 换模型 with idle_01.png and idle_02.png, confirmed, stores those two pictures as the idle frames. */
    @Test
    public void swapWithSlotNamedPicturesStoresThem() throws Exception {
        ComposeUi.dollList(page());
        // 3 is the tile's settings icon, which opens the doll's menu sheet.
        ComposeUi.clickAfter(page(), "默认配置", 3);
        ComposeUi.idle();
        ComposeUi.clickDescribed(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "换模型");
        ComposeUi.awaitText(page(), "选择图片或压缩包");
        ComposeUi.click(page(), "选择图片或压缩包");
        pick(write("idle_01.png", png(0xFFFF8800)), write("idle_02.png", png(0xFFFF8801)));
        ComposeUi.awaitText(page(), "用这个新样子");
        ComposeUi.clickStarting(page(), "用这个新样子");
        ComposeUi.awaitText(page(), "替换模型？");
        // The confirmation's title also starts with 替换, so its button is the last such node.
        ComposeUi.clickLast(page(), "替换");
        ComposeUi.awaitText(page(), "换好了");
        // frames counts every action's frames. Exactly 2 means the swap replaced the default
        // doll's frames rather than adding to them.
        assertEquals(2, frames(DollStore.findDoll(main, "default")));
    }

    private String top() {
        List<String> routes = Navigation.collectRoutes(main);
        // Returns null when no page is open, where DollMenuJobsTest's top() would throw.
        return routes.isEmpty() ? null : routes.get(routes.size() - 1);
    }

    /** The overlay windows the app added (not an activity's or a dialog's). */
    private ComposeView overlay() {
        // The shadow window manager lists views added through WindowManager. The first ComposeView
        // among them is taken as the editor's overlay, and null means none is shown.
        ShadowWindowManagerImpl windows = Shadow.extract(main.getSystemService(Context.WINDOW_SERVICE));
        for (View shown : windows.getViews()) {
            if (shown instanceof ComposeView) {
                return (ComposeView) shown;
            }
        }
        return null;
    }

    /**
     * Job: the tile's play icon opens the doll's edit page; 动作, opened from it, stays open, and once the edit page is
     * left no dialog is left over the app and the drawer's 启动人偶 (its row's click handler) starts the pet.
     */
    @Test
    public void leavingTheEditPageLetsThePetStart() throws Exception {
        // Overlay permission is granted, so starting the pet and the position editors are not
        // refused for it.
        ShadowSettings.setCanDrawOverlays(true);
        ComposeUi.dollList(page());
        // 1 is the tile's toggle icon, tapped before the play icon (2) that opens the edit page.
        ComposeUi.clickAfter(page(), "默认配置", 1);
        ComposeUi.clickAfter(page(), "默认配置", 2);
        assertEquals("doll:edit:default", top());
        ComposeUi.awaitText(page(), "初始位置");
        ComposeUi.clickStarting(page(), "动作这只人偶");
        // A fixed 20 idles rather than a wait on a text, giving the action page time to open.
        for (int i = 0; i < 20; i++) {
            ComposeUi.idle();
        }
        assertEquals("doll:action:default", top());
        // Three pops close doll:action, doll:edit and doll:list, leaving no route.
        Navigation.popBack(main);
        Navigation.popBack(main);
        Navigation.popBack(main);
        for (int i = 0; i < 20; i++) {
            ComposeUi.idle();
        }
        assertEquals(null, top());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("a dialog the pages did not open is left showing", dialog.isShowing());
        }
        // Leaving the edit page clears the doll being edited.
        assertEquals("", AppPrefs.prefs(main).getString("pet_editing_doll", ""));
        // Cleared, so the next started service can only be one the drawer row started.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        new ActionTask(11, ProfileScreen.items.get(2), main).invoke();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The message tells a refusal (an alert was shown) from nothing started at all.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog() == null ? "no start" : "refused", started);
        assertEquals("START", started.getAction());
    }

    /** Job: with overlay permission, 初始位置 and 屏幕范围 show their editors over other apps, and 保存 stores the position. */
    @Test
    public void homeAndRangeEditorsSaveAPosition() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        ComposeUi.dollList(page());
        ComposeUi.clickAfter(page(), "默认配置", 2);
        ComposeUi.awaitText(page(), "初始位置");
        ComposeUi.clickStarting(page(), "初始位置");
        ComposeUi.awaitText(overlay(), "保存");
        ComposeUi.click(overlay(), "保存");
        // The home position is saved under a key scoped to the doll.
        assertTrue(AppPrefs.prefs(main).contains(SettingsReader.scopedKey("default", "home_rx")));
        // Saving removes the editor's overlay window.
        assertEquals(null, overlay());
        ComposeUi.clickStarting(page(), "屏幕范围");
        ComposeUi.awaitText(overlay(), "保存");
        ComposeUi.click(overlay(), "保存");
        assertTrue(AppPrefs.prefs(main).contains(SettingsReader.scopedKey("default", "bounds_l_port")));
        assertEquals(null, overlay());
    }
}
