package app.doll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.Navigation;

import com.norroren.app.CoverCropActivity;
import com.norroren.app.MainActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The doll list (doll:list, the 人偶 tab's 新建) and each doll's menu, through the pages' own click handlers. */
@RunWith(RobolectricTestRunner.class)
public class DollMenuJobsTest {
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
        // The activity is destroyed so the next test starts with a fresh one and no pages are left
        // over.
        controller.pause().stop().destroy();
    }

    private View page() {
        return main.getWindow().getDecorView();
    }

    /** The settings icon of the doll's tile (after its toggle and play icons): the doll's menu sheet. */
    private View menu(String name) throws InterruptedException {
        ComposeUi.awaitText(page(), name);
        // The third clickable after the name's node is the settings icon. It follows the toggle
        // icon (1) and the play icon (2).
        ComposeUi.clickAfter(page(), name, 3);
        ComposeUi.idle();
        // The menu sheet is shown as a dialog, so the latest dialog is the one just opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet.getWindow().getDecorView();
    }

    private String top() {
        // Throws if no page is open. Use this only where a route is expected.
        return Navigation.collectRoutes(main).get(Navigation.collectRoutes(main).size() - 1);
    }

    /** A 40x60 PNG with an opaque body, in the cache. */
    private File png(String name) throws Exception {
        return ComposeUi.write(name, ComposeUi.png(0xFFFF8800));
    }

    /** Job: 命名 renames the doll; the list shows the new name. */
    @Test
    public void menuRenamesTheDoll() throws Exception {
        ComposeUi.dollList(page());
        ComposeUi.clickDescribed(menu("默认配置"), "命名");
        ComposeUi.awaitText(page(), "保存");
        ComposeUi.type(page(), "小白");
        ComposeUi.click(page(), "保存");
        assertEquals("小白", DollStore.findDoll(main, "default").name);
        ComposeUi.awaitText(page(), "小白");
    }

    /** Job: 复制 adds a copy of the doll to the list, and the copy's 删除 removes it again. */
    @Test
    public void menuCopiesAndDeletesADoll() throws Exception {
        ComposeUi.dollList(page());
        ComposeUi.clickDescribed(menu("默认配置"), "复制");
        ComposeUi.awaitText(page(), "默认配置 副本");
        // Two dolls: the default one and its copy.
        assertEquals(2, DollStore.copyDolls(main).size());
        ComposeUi.clickDescribed(menu("默认配置 副本"), "删除");
        assertEquals(1, DollStore.copyDolls(main).size());
        // The removed row may take a few frames to leave the page, so idle up to 20 times before
        // asserting it is gone.
        for (int i = 0; i < 20 && ComposeUi.texts(page()).contains("默认配置 副本"); i++) {
            ComposeUi.idle();
        }
        assertFalse(ComposeUi.texts(page()).contains("默认配置 副本"));
    }

    /** Job: the default doll's 恢复, confirmed, puts back its built-in actions and drops its own size and place. */
    @Test
    public void menuRestoresTheDefaultDoll() throws Exception {
        // Size and place keys are scoped per doll. Restore must remove this one, not write a
        // default into it.
        String scale = SettingsReader.scopedKey("default", "pet_scale");
        AppPrefs.prefs(main).edit().putInt(scale, 150).apply();
        // An empty action list, so the restore has built-in actions to put back.
        DollAnimations.saveActions(main, "default", new java.util.ArrayList());
        ComposeUi.dollList(page());
        ComposeUi.clickDescribed(menu("默认配置"), "恢复");
        ComposeUi.awaitText(page(), "恢复默认配置");
        // Taps the last node reading 恢复, the confirmation's button, not the earlier menu entry
        // with the same text.
        ComposeUi.clickLast(page(), "恢复");
        // Restore removes the scoped key instead of storing a value.
        assertFalse(AppPrefs.prefs(main).contains(scale));
        assertEquals(DollAnimations.PRESET_ACTIONS.size(), DollAnimations.loadActions(main, "default").size());
        assertFalse(ComposeUi.texts(page()).contains("恢复默认配置"));
    }

    /** The doll's menu, 改封面 -> 用自己的图片: CoverCropActivity for that doll, a picture of one colour picked and cropped for each ratio. */
    private void cropCover(String name, String dollId, int color) throws Exception {
        File picture = ComposeUi.write(dollId + ".png", ComposeUi.png(color));
        ComposeUi.clickDescribed(menu(name), "改封面");
        ComposeUi.awaitText(page(), "用自己的图片");
        ComposeUi.clickStarting(page(), "用自己的图片");
        // This takes the started intent off the queue, so it can be read only once.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CoverCropActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(dollId, started.getStringExtra("dh_cover_doll"));
        CoverCropActivity crop = Robolectric.buildActivity(CoverCropActivity.class, started).setup().get();
        // The crop page asked for a picture for result. Answering RESULT_OK with the file's URI
        // feeds it in as if the user picked it.
        shadowOf(crop).receiveResult(shadowOf(crop).peekNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        // The picture is decoded off the main thread. Poll up to 100 × 50 ms (5 s) until the crop
        // view holds a bitmap.
        for (int i = 0; i < 100 && crop.cropView.bitmap == null; i++) {
            ComposeUi.idle();
            Thread.sleep(50);
        }
        // One next click per cover ratio. After the last one the page must finish.
        for (int ratio = 0; ratio < AppPrefs.COVER_RATIOS.length; ratio++) {
            crop.nextButton.performClick();
            ComposeUi.idle();
        }
        assertTrue(crop.isFinishing());
    }

    /** Job: 改封面 -> 用自己的图片 crops become the doll's covers; a second doll's crops leave the first's as they are. */
    @Test
    public void menuSetsEachDollsCoverThroughTheCropPage() throws Exception {
        ComposeUi.dollList(page());
        ComposeUi.clickDescribed(menu("默认配置"), "复制");
        ComposeUi.awaitText(page(), "默认配置 副本");
        // The copy is at index 1, after the default doll.
        String copy = ((Doll) DollStore.copyDolls(main).get(1)).id;
        cropCover("默认配置", "default", 0xFFFF0000);
        cropCover("默认配置 副本", copy, 0xFF0000FF);
        String[][] dolls = {{"default", "FFFF0000"}, {copy, "FF0000FF"}};
        for (String[] doll : dolls) {
            // A doll's covers are stored as newline-separated file paths under cover_set_<id>, one
            // per ratio.
            String[] covers = AppPrefs.prefs(main).getString("cover_set_" + doll[0], "").split("\n");
            assertEquals(AppPrefs.COVER_RATIOS.length, covers.length);
            for (String cover : covers) {
                BufferedImage image = ImageIO.read(new File(cover));
                // Checks the centre pixel of each crop against that doll's own colour. For example
                // 0xFFFF0000 gives "FFFF0000": full alpha keeps all eight hex digits.
                assertEquals(cover, doll[1], Integer.toHexString(image.getRGB(image.getWidth() / 2, image.getHeight() / 2)).toUpperCase());
            }
        }
        assertNotNull(DollStore.loadDollCover(main, DollStore.findDoll(main, "default"), 160));
    }

    /** Job: 导出 -> 导出这只人偶为模型包 writes a zip with the doll's manifest and its frames, and says where. */
    @Test
    public void menuExportsTheDollAsAModelPack() throws Exception {
        // The extra action has one frame, so the pack must hold at least one frame file
        // (f0000.png).
        DollAnimations.addAction(main, "default", "挥手", "", Collections.singletonList(png("wave.png").getAbsolutePath()), 12, true, "手动动作");
        ComposeUi.dollList(page());
        ComposeUi.clickDescribed(menu("默认配置"), "导出");
        ComposeUi.awaitText(page(), "导出这只人偶为模型包");
        ComposeUi.click(page(), "导出这只人偶为模型包");
        ComposeUi.awaitText(page(), "导出模型包");
        String shown = ComposeUi.texts(page());
        // The path is read from the page's text. The lazy match, with no slash or newline inside
        // the name, stops at the first ".zip".
        java.util.regex.Matcher path = java.util.regex.Pattern.compile("/sdcard/Download/Norroren模型/[^/\n]*?\\.zip").matcher(shown);
        assertTrue(shown, path.find());
        File zipped = new File(path.group());
        try (ZipFile zip = new ZipFile(zipped)) {
            assertNotNull(zip.getEntry("manifest.json"));
            assertTrue(Collections.list(zip.entries()).toString(), Collections.list(zip.entries()).stream().anyMatch(entry -> entry.getName().endsWith("/f0000.png")));
        } finally {
            // Deleted even when an assertion fails, so a later run cannot pass on an old pack.
            zipped.delete();
        }
    }

    /** Job: the menu's 换模型 and 模型 open doll:swap and doll:model; the tile's play icon opens the doll's edit page. */
    @Test
    public void menuAndTileOpenTheDollsPages() throws Exception {
        ComposeUi.dollList(page());
        ComposeUi.clickDescribed(menu("默认配置"), "换模型");
        assertEquals("doll:swap:default", top());
        // Back to the doll list before the next menu is opened from it.
        Navigation.popBack(main);
        ComposeUi.clickDescribed(menu("默认配置"), "模型");
        assertEquals("doll:model:default", top());
        Navigation.popBack(main);
        ComposeUi.awaitText(page(), "人偶管理");
        // 2 is the tile's play icon, one before the settings icon.
        ComposeUi.clickAfter(page(), "默认配置", 2);
        assertEquals("doll:edit:default", top());
        // Opening the edit page records which doll is being edited.
        assertEquals("default", AppPrefs.prefs(main).getString("pet_editing_doll", ""));
    }

    /** Job: a doll added from doll:list (添加角色 -> 新手 -> 先用示例角色试试) shows at once there and in the 人偶 tab's rows. */
    @Test
    public void anAddedDollShowsInTheListsAtOnce() throws Exception {
        ComposeUi.dollList(page());
        ComposeUi.clickDescribed(page(), "添加角色");
        ComposeUi.clickStarting(page(), "新手");
        ComposeUi.awaitText(page(), "先用示例角色试试");
        ComposeUi.click(page(), "先用示例角色试试");
        ComposeUi.awaitText(page(), "示例角色");
        assertEquals("doll:list", top());
        Navigation.popBack(main);
        // With no route left, the 人偶 tab underneath is what is shown.
        assertTrue(Navigation.collectRoutes(main).isEmpty());
        // Looks only inside the 人偶 tab's page, so the new row must be there and not only on
        // doll:list.
        ComposeUi.awaitText(page().findViewWithTag("feiyu_contact_page"), "示例角色");
    }

    /** Job: a group's header on the 人偶 tab folds its dolls away, and a second tap shows them again. */
    @Test
    public void groupHeaderFoldsAndUnfoldsItsDolls() throws Exception {
        ComposeUi.click(page(), "人偶");
        ComposeUi.awaitText(page(), "默认配置");
        // The group header's text starts with the group name, so it is matched by prefix.
        ComposeUi.clickStarting(page(), "未分组");
        // Folding may take a few frames. Idle up to 20 times before checking the row is hidden.
        for (int i = 0; i < 20 && ComposeUi.texts(page()).contains("默认配置"); i++) {
            ComposeUi.idle();
        }
        assertFalse(ComposeUi.texts(page()).contains("默认配置"));
        ComposeUi.clickStarting(page(), "未分组");
        ComposeUi.awaitText(page(), "默认配置");
    }
}
