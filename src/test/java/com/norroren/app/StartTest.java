package com.norroren.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): MainActivity launched as the launcher does, its window written to target/screens/main.png;
 * then every other component started from its manifest entry, each activity's window written beside it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    private static File screenshot(Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, which a decor that has not been laid out
        // reports, so each size is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // This relative path resolves against the test JVM's working directory.
        File out = new File("target/screens/" + name + ".png");
        // The mkdirs result is ignored; if the directory is missing, FileOutputStream fails
        // instead.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("start: wrote " + out.getAbsolutePath());
        return out;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass replaces any component on the intent, so each activity is started explicitly by
        // its class.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    @Test
    public void mainActivityShowsTheHomePage() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        View decor = main.getWindow().getDecorView();
        assertNotNull(decor.findViewWithTag("feiyu_home_page"));
        assertNotNull(decor.findViewWithTag("feiyu_bottom_bar"));
        assertNotNull(decor.findViewWithTag("dh_nav_host_view"));
        assertTrue(screenshot(main, "main").length() > 0);
    }

    @Test
    public void everyOtherComponentStartsFromItsManifestEntry() throws Exception {
        screenshot(start(ChatActivity.class, new Intent()), "chat");
        screenshot(start(ChatActivity.class, new Intent().putExtra("page", "token_stat")), "token_stat");
        screenshot(start(CoverCropActivity.class, new Intent().putExtra("dh_cover_doll", "default")), "cover_crop");
        screenshot(start(PickFileActivity.class, new Intent().putExtra("dh_pick_files", true)), "pick_file");
        screenshot(start(BackgroundCropActivity.class, new Intent()), "background_crop");
        // PetLinkActivity shows nothing and finishes at once after sending its command.
        assertTrue(start(PetLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("norroren://pet/toggle"))).isFinishing());
        Robolectric.buildService(PetService.class, new Intent("START")).create().startCommand(0, 1);
        Robolectric.buildService(PetTileService.class).create().get().onClick();
        // The receiver is called directly instead of through a broadcast.
        new BootReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        // This runs whatever the service, tile and receiver posted.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
