/*
 * Bundles many UI callbacks into one Function0, with mode choosing the job: export a doll's
 * actions to a zip, edit one field of an action, remove a group, save a home position or time
 * input, or delete or clear conversations. Each mode reads its inputs from the two MutableState
 * fields, whose value types differ by mode (text, Action, numbers, a Boolean). Many modes finish
 * by writing a status or new value back and advancing a counter through Counter.step or
 * ReloadCounter. Persistence goes through DollStore, DollAnimations, ConversationStore, AppPrefs
 * and SettingsReader, and modes 6 and 7 also pop the navigation stack.
 */
package app.ui2;

import app.core.TextShims;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import androidx.compose.runtime.State;
import kotlin.text.StringsKt;
import kotlin.Unit;
import com.norroren.app.MainActivity;

import app.core.DebugLog;
import app.core.ExportNames;
import app.core.ModelStore;
import app.core.OverlayHelper;
import app.core.StreamUtil;
import app.doll.Action;
import app.doll.AppPrefs;
import app.doll.Doll;
import app.doll.DollAnimations;
import app.doll.DollStore;
import app.doll.SettingsReader;
import app.doll.ListenerHub;
import app.chat.ChatState;
import app.chat.ConversationStore;
import app.norroren.MessageFormatter;
import app.quamera.InstalledModel;
import app.quamera.Manifest;
import app.quamera.ModelFiles;
import app.quamera.ZipResult;
import app.ui.Navigation;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * mode is fixed at construction: the five-argument constructor takes it explicitly, and the
 * four-argument one fixes it to 7.
 */
public final class NorrorenAction implements Function0 {
    public final int mode;
    public final MainActivity activity;
    public final String dollId;
    /**
     * Slot whose type depends on mode: the status text written in mode 0, mode 9 and the default
     * branch; the edge-inset text in mode 1; the Action under edit in modes 2 to 4; the x value in
     * mode 6; the time text in mode 7; and the conversation id in mode 8. Mode 5 sets it to null.
     */
    public final MutableState dollState;
    /**
     * Second slot: a Boolean set to false in mode 0 and a number counter stepped in modes 1, 5, 8,
     * 9 and the default branch. It holds the edited text in modes 2 and 3, an fps number in mode 4
     * and the y value in mode 6, and is handed on to applyTimeInput in mode 7.
     */
    public final MutableState revision;

    public NorrorenAction(int mode, MutableState dollState, MutableState revision, MainActivity activity, String dollId) {
        this.mode = mode;
        this.activity = activity;
        this.dollId = dollId;
        this.dollState = dollState;
        this.revision = revision;
    }

