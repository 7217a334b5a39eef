package com.norroren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipFile;

import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.backdrop.ServerState;
import app.crashlog.CrashLogger;
import app.cyvora.SettingsActions;
import app.norroren.MenuActionHandler;
import app.norroren.nav.NavHostManager;
import app.stubs.ReleaseServer;
import app.stubs.ReleaseServer.Release;
import app.ui.Navigation;
import app.ui3.MainActionHandler;
import app.ui3.SettingsState;
import app.util.DeviceUtils;
import update.UpdateChecker;

/** The system jobs, each from MainActivity's start: update check, About page, diagnostics centre, crash records, Shizuku. */
@RunWith(RobolectricTestRunner.class)
public class SystemJobsTest {
    private Thread.UncaughtExceptionHandler previousHandler;

    @Before
    public void freshProcess() throws Exception {
        // static state a new process starts with (FileProvider's cache of its roots kept an earlier test's data directory)
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map) roots.get(null)).clear();
        // These statics outlive a single test in the same process, so each one is reset to its
        // fresh-process value.
        UpdateChecker.busy.set(false);
        UpdateChecker.lastCheckMs = 0L;
        NavHostManager.backStacks.clear();
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Nulled so that this test's app start installs its own crash handler without chaining to
        // one from an earlier test; restore() puts the saved handler back.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @After
    public void restore() {
        // Clearing the property sends later tests back to the default API base.
        System.clearProperty("norroren.update.api_base");
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    /** Runs the main looper, frames included, for half a second (a page's 200 ms fade in). */
    private static void idle() {
        // 500 ms covers a page's 200 ms fade with room to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Waits for the update worker, then runs what it posted to the main thread. */
    private static void awaitUpdateCheck() throws Exception {
        // Waiting on an empty task covers the earlier check only if EXECUTOR runs tasks one at a
        // time, in order.
        UpdateChecker.EXECUTOR.submit(() -> { }).get();
        idle();
    }

    /** The texts the window's Compose views show, joined by '|'. */
    private static String shownText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof ViewRootForTest) {
            // The unmerged tree keeps each Text node's string separate, so the joined output stays
            // in per-node order.
            collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void collect(SemanticsNode node, StringBuilder out) {
        List<?> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) {
            for (Object part : text) {
                // Each part is followed by '|', so "a" and "b" become "a|b|", and the assertions
                // match on these separators.
                out.append(part).append('|');
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    /** Clicks, through its own click handler, the clickable Compose element one of whose texts is label. */
    private static void click(Activity activity, String label) {
        assertTrue(label, click(activity.getWindow().getDecorView(), label));
        idle();
    }

    private static boolean click(View view, String label) {
        // The merged root is used here because in the merged tree a clickable node carries its
        // descendants' texts.
        if (view instanceof ViewRootForTest && click(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), label)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean click(SemanticsNode node, String label) {
        // Children are tried first, so the deepest clickable match handles the click.
        for (SemanticsNode child : node.getChildren()) {
            if (click(child, label)) {
                return true;
            }
        }
        AccessibilityAction<Function0<Boolean>> onClick = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
        List<?> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        // The label must equal a whole text part; a substring does not match.
        if (onClick == null || text == null || !text.stream().anyMatch(part -> label.equals(part.toString()))) {
            return false;
        }
        onClick.getAction().invoke();
        return true;
    }

    /**
     * Job: 3 s after resume the due update check asks the release server for the latest stable release; after the user
     * picks the beta channel, About › 检查更新 asks for the release list, shows the checker's message in its alert and
     * records the time in feiyu_pet, so the next launch skips the automatic check.
     */
    @Test
    public void updateCheckAsksTheReleaseServer() throws Exception {
        // Port 0 lets the stub server pick a free port, which baseUrl reports.
        try (ReleaseServer server = new ReleaseServer(0, new Release("v1.3.0-beta.1", true, false), new Release("v1.2.0", false, false))) {
            System.setProperty("norroren.update.api_base", server.baseUrl());
            MainActivity main = start();
            // The automatic check is due 3 s after resume.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            awaitUpdateCheck();
            // The default channel asks only for the latest release.
            assertEquals(Arrays.asList("/repos/sample-owner/sample-app/releases/latest"), server.requests);
            assertNull(MainActionHandler.pendingUpdate.getValue());

            new SettingsActions(main, SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy()), 1).invoke();
            new MenuActionHandler(23).invoke(main);
            idle();
            click(main, "检查更新");
            awaitUpdateCheck();
            // After the channel change, the manual check asks for the release list, 30 per page.
            assertEquals("/repos/sample-owner/sample-app/releases?per_page=30", server.requests.get(1));
            assertTrue(shownText(main), shownText(main).contains("检查更新| 还没有可用的发布版本|知道了|"));
            assertTrue(main.getSharedPreferences("feiyu_pet", 0).getLong("update_last_check_ms", 0L) > 0L);

            // busy is cleared, so the only thing that can skip the next launch's check is the
            // stored update_last_check_ms.
            UpdateChecker.busy.set(false);
            start();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            awaitUpdateCheck();
            // The count is still 2, meaning the relaunch sent no request.
            assertEquals(2, server.requests.size());
        }
    }

    /**
     * Job: About › 检查更新 against a releases API that has none (404) shows that message, 知道了 closes it; a minute
     * later, rate-limited (403), it shows the rate-limit message.
     */
    @Test
    public void manualCheckShowsEachFailure() throws Exception {
        try (ReleaseServer missing = new ReleaseServer(404); ReleaseServer limited = new ReleaseServer(403)) {
            System.setProperty("norroren.update.api_base", missing.baseUrl());
            MainActivity main = start();
            new MenuActionHandler(23).invoke(main);
            idle();
            click(main, "检查更新");
            awaitUpdateCheck();
            assertTrue(shownText(main), shownText(main).contains("| 还没有可用的发布版本|"));
            click(main, "知道了");
            assertTrue(shownText(main), !shownText(main).contains("还没有可用的发布版本"));

            System.setProperty("norroren.update.api_base", limited.baseUrl());
            // 61 s puts the second manual check more than a minute after the first.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            // This drains anything still queued before the second click.
            awaitUpdateCheck();
            click(main, "检查更新");
            awaitUpdateCheck();
            assertTrue(shownText(main), shownText(main).contains("|请求过于频繁（GitHub 限流），请稍后再试|"));
        }
    }

    /** Job: the profile drawer's "关于" entry opens the About page: its help text, author, version, update check and diagnostics rows. */
    @Test
    public void drawerAboutEntryOpensTheAboutPage() {
        MainActivity main = start();
        new MenuActionHandler(23).invoke(main);
        idle();
        assertEquals(Arrays.asList("feiyu_about_page"), Navigation.collectRoutes(main));
        String text = shownText(main);
        assertTrue(text, text.contains("一个开源改造的桌宠小工具") && text.contains("example_author") && text.contains("v1.0.0")
                && text.contains("检查更新") && text.contains("诊断中心"));
    }

    /**
     * Job: About › 诊断中心 opens the diagnostics centre; its switch turns detailed logging on, and its export packs the ZIP
     * and opens the share sheet on its FileProvider URI.
     */
    @Test
    public void diagnosticsCentreExportsAndSharesTheZip() throws Exception {
        MainActivity main = start();
        new MenuActionHandler(23).invoke(main);
        idle();
        click(main, "诊断中心");
        assertEquals(Arrays.asList("feiyu_about_page", "feiyu_dev_options_page"), Navigation.collectRoutes(main));
        String text = shownText(main);
        assertTrue(text, text.contains("导出诊断包") && text.contains("记录详细运行日志"));

        click(main, "记录详细运行日志");
        assertTrue(main.getSharedPreferences("feiyu_logs", 0).getBoolean("log_on", false));
        // One warning line, so the exported logs hold at least one entry.
        app.core.DebugLog.warn("Norroren", "一条运行日志");
        Intent chooser = export(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.norroren.app.fileprovider", uri.getAuthority());
        // Only the directory is compared, because the file name of each export differs.
        assertEquals("/cache/crash-export/", uri.getPath().substring(0, uri.getPath().lastIndexOf('/') + 1));
        try (ZipFile zip = new ZipFile(new File(main.getCacheDir(), "crash-export/" + uri.getLastPathSegment()))) {
            assertNotNull(zip.getEntry("Norroren_Diagnostics/manifest.json"));
        }
    }

    /** 导出诊断包 on a fresh install, with no logs or error records yet, still packs the ZIP and shares it. */
    @Test
    public void diagnosticsExportWorksWithNothingRecorded() throws Exception {
        MainActivity main = start();
        new MenuActionHandler(23).invoke(main);
        idle();
        click(main, "诊断中心");
        Intent chooser = export(main);
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        try (ZipFile zip = new ZipFile(new File(main.getCacheDir(), "crash-export/" + uri.getLastPathSegment()))) {
            assertNotNull(zip.getEntry("Norroren_Diagnostics/logs/README.txt"));
        }
    }

    /** Taps 导出诊断包 and waits for the share sheet it opens once the ZIP is packed. */
    private static Intent export(MainActivity main) throws InterruptedException {
        click(main, "导出诊断包");
        Intent chooser = null;
        // The ZIP is packed off the main thread, so this polls real time, up to 200 × 20 ms = 4 s,
        // idling the looper each round.
        for (int i = 0; i < 200 && chooser == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(main).getNextStartedActivity();
        }
        // If no chooser opened, the latest toast serves as the failure message.
        assertNotNull(ShadowToast.getTextOfLatestToast(), chooser);
        return chooser;
    }

    /**
     * Job: once the app has started, an uncaught exception on any thread is recorded as a crash the diagnostics centre
     * counts and lists in its log; the back arrow returns from the log to the centre's first page.
     */
    @Test
    public void uncaughtCrashIsListedByTheDiagnosticsCentre() throws Exception {
        MainActivity main = start();
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("后台线程崩溃");
        }, "worker-crash");
        worker.start();
        // join makes sure the crash handler has finished recording before the centre is opened.
        worker.join();
        new MenuActionHandler(23).invoke(main);
        idle();
        click(main, "诊断中心");
        String home = shownText(main);
        click(main, "查看全部日志");
        String logs = shownText(main);
        // The count is read from CrashLogger itself, so records left by earlier runs do not break
        // the match.
        assertTrue(home, home.contains("崩溃|" + CrashLogger.collectReport(main).crashes + "|"));
        assertTrue(logs, logs.contains("后台线程崩溃|"));
        click(main, "‹");
        // The back arrow must restore exactly the text the centre's first page showed.
        assertEquals(home, shownText(main));
    }

    /**
     * Job: the settings page's permission card shows Shizuku as unavailable (no Shizuku service here); its row's
     * click explains that no Shizuku manager was found, and the device-control service state reads 无法检测.
     */
    @Test
    public void settingsShowShizukuNotRunning() {
        MainActivity main = start();
        new app.ui3.SettingsActions(9).invoke(main);
        idle();
        assertEquals(Arrays.asList("feiyu_settings_page"), Navigation.collectRoutes(main));
        String text = shownText(main);
        assertTrue(text, text.contains("Shizuku 授权|通过 ADB 授权后可用系统级能力|不可用|"));
        assertEquals(0, ((Number) SettingsState.shizukuStatus.getValue()).intValue());

        click(main, "Shizuku 授权");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Shizuku 授权", shadowOf(dialog).getTitle().toString());
        String shown = ((TextView) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).getText().toString();
        assertTrue(shown, shown.startsWith("未检测到 Shizuku 管理器"));
        assertEquals(ServerState.UNKNOWN, DeviceUtils.refresh(main));
    }

    /** The diagnostics centre's "清理 15 天前的诊断记录" deletes, once confirmed, the logs and crash reports older than 15 days and keeps the rest. */
    @Test
    public void cleaningRemovesOnlyRecordsOlderThan15Days() throws Exception {
        MainActivity main = start();
        File dir = CrashLogger.diagnosticsDir(main);
        File oldLog = new File(dir, "events_old.jsonl");
        File oldCrash = new File(dir, "crash/crash_old.txt");
        File recentLog = new File(dir, "events_recent.jsonl");
        oldCrash.getParentFile().mkdirs();
        for (File file : Arrays.asList(oldLog, oldCrash, recentLog)) {
            assertTrue(file.createNewFile());
        }
        // One day is 86,400,000 ms.
        long day = 24L * 60 * 60 * 1000;
        // 16 days is past the 15-day cutoff, while the one-day-old log must survive.
        oldLog.setLastModified(System.currentTimeMillis() - 16 * day);
        oldCrash.setLastModified(System.currentTimeMillis() - 16 * day);
        recentLog.setLastModified(System.currentTimeMillis() - day);
        new MenuActionHandler(23).invoke(main);
        idle();
        click(main, "诊断中心");
        click(main, "清理 15 天前的诊断记录");
        // Files are deleted only after this confirmation.
        click(main, "清理");
        assertEquals("已清理", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(false, false, true), Arrays.asList(oldLog.exists(), oldCrash.exists(), recentLog.exists()));
    }
}
