/*
 * Records app diagnostic events as JSON lines under the app's files directory and reads them back
 * for paged queries and summary reports. Logging calls redact and truncate their input, keep the
 * newest 120 events in a shared in-memory deque guarded by lock, and pass disk work to a
 * single-thread executor, waiting up to two seconds when the event is a crash. appendEvent writes
 * one event: it first rotates events.jsonl if the line would push it past 1 MiB, then prunes files
 * older than seven days or beyond an 8 MiB total. collectReport merges these events with older
 * plain-text crash reports and groups repeats.
 */
package app.crashlog;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import app.norroren.ActionHandler;

import app.core.DebugLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import lambdas.EventLineFormatter;
import lambdas.EventLineParser;

import org.json.JSONException;


public final class CrashLogger {

    public static final CrashLogger INSTANCE = new CrashLogger();
    /**
     * One worker thread, so the tasks submitted by the logging methods run one at a time, in the
     * order they were submitted.
     */
    public static final ExecutorService executor =
            Executors.newSingleThreadExecutor(new DiagnosticThreadFactory(1));
    private static final String MAIN_FILE = "events.jsonl";
    /**
     * Seven days in milliseconds (7 × 24 × 60 × 60 × 1000 = 604,800,000). pruneOldFiles deletes
     * JSON-lines files last modified before now minus this value.
     */
    private static final long RETENTION_MS = 7L * 24L * 60L * 60L * 1000L;
    /**
     * Size limit for events.jsonl (1,048,576 bytes). rotateLogIfNeeded renames the file once the
     * next line would exceed it.
     */
    private static final long MAX_LOG_BYTES = 1024L * 1024L;
    /**
     * Limit on the combined size of all JSON-lines files (8,388,608 bytes). pruneOldFiles deletes
     * archived files, never the current one, until the total is at or below it.
     */
    private static final long MAX_TOTAL_BYTES = 8L * 1024L * 1024L;

    /**
     * In-memory buffer of recent events, oldest first. Every read and write of it is done while
     * holding lock.
     */
    public static final ArrayDeque<DiagnosticEvent> pendingEvents = new ArrayDeque<>();
    public static final Object lock = new Object();
    /**
     * Only ever set to false in this class, at the end of appendEvent.
     */
    public static final AtomicBoolean flushing = new AtomicBoolean(false);
    /**
     * getAppVersion reuses cachedVersion only when the same Context object is passed again. The
     * weak reference does not keep that Context alive.
     */
    public static WeakReference<Context> contextRef = null;
    public static String cachedVersion = "";

    public static File diagnosticsDir(Context context) {
        return new File(context.getFilesDir(), "diagnostics");
    }

    /**
     * Maps an ApplicationExitInfo reason code to a fixed label. Any unlisted code yields a
     * fallback label that includes the raw number.
     */
    public static String describeExitReason(int reason) {
        switch (reason) {
            case ApplicationExitInfo.REASON_ANR:                return "ANR";
            case ApplicationExitInfo.REASON_CRASH:              return "应用未捕获异常";
            case ApplicationExitInfo.REASON_CRASH_NATIVE:       return "原生代码崩溃";
            case ApplicationExitInfo.REASON_DEPENDENCY_DIED:    return "依赖组件退出";
            case ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE: return "资源耗尽";
            case ApplicationExitInfo.REASON_EXIT_SELF:          return "应用主动退出";
            case ApplicationExitInfo.REASON_FREEZER:            return "应用冻结";
            case ApplicationExitInfo.REASON_INITIALIZATION_FAILURE: return "初始化失败";
            case ApplicationExitInfo.REASON_LOW_MEMORY:         return "低内存回收";
            case ApplicationExitInfo.REASON_OTHER:              return "其他系统终止";
            case ApplicationExitInfo.REASON_PACKAGE_STATE_CHANGE: return "包状态变化";
            case ApplicationExitInfo.REASON_PACKAGE_UPDATED:    return "应用更新";
            case ApplicationExitInfo.REASON_PERMISSION_CHANGE:  return "权限变化";
            case ApplicationExitInfo.REASON_SIGNALED:           return "被信号终止";
            case ApplicationExitInfo.REASON_USER_REQUESTED:     return "用户主动结束";
            case ApplicationExitInfo.REASON_USER_STOPPED:       return "用户停止应用";
            default:                                            return "无法确定（系统原因码 " + reason + "）";
        }
    }