    @Override
    public final Object invoke() {
        // Used as the status suffix when an export fails, and as the key part when the deleted
        // doll id is null.
        String emptyText = "";
        switch (this.mode) {
            // Collects the files of the doll's actions, writes them with a manifest into a
            // timestamped zip and records the export as an installed model. It then reports a
            // status line through dollState, followed by the zip path on success.
            case 0: {
                MainActivity exportActivity = this.activity;
                String exportDollId = this.dollId;
                Doll exportDoll = DollStore.findDoll(exportActivity, exportDollId);
                String dollName;
                // A missing doll, or one with a null name, falls back to the raw id as the display
                // name.
                if (exportDoll == null || (dollName = exportDoll.name) == null) {
                    dollName = exportDollId;
                }
                // Fixed output folder on shared storage. It is created here and checked again
                // below, where a failure to create it becomes an error result instead of an
                // exception.
                File exportDir = new File("/sdcard/Download/Norroren\u6a21\u578b");
                if (!exportDir.exists()) {
                    exportDir.mkdirs();
                }
                ZipResult result;
                // A null or empty id, or a doll with no actions, yields a failed ZipResult with
                // zero files and an empty path, and no zip is written.
                if (exportDollId == null || exportDollId.length() == 0) {
                    result = new ZipResult(0, "", "\u6ca1\u6709\u4eba\u5076\u53ef\u5bfc\u51fa", false);
                } else {
                    List<Action> actions = DollAnimations.loadActions(exportActivity, exportDollId);
                    if (actions.isEmpty()) {
                        result = new ZipResult(0, "",
                                "\u8fd9\u53ea\u4eba\u5076\u8fd8\u6ca1\u6709\u4efb\u4f55\u52a8\u4f5c\uff0c\u5bfc\u51fa\u6ca1\u6709\u610f\u4e49",
                                false);
                    } else if (!exportDir.exists() && !exportDir.mkdirs()) {
                        String failMessage = MessageFormatter.concat("\u65e0\u6cd5\u521b\u5efa\u8f93\u51fa\u76ee\u5f55\uff1a",
                                exportDir.getAbsolutePath());
                        result = new ZipResult(0, "", failMessage, false);
                    } else {
                        String exportName;
                        if (StringsKt.isBlank("")) {
                            exportName = ModelStore.sanitizeId(exportDollId).concat("-export");
                        } else {
                            exportName = "";
                        }
                        // The zip name is the sanitized export name, a dash, a millisecond
                        // timestamp and ".zip", for example "<name>-1700000000000.zip".
                        String safeExportName = ModelStore.sanitizeId(exportName);
                        File zipFile = new File(exportDir, safeExportName + "-" + System.currentTimeMillis() + ".zip");
                        // Maps zip entry path to source file. LinkedHashMap keeps insertion order,
                        // so the zip lists files action by action; a repeated path keeps its first
                        // position but takes the later file.
                        LinkedHashMap<String, File> entries = new LinkedHashMap<>();
                        // actionPaths maps each exported action's key to its entry path and feeds
                        // both the manifest and the saved model. actionDirs collects a folder per
                        // frame action or the entry path per sprite action.
                        LinkedHashMap actionPaths = new LinkedHashMap();
                        ArrayList actionDirs = new ArrayList();
                        // Counts only actions that were actually exported, because skipped actions
                        // reach continue before index++. For example, if the second of three
                        // actions is skipped, the third gets index 1.
                        int index = 0;
                        for (Action exportAction : actions) {
                            String actionId = exportAction.id;
                            // Actions with frames are exported as numbered frame files; actions
                            // without frames fall back to a single asset path plus its
                            // neighbouring images.
                            if (!exportAction.frames.isEmpty()) {
                                List<String> frames = exportAction.frames;
                                // firstFrame is the entry path of frame zero, stored as the
                                // action's path and used to derive its folder.
                                String firstFrame = "res/" + safeExportName + "/" + actionId + "/f0000"
                                        + ExportNames.extension(frames.get(0));
                                int frameCount = 0;
                                for (String framePath : frames) {
                                    File frameFile = new File(framePath);
                                    // Frames whose file is missing are skipped without using up a
                                    // number. With files [a, missing, c] the entries are f0000 and
                                    // f0001.
                                    if (!frameFile.isFile()) {
                                        continue;
                                    }
                                    // frame numbers are zero-padded to four digits
                                    String number = String.valueOf(frameCount);
                                    int numberLength = number.length();
                                    // Worked values: count 7 becomes "0007", 42 becomes "0042" and
                                    // 123 becomes "0123". From 1000 up no padding is added, and
                                    // 10000 stays five digits.
                                    if (numberLength == 1) {
                                        number = "000".concat(number);
                                    } else if (numberLength == 2) {
                                        number = "00".concat(number);
                                    } else if (numberLength == 3) {
                                        number = "0".concat(number);
                                    }
                                    entries.put("res/" + safeExportName + "/" + actionId + "/f" + number
                                            + ExportNames.extension(framePath), frameFile);
                                    frameCount++;
                                }
                                // An action whose frames all failed the isFile check adds nothing
                                // to actionPaths or actionDirs and does not advance index.
                                if (frameCount <= 0) {
                                    continue;
                                }
                                actionPaths.put(ExportNames.actionKey(exportAction, index), firstFrame);
                                // Records the frame action's folder as the part of firstFrame
                                // before its last slash, plus a slash. For example,
                                // "res/x-export/walk/f0000.png" gives "res/x-export/walk/".
                                actionDirs.add(TextShims.substringBeforeLast('/', firstFrame).concat("/"));
                            } else {
                                String spritePath = exportAction.assetPath;
                                // An empty asset path, or one that is not a regular file, skips
                                // the action entirely.
                                if (spritePath.length() <= 0) {
                                    continue;
                                }
                                File spriteFile = new File(spritePath);
                                if (!spriteFile.isFile()) {
                                    continue;
                                }
                                String spriteEntry = "res/" + safeExportName + "/" + actionId + "/" + spriteFile.getName();
                                entries.put(spriteEntry, spriteFile);
                                File parentDir = spriteFile.getParentFile();
                                if (parentDir != null) {
                                    // listFiles returns null when the folder cannot be listed; an
                                    // empty array makes the loop run zero times instead.
                                    File[] siblings = parentDir.listFiles();
                                    if (siblings == null) {
                                        siblings = new File[0];
                                    }
                                    for (File sibling : siblings) {
                                        // Other files beside the sprite whose extension is in
                                        // ModelFiles.IMAGE_EXTENSIONS are added next to the
                                        // sprite's entry. The sprite itself is excluded by name.
                                        if (sibling.isFile() && !Intrinsics.areEqual(sibling.getName(), spriteFile.getName())) {
                                            String extension = ModelFiles.extension(sibling.getName());
                                            if (ModelFiles.IMAGE_EXTENSIONS.contains(extension)) {
                                                entries.put(TextShims.substringBeforeLast('/', spriteEntry) + "/" + sibling.getName(),
                                                        sibling);
                                            }
                                        }
                                    }
                                    // An "images" subfolder next to the sprite is added under
                                    // "images/" beside the sprite's entry. Only regular files with
                                    // image extensions are taken, and nested folders are not
                                    // descended into.
                                    File imagesDir = new File(parentDir, "images");
                                    if (imagesDir.isDirectory()) {
                                        File[] images = imagesDir.listFiles();
                                        if (images == null) {
                                            images = new File[0];
                                        }
                                        for (File image : images) {
                                            if (image.isFile()) {
                                                String extension = ModelFiles.extension(image.getName());
                                                if (ModelFiles.IMAGE_EXTENSIONS.contains(extension)) {
                                                    entries.put(TextShims.substringBeforeLast('/', spriteEntry) + "/images/"
                                                            + image.getName(), image);
                                                }
                                            }
                                        }
                                    }
                                }
                                actionPaths.put(ExportNames.actionKey(exportAction, index), spriteEntry);
                                // For sprite actions the entry file path itself goes into
                                // actionDirs, unlike frame actions, which add a folder.
                                actionDirs.add(spriteEntry);
                            }
                            index++;
                        }
                        // Actions can exist yet contribute no files when all their paths are
                        // missing. That case is reported as a failure before any zip is opened.
                        if (entries.isEmpty()) {
                            result = new ZipResult(0, "",
                                    "\u52a8\u4f5c\u91cc\u6ca1\u6709\u4efb\u4f55\u53ef\u6253\u5305\u7684\u7d20\u6750\u6587\u4ef6",
                                    false);
                        } else {
                            // The manifest kind comes from the first exported action's entry path
                            // via ModelFiles.assetType, with "sprite" used when actionPaths has no
                            // entry.
                            Map.Entry firstAction = (Map.Entry) CollectionsKt.firstOrNull(actionPaths.entrySet());
                            String kind;
                            if (firstAction != null) {
                                kind = ModelFiles.assetType((String) firstAction.getValue());
                            } else {
                                kind = "sprite";
                            }
                            // The display name prefers the doll name and falls back to exportName
                            // when it is blank.
                            String displayName = StringsKt.isBlank(dollName) ? exportName : dollName;
                            String entryPath;
                            // entryPath is the first action's path. entries is non-empty at this
                            // point, so the first() fallback always has an element to return.
                            if (firstAction == null || (entryPath = (String) firstAction.getValue()) == null) {
                                entryPath = (String) CollectionsKt.first(entries.keySet());
                            }
                            Pair[] pairs = new Pair[2];
                            pairs[0] = new Pair("source", "norroren-export");
                            // The count stored here is the number of file entries, not counting
                            // manifest.json.
                            pairs[1] = new Pair("actionCount", String.valueOf(entries.keySet().size()));
                            Map meta = MapsKt.mapOf(pairs);
                            // Built once and serialized twice: into manifest.json inside the zip
                            // and into the saved model record.
                            Manifest manifest = new Manifest(1, exportName, displayName, kind, entryPath, "", "1",
                                    actionDirs, "", actionPaths, meta, EmptyList.INSTANCE,
                                    "\u8bf7\u5728\u6b64\u586b\u5199\u7d20\u6750\u8bb8\u53ef\u8bc1", "0.0.7");
                            // Starts at 1 to count manifest.json, so an export of two frames
                            // reports 3 files.
                            int fileCount = 1;
                            Throwable failure = null;
                            // try-with-resources closes the zip and each input stream even when a
                            // copy throws. manifest.json is written first, so it is the first
                            // entry in the archive.
                            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile))) {
                                String manifestJson = ModelFiles.manifestToJson(manifest);
                                zip.putNextEntry(new ZipEntry("manifest.json"));
                                zip.write(manifestJson.getBytes(StandardCharsets.UTF_8));
                                zip.closeEntry();
                                for (Map.Entry<String, File> fileEntry : entries.entrySet()) {
                                    zip.putNextEntry(new ZipEntry(fileEntry.getKey()));
                                    try (FileInputStream in = new FileInputStream(fileEntry.getValue())) {
                                        StreamUtil.copy(in, zip);
                                    }
                                    zip.closeEntry();
                                    fileCount++;
                                }
                            } catch (Throwable t) {
                                // Any Throwable, including one raised while closing the streams,
                                // is kept rather than rethrown so the action can still report a
                                // status.
                                failure = t;
                            }
                            if (failure != null) {
                                DebugLog.error("NorrorenExport", "\u5199 zip \u5931\u8d25", failure);
                                try {
                                    // A partly written zip is removed. A failure to delete is
                                    // ignored, so the failure message below is still produced.
                                    zipFile.delete();
                                } catch (Throwable ignored) {
                                }
                                String failMessage = failure.getMessage();
                                // Appends the exception message to the fixed failure prefix, or
                                // the exception's simple class name when the message is null.
                                result = new ZipResult(0, "", "\u5bfc\u51fa\u5931\u8d25\uff1a"
                                        .concat(failMessage == null ? failure.getClass().getSimpleName() : failMessage), false);
                            } else {
                                // Registering the export as an installed model is best effort: if
                                // saveModel throws, the error is logged and the export still
                                // reports success.
                                try {
                                    String recordName = StringsKt.isBlank(dollName) ? exportName : dollName;
                                    ModelStore.saveModel(exportActivity, exportDollId,
                                            new InstalledModel(exportName, recordName, 1, kind, manifest.entry, actionPaths,
                                                    ModelFiles.manifestToJson(manifest), System.currentTimeMillis()));
                                } catch (Throwable t) {
                                    DebugLog.error("NorrorenExport", "\u767b\u8bb0\u5bfc\u51fa\u8bb0\u5f55\u5931\u8d25", t);
                                }
                                String doneMessage = "\u5df2\u5bfc\u51fa\u300c" + dollName + "\u300d\uff1a" + fileCount
                                        + " \u4e2a\u6587\u4ef6";
                                // On success the result carries the file count and the absolute
                                // zip path, which is appended to the status on its own line.
                                result = new ZipResult(fileCount, zipFile.getAbsolutePath(), doneMessage, true);
                            }
                        }
                    }
                }
                // Only successful results get the path suffix; failures show just the message.
                String suffix = result.ok ? "\n".concat(result.zipPath) : emptyText;
                this.dollState.setValue(Counter.join(new StringBuilder(), result.message, suffix));
                // revision is set to false whatever the outcome, after the status text is in
                // place.
                this.revision.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 1:
                MainActivity mainActivity = this.activity;
                // Stores the current text from dollState as this doll's edge inset, with 0.68f as
                // the last argument. It then hands the revision value, a step of 1 and the state
                // itself to Counter.step.
                DollAnimations.setEdgeInset(mainActivity, this.dollId, (String) this.dollState.getValue(), 0.68f);
                MutableState mutableState2 = this.revision;
                Counter.step((Number) mutableState2.getValue(), 1, mutableState2);
                return Unit.INSTANCE;
            case 2:
                // Modes 2 to 4 each replace one field of the Action held in dollState through
                // copy$default, whose mask keeps every other field. The copy is saved with
                // updateAction and put back into dollState; nothing happens while dollState holds
                // null.
                MutableState mutableState3 = this.dollState;
                Action action = (Action) mutableState3.getValue();
                if (action != null) {
                    State readableState = this.revision;
                    // A blank entry is ignored, so this field cannot be set to blank here. A
                    // non-blank value is stored trimmed, then an overlay reload is requested and
                    // ReloadCounter is bumped.
                    if (!StringsKt.isBlank((String) readableState.getValue())) {
                        // Mask 16381 has every bit set except bit 1, so only the second field
                        // takes the trimmed text.
                        Action actionCopy = Action.copy$default(action, null, StringsKt.trim((String) readableState.getValue()).toString(), null, null, null, 0, false, false, null, null, 0.0f, null, 16381);
                        DollAnimations.updateAction(this.activity, this.dollId, actionCopy);
                        mutableState3.setValue(actionCopy);
                        OverlayHelper.requestReload(this.activity);
                        ReloadCounter.increment();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                MutableState mutableState4 = this.dollState;
                Action action2 = (Action) mutableState4.getValue();
                if (action2 != null) {
                    // Mask 16379 leaves only bit 2 clear, so only the third field changes. Unlike
                    // mode 2, a blank value is accepted and stored trimmed, and no reload is
                    // requested.
                    Action actionCopy2 = Action.copy$default(action2, null, null, StringsKt.trim((String) this.revision.getValue()).toString(), null, null, 0, false, false, null, null, 0.0f, null, 16379);
                    DollAnimations.updateAction(this.activity, this.dollId, actionCopy2);
                    mutableState4.setValue(actionCopy2);
                }
                return Unit.INSTANCE;
            case 4:
                MutableState mutableState5 = this.dollState;
                Action action3 = (Action) mutableState5.getValue();
                if (action3 != null) {
                    // Mask 16351 leaves only bit 5 clear, so only the sixth field changes; it is
                    // set to the revision number after DollAnimations.clampFps.
                    Action actionCopy3 = Action.copy$default(action3, null, null, null, null, null, DollAnimations.clampFps(((Number) this.revision.getValue()).intValue()), false, false, null, null, 0.0f, null, 16351);
                    DollAnimations.updateAction(this.activity, this.dollId, actionCopy3);
                    mutableState5.setValue(actionCopy3);
                    // The reload is requested only after the updated action has been saved.
                    OverlayHelper.requestReload(this.activity);
                    ReloadCounter.increment();
                }
                return Unit.INSTANCE;
            case 5:
                MainActivity mainActivity2 = this.activity;
                String groupId = this.dollId;
                // An empty group id skips the store changes, but dollState is still cleared and
                // revision still advanced.
                if (groupId.length() != 0) {
                    List<String> groups = DollStore.loadGroups(mainActivity2);
                    if (groups.contains(groupId)) {
                        // Builds the group list without the removed name, dropping every copy of
                        // it, duplicates included.
                        ArrayList arrayList = new ArrayList();
                        for (Object groupName : groups) {
                            if (!Intrinsics.areEqual((String) groupName, groupId)) {
                                arrayList.add(groupName);
                            }
                        }
                        DollStore.saveGroups(mainActivity2, arrayList);
                        // Each doll whose group equals the removed id is saved with a copy whose
                        // seventh field is set to an empty string. Mask 63 keeps the first six
                        // fields.
                        for (Doll doll : (List<Doll>) DollStore.copyDolls(mainActivity2)) {
                            if (Intrinsics.areEqual(doll.group, groupId)) {
                                DollStore.updateDoll(mainActivity2, Doll.copy(doll, null, null, null, null, false, false, "", 63));
                            }
                        }
                    }
                }
                this.dollState.setValue(null);
                MutableState mutableState6 = this.revision;
                // Advances revision inline, for example from 4 to 5, then bumps ReloadCounter as
                // well.
                mutableState6.setValue(Integer.valueOf(((Number) mutableState6.getValue()).intValue() + 1));
                ReloadCounter.increment();
                return Unit.INSTANCE;
            case 6:
                // dollState and revision hold the two coordinates here; both are saved for the
                // doll before the screen is popped.
                float fFloatValue = ((Number) this.dollState.getValue()).floatValue();
                float fFloatValue2 = ((Number) this.revision.getValue()).floatValue();
                SettingsReader.setHomePosition(this.activity, this.dollId, fFloatValue, fFloatValue2);
                Navigation.popBack(this.activity);
                return Unit.INSTANCE;
            case 7:
                String timeInput = (String) this.dollState.getValue();
                MainActivity mainActivity3 = this.activity;
                // The time text is applied through ActionEditorDialog.applyTimeInput, which also
                // receives the revision state, and then the screen is popped.
                ActionEditorDialog.applyTimeInput(mainActivity3, this.dollId, this.revision, timeInput);
                Navigation.popBack(mainActivity3);
                return Unit.INSTANCE;
            case 8:
                MutableState mutableState7 = this.dollState;
                String conversationId = (String) mutableState7.getValue();
                // The selected conversation id must be non-null; checkNotNull throws
                // NullPointerException otherwise, before anything is deleted.
                Intrinsics.checkNotNull(conversationId);
                MainActivity mainActivity4 = this.activity;
                ConversationStore.deleteConversation(mainActivity4, conversationId);
                String draftConversationId = (String) mutableState7.getValue();
                Intrinsics.checkNotNull(draftConversationId);
                // The draft is cleared for the same id, read again from the state, which is
                // unchanged until the next step sets it to null.
                SettingsReader.clearChatDraft(mainActivity4, this.dollId, draftConversationId);
                mutableState7.setValue(null);
                MutableState mutableState8 = this.revision;
                Counter.step((Number) mutableState8.getValue(), 1, mutableState8);
                return Unit.INSTANCE;
            case 9:
                MainActivity mainActivity5 = this.activity;
                String clearedDollId = this.dollId;
                MutableState mutableState9 = this.dollState;
                MutableState mutableState10 = this.revision;
                // Clears the contents of every conversation listed for the doll without calling
                // deleteConversation, unlike the default branch.
                JSONArray jSONArrayLoadConversationIds = ConversationStore.loadConversationIds(mainActivity5, clearedDollId);
                int length = jSONArrayLoadConversationIds.length();
                for (int clearIndex = 0; clearIndex < length; clearIndex++) {
                    // optJSONObject returns null for items that are not objects, and optString
                    // yields an empty string for a missing id; both are skipped.
                    JSONObject jSONObjectOptJSONObject = jSONArrayLoadConversationIds.optJSONObject(clearIndex);
                    if (jSONObjectOptJSONObject != null) {
                        String strOptString = jSONObjectOptJSONObject.optString("id");
                        if (strOptString == null || strOptString.length() <= 0) {
                            strOptString = null;
                        }
                        if (strOptString != null) {
                            // Clearing runs while holding the ConversationStore class monitor, so
                            // it cannot interleave with code synchronized on that class. The catch
                            // swallows failures, so one conversation that fails does not stop the
                            // loop.
                            synchronized (ConversationStore.class) {
                                if (strOptString.length() != 0) {
                                    try {
                                        AppPrefs.clearHistory(mainActivity5, strOptString);
                                        AppPrefs.clearSelection(mainActivity5, strOptString);
                                        AppPrefs.resetSlot(0, mainActivity5, strOptString);
                                        if (strOptString.length() != 0) {
                                            // Marks the conversation by storing true under
                                            // "conv_cleared_" plus its id; apply() writes the
                                            // preference asynchronously.
                                            AppPrefs.prefs(mainActivity5).edit().putBoolean("conv_cleared_" + strOptString, true).apply();
                                        }
                                    } catch (Throwable ignored) {
                                    }
                                }
                            }
                        }
                    }
                }
                // Listeners and the chat refresh tick are notified once after the loop, not once
                // per conversation.
                ListenerHub.notifyListeners();
                ChatState.bumpRefreshTick();
                mutableState9.setValue("已清空该好友全部会话；角色人设与记忆未受影响。");
                Counter.step((Number) mutableState10.getValue(), 1, mutableState10);
                return Unit.INSTANCE;
            default:
                MainActivity mainActivity6 = this.activity;
                String deletedDollId = this.dollId;
                // Deletes each listed conversation of the doll. It then sets the doll's "d_" flag
                // to false and drops the doll's remaining conversation data with deleteForDoll
                // before notifying listeners.
                JSONArray jSONArrayLoadConversationIds2 = ConversationStore.loadConversationIds(mainActivity6, deletedDollId);
                int length2 = jSONArrayLoadConversationIds2.length();
                for (int deleteIndex = 0; deleteIndex < length2; deleteIndex++) {
                    JSONObject jSONObjectOptJSONObject2 = jSONArrayLoadConversationIds2.optJSONObject(deleteIndex);
                    if (jSONObjectOptJSONObject2 != null) {
                        String strOptString2 = jSONObjectOptJSONObject2.optString("id");
                        if (strOptString2 == null || strOptString2.length() <= 0) {
                            strOptString2 = null;
                        }
                        if (strOptString2 != null) {
                            ConversationStore.deleteConversation(mainActivity6, strOptString2);
                        }
                    }
                }
                // A null doll id gives the key "d_" on its own.
                AppPrefs.setFlag(mainActivity6, "d_" + (deletedDollId == null ? emptyText : deletedDollId), false);
                ConversationStore.deleteForDoll(mainActivity6, deletedDollId);
                ListenerHub.notifyListeners();
                ChatState.bumpRefreshTick();
                this.dollState.setValue("已删除这条聊天；角色与记忆仍在，重新进入即可开始新对话。");
                MutableState mutableState11 = this.revision;
                Counter.step((Number) mutableState11.getValue(), 1, mutableState11);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes mode to 7: dollState supplies the time text and revision is passed on to
     * applyTimeInput.
     */
    public NorrorenAction(MutableState mutableState, MainActivity mainActivity, String str, MutableState mutableState2) {
        this.mode = 7;
        this.activity = mainActivity;
        this.dollState = mutableState;
        this.dollId = str;
        this.revision = mutableState2;
    }
}
