/*
 * Builds a ZIP diagnostics bundle from the crash logger's recorded events, its raw log files and a
 * snapshot of the device, then hands the bundle out through a FileProvider share intent.
 * createDiagnosticsBundle writes each entry into a temporary ZIP through putText and putFile. Both
 * helpers put every path under one root folder and append its path and byte count to a shared
 * manifest array. The manifest is written last, so it lists every earlier entry. The temporary
 * archive is then reopened and read in full before it replaces any older bundle of the same name;
 * exportInBackground runs this on one worker thread and reports on the main thread.
 */
package app.crashlog

import app.core.DebugLog
import app.core.StreamUtil
import app.telrelix.NorrorenUtilsKt

import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings

import androidx.core.content.FileProvider

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import rikka.shizuku.Shizuku

object DiagnosticsExporter {
    /**
     * With a single thread, exports queued here run one after another, so two of them never write
     * the same temporary file at once.
     */
    private val executor =
        Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "CrashExport") }

    fun createDiagnosticsBundle(context: Context, selectedEvent: DiagnosticEvent?): ExportResult {
        val summary = CrashLogger.collectReport(context)
        // A given event narrows the bundle to that event alone; with null, the bundle covers every
        // group in the collected report.
        val events = selectedEvent?.let { listOf(it) } ?: (summary.groups as List<DiagnosticEvent>)
        // The stamp has one-second precision and uses the default time zone, so two exports within
        // the same second share a file name, and the later one replaces the earlier at commit.
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val outputDir = File(context.cacheDir, "crash-export").apply { if (!exists()) mkdirs() }
        val outputFile = File(
            outputDir,
            "Norroren_Diagnostics_${getAppVersionName(context)}_$stamp.zip",
        )
        // Entries go to a .tmp sibling first, so a half-written archive never carries the final
        // name.
        val temporaryFile = File(outputDir, "${outputFile.name}.tmp")
        val manifestFiles = JSONArray()
        val warnings = arrayListOf<String>()

        ZipOutputStream(BufferedOutputStream(FileOutputStream(temporaryFile), 8 * 1024)).use { zip ->
            putText(
                zip,
                manifestFiles,
                "README.txt",
                """
                Norroren 本地诊断包

                manifest.json：格式、版本与文件清单。
                summary.json：按错误分组统计。
                logs/：结构化事件。
                errors/：错误详情、堆栈与关联上下文。
                system/：设备与系统退出信息。

                所有数据来自本机实际记录。缺失信息保持为空，不推断故障原因。默认不包含聊天正文、密钥或原始用户资源。导出仅代表压缩包生成成功，最终保存位置由系统界面决定。
                """.trimIndent() + "\n",
            )
            putText(
                zip,
                manifestFiles,
                "summary.json",
                JSONObject()
                    .put("schemaVersion", 1)
                    .put("errorGroups", summary.errors)
                    .put("warningGroups", summary.warnings)
                    .put("crashGroups", summary.crashes)
                    .put("corruptedRecords", summary.corrupted)
                    .put("selectedSingleError", selectedEvent != null)
                    .toString(2),
            )

            // The index is shifted to start at 1 and zero-padded to three digits: index 0 gives
            // logs/event_001.json and index 9 gives logs/event_010.json. Each event yields one
            // JSON file and one text file with the same number.
            events.forEachIndexed { index, event ->
                putText(zip, manifestFiles, String.format(Locale.US, "logs/event_%03d.json", index + 1), event.toJson().toString(2))
                putText(zip, manifestFiles, String.format(Locale.US, "errors/error_%03d.txt", index + 1), event.describe())
            }

            // Raw files are added only for a full export, oldest first, so raw_001 is the oldest
            // file. A failed copy becomes a warning made of the file name and exception class, and
            // the export goes on; manifest.json is written later, so it includes that warning.
            if (selectedEvent == null) {
                CrashLogger.listJsonlFiles(CrashLogger.diagnosticsDir(context))
                    .sortedBy(File::lastModified)
                    .forEachIndexed { index, file ->
                        runCatching { putFile(zip, manifestFiles, String.format(Locale.US, "logs/raw_%03d.jsonl", index + 1), file) }
                            .onFailure { warnings += "${file.name}: ${it.javaClass.simpleName}" }
                    }
            }

            // events is a one-element list whenever selectedEvent is non-null, so this branch is
            // reached only for a full export with no recorded errors.
            if (events.isEmpty()) {
                putText(zip, manifestFiles, "logs/README.txt", "当前没有可导出的错误记录。\n")
            }

            // Unlike getAppVersionName, this lookup is not wrapped, so a failure here ends the
            // whole export.
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val displayMetrics = context.resources.displayMetrics
            val configuration = context.resources.configuration
            val memoryInfo = ActivityManager.MemoryInfo()
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memoryInfo)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // nightMode is true only when the night bits of uiMode equal UI_MODE_NIGHT_YES. The
            // storage figures describe the volume holding filesDir. Both Shizuku fields fall back
            // to false whenever the call throws.
            putText(
                zip,
                manifestFiles,
                "system/environment.json",
                JSONObject()
                    .put("manufacturer", Build.MANUFACTURER)
                    .put("brand", Build.BRAND)
                    .put("model", Build.MODEL)
                    .put("device", Build.DEVICE)
                    .put("product", Build.PRODUCT)
                    .put("android", Build.VERSION.RELEASE)
                    .put("api", Build.VERSION.SDK_INT)
                    .put("buildId", Build.ID)
                    .put("buildDisplay", Build.DISPLAY)
                    .put("buildType", Build.TYPE)
                    .put("supportedAbis", JSONArray(Build.SUPPORTED_ABIS.toList()))
                    .put("appVersion", getAppVersionName(context))
                    .put("versionCode", packageInfo.longVersionCode)
                    .put("appProcess", Process.myPid())
                    .put("elapsedRealtimeMs", SystemClock.elapsedRealtime())
                    .put("exportTime", System.currentTimeMillis())
                    .put("timeZone", TimeZone.getDefault().id)
                    .put("locale", configuration.locales.toString())
                    .put("fontScale", configuration.fontScale)
                    .put("nightMode", (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
                    .put("screenWidthPx", displayMetrics.widthPixels)
                    .put("screenHeightPx", displayMetrics.heightPixels)
                    .put("densityDpi", displayMetrics.densityDpi)
                    .put("density", displayMetrics.density.toDouble())
                    .put("availableMemoryBytes", memoryInfo.availMem)
                    .put("totalMemoryBytes", memoryInfo.totalMem)
                    .put("lowMemory", memoryInfo.lowMemory)
                    .put("dataAvailableBytes", StatFs(context.filesDir.absolutePath).availableBytes)
                    .put("dataTotalBytes", StatFs(context.filesDir.absolutePath).totalBytes)
                    .put("overlayPermission", Settings.canDrawOverlays(context))
                    .put("notificationsEnabled", notificationManager.areNotificationsEnabled())
                    .put("detailedLogs", DebugLog.isLoggingEnabled())
                    .put("petServiceRunning", NorrorenUtilsKt.isPetServiceRunning(context))
                    .put("shizukuBinderAvailable", runCatching { Shizuku.pingBinder() }.getOrDefault(false))
                    .put(
                        "shizukuPermission",
                        runCatching { Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED }
                            .getOrDefault(false),
                    )
                    .toString(2),
            )

            val exits = JSONArray()
            // Exit history is collected only for a full export. A single-event bundle still gets
            // exits.json, as an empty array, so the set of fixed entries stays the same; trace is
            // always an empty string.
            if (selectedEvent == null) {
                CrashLogger.getHistoricalExitReasons(context).forEach { record ->
                    exits.put(
                        JSONObject()
                            .put("timestamp", record.timestamp)
                            .put("reason", record.reason)
                            .put("description", record.description)
                            .put("trace", ""),
                    )
                }
            }
            putText(zip, manifestFiles, "system/exits.json", exits.toString(2))
            // The files list here holds every entry added before this one but not manifest.json
            // itself.
            putText(
                zip,
                manifestFiles,
                "manifest.json",
                JSONObject()
                    .put("schemaVersion", 1)
                    .put("appVersion", getAppVersionName(context))
                    .put("exportedAt", System.currentTimeMillis())
                    .put("files", manifestFiles)
                    .put("warnings", JSONArray(warnings))
                    .toString(2),
            )
        }

        // This block runs after use has closed the ZipOutputStream, so the archive is complete
        // before ZipFile reopens it.
        try {
            ZipFile(temporaryFile).use { zip ->
                val entryNames = zip.entries().asSequence().map { it.name }.toSet()
                // The name carries the root-folder prefix that putText adds to every path.
                require("Norroren_Diagnostics/manifest.json" in entryNames) { "ZIP 清单缺失" }
                // The smallest possible bundle has six entries: README, summary, environment,
                // exits and manifest, plus logs/README when there are no events. A single-event
                // bundle has seven, so fewer than six means entries are missing.
                require(zip.size() >= 6) { "ZIP 内容不完整" }
                // Read every entry completely to make sure the archive is intact
                zip.entries().asSequence().forEach { entry ->
                    zip.getInputStream(entry).use { input ->
                        StreamUtil.copy(input, OutputStream.nullOutputStream())
                    }
                }
            }
            // An older bundle with the same name is removed first; if that removal fails, the
            // export stops and the older file is left as it was.
            if (outputFile.exists() && !outputFile.delete()) {
                throw IllegalStateException("无法替换旧导出文件")
            }
            if (!temporaryFile.renameTo(outputFile)) {
                throw IllegalStateException("无法提交诊断包")
            }

            // getUriForFile throws IllegalArgumentException if the file lies outside the paths
            // configured for this authority.
            val uri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                outputFile,
            )
            // The entry count is read back from the committed file, not carried over from the
            // writing step.
            return ExportResult(uri, ZipFile(outputFile).use { zip -> zip.size() }, warnings)
        } finally {
            // After a successful rename the temporary file no longer exists, so this only cleans
            // up after a failed check or commit. Errors during cleanup are swallowed so they do
            // not hide the original exception.
            runCatching { if (temporaryFile.exists()) temporaryFile.delete() }
        }
    }

    /**
     * The recorded size is the length of the UTF-8 encoding, not the number of characters: a
     * two-character Chinese string is recorded as 6 bytes. The caller must not have an entry still
     * open.
     */
    @Throws(IOException::class, JSONException::class)
    fun putText(zip: ZipOutputStream, manifestFiles: JSONArray, path: String, text: String) {
        zip.putNextEntry(ZipEntry("Norroren_Diagnostics/$path"))
        zip.write(text.toByteArray(Charsets.UTF_8))
        zip.closeEntry()
        manifestFiles.put(JSONObject().put("path", path).put("bytes", text.toByteArray(Charsets.UTF_8).size))
    }

    /**
     * The file is streamed into the entry without being loaded into memory. Its size is taken from
     * file.length() after the copy, not from the bytes actually written.
     */
    @Throws(IOException::class, JSONException::class)
    fun putFile(zip: ZipOutputStream, manifestFiles: JSONArray, path: String, file: File) {
        zip.putNextEntry(ZipEntry("Norroren_Diagnostics/$path"))
        FileInputStream(file).buffered().use { input ->
            StreamUtil.copy(input, zip)
        }
        zip.closeEntry()
        manifestFiles.put(JSONObject().put("path", path).put("bytes", file.length()))
    }

    /**
     * Only the application context is passed to the worker, so the queued task does not hold the
     * caller's Activity. Any exception, including a failed archive check, comes back as a failed
     * Result, and the callback always runs on the main thread.
     */
    fun exportInBackground(
        context: Context,
        selectedEvent: DiagnosticEvent?,
        callback: (Result<ExportResult>) -> Unit,
    ) {
        val applicationContext = context.applicationContext
        val mainHandler = Handler(Looper.getMainLooper())
        executor.execute {
            val result = runCatching {
                createDiagnosticsBundle(applicationContext, selectedEvent)
            }
            mainHandler.post { callback(result) }
        }
    }

    /**
     * The URI goes both in EXTRA_STREAM and in clipData, and the read grant is set on both the
     * send intent and the chooser, so the chosen app can open the file.
     */
    fun createShareIntent(context: Context, uri: Uri): Intent {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "application/zip"
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_SUBJECT, "Norroren 诊断包")
            clipData = ClipData.newRawUri("Norroren 诊断包", uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        return Intent.createChooser(intent, "导出诊断包").apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

    /**
     * Returns "unknown" when versionName is null or the lookup throws. The same value appears in
     * the file name, the environment snapshot and the manifest.
     */
    fun getAppVersionName(context: Context): String {
        return runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "unknown"
        }.getOrDefault("unknown")
    }
}
