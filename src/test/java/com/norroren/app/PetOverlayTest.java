package com.norroren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.service.quicksettings.Tile;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.compose.runtime.SnapshotStateKt;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import app.core.OverlayHelper;
import app.doll.AppPrefs;
import app.doll.Doll;
import app.doll.DollStore;
import app.doll.SettingsReader;
import app.telrelix.BubbleController;
import app.telrelix.BubbleView;
import app.ui.ActionTask;
import app.ui2.EditDollAction;
import app.ui3.ProfileScreen;
import app.ui3.SlotConfig;

/** The pet overlay: showing and hiding the pet, its quick switches, and playing with it on screen. */
@RunWith(RobolectricTestRunner.class)
public class PetOverlayTest {
    private Application app;

    @Before
    public void enableTheDefaultDoll() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The dolls cache is a static field, so it can still hold an earlier test's dolls;
        // clearing it makes loadDolls read this test's fresh application.
        DollStore.cachedDolls = null;
        // get(0) relies on a fresh install already holding at least one doll.
        Doll doll = (Doll) DollStore.loadDolls(app).get(0);
        DollStore.updateDoll(app, Doll.copy(doll, null, null, null, null, true, false, null, 111));
        // The doll's picture, as the character setup gives it one (this build has no built-in sprite drawable).
        File picture = new File(app.getFilesDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(250, 160, 60));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The id "default" must match the suffix of the prefs keys read later, such as
        // "edge_side_default" and "rest_px_default".
        DollStore.setDollSprite(app, "default", picture.getPath());
        // Without this, PetService stops itself and adds no window, as
        // withoutTheOverlayPermissionTheServiceStopsItself shows.
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** The next intent with this action that the app sent to PetService, or null. */
    private Intent sentToPet(String action) {
        Intent intent;
        // getNextStartedService consumes the queue, so intents skipped on the way to a match are
        // gone for later calls.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (PetService.class.getName().equals(intent.getComponent().getClassName()) && action.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    private static List<View> overlayViews(Context context) {
        ShadowWindowManagerImpl windows = Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE));
        return windows.getViews();
    }

    @Test
    public void mainActivityStartsThePetAndTheProfileMenuStopsIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Robolectric only records the START intent; the service is then built and run by hand
        // with that same intent.
        Intent start = sentToPet("START");
        assertNotNull(start);

        ServiceController<PetService> service = Robolectric.buildService(PetService.class, start).create().startCommand(0, 1);
        PetService pet = service.get();
        assertEquals(1001, shadowOf(pet).getLastForegroundNotificationId());
        BubbleView doll = pet.primaryWindow.view;
        assertTrue(overlayViews(pet).contains(doll));

        // The system now lists the service as running; the home page's state refresh shows it in the menu.
        markRunning(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Index 2 ties this test to the menu's item order.
        SlotConfig dollsRow = (SlotConfig) ProfileScreen.items.get(2);
        assertEquals("\u5173\u95ed\u4eba\u5076", dollsRow.leading.invoke(main));
        new ActionTask(11, dollsRow, main).invoke();
        Intent stop = sentToPet("STOP");
        assertNotNull(stop);
        // A new startId, so the service treats STOP as a separate command from the first start.
        service.withIntent(stop).startCommand(0, 2);
        assertFalse(overlayViews(pet).contains(doll));
        assertTrue(shadowOf(pet).isStoppedBySelf());
    }

    @Test
    public void whileADollIsBeingEditedTheMenuRefusesToStartThePet() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // MainActivity's setup has already sent START; clearing it keeps that intent from
        // satisfying the assertNull below.
        shadowOf(app).clearStartedServices();
        new EditDollAction(main, (Doll) DollStore.loadDolls(main).get(0), SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy())).invoke();
        shadowOf(Looper.getMainLooper()).idle();

        new ActionTask(11, ProfileScreen.items.get(2), main).invoke();
        assertNull(sentToPet("START"));
        assertEquals("\u6b63\u5728\u7f16\u8f91\u4eba\u5076", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void withoutTheOverlayPermissionTheServiceStopsItself() {
        // This overrides the permission granted in enableTheDefaultDoll.
        ShadowSettings.setCanDrawOverlays(false);
        PetService pet = Robolectric.buildService(PetService.class, new Intent("START")).create().startCommand(0, 1).get();
        assertTrue(shadowOf(pet).isStoppedBySelf());
        assertTrue(overlayViews(pet).isEmpty());
    }

    /** The system's list of running services, which Robolectric keeps as the test sets it. */
    private static void markRunning(Context context) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(context, PetService.class);
        // setServices replaces the whole list, so only PetService is reported as running.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
    }

    @Test
    public void theQuickSettingsTileTogglesThePetAndShowsItsState() {
        PetTileService tile = Robolectric.buildService(PetTileService.class).create().get();
        tile.onClick();
        assertNotNull(sentToPet("START"));
        // The tile still shows inactive, because the click alone does not put the service into the
        // running list.
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());

        markRunning(app);
        // The tile reads the running state again only when listening starts.
        tile.onStartListening();
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
        tile.onClick();
        assertNotNull(sentToPet("STOP"));
    }

    @Test
    public void afterBootThePetStartsUnlessTheUserStoppedIt() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(sentToPet("START"));

        // sentToPet has already drained the first START, so the next check sees only what the
        // second broadcast sends.
        AppPrefs.setStopped(app, true);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(sentToPet("START"));
    }

    @Test
    public void theToggleLinkOpensPetLinkActivityWhichTogglesThePet() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("norroren://pet/toggle"));
        // Resolving through the package manager checks that the manifest's intent filter maps the
        // link to this activity.
        ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(PetLinkActivity.class.getName(), target.activityInfo.name);
        PetLinkActivity activity = Robolectric.buildActivity(PetLinkActivity.class,
                link.setClassName(app, target.activityInfo.name)).setup().get();
        assertTrue(activity.isFinishing());
        assertNotNull(sentToPet("START"));
    }

    /** The pet on screen, with the default doll's talk lines that the app's first start seeds. */
    private PetService startedPet() {
        // The seeded defaults supply the talk lines that the tap test matches against.
        SettingsReader.seedDefaults(app);
        PetService pet = Robolectric.buildService(PetService.class, new Intent("START")).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        return pet;
    }

    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        event.setLocation(x, y);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Runs the main looper task by task for about this long; while the window moves on every frame, idleFor
     * here did not return (the window's traversals kept running), so the frames are stepped one by one.
     */
    private static void frames(long millis) {
        long end = SystemClock.uptimeMillis() + millis;
        // The 5000-task cap ends the loop even if the clock stops advancing before end.
        for (int i = 0; i < 5000 && SystemClock.uptimeMillis() < end; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    @Test
    public void dragMovesThePetsWindowAndADropNearAnEdgeSnapsToIt() {
        BubbleController pet = startedPet().primaryWindow;
        BubbleView view = pet.view;
        WindowManager.LayoutParams window = pet.layoutParams;
        int x = window.x, y = window.y;
        float cx = view.getWidth() / 2f, cy = view.getHeight() * 0.6f;
        touch(view, MotionEvent.ACTION_DOWN, cx, cy);
        touch(view, MotionEvent.ACTION_MOVE, cx - 100, cy - 50);
        touch(view, MotionEvent.ACTION_MOVE, cx - 200, cy - 100);
        // The window follows the finger's offset from the DOWN point rather than summing the
        // steps: moves of (-100,-50) and then (-200,-100) leave it at x-200, y-100.
        assertEquals(x - 200, window.x);
        assertEquals(y - 100, window.y);

        touch(view, MotionEvent.ACTION_UP, cx - 200, cy - 100);
        frames(1000);
        // The drop came 200 px left of the start, and the side stored for it is 0.
        assertEquals(0, AppPrefs.prefs(app).getInt("edge_side_default", -1));
        // The snapped x is half the body width minus offsetX; for example, a body 100 wide with an
        // offset of 20 gives x = 30.
        assertEquals(Math.round(view.bodyWidth() / 2f - view.offsetX()), window.x);
    }

    @Test
    public void aThrownPetFliesThenLandsOnTheGroundAndStays() {
        BubbleController pet = startedPet().primaryWindow;
        BubbleView view = pet.view;
        WindowManager.LayoutParams window = pet.layoutParams;
        int ground = window.y;
        float cx = view.getWidth() / 2f, cy = view.getHeight() * 0.6f;
        touch(view, MotionEvent.ACTION_DOWN, cx, cy);
        // Five steps of 30 px left and 20 px up, each 30 ms apart, give a release speed of about 1
        // px/ms sideways, enough to start a fling.
        for (int i = 1; i <= 5; i++) {
            touch(view, MotionEvent.ACTION_MOVE, cx - 30 * i, cy - 20 * i);
            frames(30);
        }
        touch(view, MotionEvent.ACTION_UP, cx - 150, cy - 100);
        assertNotNull(pet.flingCallback);

        // Eight seconds is long enough for the flight to end, and a null callback marks that end.
        frames(8000);
        assertNull(pet.flingCallback);
        // The starting y is taken as the ground, so the pet must land back on it.
        assertEquals(ground, window.y);
        assertEquals(Math.round(pet.posX), AppPrefs.prefs(app).getInt("rest_px_default", -1));
    }

    @Test
    public void tapsAndLongPressesRunTheActionsBoundToThem() {
        BubbleController pet = startedPet().primaryWindow;
        BubbleView view = pet.view;
        float cx = view.getWidth() / 2f, cy = view.getHeight() * 0.6f;
        touch(view, MotionEvent.ACTION_DOWN, cx, cy);
        touch(view, MotionEvent.ACTION_UP, cx, cy);
        // This runs the work the tap posted before the bubble text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Any one of the default lines may appear, so only membership is checked.
        assertTrue(Arrays.asList(PetService.DEFAULT_TALK_LINES).contains(view.speechBubble.text));

        SettingsReader.saveGestureActions(app, "default", "long", new LinkedHashSet<>(Collections.singletonList("away")));
        touch(view, MotionEvent.ACTION_DOWN, cx, cy);
        // Holding 50 ms past the platform long-press timeout makes the press count as long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50));
        touch(view, MotionEvent.ACTION_UP, cx, cy);
        // The "away" action hides the view; it leaves the window in place.
        assertEquals(View.INVISIBLE, view.getVisibility());
    }

    @Test
    public void refreshReloadAndResumeSettleReachTheRunningPet() {
        ServiceController<PetService> service = Robolectric.buildService(PetService.class, new Intent("START")).create().startCommand(0, 1);
        PetService pet = service.get();
        markRunning(app);
        BubbleView shown = pet.primaryWindow.view;

        OverlayHelper.requestRefresh(app);
        service.withIntent(sentToPet("REFRESH")).startCommand(0, 2);
        // REFRESH keeps the same view instance.
        assertSame(shown, pet.primaryWindow.view);

        OverlayHelper.requestReload(app);
        service.withIntent(sentToPet("RELOAD")).startCommand(0, 3);
        BubbleView rebuilt = pet.primaryWindow.view;
        // RELOAD builds a new view and leaves only that one window attached, with no stale
        // overlay.
        assertNotSame(shown, rebuilt);
        assertEquals(Collections.singletonList(rebuilt), overlayViews(pet));

        Robolectric.buildActivity(ChatActivity.class, new Intent(app, ChatActivity.class)).setup();
        // Opening ChatActivity only queues RESUME_SETTLE; nothing is saved until the service
        // handles it.
        assertFalse(AppPrefs.prefs(app).contains("rest_px_default"));
        service.withIntent(sentToPet("RESUME_SETTLE")).startCommand(0, 4);
        assertEquals(Math.round(pet.primaryWindow.posX), AppPrefs.prefs(app).getInt("rest_px_default", -1));
    }
}
