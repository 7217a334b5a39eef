package app.doll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui2.ActionEditorDialog;

import com.norroren.app.MainActivity;
import com.norroren.app.PickFileActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Frame images picked on the doll:import: page through the app's picker (PickFileActivity). */
@RunWith(RobolectricTestRunner.class)
public class FrameImportJobTest {
    private MainActivity main;

    /** Job: doll:import: -> 选择文件 (the app's picker) -> a new manual action holding the picked frame. */
    @Test
    public void pickedFrameImportsAsANewAction() throws Exception {
        // Clears the static doll cache, so dolls are read from this test's prefs.
        DollStore.cachedDolls = null;
        main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        ComposeUi.awaitText(main.getWindow().getDecorView(), "搜索会话或人偶名");
        File png = new File(main.getCacheDir(), "wave_0.png");
        // A 40×60 transparent picture with an opaque body: x 5..34 and y 5..54, a 30×50 block with
        // a 5-pixel clear margin.
        BufferedImage image = new BufferedImage(40, 60, BufferedImage.TYPE_INT_ARGB);
        for (int x = 5; x < 35; x++) {
            for (int y = 5; y < 55; y++) {
                image.setRGB(x, y, 0xFFFF8800);
            }
        }
        ImageIO.write(image, "png", png);
        ActionEditorDialog.openImport(main, "default", "", "");
        View page = main.getWindow().getDecorView();
        ComposeUi.awaitText(page, "导入动作资源");
        ComposeUi.click(page, "选择文件");
        // The import page started the app's picker, and its intent is taken off the queue here.
        PickFileActivity pick = Robolectric.buildActivity(PickFileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(pick).receiveResult(shadowOf(pick).peekNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        // 可用 1 个 shows the one picked frame was accepted before a name is typed.
        ComposeUi.awaitText(page, "可用 1 个");
        ComposeUi.type(page, "挥手");
        ComposeUi.click(page, "确认导入");

        Action imported = null;
        // The action may be stored before its frames. Poll up to 100 × 50 ms (5 s) until 挥手 exists
        // and holds frames.
        for (int i = 0; i < 100 && (imported == null || imported.frames.isEmpty()); i++) {
            ComposeUi.idle();
            for (Action action : DollAnimations.loadActions(main, "default")) {
                if ("挥手".equals(action.name)) {
                    imported = action;
                }
            }
            Thread.sleep(50);
        }
        assertEquals(1, imported.frames.size());
        // The stored frame is a non-empty file, not only a path.
        assertTrue(imported.frames.get(0), new File(imported.frames.get(0)).length() > 0);
    }

}