    public static List<ExitRecord> getHistoricalExitReasons(Context ctx) {
        // ApplicationExitInfo exists only from API 30 (R) onward, so older devices get an empty
        // list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            List<ExitRecord> result;
            try {
                ActivityManager am = ctx.getSystemService(ActivityManager.class);
                // A pid of 0 and a maxNum of 0 request records for every process of this package,
                // with no limit on the count.
                List<ApplicationExitInfo> infos = am.getHistoricalProcessExitReasons(ctx.getPackageName(), 0, 0);
                result = new ArrayList<>(infos.size());
                for (ApplicationExitInfo info : infos) {
                    long timestamp = info.getTimestamp();
                    String reason = describeExitReason(info.getReason());
                    String description = info.getDescription();
                    result.add(new ExitRecord(reason, timestamp, description != null ? description : "系统未提供说明"));
                }
            } catch (Throwable th) {
                result = Collections.emptyList();
            }
            return result;
        }
        return Collections.emptyList();
    }

    public static List<File> listJsonlFiles(File dir) {
        // listFiles returns null when dir is missing, is not a directory, or cannot be read. All
        // of those cases produce an empty list.
        File[] files = dir.listFiles();
        if (files != null) {
            List<File> result = new ArrayList<>();
            for (File file : files) {
                if (file.isFile() && file.getName().endsWith(".jsonl")) {
                    result.add(file);
                }
            }
            return result;
        }
        return Collections.emptyList();
    }

    public static void pruneOldFiles(File dir) {
        long cutoff = System.currentTimeMillis() - RETENTION_MS;

        // The FileTimeComparator argument selects the ordering. Expired files are collected first
        // and deleted in a separate loop.
        List<File> sorted = CollectionsKt.sortedWith(listJsonlFiles(dir), new FileTimeComparator(2));

        // 删除超过保留期限的日志文件
        List<File> expired = new ArrayList<>();
        for (File file : sorted) {
            if (file.lastModified() < cutoff) {
                expired.add(file);
            }
        }

        for (File file : expired) {
            file.delete();
        }

        // The total is recomputed from a fresh listing, so files deleted in the expiry pass no
        // longer count toward it.
        long total = 0L;
        for (File file : listJsonlFiles(dir)) {
            total += file.length();
        }

        List<File> files = CollectionsKt.sortedWith(listJsonlFiles(dir), new FileTimeComparator(3));

        // 总大小超过上限时删除归档日志，当前日志文件保留
        for (File file : files) {
            // events.jsonl is always kept. An archive is deleted only while the running total is
            // still over 8 MiB, and its size is subtracted only if the delete succeeds. For
            // example, with a 9 MiB total, removing a 1.5 MiB archive brings the total to 7.5 MiB,
            // and the later archives are then kept.
            if (!MAIN_FILE.equals(file.getName()) && total > MAX_TOTAL_BYTES) {
                long size = file.length();
                if (file.delete()) {
                    total -= size;
                }
            }
        }
    }

    public static QueryPage queryLogs(Context context, Severity minSeverity, String module, String query, int page, int mask) {
        // Bit 16 of mask means no page argument was given, so the query starts from the beginning.
        if ((mask & 16) != 0) {
            page = 0;
        }
        // The search text is trimmed and lower-cased with Locale.ROOT, so the result does not
        // depend on the device locale. ActionHandler receives this token along with the severity
        // and module filters, and fills map line by line.
        String token = StringsKt.trim((CharSequence) query).toString().toLowerCase(Locale.ROOT);

        LinkedHashMap<String, DiagnosticEvent> map = new LinkedHashMap<>();

        // Files are read in FileTimeComparator(4) order. Because map is a LinkedHashMap keyed by
        // string, a later line with an existing key replaces the earlier value.
        for (File file : (List<File>) CollectionsKt.sortedWith(listJsonlFiles(diagnosticsDir(context)), new FileTimeComparator(4))) {
            try {
                // A file that throws while being read is skipped entirely. Other files are still
                // searched, and events already added from it stay in map.
                FilesKt.forEachLine(file, StandardCharsets.UTF_8, new ActionHandler(minSeverity, module, token, map, 8));
            } catch (Throwable th) {
                // 读取失败的文件直接跳过
            }
        }

        int safePage = page >= 0 ? page : 0;
        // With a fixed 30, coerceIn always returns 30, so each result holds at most 30 events.
        int size = RangesKt.coerceIn(30, 1, 100);
        Collection<DiagnosticEvent> collection = map.values();

        List<DiagnosticEvent> sorted = CollectionsKt.sortedWith(collection, new FileTimeComparator(5));
        // safePage is used as the number of sorted events to skip. For example, with 75 matches
        // and page 30, events 31 to 60 are returned, and the more-results flag is true because 75
        // > 60.
        return new QueryPage(CollectionsKt.take(CollectionsKt.drop(sorted, safePage), size), sorted.size() > safePage + size);
    }

    public static String recentLogsText() {
        String joined;
        synchronized (lock) {
            // The deque is copied inside the lock, so the text reflects one consistent snapshot of
            // the 30 most recent entries.
            List<DiagnosticEvent> recent = CollectionsKt.takeLast(CollectionsKt.toList(pendingEvents), 30);
            joined = CollectionsKt.joinToString(recent, "\n", "", "", -1, "...", new EventLineFormatter(9));
        }
        return joined;
    }

    /**
     * Bits of mask stand for omitted arguments. Bit 16 makes throwable null and bit 32 makes type
     * "runtime"; recordUncaughtException passes 112, which sets both.
     */
    public static void log$default(CrashLogger logger, Context context, Severity severity, String module, String text, Throwable throwable, String type, int mask) {
        if ((mask & 16) != 0) {
            throwable = null;
        }
        if ((mask & 32) != 0) {
            type = "runtime";
        }

        if (context == null) {
            return;
        }
        // INFO events are dropped entirely unless debug logging is enabled. Higher severities are
        // always recorded.
        if (severity == Severity.INFO && !DebugLog.isLoggingEnabled()) {
            return;
        }
        final Context ctx = context.getApplicationContext();
        if (ctx == null) {
            return;
        }

        // Module names are cut to 80 characters after redaction, so a redacted string that grows
        // is still capped.
        String moduleName = StringsKt.take(SensitiveDataRedactor.redact(module), 80);

        String rawMessage = SensitiveDataRedactor.redact(text);
        // operation_session events may keep up to 160,000 characters of message text, while every
        // other type is capped at 4,000.
        String message = StringsKt.take(rawMessage, type.equals("operation_session") ? 160000 : 4000);
        String exType = throwable != null ? throwable.getClass().getName() : "";
        String stackTrace = "";

        if (throwable != null) {
            StringWriter buffer = new StringWriter();
            // The full stack trace, including causes, is printed to a string, then redacted and
            // cut to 65,536 characters.
            throwable.printStackTrace(new PrintWriter(buffer));
            String trace = buffer.toString();

            String redacted = SensitiveDataRedactor.redact(trace);
            stackTrace = StringsKt.take(redacted, 65536);
        }

        String threadName = StringsKt.take(SensitiveDataRedactor.redact(""), 100);

        final DiagnosticEvent event = new DiagnosticEvent(
                null,
                0L,
                severity,
                type,
                moduleName,
                message,
                null,
                exType,
                stackTrace,
                threadName,
                getAppVersion(ctx),
                severity == Severity.ERROR ? recentLogsText() : severity == Severity.CRASH ? recentLogsText() : "",
                null,
                28739);
        synchronized (lock) {
            // The deque receives a copy of the event, while the task below gets the original.
            pendingEvents.addLast(DiagnosticEvent.copy(event, "", "", 0, 0L, 30463));

            // 内存中最多保留 120 条
            while (pendingEvents.size() > 120) {
                pendingEvents.removeFirst();
            }
        }
        if (severity == Severity.CRASH) {
            // 崩溃时等待写入完成，最多 2 秒
            final CountDownLatch latch = new CountDownLatch(1);
            executor.execute(new TaskRunnable(ctx, event, latch, 16));
            try {
                latch.await(2L, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // An interrupt is rethrown without being wrapped, through the unchecked route of
                // sneakyThrow.
                throw sneakyThrow(e);
            }
        } else {
            // Non-crash events are queued on the executor, and the caller returns without waiting.
            executor.execute(new TaskRunnable(20, ctx, event));
        }
    }

    /**
     * synchronized on the instance, so two callers never append, rotate or prune at the same time
     * through this method.
     */
    public final synchronized void appendEvent(Context context, DiagnosticEvent event) throws IOException, JSONException {
        File dir = diagnosticsDir(context);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IllegalStateException("无法创建诊断目录");
        }

        // Rotation is checked before writing, so the new line goes into a fresh events.jsonl
        // whenever it would push the old one over 1 MiB. The size counts the JSON string's
        // characters plus one for the newline.
        rotateLogIfNeeded(dir, event.toJson().toString().length() + 1);

        String line = event.toJson() + "\n";
        // The stream opens in append mode, so existing lines are kept and each event adds exactly
        // one line.
        try (FileOutputStream out = new FileOutputStream(new File(dir, MAIN_FILE), true)) {
            out.write(line.getBytes(StandardCharsets.UTF_8));
        }

        // Pruning runs after every append, so retention and the total-size limit are applied each
        // time an event is written.
        pruneOldFiles(dir);
        flushing.set(false);
    }

    public static void rotateLogIfNeeded(File dir, int incomingBytes) {
        File target = new File(dir, MAIN_FILE);
        if (target.exists() && target.length() + incomingBytes > MAX_LOG_BYTES) {
            // The millisecond timestamp in the archive name keeps two rotations within the same
            // second from colliding.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US);
            Date date = new Date();
            String stamp = format.format(date);
            // A failed rename throws. appendEvent then propagates the exception and does not write
            // the line.
            if (!target.renameTo(new File(dir, "events_" + stamp + ".jsonl"))) {
                throw new IllegalStateException("日志轮转失败");
            }
        }
    }

    public static Summary collectReport(Context ctx) {
        Context context = ctx.getApplicationContext();
        ArrayList<DiagnosticEvent> all = new ArrayList<>();

        Ref.IntRef needsRepair = new Ref.IntRef();
        long total = 0L;

        for (File file : listJsonlFiles(diagnosticsDir(context))) {
            total += file.length();
            try {
                // EventLineParser receives the shared counter and the output list. A file that
                // throws partway still counts its bytes, and the counter goes up by one.
                FilesKt.forEachLine(file, StandardCharsets.UTF_8, new EventLineParser(6, needsRepair, all));
            } catch (Throwable th) {
                needsRepair.element++;
            }
        }

        // 旧版崩溃报告（纯文本）
        for (File file2 : (Iterable<File>) CrashReporter.listReports(context)) {
            total += file2.length();
            try {
                String text = FilesKt.readText(file2, StandardCharsets.UTF_8);

                String infoLine = null;
                List<String> lines = StringsKt.lines(text);
                for (int j = 0; j < lines.size(); j++) {
                    if (lines.get(j).startsWith("信息:")) {
                        infoLine = lines.get(j);
                        break;
                    }
                }

                String str = infoLine;
                // Takes the text after the first line starting with the info prefix, trimmed.
                // Without such a line the message falls back to a fixed placeholder.
                String message = str != null ? StringsKt.trim((CharSequence) StringsKt.substringAfter(str, "信息:", str)).toString() : null;
                String exMsg = message == null ? "未捕获异常" : message;
                long lastModified = file2.lastModified();

                String threadLine = null;
                List<String> lines2 = StringsKt.lines(text);
                for (int j = 0; j < lines2.size(); j++) {
                    if (lines2.get(j).startsWith("线程:")) {
                        threadLine = lines2.get(j);
                        break;
                    }
                }

                String threadEntry = threadLine;
                // The whole thread line, prefix included, becomes the thread name. A report
                // without one gets a placeholder.
                String threadName = threadEntry != null ? threadEntry : "未记录";

                String exceptionLine = null;
                List<String> lines3 = StringsKt.lines(text);
                for (int j = 0; j < lines3.size(); j++) {
                    if (lines3.get(j).startsWith("异常:")) {
                        exceptionLine = lines3.get(j);
                        break;
                    }
                }

                String exceptionEntry = exceptionLine;
                String message2 = exceptionEntry != null ? StringsKt.trim((CharSequence) StringsKt.substringAfter(exceptionEntry, "异常:", exceptionEntry)).toString() : null;
                String exType = message2 == null ? "" : message2;
                String stack = text;
                String token = "---------- 堆栈 ----------\n";

                // If the divider is missing, substringAfter returns the given default "", so the
                // event has an empty stack.
                String stackText = StringsKt.substringAfter(stack, token, "");
                String absolutePath = file2.getAbsolutePath();

                String versionLine = null;
                List<String> lines4 = StringsKt.lines(text);
                for (int j = 0; j < lines4.size(); j++) {
                    if (lines4.get(j).startsWith("版本:")) {
                        versionLine = lines4.get(j);
                        break;
                    }
                }

                String versionEntry = versionLine;
                String message3 = versionEntry != null ? StringsKt.trim((CharSequence) StringsKt.substringAfter(versionEntry, "版本:", versionEntry)).toString() : null;
                String versionText = message3 == null ? "" : message3;

                // Legacy entries are recorded as CRASH events of type "legacy", timestamped with
                // the file's modification time. The report's path is stored with the event.
                DiagnosticEvent legacyEvent = new DiagnosticEvent(null, lastModified, Severity.CRASH, "legacy", "历史崩溃记录", exMsg, threadName, exType, stackText, null, versionText, null, absolutePath, 14849);
                all.add(legacyEvent);
            } catch (Throwable th2) {
                // Any failure while reading or parsing one report counts it as needing repair, and
                // the remaining reports are still processed.
                needsRepair.element++;
            }
        }

        List<DiagnosticEvent> filtered = new ArrayList<>();
        for (DiagnosticEvent item : all) {
            if (item.severity != Severity.INFO) {
                filtered.add(item);
            }
        }

        // 按级别 + 模块 + 异常类型 + 消息合并相同的事件
        Map<Pair<Severity, String>, List<DiagnosticEvent>> merged = new LinkedHashMap<>();
        for (DiagnosticEvent item : filtered) {
            // Events group together when their severity matches and the concatenated module,
            // exception type and message strings are equal.
            Pair<Severity, String> group = new Pair<>(item.severity, item.module + item.exceptionType + item.message);
            List<DiagnosticEvent> list = merged.get(group);
            if (list == null) {
                list = new ArrayList<>();
                merged.put(group, list);
            }
            list.add(item);
        }

        List<DiagnosticEvent> results = new ArrayList<>(merged.size());
        for (Map.Entry<Pair<Severity, String>, List<DiagnosticEvent>> entry : merged.entrySet()) {

            List<DiagnosticEvent> group = entry.getValue();

            // 取时间戳最新的一条作为代表
            DiagnosticEvent representative = group.get(0);
            for (int i = 1; i < group.size(); i++) {
                if (representative.timestamp < group.get(i).timestamp) {
                    representative = group.get(i);
                }
            }

            List<DiagnosticEvent> detailed = new ArrayList<>();
            for (DiagnosticEvent item : group) {
                // Only events with a non-empty context or stack are candidates to supply detail
                // text.
                if (item.context.length() > 0 || item.stackTrace.length() > 0) {
                    detailed.add(item);
                }
            }

            // 带上下文或堆栈的记录中取最新的一条
            DiagnosticEvent first = detailed.isEmpty() ? null : detailed.get(0);
            for (int i = 1; i < detailed.size(); i++) {
                if (first.timestamp < detailed.get(i).timestamp) {
                    first = detailed.get(i);
                }
            }

            int affectedCount = group.size();

            long firstOccurrence = group.get(0).timestamp;
            for (DiagnosticEvent item : group) {
                if (item.timestamp < firstOccurrence) {
                    firstOccurrence = item.timestamp;
                }
            }

            // Detail comes from the newest detailed event when one exists, otherwise from the
            // representative. For example, for a group at times 100, 300 and 200 where only the
            // event at 100 has a stack, the result takes its timestamp from 300, its stack from
            // 100, a count of 3 and a first occurrence of 100.
            String finalContext = first != null ? first.context : representative.context;
            String finalStack = first != null ? first.stackTrace : representative.stackTrace;

            results.add(DiagnosticEvent.copy(representative, finalStack, finalContext, affectedCount, firstOccurrence, 18175));
        }

        List<DiagnosticEvent> events = CollectionsKt.sortedWith(results, new FileTimeComparator(7));

        int e = 0;
        int w = 0;
        int c = 0;
        // These counts are per merged group, not per occurrence; INFO events were filtered out
        // earlier.
        for (DiagnosticEvent item : events) {
            if (item.severity == Severity.ERROR) e++;
            if (item.severity == Severity.WARNING) w++;
            if (item.severity == Severity.CRASH) c++;
        }

        return new Summary(e, w, c, events, needsRepair.element, total);
    }

    public static String getAppVersion(Context context) {
        Context cached = contextRef != null ? contextRef.get() : null;
        // The cached value is reused only when the Context is the same object as before and a
        // non-empty version was stored.
        if (cached == context && cachedVersion.length() > 0) {
            return cachedVersion;
        }

        String version;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Produces text such as "1.2 (34)". getLongVersionCode requires API 28, and any
            // failure, including that one, falls back to a placeholder.
            version = packageInfo.versionName + " (" + packageInfo.getLongVersionCode() + ")";
        } catch (Throwable th) {
            version = "未知";
        }

        // The result is cached even when it is the fallback placeholder.
        contextRef = new WeakReference<>(context);
        cachedVersion = version;
        return version;
    }

    public final void recordUncaughtException(Context ctx, Thread thread, Throwable e) {
        // Logged at INFO, so this marker is dropped unless debug logging is enabled. Mask 112
        // leaves throwable null and type "runtime".
        log$default(this, ctx, Severity.INFO, "CrashGuard", "检测到未捕获异常", null, null, 112);
        String message = e.getMessage();
        String exMsg = message == null ? "未捕获异常" : message;
        String threadName = thread.getName();
        String exType = e.getClass().getName();
        StringWriter buffer = new StringWriter();
        e.printStackTrace(new PrintWriter(buffer));
        String trace = buffer.toString();
        String stackTrace = StringsKt.take(SensitiveDataRedactor.redact(trace), 65536);
        String version = getAppVersion(ctx);
        String recent = recentLogsText();
        // This event is sent to the executor only. It is not added to the in-memory deque.
        DiagnosticEvent event = new DiagnosticEvent(null, 0L, Severity.CRASH, "uncaught", "CrashGuard", exMsg, threadName, exType, stackTrace, null, version, recent, null, 29187);
        try {
            Context applicationContext = ctx.getApplicationContext();
            // 等待写入完成，最多 2 秒
            CountDownLatch latch = new CountDownLatch(1);
            executor.execute(new TaskRunnable(applicationContext, event, latch, 16));
            // Waits at most 2 seconds so the crash handler does not hang the process. Any
            // throwable is swallowed, so recording a crash never throws a second exception.
            latch.await(2L, TimeUnit.SECONDS);
        } catch (Throwable th) {
            // 崩溃处理过程中的异常忽略
        }
    }

    public static String toHexHash(String s) {
        // Masking with 0xFFFFFFFF treats the hash as unsigned. For example, a hash of -1 becomes
        // 4294967295, which prints as "ffffffff".
        long value = s.hashCode() & 4294967295L;
        String hex = Long.toString(value, 16);

        // 左侧补零到 8 位
        StringBuilder sb = new StringBuilder(8);
        // Left-pads the hex digits to 8 characters. For example, the hash 97 of "a" gives "61",
        // six zeros are prepended, and the result after upper-casing is "00000061".
        int padding = 8 - hex.length();
        if (1 <= padding) {
            int it = 1;
            while (true) {
                sb.append('0');
                if (it == padding) {
                    break;
                }
                it++;
            }
        }
        sb.append((CharSequence) hex);

        String fixed = sb.toString();
        String upperCase = fixed.toUpperCase(Locale.ROOT);
        return upperCase;
    }

    /** Whether the app holds the usage-access permission (AppOps OPSTR_GET_USAGE_STATS allowed for this uid). */
    public static boolean hasUsageStatsPermission(Context context) {
        android.app.AppOpsManager appOps = (android.app.AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return false;
        }
        // unsafeCheckOpNoThrow returns a mode without throwing. Only MODE_ALLOWED counts as
        // granted, so MODE_DEFAULT, ignored and errored all return false.
        int mode = appOps.unsafeCheckOpNoThrow(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.getPackageName());
        return mode == android.app.AppOpsManager.MODE_ALLOWED;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception leaves the method without
        // being declared or wrapped. The RuntimeException return type lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
