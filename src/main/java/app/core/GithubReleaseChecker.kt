/*
 * Asks the GitHub Releases API about one update channel, turns the JSON into update candidates and
 * compares the newest one with the running version. checkForUpdate drives the flow:
 * fetchReleaseJson sends the request and reads the body through readStream with a size cap, and
 * parseReleases drops drafts and releases of the other channel and picks one APK link per release.
 * The candidates are then reduced to the highest version. Errors from fetching and parsing are
 * returned as Failed results rather than thrown, so callers branch on Failed, Available or
 * UpToDate.
 */
package app.core

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject
import update.ErrorResult
import update.HttpException
import update.UpdateCandidate
import update.UpdateChannel
import update.GroupFilter as UpdateCheckResult
import update.VersionComparator

/**
 * 向 GitHub Releases API 查询最新版本，并与当前版本比较。
 *
 * 只读匿名访问，不下载、不执行任何远端内容。
 *
 * 必须在后台线程调用。
 */
object GithubReleaseChecker {

    private const val REPO_URL = "https://github.com/sample-owner/sample-app/releases"
    /**
     * Reading stops once the running total reaches this, checked before each 8192-byte read, so a
     * body can end up to 8191 bytes over the cap.
     */
    private const val MAX_RESPONSE_BYTES = 512 * 1024
    /**
     * Release notes longer than this are cut to 3000 characters plus an ellipsis, 3001 characters
     * in all.
     */
    private const val MAX_NOTES_LENGTH = 3000

    /** API 根地址：系统属性 norroren.update.api_base 可改指别处（如本机的发布服务替身），默认即 GitHub。 */
    private val apiBase: String get() = System.getProperty("norroren.update.api_base", "https://api.github.com")

    fun checkForUpdate(
        channel: UpdateChannel,
        currentVersion: String,
    ): UpdateCheckResult {
        val prefix = channel.prefix
        // The latest endpoint returns one JSON object, while the list endpoint returns an array of
        // up to 30 releases; parseReleases accepts both shapes.
        val endpoint = if (channel == UpdateChannel.STABLE) {
            "$apiBase/repos/sample-owner/sample-app/releases/latest"
        } else {
            "$apiBase/repos/sample-owner/sample-app/releases?per_page=30"
        }
        val json = try {
            fetchReleaseJson(endpoint)
        } catch (error: HttpException) {
            // HTTP errors become readable messages with code 0; 404 and 403 get fixed text, and
            // any other status shows a cleaned part of the error body.
            return update.Failed(
                ErrorResult(
                    when (error.code) {
                        404 -> "$prefix 还没有可用的发布版本"
                        403 -> "请求过于频繁（GitHub 限流），请稍后再试"
                        else -> {
                            // Runs of whitespace collapse to one space and the text is cut to 160
                            // characters plus an ellipsis, so a 500-character error page becomes
                            // 161 characters.
                            val detail = error.body.replace(Regex("\\s+"), " ").trim().let {
                                if (it.length > 160) it.take(160) + "…" else it
                            }
                            if (detail.isNotEmpty()) "服务返回异常（HTTP ${error.code}）：$detail"
                            else "服务返回异常（HTTP ${error.code}）"
                        }
                    },
                    0,
                ),
            )
        } catch (error: Throwable) {
            // Timeouts, bad URLs and other I/O errors pass on the exception message, which can be
            // null.
            return update.Failed(ErrorResult(error.message))
        }
        val candidates = try {
            parseReleases(channel, json)
        } catch (error: Throwable) {
            return update.Failed(
                ErrorResult(error.message?.takeIf { it.isNotEmpty() }?.let { "更新数据格式异常：$it" } ?: "更新数据格式异常", 0),
            )
        }
        // 只有严格更新的版本才替换当前候选，版本相同时保留先出现的那个
        val latest = candidates.reduceOrNull { best, candidate ->
            if ((VersionComparator.compareVersions(candidate.versionName, best.versionName) ?: 0) > 0) candidate else best
        } ?: return update.Failed(ErrorResult("$prefix 还没有可用的发布版本", 0))
        if (VersionComparator.normalize(currentVersion) == null) {
            return update.Failed(ErrorResult("无法识别的版本号：$currentVersion", 0))
        }
        // A null result from compareVersions counts as equal, so versions that cannot be compared
        // report UpToDate instead of an update.
        val newer = (VersionComparator.compareVersions(latest.versionName, currentVersion) ?: 0) > 0
        return if (newer) update.Available(
            latest,
            channel,
            currentVersion,
        ) else update.UpToDate(
            channel,
            currentVersion,
        )
    }

