package com.norroren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppTask;

import app.backdrop.ServerState;
import app.norroren.nav.NavHostManager;
import app.ui.Navigation;
import app.ui3.SettingsActions;
import app.ui3.SettingsState;
import app.util.DeviceUtils;

/**
 * The system-capability jobs on MainActivity's settings page (permission rows, quick-settings tile, hide from recents)
 * and the pages its "实验" card opens: random wandering, sleep mode's help and lamda device control (service state,
 * unpack, delete, help texts).
 */
@RunWith(RobolectricTestRunner.class)
public class CapabilityJobsTest {
    private MainActivity main;

    @Before
    public void openSettings() {
        // The static back stacks outlive a test; clearing them makes each test start from the
        // settings page alone.
        NavHostManager.backStacks.clear();
        main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        new SettingsActions(9).invoke(main);
        idle();
    }

    /** Announces state written outside composition, then runs the main looper, frames included, for half a second. */
    private static void idle() {
        Snapshot.Companion.sendApplyNotifications();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void roots(View view, List<RootForTest> out) {
        // Only Compose roots under this activity's decor view are searched.
        if (view instanceof RootForTest) {
            out.add((RootForTest) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                roots(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private List<SemanticsNode> nodes() {
        List<RootForTest> roots = new ArrayList<>();
        roots(main.getWindow().getDecorView(), roots);
        List<SemanticsNode> nodes = new ArrayList<>();
        for (RootForTest root : roots) {
            // Merged semantics lift a row's child texts into the row's own node, which lets click
            // find a clickable row by its label.
            nodes.addAll(SemanticsOwnerKt.getAllSemanticsNodes(root.getSemanticsOwner(), true, true));
        }
        return nodes;
    }

    private static List<String> texts(SemanticsConfiguration config) {
        List<String> texts = new ArrayList<>();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            // One entry per merged text.
            for (AnnotatedString part : config.get(SemanticsProperties.INSTANCE.getText())) {
                texts.add(part.getText());
            }
        }
        return texts;
    }

    /** Every text the window's Compose content shows, joined by '|'. */
    private String shown() {
        StringBuilder all = new StringBuilder();
        for (SemanticsNode node : nodes()) {
            for (String text : texts(node.getConfig())) {
                // The separator lets contains() check that whole texts sit next to each other, as
                // the sleep help check does.
                all.append(text).append('|');
            }
        }
        return all.toString();
    }

    /** Clicks, through its own click handler, the last drawn clickable element one of whose texts is label. */
    private void click(String label) {
        Function0 action = null;
        for (SemanticsNode node : nodes()) {
            SemanticsConfiguration config = node.getConfig();
            // The last match wins, so a label that appears twice resolves to the later node.
            if (config.contains(SemanticsActions.INSTANCE.getOnClick()) && texts(config).contains(label)) {
                action = (Function0) config.get(SemanticsActions.INSTANCE.getOnClick()).getAction();
            }
        }
        // When the label is missing, the failure message lists everything shown.
        assertTrue(label + " in " + shown(), action != null);
        action.invoke();
        idle();
    }

    /** Runs the main looper until the page shows text (the lamda work runs on its own threads and posts back). */
    private void awaitShown(String text) throws InterruptedException {
        // Up to 100 rounds of a 50 ms real sleep plus 500 ms of looper time, so the lamda threads
        // get real time to post back.
        for (int i = 0; i < 100 && !shown().contains(text); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(shown(), shown().contains(text));
    }

    /**
     * Job: the 权限 card's rows open the system pages that grant each capability: the overlay permission page for this
     * package, the notification permission request (API 33+) and the battery-optimisation exemption request.
     */
    @Test
    public void permissionRowsOpenTheSystemPages() {
        ShadowActivity activity = shadowOf(main);
        click("悬浮窗权限");
        Intent overlay = activity.getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        // The data URI points the system page at this package.
        assertEquals("package:com.norroren.app", overlay.getDataString());

        click("通知权限");
        // The request uses request code 102.
        assertEquals(Arrays.asList(Manifest.permission.POST_NOTIFICATIONS), Arrays.asList(activity.getLastRequestedPermission().requestedPermissions));
        assertEquals(102, activity.getLastRequestedPermission().requestCode);

        click("电池优化白名单");
        Intent battery = activity.getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.getAction());
        assertEquals("package:com.norroren.app", battery.getDataString());
    }

    /**
     * Job: the 权限 card's switches for the quick-settings tile and hide-from-recents store their settings, which the
     * switches then show; hiding also takes the app's task out of recents.
     */
    @Test
    public void capabilitySwitchesStoreTheirSettings() {
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        // Gives the activity manager one task, so hiding has something to exclude from recents.
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setAppTasks(Collections.singletonList(task));
        click("快捷设置磁贴");
        click("隐藏后台卡片");
        // Both switches write to the "feiyu_pet" preferences.
        assertTrue(main.getSharedPreferences("feiyu_pet", 0).getBoolean("tile_added", false));
        assertTrue(main.getSharedPreferences("feiyu_pet", 0).getBoolean("hide_recents", false));
        assertTrue(shadowOf(task).isExcludedFromRecents());
        assertEquals(Arrays.asList(true, true), Arrays.asList(SettingsState.quickTileEnabled.getValue(), SettingsState.hideFromRecents.getValue()));
    }

    /**
     * Job: the 无感保活 switch re-reads the keep-alive entry the app's component holds (active while the app lives) and the
     * battery exemption the system reports, which the page then shows.
     */
    @Test
    public void keepAliveSwitchShowsTheEntryAndTheBatteryExemption() {
        // The exemption is set before the tap, so the re-read sees it.
        shadowOf(main.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations("com.norroren.app", true);
        click("无感保活");
        assertEquals(Arrays.asList(true, true), Arrays.asList(SettingsState.silentKeepAlive.getValue(), SettingsState.batteryExempt.getValue()));
    }

    /** Job: 实验 › 随机走位 opens the wander page, whose switch stores the setting the pet reads. */
    @Test
    public void wanderSwitchStoresTheSetting() {
        click("随机走位");
        // Routes are listed from the bottom of the back stack to the top.
        assertEquals(Arrays.asList("feiyu_settings_page", "settings:wander"), Navigation.collectRoutes(main));
        click("启用随机走位");
        assertTrue(main.getSharedPreferences("feiyu_pet", 0).getBoolean("wander_enabled", false));
    }

    /** Job: 实验 › 睡觉模式 opens its help: sleep has no switch of its own, and how the quick menu triggers it. */
    @Test
    public void sleepModeRowShowsItsHelp() {
        click("睡觉模式");
        assertEquals(Arrays.asList("feiyu_settings_page", "settings:sleep"), Navigation.collectRoutes(main));
        assertTrue(shown(), shown().contains("睡觉模式|说明|睡觉模式没有独立开关 —— 它由「快捷菜单」里的「睡觉」选项触发。"));
    }

    /**
     * Job: 实验 › lamda 设备控制 opens the device-control page: the service state, probed through the Shizuku shell, reads
     * 无法检测 with the note that Shizuku is not ready (no Shizuku here), a tap on it probes again, and the help card
     * lists what the AI can do once the service runs.
     */
    @Test
    public void lamdaPageShowsTheProbedServiceState() {
        click("lamda 设备控制");
        assertEquals(Arrays.asList("feiyu_settings_page", "feiyu_cfg_page"), Navigation.collectRoutes(main));
        String page = shown();
        assertTrue(page, page.contains("lamda 设备控制|") && page.contains("服务状态|无法检测|Shizuku 没就绪，查不到服务状态。")
                && page.contains("AI 能做什么|打开 / 关闭应用|"));
        // Zeroed so a positive value afterwards proves the tap probed again.
        DeviceUtils.lastTickB = 0L;
        click("无法检测");
        assertTrue(DeviceUtils.lastTickB > 0L);
        // Without Shizuku the probe leaves the state unknown.
        assertEquals(ServerState.UNKNOWN, DeviceUtils.status);
    }

    /** Job: 解包 of a downloaded server package runs the install up to its Shizuku step, which reports that Shizuku is needed. */
    @Test
    public void unpackNeedsShizuku() throws Exception {
        // An empty file is enough to count as a downloaded package and get past the "not
        // downloaded" check.
        assertTrue(DeviceUtils.getPackageFile(main).createNewFile());
        click("lamda 设备控制");
        click("解包");
        awaitShown("（需要先开启 Shizuku 授权）|");
        assertFalse(DeviceUtils.isInstalled(main));
    }

    /** 解包 without a downloaded package says so, and while another lamda operation runs it is refused with that operation's name. */
    @Test
    public void unpackRefusedWithoutPackageOrWhileBusy() throws Exception {
        click("lamda 设备控制");
        click("解包");
        awaitShown("（还没下载服务器包）|");
        // Holding the lock under "delete" makes 解包 refuse and name the delete; the finally
        // releases it so the shared lock isn't left held for later tests.
        DeviceUtils.tryAcquire("delete");
        try {
            click("解包");
            awaitShown("正在删除中，等它跑完再操作|");
        } finally {
            DeviceUtils.release();
        }
    }

    /**
     * Job: after an install (its marker written), 删除 asks first with its help text (what is stopped and deleted), and
     * the confirmed delete reports that Shizuku is needed, leaving the files in place.
     */
    @Test
    public void deleteAsksWithItsHelpThenNeedsShizuku() throws Exception {
        File marker = DeviceUtils.getMarkerFile(main);
        // The marker stands for a finished install, which the delete row needs.
        assertTrue(marker.createNewFile());
        click("lamda 设备控制");
        click("删除");
        assertTrue(shown(), shown().contains("删除服务文件|会先停掉 lamda 服务，然后删除 /data/local/tmp 下解包出来的文件和下载的服务器包"));
        click("删除");
        awaitShown("（需要先开启 Shizuku 授权）|");
        // The delete stopped at the Shizuku step, so the marker is still there.
        assertTrue(marker.isFile());
    }
}
