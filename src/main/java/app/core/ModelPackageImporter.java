/*
 * Checks and installs a zipped model package for one doll. inspectPackage reads only the archive's
 * entry names and its root manifest.json, parses the required fields into a Manifest, and tests
 * paths, extensions, engine, declared assets and action semantics, returning an Inspection with a
 * code, errors, warnings and the entry list. importPackage takes that Inspection, reopens the
 * package by path, re-checks each entry while extracting into a temporary sibling directory, then
 * swaps it into place, keeping a backup that is restored if the swap fails. After a successful
 * swap it replaces the actions earlier registered under the same model id, registers one action
 * per known semantic, and saves an InstalledModel record.
 */
package app.core;

import android.content.Context;

import app.doll.Action;
import app.doll.DollAnimations;
import app.doll.DollStore;
import app.norroren.MessageFormatter;
import app.core.FileShims;
import app.quamera.ImportCode;
import app.quamera.ImportResult;
import app.quamera.InstalledModel;
import app.quamera.Inspection;
import app.quamera.Manifest;
import app.quamera.ModelFiles;
import app.quamera.ParseResult;
import kotlin.text.StringsKt;
import app.core.TextShims;
import kotlin.Pair;
import kotlin.collections.SetsKt;
import app.core.CollectionShims;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONObject;

/** 模型包导入解压与安装 */
public abstract class ModelPackageImporter {

