package app.doll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;


import app.ui.Navigation;


import java.io.File;
import java.nio.charset.StandardCharsets;

import app.ui2.ShizukuAction;

import com.norroren.app.MainActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Doll jobs run from MainActivity's pages the way the pages' own click handlers run them. */
@RunWith(RobolectricTestRunner.class)
public class DollJobsTest {
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;
    private MainActivity main;


    @Before
    public void startMain() throws Exception {
        // Clears the static doll cache, so this test reads dolls from its own prefs and not a list
        // left by an earlier test.
        DollStore.cachedDolls = null;
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        main = controller.get();
        // the home page is drawn before the user taps anything
        ComposeUi.awaitText(main.getWindow().getDecorView(), "搜索会话或人偶名");
    }

    private void idle() {
        // Runs the tasks queued on the main looper, so navigation posted by an action has happened
        // before the routes are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Job: the doll list's add button opens doll:add; its "先用示例角色试试" tile stores a sample doll and closes the page. */
    @Test
    public void sampleDollFromTheAddPageIsStored() throws Exception {
        new ShizukuAction(main, 13).invoke();
        idle();
        // doll:add must be the bottom route, opened over no other page.
        assertEquals("doll:add", Navigation.collectRoutes(main).get(0));
        new ShizukuAction(main, 20).invoke();
        idle();
        assertFalse(Navigation.collectRoutes(main).contains("doll:add"));
        JSONArray stored = new JSONArray(AppPrefs.prefs(main).getString("dolls_json", "[]"));
        // Two dolls: the default one at index 0, with the sample appended at index 1.
        assertEquals(2, stored.length());
        assertEquals("示例角色", stored.getJSONObject(1).getString("name"));
        // Clearing the cache again makes loadDolls parse the stored JSON, so this checks what was
        // saved rather than the in-memory list.
        DollStore.cachedDolls = null;
        assertEquals("示例角色", ((Doll) DollStore.loadDolls(main).get(1)).name);
    }

    /** Job: 导出角色卡 -> Norroren 格式 writes the doll's card as JSON under export/persona. */
    @Test
    public void characterCardExportWritesTheCard() throws Exception {
        new app.ui2.DollActionRunnable(main, "default", 12).invoke();
        android.app.Dialog formats = ComposeUi.awaitDialogWith("选择导出格式：");
        ComposeUi.click(formats.getWindow().getDecorView(), "Norroren 格式字段最全›");
        // The card is named after the doll's name, not its id: 默认配置.json for the doll "default".
        File card = new File(main.getExternalFilesDir(null), "export/persona/默认配置.json");
        String written = new String(java.nio.file.Files.readAllBytes(card.toPath()), StandardCharsets.UTF_8);
        assertTrue(written, written.contains("默认配置"));
        // Picking a format closes the chooser.
        assertFalse(formats.isShowing());
    }
}
