package app.doll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.chat.ChatUi;
import app.chat.ConversationStore;
import app.norroren.MenuActionHandler;
import app.norroren.nav.NavHostManager;
import app.ui.Navigation;

import com.norroren.app.BackgroundCropActivity;
import com.norroren.app.MainActivity;
import com.norroren.app.PickFileActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Appearance jobs as a user reaches them: the drawer's 外观 page (its background crop, bubble width), a doll's 聊天外观 page and 我的资料. */
@RunWith(RobolectricTestRunner.class)
public class AppearanceJobsTest {
    private MainActivity main;
    private ActivityController<MainActivity> controller;
    private View page;

    @Before
    public void startMain() throws Exception {
        // Cleared so every test starts from stored dolls on a fresh home page; "说说" shows once
        // that page has rendered.
        DollStore.cachedDolls = null;
        NavHostManager.backStacks.clear();
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        main = controller.get();
        page = main.getWindow().getDecorView();
        ComposeUi.awaitText(page, "说说");
    }

    /** A 120x80 picture with an opaque body, written as a real PNG. */
    private File picture(String name) throws Exception {
        // Every pixel is opaque (alpha 0xFF), so decoding gives a full non-empty bitmap.
        BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 80; y++) {
                image.setRGB(x, y, 0xFF3366CC);
            }
        }
        File file = new File(main.getCacheDir(), name);
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Drawer 外观 -> 背景 -> 更换图片: the crop screen it opens, with the picker's answer (file, or none when cancelled) handed in. */
    private BackgroundCropActivity cropScreenPicking(File file) throws Exception {
        new MenuActionHandler(27).invoke(main);
        ComposeUi.awaitText(page, "外观设置");
        ComposeUi.click(page, "背景");
        ComposeUi.click(page, "更换图片未设置›");
        // Robolectric records a started activity without launching it, so the crop screen is built
        // here from that intent.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(BackgroundCropActivity.class.getName(), started.getComponent().getClassName());
        BackgroundCropActivity crop = Robolectric.buildActivity(BackgroundCropActivity.class, started).setup().get();
        // The crop screen opens a picker for a result. A cancel is answered with RESULT_CANCELED
        // and no data, a pick with RESULT_OK and the file's URI.
        shadowOf(crop).receiveResult(shadowOf(crop).peekNextStartedActivityForResult().intent,
                file == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, file == null ? null : new Intent().setData(Uri.fromFile(file)));
        return crop;
    }

    /** Job: 外观设置 › 背景 › 更换图片 opens the crop screen; 保存 writes the cropped image as the chat background, shown as set on return. */
    @Test
    public void backgroundCropSavesTheChatBackground() throws Exception {
        BackgroundCropActivity crop = cropScreenPicking(picture("bg.png"));
        // Decoding runs in the background; waits up to 100 × 50 ms = 5 s for the bitmap so 保存 has
        // something to crop.
        for (int i = 0; i < 100 && crop.cropView.bitmap == null; i++) {
            ComposeUi.idle();
            Thread.sleep(50);
        }
        ArrayList<View> save = new ArrayList<>();
        // 保存 is a classic View found by text, not a Compose node.
        crop.getWindow().getDecorView().findViewsWithText(save, "保存", View.FIND_VIEWS_WITH_TEXT);
        save.get(0).performClick();
        String saved = AppPrefs.backgroundPath(main);
        // The stored path is relative to filesDir, under chat_bg/, and the file must not be empty.
        assertTrue(saved, saved.startsWith("chat_bg/") && new File(main.getFilesDir(), saved).length() > 0);
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // Pausing and resuming makes the page read the stored background again and show it as set.
        controller.pause().resume();
        ComposeUi.awaitText(page, "更换图片已设置›");
    }

    /** A cancelled picker, or a picked file that is no image, closes the crop screen without touching the background (real decoding: native graphics). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void noPictureLeavesTheBackground() throws Exception {
        // A cancelled picker finishes the crop screen at once.
        assertTrue(cropScreenPicking(null).isFinishing());
        File notImage = new File(main.getCacheDir(), "notes.png");
        Files.write(notImage.toPath(), "不是图片".getBytes("UTF-8"));
        BackgroundCropActivity crop = cropScreenPicking(notImage);
        // A file that fails to decode finishes the screen only after decoding fails, hence the
        // same 5 s wait.
        for (int i = 0; i < 100 && !crop.isFinishing(); i++) {
            ComposeUi.idle();
            Thread.sleep(50);
        }
        assertTrue(crop.isFinishing());
        // The background path stays empty.
        assertEquals("", AppPrefs.backgroundPath(main));
    }

    /** Job: 外观设置 › 聊天气泡 › 气泡宽度 › 宽 stores the width the chat bubbles are laid out with. */
    @Test
    public void bubbleWidthChoiceIsStoredForTheChat() throws Exception {
        new MenuActionHandler(27).invoke(main);
        ComposeUi.awaitText(page, "外观设置");
        // The appearance page is the only route on the stack.
        assertEquals(Arrays.asList("settings:appearance"), Navigation.collectRoutes(main));
        ComposeUi.click(page, "聊天气泡");
        ComposeUi.click(page, "气泡宽度标准›");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> rows = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(rows, "宽", View.FIND_VIEWS_WITH_TEXT);
        ((View) rows.get(rows.size() - 1).getParent()).performClick();
        // Stored as 2 under "bubble_width" (1 when unset); bubbleScaleMode reads back the same
        // value.
        assertEquals(2, AppPrefs.prefs(main).getInt("bubble_width", 1));
        assertEquals(2, AppPrefs.bubbleScaleMode(main));
        assertFalse(dialog.isShowing());
    }

    /** Job: the friend page's 外观设置 opens her 聊天外观 page; 气泡磨砂 off is stored for her alone. */
    @Test
    public void dollAppearanceStoresHerBubbleFrost() throws Exception {
        // A message is saved in the default doll's conversation first, and startMain runs again so
        // the new activity reads it.
        ChatStorage.saveMessages(main, ConversationStore.conversationIdFor(main, "default"),
                new JSONArray().put(new JSONObject().put("role", "user").put("content", "在吗")));
        startMain();
        ChatUi.friendPage(main, "默认配置");
        // The row's text runs title, subtitle and arrow together.
        ComposeUi.click(page, "外观设置当前好友的聊天背景与她发出的气泡›");
        ComposeUi.awaitText(page, "聊天外观");
        assertEquals(Arrays.asList("chat:friend:default", "chat:appearance:default"), Navigation.collectRoutes(main));
        ComposeUi.click(page, "气泡磨砂");
        // The key is scoped by doll id, so turning frost off for "default" leaves another doll's
        // value at its default, true.
        assertFalse(AppPrefs.prefs(main).getBoolean(SettingsReader.scopedKey("default", "bubble_frost"), true));
        assertTrue(AppPrefs.prefs(main).getBoolean(SettingsReader.scopedKey("other", "bubble_frost"), true));
    }

    /** 我的资料 › 更换头像 through the app's picker (PickFileActivity), until the page offers 移除头像. */
    private void pickAvatar() throws Exception {
        ComposeUi.click(page, "更换头像›");
        // Built from the intent the page started; PickFileActivity in turn starts a picker, whose
        // result is handed in.
        PickFileActivity pick = Robolectric.buildActivity(PickFileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(pick).receiveResult(shadowOf(pick).peekNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture("me.png"))));
        // 移除头像 appears once the picked avatar is pending on the page.
        ComposeUi.awaitText(page, "移除头像");
    }

    /** Job: drawer 我的资料: a new nickname, signature and avatar, saved, show in the drawer's header. */
    @Test
    public void myProfileSavesAndShowsInTheDrawer() throws Exception {
        new MenuActionHandler(24).invoke(main);
        ComposeUi.awaitText(page, "我的资料");
        // Counted from the last field: 1 is the nickname, 0 the signature.
        ComposeUi.typeFromLast(page, 1, "小林");
        ComposeUi.typeFromLast(page, 0, "今天也要开心");
        pickAvatar();
        // 保存 is found by its content description, not its text.
        ComposeUi.clickDescribed(page, "保存");
        assertEquals("小林", AppPrefs.prefs(main).getString("my_name", ""));
        assertEquals("今天也要开心", AppPrefs.prefs(main).getString("my_bio", ""));
        assertTrue(DollStore.loadScaledBitmap(256, main, AppPrefs.prefs(main).getString("my_avatar", "")) != null);
        // Saving closes the profile page.
        assertFalse(Navigation.collectRoutes(main).contains("settings:myprofile"));
        String shown = ComposeUi.texts(page);
        // Each value is matched with its trailing newline, so it must be a whole line.
        assertTrue(shown, shown.contains("小林\n") && shown.contains("今天也要开心\n"));
    }

    /** 我的资料's back arrow drops an unsaved new avatar (its file too) and keeps the stored profile; a 21st character is refused. */
    @Test
    public void myProfileBackDiscardsTheUnsavedAvatar() throws Exception {
        AppPrefs.prefs(main).edit().putString("my_name", "阿青").apply();
        new MenuActionHandler(24).invoke(main);
        ComposeUi.awaitText(page, "我的资料");
        // 21 characters: the whole input is refused, so the field keeps 阿青.
        ComposeUi.typeFromLast(page, 1, "一二三四五六七八九十一二三四五六七八九十多");
        pickAvatar();
        assertTrue(ComposeUi.fieldValues(page), ComposeUi.fieldValues(page).contains("阿青\n"));
        // A picked avatar waits as one file in this folder until the profile is saved.
        File pending = new File(main.getFilesDir(), "my_avatar_pending_");
        assertEquals(1, pending.list().length);
        // Going back deletes the pending file.
        ComposeUi.click(page, "‹");
        assertEquals(0, pending.list().length);
        assertEquals("阿青", AppPrefs.prefs(main).getString("my_name", ""));
        // No avatar is stored.
        assertEquals("", AppPrefs.prefs(main).getString("my_avatar", ""));
        assertFalse(Navigation.collectRoutes(main).contains("settings:myprofile"));
    }
}