    /**
     * Deletes a tree depth-first, children before their directory, so each directory is empty when
     * its own delete runs. Every exception is logged and swallowed and delete results are not
     * checked, so callers use it as best-effort cleanup and never see a failure.
     */
    public static void deleteRecursively(File file) {
        try {
            if (!file.exists()) {
                return;
            }
            // listFiles yields null when the path cannot be listed as a directory; the method
            // returns at that point without deleting it.
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }
            for (File child : files) {
                if (child.isDirectory()) {
                    deleteRecursively(child);
                } else {
                    child.delete();
                }
            }
            file.delete();
        } catch (Throwable err) {
            DebugLog.warnWithError("NorrorenImport", "清理临时目录失败", err);
        }
    }

    /**
     * Inspects without extracting. The code is CORRUPT for more than 512 entries or an unreadable
     * manifest, UNSUPPORTED for a missing or invalid manifest or most rule violations,
     * VERSION_TOO_NEW or MISSING_ASSET for those specific errors, and DUPLICATE or OK when no
     * errors remain. The normalized entry list is returned in every case.
     */
    public static Inspection inspectPackage(Context context, ZipFile file, String dollId) {
        List<String> entries = new ArrayList<>();
        ZipEntry manifestZip = null;
        Enumeration<? extends ZipEntry> zipEntries = file.entries();
        while (zipEntries.hasMoreElements()) {
            ZipEntry entry = zipEntries.nextElement();
            // Directories and names that normalize to empty are skipped. The manifest match is
            // case-insensitive against the whole normalized name, so a manifest.json inside a
            // subfolder does not count; if several names match, the last one enumerated is kept.
            if (entry.isDirectory()) {
                continue;
            }
            String name = ModelFiles.normalizePath(entry.getName());
            if (name.isEmpty()) {
                continue;
            }
            entries.add(name);
            if (name.equalsIgnoreCase("manifest.json")) {
                manifestZip = entry;
            }
        }
        // The cap is checked before the manifest is read, so an oversized archive comes back
        // CORRUPT with a null manifest.
        if (entries.size() > 512) {
            return new Inspection(
                    ImportCode.CORRUPT, null,
                    CollectionsKt.listOf("压缩包条目过多（" + entries.size() + "）"),
                    EmptyList.INSTANCE, entries);
        }
        if (manifestZip == null) {
            return new Inspection(
                    ImportCode.UNSUPPORTED, null,
                    CollectionsKt.listOf("不是模型包：压缩包根目录没有 manifest.json"),
                    EmptyList.INSTANCE, entries);
        }
        String manifestText;
        try {
            try (InputStream stream = file.getInputStream(manifestZip)) {
                // The buffer starts at no less than 8192 bytes; available() is only a sizing hint,
                // and ByteArrayOutputStream grows as the copy needs.
                ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, stream.available()));
                FileShims.copy(stream, buffer);
                manifestText = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (Throwable err) {
            return new Inspection(
                    ImportCode.CORRUPT, null,
                    CollectionsKt.listOf("读取 manifest 失败：" + (err.getMessage() != null ? err.getMessage() : "IO 错误")),
                    EmptyList.INSTANCE, entries);
        }
        // After this block exactly one of parse or json is set: blank text or a JSON syntax error
        // yields a ParseResult with one error and no manifest, otherwise json holds the object and
        // the branch below always fills parse.
        ParseResult parse = null;
        JSONObject json = null;
        if (StringsKt.isBlank(manifestText)) {
            parse = new ParseResult(null, CollectionsKt.listOf("manifest 内容为空"));
        } else {
            try {
                json = new JSONObject(manifestText);
            } catch (Throwable err) {
                String message = err.getMessage();
                parse = new ParseResult(null, CollectionsKt.listOf(
                        "manifest 不是合法 JSON：" + (message == null ? "格式错误" : message)));
            }
        }
        if (json != null) {
            List<String> fieldErrors = new ArrayList<>();
            // optInt and optString return the given defaults for absent keys, so a missing field
            // reads as -1 or an empty string, and an explicit empty string is treated as missing
            // too. All missing fields are collected before deciding, so the user sees every one at
            // once.
            int specVersion = json.optInt("specVersion", -1);
            String modelId = json.optString("id", "");
            String modelName = json.optString("name", "");
            String engine = json.optString("engine", "");
            String entryPath = json.optString("entry", "");
            if (specVersion < 0) {
                fieldErrors.add("缺少必需字段 specVersion");
            }
            if (modelId.length() == 0) {
                fieldErrors.add("缺少必需字段 id");
            }
            if (modelName.length() == 0) {
                fieldErrors.add("缺少必需字段 name");
            }
            if (engine.length() == 0) {
                fieldErrors.add("缺少必需字段 engine");
            }
            if (entryPath.length() == 0) {
                fieldErrors.add("缺少必需字段 entry");
            }
            if (!fieldErrors.isEmpty()) {
                parse = new ParseResult(null, fieldErrors);
            } else {
                // entry and preview are normalized the same way as zip names, so the later lookups
                // against the entry list compare like with like; optional fields default to empty.
                Manifest parsed = new Manifest(specVersion, modelId, modelName, engine,
                        ModelFiles.normalizePath(entryPath),
                        json.optString("author", ""),
                        json.optString("modelVersion", ""),
                        ModelFiles.readStringList("assets", json),
                        ModelFiles.normalizePath(json.optString("preview", "")),
                        ModelFiles.readStringMap("actions", json),
                        ModelFiles.readStringMap("behaviors", json),
                        ModelFiles.readStringList("capabilities", json),
                        json.optString("license", ""),
                        json.optString("minFramework", ""));
                parse = new ParseResult(parsed, EmptyList.INSTANCE);
            }
        }
        // A manifest that is blank, not JSON, or lacks required fields is UNSUPPORTED rather than
        // CORRUPT and carries the parse errors.
        if (parse.manifest == null) {
            return new Inspection(ImportCode.UNSUPPORTED, null, parse.errors, EmptyList.INSTANCE, entries);
        }
        Manifest manifest = parse.manifest;
        // Ids already installed for this doll; here they only add an overwrite warning.
        Set<String> existingIds = ModelStore.loadModelIds(context, dollId);
        List<String> errors = new ArrayList<>();
        List<String> warnings = new ArrayList<>();
        // The names are normalized again and empty results dropped; the resulting list is what
        // every later path and extension check uses.
        List<String> normalized = new ArrayList<>();
        for (String name : entries) {
            normalized.add(ModelFiles.normalizePath(name));
        }
        List<String> safeEntries = new ArrayList<>();
        for (String name : normalized) {
            if (name.length() > 0) {
                safeEntries.add(name);
            }
        }
        // Only specVersion 1 passes silently: 2 is an error and later selects VERSION_TOO_NEW,
        // while 0 only warns, and negatives never arrive here because -1 was rejected as missing.
        if (manifest.specVersion > 1) {
            errors.add("模型包规范版本过高（包 specVersion=" + manifest.specVersion
                    + "，本版最高支持 1），请升级 App");
        } else if (manifest.specVersion < 1) {
            warnings.add("模型包规范版本偏旧（" + manifest.specVersion + "），将按兼容方式解析");
        }
        // Every archive name and every path the manifest names goes through PathValidator, and
        // each violation becomes its own error.
        for (String name : safeEntries) {
            String violation = PathValidator.validatePath(name);
            if (violation != null) {
                errors.add("包含不安全路径「" + name + "」：" + violation);
            }
        }
        for (String segment : PathValidator.collectSegments(manifest)) {
            String violation = PathValidator.validatePath(segment);
            if (violation != null) {
                errors.add("清单里的路径「" + segment + "」不安全：" + violation);
            }
        }
        // Script extensions are rejected outright; any other non-empty extension must be in
        // IMAGE_EXTENSIONS, and a name without an extension passes. manifest.json is in this list
        // too, so its own extension is held to the same rule.
        for (String segment : safeEntries) {
            String ext = ModelFiles.extension(segment);
            if (ModelFiles.SCRIPT_EXTENSIONS.contains(ext)) {
                errors.add("含可执行/脚本文件，按安全红线拒绝：「" + segment + "」");
            } else if (ext.length() > 0 && !ModelFiles.IMAGE_EXTENSIONS.contains(ext)) {
                errors.add("资源格式不在白名单内：「" + segment + "」（允许："
                        + CollectionShims.joinToString(ModelFiles.IMAGE_EXTENSIONS, "/", null, null, null, 62) + "）");
            }
        }
        if (safeEntries.size() > 512) {
            errors.add("条目过多（" + safeEntries.size() + " 个，上限 512）");
        }
        // The engine must appear in DollAnimations.ENGINES exactly as written.
        List<String> engines = DollAnimations.ENGINES;
        if (!engines.contains(manifest.engine)) {
            errors.add("引擎不支持：" + manifest.engine + "（当前可用："
                    + CollectionShims.joinToString(engines, "/", null, null, null, 62) + "）");
        }
        // Each non-empty path the manifest declares must equal some normalized archive name; for
        // example, declaring anim/tap.gif when the archive lacks it adds that path here. All
        // absent paths are joined into one error whose wording later selects MISSING_ASSET.
        List<String> absent = new ArrayList<>();
        for (String segment : PathValidator.collectSegments(manifest)) {
            if (segment.length() == 0) {
                continue;
            }
            if (!safeEntries.contains(segment)) {
                absent.add(segment);
            }
        }
        if (!absent.isEmpty()) {
            errors.add("包内缺少清单声明的资源：" + CollectionShims.joinToString(absent, "、", null, null, null, 62));
        }
        // With no actions, the entry is installed as the idle animation, so a single still image
        // is refused for it; the loop below applies the same refusal to each declared action path.
        if (manifest.actions.isEmpty()) {
            String entryType = ModelFiles.assetType(manifest.entry);
            if (entryType.equals("sprite")) {
                errors.add("入口资源暂不支持单张图片，请使用 Lottie JSON 或动图");
            }
        }
        for (Map.Entry<String, String> pair : manifest.actions.entrySet()) {
            String path = pair.getValue();
            String assetType = ModelFiles.assetType(path);
            if (assetType.equals("sprite")) {
                errors.add("动作资源暂不支持单张图片：" + path);
            }
        }
        // Unknown semantics only warn and are skipped here and at install time; a known semantic
        // whose path has no extension is an error. The six-name set is repeated in importPackage,
        // so both copies must change together.
        for (Map.Entry<String, String> pair : manifest.actions.entrySet()) {
            String semantic = pair.getKey();
            String rel = pair.getValue();
            if (!SetsKt.setOf(new String[]{"idle", "tap", "drag", "longpress", "appear", "disappear"})
                    .contains(semantic)) {
                warnings.add("忽略未知动作语义「" + semantic + "」（本版不认识，可能是更新版规范新增的）");
                continue;
            }
            String ext = ModelFiles.extension(rel);
            if (ext.length() == 0) {
                errors.add("动作「" + semantic + "」的资源没有扩展名，无法判断引擎：" + rel);
            }
        }
        // A duplicate id is only a warning, since the install replaces the existing model.
        if (existingIds.contains(manifest.id)) {
            warnings.add("已存在同 id 的模型包「" + manifest.id + "」，导入将覆盖它");
        }
        // Precedence: a too-new spec version wins, then any missing-asset error, otherwise
        // UNSUPPORTED. Matching is by substring of the error text, so rewording those messages
        // changes which code is returned.
        if (!errors.isEmpty()) {
            ImportCode code;
            if (manifest.specVersion > 1) {
                code = ImportCode.VERSION_TOO_NEW;
            } else {
                boolean missingRef = false;
                if (!errors.isEmpty()) {
                    Iterator<String> iterator = errors.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        String error = iterator.next();
                        if (StringsKt.contains(error, "缺少清单声明的资源", false)) {
                            missingRef = true;
                            break;
                        }
                    }
                }
                if (missingRef) {
                    code = ImportCode.MISSING_ASSET;
                } else {
                    code = ImportCode.UNSUPPORTED;
                    if (!errors.isEmpty()) {
                        Iterator<String> iterator = errors.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            String error = iterator.next();
                            if (StringsKt.contains(error, "引擎不支持", false)) {
                                code = ImportCode.UNSUPPORTED;
                                break;
                            }
                        }
                    }
                }
            }
            return new Inspection(code, manifest, errors, warnings, entries);
        }
        // With no errors, an id that is already installed yields DUPLICATE instead of OK; the ids
        // are read from ModelStore again here, and warnings are still returned.
        ImportCode code = ModelStore.loadModelIds(context, dollId).contains(manifest.id) ? ImportCode.DUPLICATE : ImportCode.OK;
        return new Inspection(code, manifest, EmptyList.INSTANCE, warnings, entries);
    }

    /**
     * Installs a package that was already inspected. It returns CANCELLED without a doll id or a
     * manifest, and the inspection's own code when isImportable is false. Files go to a temp
     * directory first and replace the live model only after extraction finishes; the count in the
     * result is the number of upserts that returned true.
     */
    public static ImportResult importPackage(Context context, String filePath, String dollId, Inspection inspection) {
        if (dollId == null || dollId.length() == 0 || inspection.manifest == null) {
            return new ImportResult(ImportCode.CANCELLED, "", "", 0, EmptyList.INSTANCE, "已取消");
        }
        Manifest manifest = inspection.manifest;
        if (!inspection.isImportable()) {
            return new ImportResult(inspection.code, manifest.id, manifest.name, 0, EmptyList.INSTANCE,
                    inspection.describe());
        }
        // Only an empty path is caught here; a file that cannot be opened throws from the ZipFile
        // constructor and is reported IO_FAIL by the catch below.
        if (filePath.length() == 0) {
            return new ImportResult(ImportCode.IO_FAIL, manifest.id, manifest.name, 0, EmptyList.INSTANCE, "找不到模型包文件");
        }
        // tempDir is sanitizedId plus .tmp and finalDir is sanitizedId, both under modelDir, and
        // backupDir is sanitizedId plus .backup beside finalDir; if sanitizeId gives cat, these
        // are cat.tmp, cat and cat.backup in one parent, so the moves below are renames within one
        // directory.
        File targetDir = ModelStore.modelDir(context, dollId);
        File tempDir = new File(targetDir, ModelStore.sanitizeId(manifest.id) + ".tmp");
        File finalDir = new File(ModelStore.modelDir(context, dollId), ModelStore.sanitizeId(manifest.id));
        File backupDir = new File(finalDir.getParentFile(), finalDir.getName() + ".backup");
        // Leftovers from an earlier failed run are cleared so extraction starts from an empty
        // directory.
        deleteRecursively(tempDir);
        if (!tempDir.exists() && !tempDir.mkdirs()) {
            return new ImportResult(ImportCode.IO_FAIL, manifest.id, manifest.name, 0, EmptyList.INSTANCE,
                    MessageFormatter.concat("无法创建目录：", tempDir.getName()));
        }
        // 失败时按这些标记决定如何回滚
        boolean commitStarted = false;
        // commitStarted turns true once every entry is extracted, backupReady once the old
        // finalDir has moved to backupDir, and promoted once the new finalDir has passed the
        // manifest check.
        boolean promoted = false;
        boolean backupReady = false;
        ZipFile file = null;
        try {
            file = new ZipFile(new File(filePath));
            long totalBytes = 0;
            Enumeration<? extends ZipEntry> entries = file.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.isDirectory()) {
                    continue;
                }
                String entryPath = ModelFiles.normalizePath(entry.getName());
                if (entryPath.length() == 0) {
                    continue;
                }
                // Each entry is checked again here instead of relying on the inspection, since the
                // archive is reopened from filePath. Any rejection deletes tempDir before
                // returning and leaves finalDir as it was.
                if (PathValidator.validatePath(entryPath) != null) {
                    deleteRecursively(tempDir);
                    return new ImportResult(ImportCode.UNSUPPORTED, manifest.id, manifest.name,
                            0, EmptyList.INSTANCE, "包含不安全路径，已终止导入：" + entryPath);
                }
                String ext = ModelFiles.extension(entryPath);
                if (ext.length() > 0 && !ModelFiles.IMAGE_EXTENSIONS.contains(ext)) {
                    deleteRecursively(tempDir);
                    return new ImportResult(ImportCode.UNSUPPORTED, manifest.id, manifest.name,
                            0, EmptyList.INSTANCE, "含不允许的文件类型，已终止导入：" + entryPath);
                }
                // The canonical target must lie under tempDir; the appended separator stops a
                // sibling such as cat.tmpx from passing a prefix test against cat.tmp.
                File outputFile = new File(tempDir, entryPath);
                String canonicalPath = outputFile.getCanonicalPath();
                if (!TextShims.startsWith(canonicalPath, tempDir.getCanonicalPath() + File.separator)) {
                    deleteRecursively(tempDir);
                    return new ImportResult(ImportCode.UNSUPPORTED, manifest.id, manifest.name,
                            0, EmptyList.INSTANCE, "路径逃出目标目录，已终止导入：" + entryPath);
                }
                // Parent folders are created per file because directory entries were skipped.
                File parentDir = outputFile.getParentFile();
                if (parentDir != null && !parentDir.exists() && !parentDir.mkdirs()) {
                    deleteRecursively(tempDir);
                    return new ImportResult(ImportCode.IO_FAIL, manifest.id, manifest.name,
                            0, EmptyList.INSTANCE, "无法创建子目录：" + entryPath);
                }
                // The byte count runs across all entries, not per file. When more than 64 MiB
                // (67108864 bytes) have been read, the IOException reaches the catch, which
                // deletes tempDir; the check comes before the write, so the chunk that crosses the
                // limit is never written.
                try (InputStream input = file.getInputStream(entry)) {
                    try (FileOutputStream output = new FileOutputStream(outputFile)) {
                        byte[] buffer = new byte[16384];
                        while (true) {
                            int read = input.read(buffer);
                            if (read < 0) {
                                break;
                            }
                            totalBytes += read;
                            if (totalBytes > 67108864L) {
                                throw new IOException("模型包解压后超过大小上限");
                            }
                            output.write(buffer, 0, read);
                        }
                    }
                }
            }
            // Commit: a stale backup is cleared, the current finalDir is renamed to backupDir if
            // it exists, then tempDir is renamed into place, falling back to
            // FileShims.copyRecursively when the rename fails.
            commitStarted = true;
            deleteRecursively(backupDir);
            if (finalDir.exists()) {
                if (!finalDir.renameTo(backupDir)) {
                    throw new IOException("无法备份原有模型");
                }
                backupReady = true;
            }
            if (!tempDir.renameTo(finalDir)) {
                FileShims.copyRecursively(tempDir, finalDir, false);
            }
            // The presence of manifest.json is the completeness test; without it the catch
            // restores the backup.
            if (!new File(finalDir, "manifest.json").isFile()) {
                throw new IOException("新模型目录不完整");
            }
            promoted = true;
            // tempDir can still exist here when the copy fallback ran, so it is removed along with
            // the backup.
            deleteRecursively(tempDir);
            deleteRecursively(backupDir);
        } catch (Throwable err) {
            DebugLog.warnWithError("NorrorenImport", "解压或提交失败", err);
            deleteRecursively(tempDir);
            if (commitStarted) {
                if (promoted) {
                    deleteRecursively(finalDir);
                }
                if (backupReady && backupDir.exists()) {
                    deleteRecursively(finalDir);
                    if (!backupDir.renameTo(finalDir)) {
                        FileShims.copyRecursively(backupDir, finalDir, true);
                        deleteRecursively(backupDir);
                    }
                }
            }
            return new ImportResult(ImportCode.IO_FAIL, manifest.id, manifest.name, 0, EmptyList.INSTANCE,
                    "导入失败，原有模型已保留：" + (err.getMessage() != null ? err.getMessage() : err.getClass().getSimpleName()));
        } finally {
            // The archive is closed on every exit, including the early returns inside the loop;
            // close errors are ignored.
            if (file != null) {
                try {
                    file.close();
                } catch (Throwable ignored) {
                }
            }
        }
        // Once the files are in place, actions from this model id are first detached from the
        // doll's slots and then deleted, so a reimport leaves no stale references.
        for (Action action : DollAnimations.listActions(context, dollId)) {
            if (Objects.equals(action.sourceId, manifest.id)) {
                DollStore.removeActionFromSlots(context, dollId, action.id);
            }
        }
        DollAnimations.deleteActionsBySource(context, dollId, manifest.id);
        int count = 0;
        // Each known semantic becomes one Action whose path is absolute under finalDir. idle maps
        // to group breath, drag to drag, and any other semantic uses itself as group id in the
        // manual group.
        for (Map.Entry<String, String> pair : manifest.actions.entrySet()) {
            String semantic = pair.getKey();
            String rel = pair.getValue();
            if (!SetsKt.setOf(new String[]{"idle", "tap", "drag", "longpress", "appear", "disappear"})
                    .contains(semantic)) {
                continue;
            }
            String fullPath = new File(finalDir, rel).getAbsolutePath();
            String assetType = ModelFiles.assetType(rel);
            Pair<String, String> groupInfo;
            switch (semantic) {
                case "idle":
                    groupInfo = new Pair<>("常驻动作", "breath");
                    break;
                case "drag":
                    groupInfo = new Pair<>("拖拽动作", "drag");
                    break;
                case "tap":
                case "longpress":
                case "appear":
                case "disappear":
                case "sleep":
                default:
                    groupInfo = new Pair<>("手动动作", semantic);
                    break;
            }
            String groupName = groupInfo.getFirst();
            String groupId = groupInfo.getSecond();
            // The action name combines the model name and the semantic, e.g. "Cat·tap"; the id is
            // the semantic's group id, so a later package's action of that kind takes its place.
            String actionName = manifest.name + "·" + semantic;
            String description = MessageFormatter.concat("来自模型包「", manifest.name, "」");
            // Looping is allowed for idle and for any group that isInteractiveGroup reports as
            // interactive.
            boolean canLoop = DollAnimations.isInteractiveGroup(groupName) || semantic.equals("idle");
            Action action = new Action(groupId, actionName, description, groupName, null, 0,
                    canLoop, false, assetType, manifest.id, fullPath, 12976);
            if (DollAnimations.upsertAction(context, dollId, action)) {
                count++;
            }
        }
        // Without an idle action, the entry becomes a looping breath action named after the model,
        // but only when the inspected entry list contains it.
        if (!manifest.actions.containsKey("idle") && manifest.entry.length() > 0 && inspection.entries.contains(manifest.entry)) {
            String fullPath = new File(finalDir, manifest.entry).getAbsolutePath();
            String description = "来自模型包「" + manifest.name + "」的入口";
            String assetType = ModelFiles.assetType(manifest.entry);
            Action action = new Action("breath", manifest.name, description, "常驻动作", null, 0,
                    true, false, assetType, manifest.id, fullPath, 12976);
            if (DollAnimations.upsertAction(context, dollId, action)) {
                count++;
            }
        }
        // actionPaths holds every declared semantic, unknown ones included, in manifest order;
        // idle falls back to the entry path without the entry-list check used above.
        Map<String, String> actionPaths = new LinkedHashMap<>();
        for (Map.Entry<String, String> pair : manifest.actions.entrySet()) {
            String semantic = pair.getKey();
            String rel = pair.getValue();
            actionPaths.put(semantic, new File(finalDir, rel).getAbsolutePath());
        }
        if (!actionPaths.containsKey("idle") && manifest.entry.length() > 0) {
            actionPaths.put("idle", new File(finalDir, manifest.entry).getAbsolutePath());
        }
        // The record stores the manifest as JSON text and the install time in milliseconds, and is
        // saved only after the actions are registered.
        String manifestJson = manifestJson(manifest);
        long now = System.currentTimeMillis();
        InstalledModel installed = new InstalledModel(manifest.id, manifest.name, manifest.specVersion,
                manifest.engine, manifest.entry, actionPaths, manifestJson, now);
        ModelStore.saveModel(context, dollId, installed);
        // The result carries the inspection's code and warnings rather than a new code.
        return new ImportResult(
                inspection.code, manifest.id, manifest.name, count, inspection.warnings,
                "已导入「" + manifest.name + "」，动作 " + count + " 个");
    }

    /** The manifest as JSON text; org.json refuses no value a parsed manifest holds. */
    private static String manifestJson(Manifest manifest) {
        // The checked JSONException is rethrown unchecked, so importPackage needs no throws
        // clause.
        try {
            return ModelFiles.manifestToJson(manifest);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
