/*
 * Writes one plain-text crash report per call into the app's files directory under
 * diagnostics/crash, and lists those reports. writeReport builds a header of time, thread,
 * exception, message, app version and device, appends the stack trace, and caps the text at
 * MAX_REPORT_CHARS. It writes the text in UTF-8, then prunes the folder to the MAX_REPORTS newest
 * files. listReports reads the same folder newest first, and both methods sort with
 * FileTimeComparator by last-modified time.
 */
package app.crashlog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.annotation.NonNull;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 轻量崩溃报告器：把未捕获异常原文落盘到内部存储。
 */
public final class CrashReporter {
    private CrashReporter() {
    }
    
    public static final CrashReporter INSTANCE = new CrashReporter();
    
    private static final String DIR = "diagnostics/crash";
    private static final int MAX_REPORTS = 10;
    
    /**
     * 列出本地崩溃报告文件，按修改时间倒序。
     */
    @NonNull
    public static List<File> listReports(@NonNull Context context) {
        // A null application context yields an empty list, and so does a folder that does not
        // exist yet, since listFiles then returns null; subdirectories are skipped.
        final Context appContext = context.getApplicationContext();
        if (appContext == null) return EmptyList.INSTANCE;
        final File dir = new File(appContext.getFilesDir(), DIR);
        final File[] files = dir.listFiles();
        if (files == null) return EmptyList.INSTANCE;
        final ArrayList<File> list = new ArrayList<>();
        for (File file : files) {
            if (file.isFile()) {
                list.add(file);
            }
        }
        return CollectionsKt.sortedWith(list, new FileTimeComparator(0));
    }
    
    public static void writeReport(@NonNull Context context, @NonNull Thread thread, @NonNull Throwable throwable) {
        final File dir = new File(context.getFilesDir(), DIR);
        if (!dir.exists()) dir.mkdirs();
        // File names have second resolution, so two reports written in the same second share one
        // name and the later write replaces the earlier file.
        final String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        final StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        final String stack = writer.toString();
        String version = "未知";
        try {
            // Version reads as versionName plus the long version code, e.g. "2.1 (21)"; any
            // failure leaves the placeholder.
            final PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName + " (" + info.getLongVersionCode() + ")";
        } catch (Throwable ignored) {
        }
        final String sb = "时间: " + (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date())) + "\n" +
            "线程: " + (thread.getName()) + " (id=" + (thread.getId()) + ")\n" +
            "异常: " + (throwable.getClass().getName()) + "\n" +
            "信息: " + (throwable.getMessage() != null ? throwable.getMessage() : "(无)") + "\n" +
            "版本: " + version + "\n" +
            "机型: " + Build.MANUFACTURER + " " + Build.MODEL + " / Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")\n" +
            "---------- 堆栈 ----------\n" +
            stack;
        final String text = sb;
        // Text longer than 65536 characters keeps its first 65536 characters and gains a
        // truncation marker line.
        String report = text.length() > MAX_REPORT_CHARS ? (new StringBuilder()).append(text.substring(0, MAX_REPORT_CHARS)).append("\n…(已截断)").toString() : text;
        kotlin.sequences.Sequence lines = kotlin.text.StringsKt.lineSequence(report);
        kotlin.sequences.SequencesKt.joinToString(lines, "\n", "", "", -1, "...", null);
        final File file = new File(dir, "crash_" + stamp + ".txt");
        final File file2 = file;
        // If writing fails, the method returns before pruning, so no older report is removed.
        try {
            final String sb2 = report;
            FilesKt.writeText(file2, sb2, Charsets.UTF_8);
        } catch (Throwable ignored) {
            return;
        }
        // 仅保留最新的若干份
        final File[] files = dir.listFiles();
        if (files != null) {
            final ArrayList<File> list = new ArrayList<>();
            for (File file4 : files) {
                if (file4.isFile()) {
                    list.add(file4);
                }
            }
            // Sorted newest first, so indices from MAX_REPORTS onward are the oldest; with 12
            // files, indices 10 and 11 are deleted and the new report counts toward the ten kept.
            final List<File> toDelete = CollectionsKt.sortedWith(list, new FileTimeComparator(1));
            if (toDelete.size() > MAX_REPORTS) {
                int size = toDelete.size();
                for (int index = MAX_REPORTS; index < size; index++) {
                    try {
                        final File file5 = toDelete.get(index);
                        final File file6 = file5;
                        file6.delete();
                    } catch (Throwable ignored2) {
                    }
                }
            }
        }
    }
    
    /**
     * Character cap applied to each report before it is written.
     */
    private static final int MAX_REPORT_CHARS = 65536;
    
    public static volatile boolean reporting = false;
}
