package app.doll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.core.ModelStore;
import app.core.PageRouter;
import app.quamera.InstalledModel;
import app.norroren.nav.NavHostManager;
import app.ui.Navigation;

import com.norroren.app.MainActivity;
import com.norroren.app.PickFileActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A model package picked on the doll's 模型 page (doll:model:), through the app's picker. */
@RunWith(RobolectricTestRunner.class)
public class ModelPackageJobTest {
    private MainActivity main;
    private View page;

    @Before
    public void startMain() throws Exception {
        // Frames, back stacks and cached dolls are static, so without these resets one test's
        // state would carry into the next.
        ComposeUi.resetFrames();
        NavHostManager.backStacks.clear();
        DollStore.cachedDolls = null;
        main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        page = main.getWindow().getDecorView();
        // The search hint shows once the main page has drawn; navigating earlier would race the
        // first composition.
        ComposeUi.awaitText(page, "搜索会话或人偶名");
    }

    /** Writes a package of the given specVersion and picks it through 导入模型包 on the default doll's 模型 page. */
    private void pickPackage(int specVersion) throws Exception {
        // The same file is overwritten on each call, so each test sees only its own package.
        File pack = new File(main.getCacheDir(), "wave.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(pack))) {
            zip.putNextEntry(new ZipEntry("manifest.json"));
            // Only specVersion varies between tests; the name 挥手包 is what the install test reads
            // back.
            zip.write(("{\"specVersion\":" + specVersion + ",\"id\":\"wave\",\"name\":\"挥手包\",\"engine\":\"lottie\","
                    + "\"entry\":\"idle.json\",\"actions\":{\"idle\":\"idle.json\"}}").getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("idle.json"));
            zip.write("{\"v\":\"5.7.0\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":100,\"h\":100,\"layers\":[]}".getBytes(StandardCharsets.UTF_8));
        }
        Navigation.open(main, "doll:model:default", () -> PageRouter.createScreen(main, "doll:model:default"));
        ComposeUi.awaitText(page, "导入模型包");
        ComposeUi.click(page, "导入模型包");
        // The click starts the picker; building it from that intent runs the app's own picker
        // flow.
        PickFileActivity pick = Robolectric.buildActivity(PickFileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Answers the picker's own request with the package's file Uri, as if the user had chosen
        // it.
        shadowOf(pick).receiveResult(shadowOf(pick).peekNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(pack)));
    }

    /** Job: the page checks the package, asks, and installs it into the doll's model store. */
    @Test
    public void modelPackageInstallsForTheDoll() throws Exception {
        pickPackage(1);
        // 取消 showing means the confirmation is up, so 导入 below is its button.
        ComposeUi.awaitText(page, "取消");
        ComposeUi.click(page, "导入");
        // Install finishes off the test thread, so this polls up to 100 × 50 ms, about 5 s, before
        // the assertion.
        for (int i = 0; i < 100 && ModelStore.loadModels(main, "default").isEmpty(); i++) {
            ComposeUi.idle();
            Thread.sleep(50);
        }
        assertEquals("挥手包", ((InstalledModel) ModelStore.loadModels(main, "default").get(0)).name);
    }

    /** The page refuses a package whose specVersion is above 1, with the code's message, and installs nothing. */
    @Test
    public void modelPackageWithTooNewSpecIsRefused() throws Exception {
        pickPackage(2);
        ComposeUi.awaitText(page, "模型包版本过高，请升级 App");
        // Checked once the refusal shows, so nothing may have been stored before it.
        assertTrue(ModelStore.loadModels(main, "default").isEmpty());
    }
}