    fun fetchReleaseJson(url: String): String {
        // The cast gives access to the status code and the error stream.
        val connection = (URL(url).openConnection() as HttpURLConnection)
        try {
            connection.requestMethod = "GET"
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            connection.setRequestProperty("Accept", "application/vnd.github+json")
            connection.setRequestProperty("X-GitHub-Api-Version", "2022-11-28")
            connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36")
            // Reading responseCode sends the request and blocks until the status line arrives or a
            // timeout fires.
            val status = connection.responseCode
            // For non-2xx statuses the body comes from errorStream, which can be null; readStream
            // then yields an empty string.
            val stream = if (status in 200..299) connection.inputStream else connection.errorStream
            val body = readStream(stream)
            if (status !in 200..299) {
                throw HttpException(status, body)
            }
            return body
        } finally {
            // runCatching keeps a failing disconnect from hiding the returned body or the
            // HttpException already in flight.
            runCatching { connection.disconnect() }
        }
    }

    fun parseReleases(channel: UpdateChannel, json: String): ArrayList<UpdateCandidate> {
        val result = ArrayList<UpdateCandidate>()
        val trimmed = json.trim()
        require(trimmed.isNotEmpty()) { "响应为空" }
        // A body that starts with a bracket is read as a release array, and entries that are not
        // objects are skipped.
        val entries = if (trimmed.startsWith("[")) {
            val array = JSONArray(trimmed)
            (0 until array.length()).mapNotNull { array.optJSONObject(it) }
        } else {
            listOf(JSONObject(trimmed))
        }
        for (item in entries) {
            if (item.optBoolean("draft", false)) continue
            val prerelease = item.optBoolean("prerelease", false)
            if (channel == UpdateChannel.STABLE && prerelease) continue
            if (channel == UpdateChannel.BETA && !prerelease) continue
            // The tag falls back to the release name, and releases whose tag normalize cannot read
            // are skipped.
            val tag = item.optString("tag_name", "").ifEmpty { item.optString("name", "") }
            val name = VersionComparator.normalize(tag) ?: continue
            val body = item.optString("body", "")
            val notes = if (body.length > MAX_NOTES_LENGTH) {
                body.take(MAX_NOTES_LENGTH) + "…"
            } else body
            // Without an html_url the candidate points to the fixed releases page.
            val htmlUrl = item.optString("html_url", "").ifEmpty { REPO_URL }
            // APK choice: an arm64 or aarch64 asset wins, then a universal one, then the first
            // APK. Given app-x86.apk, app-universal.apk and app-arm64-v8a.apk, the arm64 link is
            // used. If there is no APK the link stays empty.
            val assets = item.optJSONArray("assets")
            var apkUrl = ""
            var universalUrl = ""
            var firstApkUrl = ""
            if (assets != null) {
                for (index in 0 until assets.length()) {
                    val asset = assets.optJSONObject(index) ?: continue
                    val assetName = asset.optString("name", "")
                    val downloadUrl = asset.optString("browser_download_url", "")
                    if (downloadUrl.isEmpty()) continue
                    if (!assetName.endsWith(".apk", ignoreCase = true)) continue
                    val lower = assetName.lowercase()
                    if (firstApkUrl.isEmpty()) firstApkUrl = downloadUrl
                    if (universalUrl.isEmpty() && lower.contains("universal")) universalUrl = downloadUrl
                    if (apkUrl.isEmpty() && (lower.contains("arm64") || lower.contains("aarch64"))) apkUrl = downloadUrl
                }
            }
            if (apkUrl.isEmpty()) apkUrl = universalUrl.ifEmpty { firstApkUrl }
            val publishedAt = item.optString("published_at", "")
            result.add(
                UpdateCandidate(
                    name,
                    tag,
                    notes,
                    htmlUrl,
                    apkUrl,
                    publishedAt,
                    prerelease,
                ),
            )
        }
        return result
    }

    /**
     * The stream is closed by use, and the bytes read up to the cap are decoded as UTF-8.
     */
    fun readStream(stream: InputStream?): String {
        if (stream == null) return ""
        stream.use { input ->
            val buffer = ByteArray(8192)
            var total = 0
            val output = ByteArrayOutputStream()
            while (total < MAX_RESPONSE_BYTES) {
                val read = input.read(buffer)
                if (read <= 0) break
                output.write(buffer, 0, read)
                total += read
            }
            return String(output.toByteArray(), Charsets.UTF_8)
        }
    }
}
