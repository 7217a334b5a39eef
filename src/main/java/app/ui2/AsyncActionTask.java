/*
 * Runs one of four background jobs, chosen by mode, and publishes each outcome through Compose
 * state. Mode 2 applies a finished fill result to the wizard state. Mode 1 unpacks picked files
 * into a new doll import session, sorts them into slots and posts the session to the UI thread.
 * Mode 0 imports picked frame files into a new, duplicated or existing action, moves the frames
 * into place, updates the action and posts a success or failure pair. Any other mode streams a
 * chat completion over HTTP, forwards chunks as they arrive, and posts the assembled assistant
 * message or an error.
 */
package app.ui2;

import app.doll.SettingsReader;

import kotlin.io.FilesKt;

import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Ref;
import androidx.compose.runtime.State;
import kotlin.text.StringsKt;

import app.chat.StreamChunkHandler;
import app.core.DebugLog;
import app.core.OverlayHelper;
import app.doll.Action;
import app.doll.DollAnimations;
import app.doll.DollStore;
import app.doll.DollType;
import app.doll.NorrorenImporter;
import app.doll.Expanded;
import app.doll.FileGroup;
import app.doll.FillResult;
import app.doll.FrameImporter;
import app.doll.ImportError;
import app.doll.ImportItem;
import app.doll.ImportSession;
import app.doll.NormalizedBox;
import app.doll.SlotAssigner;
import app.doll.PlacementReport;
import app.doll.SlotRole;
import app.doll.SpriteSpec;
import app.norroren.MessageFormatter;
import app.norroren.ResultUiTask;
import app.ui5.ImportResult;
import app.memory.ApiConfig;
import app.memory.ApiRequests;
import app.memory.ChunkKind;
import app.memory.LlmClient;
import app.memory.StreamController;
import app.memory.StreamResultTask;
import app.pet.ui.PetWindowController;
import app.tasks.TaskRunnable;

import com.norroren.app.MainActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AsyncActionTask implements Runnable {
    /**
     * Selects the branch of run: 2 applies a fill result, 1 builds a new-doll session, 0 imports
     * frames, and any other value streams a chat request. The Object fields below mean different
     * things in each branch and are cast there.
     */
    public final int mode;
    /**
     * The activity in modes 0 to 2; the stream controller, which may be null, in the streaming
     * branch.
     */
    public final Object owner;
    /**
     * The import session in mode 2, the picked source path list in mode 1, the doll id string in
     * mode 0, and the API key in the streaming branch.
     */
    public final Object input;
    public final Object sourceState;
    public final Object nameState;
    public final Object idState;
    public final Object statusState;
    public final Object extraState;
    public final Object resultState;
    public final Object stateOut;
    /**
     * The FillResult in mode 2, an extra MutableState in mode 1, a MutableState in mode 0, and the
     * chunk handler in the streaming branch.
     */
    public final Object draft;
    /**
     * Builds a mode 2 task that applies the given fill result to the session and the wizard states
     * once it runs.
     */
    public AsyncActionTask(ImportSession input, FillResult draft, MainActivity owner, MutableState sourceState, MutableState nameState, MutableState idState, MutableState statusState, MutableState extraState, MutableState resultState, MutableState stateOut) {
        
        this.mode = 2;
        this.input = input;
        this.draft = draft;
        this.owner = owner;
        this.sourceState = sourceState;
        this.nameState = nameState;
        this.idState = idState;
        this.statusState = statusState;
        this.extraState = extraState;
        this.resultState = resultState;
        this.stateOut = stateOut;
        
    }
    /**
     * General constructor used by the other modes; each argument is stored as it is, and its type
     * is decided only by the casts in the branch that mode selects.
     */
    public AsyncActionTask(Object owner, Object input, Object sourceState, Object nameState, Object idState, Object statusState, Object extraState, Object resultState, Object stateOut, Object draft, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.input = input;
        this.sourceState = sourceState;
        this.nameState = nameState;
        this.idState = idState;
        this.statusState = statusState;
        this.extraState = extraState;
        this.resultState = resultState;
        this.stateOut = stateOut;
        this.draft = draft;
    }

    /**
     * Releases the busy flag and the session lock before checking the result, so both success and
     * failure leave the session editable again.
     */
    private final void applyResult() {
        ActionEditorDialog.setFlag((MutableState)sourceState, false);
        ((ImportSession)input).locked = false;
        FillResult fill = (FillResult)draft;
        // On failure only the message state changes; the filled list, doll id and wizard step keep
        // their previous values.
        if (!fill.ok) {
            String message = fill.message;
            ((MutableState)nameState).setValue(message);
            return;
        }
        List filled = fill.filled;
        ((MutableState)idState).setValue(filled);
        Boolean replaced = fill.replaced;
        ((MutableState)statusState).setValue(replaced);
        String dollId = fill.dollId;
        ((MutableState)extraState).setValue(dollId);
        // After a successful fill the overlay is asked to reload and the reload counter is bumped
        // before the step moves to DONE.
        OverlayHelper.requestReload((MainActivity)owner);
        ReloadCounter.increment();
        ((MutableState)resultState).setValue(null);
        WizardStep done = WizardStep.DONE;
        ((MutableState)stateOut).setValue(done);
    }
    @Override
    public final void run() {
        // Cases 0 to 2 return from inside the switch; every other mode falls through to the
        // streaming code after it.
        switch (this.mode) {
        case 2: {
            applyResult();
            return;
        }
        case 1: {
            // New doll from picked files: unpack them, sort the frames into slots, then hand the session to the UI.
            DollType newDoll = DollType.NEW_DOLL;
            MainActivity activity = (MainActivity)owner;
            // The session gets its own root directory, and the picked sources are expanded into an
            // "expand" folder beneath it.
            ImportSession session = DollStore.createImportSession(activity, newDoll, "");
            session.tag = input;
            File rootDir = session.rootDir;
            File expandDir = new File(rootDir, "expand");
            Expanded expanded = SettingsReader.unpackImportSources(activity, (List)input, expandDir);
            Collection items = (Collection)expanded.items;
            ImportError error = expanded.error;
            // Import goes ahead only when unpacking reported no error and produced at least one
            // item.
            int hasItems = error == null && !items.isEmpty() ? 1 : 0;
            MutableState source = (MutableState)sourceState;
            // On failure the session directory is deleted before the message is posted, so nothing
            // from the unpack is left on disk.
            if (hasItems == 0) {
                String text;
                if (error != null) {
                    text = SettingsReader.importErrorMessage(error);
                } else {
                    text = "这个文件里没有找到能用的角色图。";
                }
                DollStore.deleteRecursively(rootDir);
                MutableState nameState = (MutableState)this.nameState;
                MutableState idState = (MutableState)this.idState;
                Runnable recomposer = new BackgroundTask(text, source, nameState, idState);
                activity.runOnUiThread(recomposer);
                return;
            }
            List slotOrder = SlotAssigner.slotOrder;
            // Because items is a Collection, the capacity here is its exact size; the fallback of
            // 10 is used only for plain iterables.
            int count = CollectionsKt.collectionSizeOrDefault(items, 10);
            ArrayList relPaths = new ArrayList(count);
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                ImportItem item = (ImportItem)iterator.next();
                String string = item.relPath;
                relPaths.add(string);
            }
            // Slot assignment works on relative paths, while the idle fallback below uses absolute
            // paths.
            PlacementReport layout = SlotAssigner.buildLayout(relPaths);
            SlotRole idle = SlotRole.IDLE;
            boolean hasIdle = layout.hasIdleFiles();
            List loose = layout.loose;
            Map bySlot = layout.bySlot;
            // True only when nothing was placed: no idle files, no slot groups, and more than one
            // loose file. For example 3 loose files with no groups gives true, while a single
            // loose file gives false.
            boolean unassigned = !hasIdle && bySlot.isEmpty() && loose.size() > 1;
            MutableState statusState = (MutableState)this.statusState;
            Runnable recomposer = new ColorUpdateTask(statusState, unassigned);
            activity.runOnUiThread(recomposer);
            // Without an idle set, all unpacked files become the idle group.
            if (!layout.hasIdleFiles() && !loose.isEmpty()) {
                // All unpacked items are collected here, not only the loose ones, so the idle
                // group lists every file.
                int itemCount = CollectionsKt.collectionSizeOrDefault(items, 10);
                ArrayList paths = new ArrayList(itemCount);
                Iterator pathIterator = items.iterator();
                while (pathIterator.hasNext()) {
                    ImportItem item = (ImportItem)pathIterator.next();
                    String abs = item.absPath;
                    paths.add(abs);
                }
                List looseFiles = CollectionsKt.listOf(new FileGroup("loose", idle, paths, "待机"));
                Map mergedGroups;
                // With no slot groups, the idle group alone forms the layout; otherwise the
                // existing groups are copied in their order, and the idle entry is added or
                // replaces an existing one.
                if (bySlot.isEmpty()) {
                    Map single = Collections.singletonMap(idle, looseFiles);
                    mergedGroups = single;
                } else {
                    Map merged = new LinkedHashMap(bySlot);
                    merged.put(idle, looseFiles);
                    mergedGroups = merged;
                }
                List emptyList = EmptyList.INSTANCE;
                List extras = (List)layout.extras;
                List warnings = layout.warnings;
                // The rebuilt report has an empty loose list, since those files now sit in the
                // idle group; extras and warnings carry over.
                layout = new PlacementReport(mergedGroups, extras, emptyList, warnings);
            }
            session.layout = layout;
            // A default name is set only when the session status is still blank.
            boolean statusBlank = StringsKt.isBlank(session.status);
            if (statusBlank) {
                String sourcePath = (String)CollectionsKt.firstOrNull((List)input);
                String status = "新角色";
                // The name comes from the first picked path: its file name after stripExtension,
                // unless that starts with "raw_" (case-sensitive) or is blank, in which case the
                // default text stays. Names longer than 24 characters are cut to their first 24,
                // so a 30-character name keeps 24.
                if (sourcePath != null && sourcePath.length() != 0) {
                    List order = SlotAssigner.slotOrder;
                    File file = new File(sourcePath);
                    String name = file.getName();
                    String clean = SlotAssigner.stripExtension(name);
                    boolean isRaw = StringsKt.startsWith(clean, "raw_", false);
                    if (!isRaw && !StringsKt.isBlank(clean)) {
                        if (clean.length() > 24) {
                            String prefix = clean.substring(0, 24);
                            status = prefix;
                        } else {
                            status = clean;
                        }
                    }
                }
                session.status = status;
            }
            MutableState extraState2 = (MutableState)this.extraState;
            // The session, the final layout and the UI states are handed to the UI thread
            // together, only after the layout and status are both set.
            recomposer = new ImportTask2(session, layout, source, extraState2, (MutableState)this.resultState, (MutableState)this.stateOut, (MutableState)this.draft);
            activity.runOnUiThread(recomposer);
            return;
        }
        case 0: {
            // Import picked frame files into a new, duplicated or existing action of the doll.
            State source = (MutableState)this.sourceState;
            // All inputs are read from state values once, at the start, so later UI changes do not
            // affect this run.
            List files = (List)source.getValue();
            State actionValue = (MutableState)this.nameState;
            String action = (String)actionValue.getValue();
            State idValue = (MutableState)this.idState;
            String actionId = (String)idValue.getValue();
            State statusValue = (MutableState)this.statusState;
            String actionName = (String)statusValue.getValue();
            State extraValue = (MutableState)this.extraState;
            String extra = (String)extraValue.getValue();
            // Set to 1 once this run creates or duplicates an action, so the failure paths below
            // delete that action again.
            int created = 0;
            MainActivity activity = (MainActivity)owner;
            String dollId = (String)input;
            Pair result;
            boolean isEmpty = files.isEmpty();
            if (isEmpty) {
                Boolean success = Boolean.FALSE;
                result = new Pair(success, "没有选中的文件。");
            } else {
                // Each hash check is paired with an equals test against a literal, so only "new",
                // "variant" and "replace" get special handling. Any other action string goes
                // straight to the shared import using the given actionId.
                int actionCode = action.hashCode();
                if (actionCode == 108960) {
                    if (action.equals("new")) {
                        String name = actionName;
                        if (StringsKt.isBlank(name)) {
                            name = "导入的动作";
                        }
                        // Creates an empty action under the chosen or default name; its new id
                        // replaces any actionId read from state.
                        Action created2 = DollAnimations.addAction(activity, dollId, name, "", (List)EmptyList.INSTANCE, 12, true, extra);
                        if (created2 == null) {
                            Boolean success = Boolean.FALSE;
                            result = new Pair(success, "没能创建动作，请重试。");
                        } else {
                            actionId = created2.id;
                            created = 1;
                            result = null;
                        }
                    } else {
                        result = null;
                    }
                } else if (actionCode != 236785797) {
                    // "replace" needs an existing action id; without one the run fails before
                    // touching any files.
                    if (actionCode == 1094496948 && action.equals("replace") && actionId == null) {
                        Boolean success = Boolean.FALSE;
                        result = new Pair(success, "没有指定要替换的动作。");
                    } else {
                        result = null;
                    }
                } else if (action.equals("variant")) {
                    if (actionId == null) {
                        Boolean success = Boolean.FALSE;
                        result = new Pair(success, "没有指定要变体的动作。");
                    } else {
                        // A variant is a copy of the given action, and the frames are then
                        // imported into that copy, not into the source action.
                        Action duplicated = DollStore.duplicateAction(activity, dollId, actionId);
                        if (duplicated == null) {
                            Boolean success = Boolean.FALSE;
                            result = new Pair(success, "没能复制出变体，请重试。");
                        } else {
                            actionId = duplicated.id;
                            created = 1;
                            result = null;
                        }
                    }
                } else {
                    result = null;
                }
                // A null result here means no earlier step failed and an action id should be
                // known.
                if (result == null) {
                    if (actionId == null) {
                        Boolean success = Boolean.FALSE;
                        result = new Pair(success, "内部错误：没有动作 id。");
                    } else {
                        // The staging folder sits beside the action directory and is named from
                        // the action id plus the current time in milliseconds, so repeated imports
                        // get separate folders.
                        File targetDir = DollAnimations.getActionDir(activity, dollId, actionId);
                        File actionFile = targetDir.getParentFile();
                        StringBuilder sb = new StringBuilder();
                        sb.append(actionId);
                        sb.append("__incoming_");
                        sb.append(System.currentTimeMillis());
                        String string = sb.toString();
                        File incomingDir = new File(actionFile, string);
                        ImportResult imported = null;
                        try {
                            // If the importer throws, the staging folder, the picked files and any
                            // action created by this run are all removed, and the exception
                            // message, or its class name when there is none, goes into the error
                            // text.
                            imported = FrameImporter.INSTANCE.importFiles(activity, files, incomingDir);
                        } catch (Throwable ex) {
                            ActionEditorDialog.deleteRecursively(incomingDir);
                            ActionEditorDialog.deleteFiles(files);
                            if (created != 0) {
                                DollAnimations.deleteAction(activity, dollId, actionId);
                            }
                            Boolean success = Boolean.FALSE;
                            String detail = ex.getMessage();
                            if (detail == null) {
                                detail = ex.getClass().getSimpleName();
                            }
                            Pair pair = new Pair(success, "导入过程出错：" + detail);
                            result = pair;
                        }
                        if (result == null) {
                            // Once the importer has returned, the picked source files are deleted
                            // whatever the result.
                            ActionEditorDialog.deleteFiles(files);
                            boolean ok = imported.flag;
                            String message = (String)imported.payload;
                            List frames = (List)imported.owner;
                            // The frames are applied only when the importer reports success and
                            // returns at least one frame path; otherwise the failure branch below
                            // runs.
                            if (ok && !frames.isEmpty()) {
                                // The action is read back so the update starts from its current
                                // stored fields.
                                Action action2 = DollAnimations.findAction(activity, dollId, actionId);
                                if (action2 == null) {
                                    ActionEditorDialog.deleteRecursively(incomingDir);
                                    Boolean success = Boolean.FALSE;
                                    result = new Pair(success, "动作在读回时不见了，请重试。");
                                } else {
                                    List existingFrames = action2.frames;
                                    // Snapshot of the frame paths before the update, used
                                    // afterwards to delete frames the new set no longer uses.
                                    ArrayList oldInfo = new ArrayList(existingFrames);
                                    ArrayList kept = new ArrayList(frames.size());
                                    Iterator frameIterator = frames.iterator();
                                    while (frameIterator.hasNext()) {
                                        String frameAbs = (String)frameIterator.next();
                                        File frameFile = new File(frameAbs);
                                        boolean isFrame = frameFile.isFile();
                                        if (isFrame) {
                                            String name = frameFile.getName();
                                            File target = new File(targetDir, name);
                                            try {
                                                boolean deleted;
                                                // A file with the same name in the action directory
                                                // is deleted first; if it can't be deleted, or the
                                                // rename fails, an IOException hands the frame to
                                                // the copy fallback.
                                                boolean exists = target.exists();
                                                if (exists) {
                                                    deleted = target.delete();
                                                    if (!deleted) {
                                                        throw new IOException("无法替换旧帧");
                                                    }
                                                }
                                                boolean renamed = frameFile.renameTo(target);
                                                if (!renamed) {
                                                    throw new IOException("rename failed");
                                                }
                                                String path = target.getAbsolutePath();
                                                kept.add(path);
                                            } catch (Throwable ex) {
                                                // Fall back to copying when the move fails; frames that still fail are skipped.
                                                try {
                                                    FilesKt.copyTo(frameFile, target, true, 8192);
                                                    String it = target.getAbsolutePath();
                                                    kept.add(it);
                                                } catch (Throwable copyFailure) {
                                                }
                                            }
                                        }
                                    }
                                    // The staging folder is removed once every frame has been
                                    // moved, copied or skipped.
                                    ActionEditorDialog.deleteRecursively(incomingDir);
                                    // If no frame reached the action directory, the stored action
                                    // is not updated.
                                    if (kept.isEmpty()) {
                                        Boolean success = Boolean.FALSE;
                                        result = new Pair(success, "帧文件落盘失败，动作保持原样。");
                                    } else {
                                        // The baseline box is computed from the frames that were
                                        // kept; a null box means no stable outline was found, and
                                        // the box string then becomes empty.
                                        NormalizedBox baseline = SettingsReader.computeBaselineRect(kept);
                                        int fps = DollAnimations.clampFps(imported.index);
                                        String boxStr = baseline != null ? baseline.formatBox() : null;
                                        if (boxStr == null) {
                                            boxStr = "";
                                        }
                                        // Builds the updated action from the stored one with the
                                        // kept frame paths, the clamped fps and the box string,
                                        // then saves it.
                                        Action updated = Action.copy$default(action2, null, null, null, null, kept, fps, false, false, "sprite", "", 0f, boxStr, 4815);
                                        DollAnimations.updateAction(activity, dollId, updated);
                                        // Suggest a display size from the character's height, but only while the size is still untouched.
                                        if (baseline != null) {
                                            SpriteSpec sizeSpec = DollStore.loadSizeSpec(activity, dollId);
                                            int size = sizeSpec.size;
                                            float offsetX = sizeSpec.offsetX;
                                            float offsetY = sizeSpec.offsetY;
                                            // The stored spec counts as untouched only when it is
                                            // exactly size 100 with zero offsets; any other stored
                                            // size is left alone.
                                            if (size == 100 && offsetX == 0f && offsetY == 0f) {
                                                Float suggested;
                                                boolean valid = baseline.isValid();
                                                if (valid) {
                                                    float height = baseline.height();
                                                    boolean isFinite = Float.isFinite(height);
                                                    // The scale is the inverse of the outline height,
                                                    // clamped to 0.5 to 4. For example a height of 0.5
                                                    // gives 2.0 and size 200, a height of 0.9 gives
                                                    // about 1.11 and size 111, a height of 0.2 gives 5
                                                    // clamped to 4 and size 400, and a height under 0.05
                                                    // gives no suggestion.
                                                    if (isFinite && height >= 0.05f && height <= 1f) {
                                                        float suggest = 1f / height;
                                                        boolean finite = Float.isFinite(suggest);
                                                        if (finite) {
                                                            suggested = Float.valueOf(Math.min(4f, Math.max(0.5f, suggest)));
                                                        } else {
                                                            suggested = null;
                                                        }
                                                    } else {
                                                        suggested = null;
                                                    }
                                                } else {
                                                    suggested = null;
                                                }
                                                if (suggested != null) {
                                                    float floatVal = suggested.floatValue() * 100f;
                                                    int rounded = Math.round(floatVal);
                                                    // The size is the rounded percentage, held within 30
                                                    // to 400, and it is saved with zero offsets.
                                                    int size2 = Math.max(30, Math.min(400, rounded));
                                                    SpriteSpec saved = new SpriteSpec(0f, 0f, size2);
                                                    DollStore.saveSizeSpec(activity, dollId, saved);
                                                }
                                            }
                                        }
                                        // Old frames are deleted only after the update is saved,
                                        // so the stored action never refers to a file that is
                                        // already gone. A path in both lists is kept because the
                                        // new frame was written over it.
                                        Iterator iss = oldInfo.iterator();
                                        while (iss.hasNext()) {
                                            String oldPath = (String)iss.next();
                                            boolean result2 = kept.contains(oldPath);
                                            if (result2) {
                                                continue;
                                            }
                                            try {
                                                File stale = new File(oldPath);
                                                stale.delete();
                                                continue;
                                            } catch (Throwable t) {
                                                continue;
                                            }
                                        }
                                        // The no-outline note is appended only when no baseline
                                        // was found.
                                        String string2 = baseline == null ? "（认不出稳定的角色轮廓，已按整张画布显示）" : "";
                                        int originalSize = frames.size();
                                        int keptSize = kept.size();
                                        // The skipped-frame note is added only when fewer frames
                                        // landed than the importer returned; for example 10
                                        // returned and 8 kept gives a count of 2.
                                        String string3 = originalSize > keptSize ? MessageFormatter.format(originalSize - kept.size(), "（有 ", " 帧落盘失败，已跳过）") : "";
                                        // The success text gives the action name, the number of
                                        // kept frames, the fps, the importer message and then the
                                        // optional notes.
                                        Pair pair = new Pair(Boolean.TRUE, "「" + updated.name + "」已导入 " + kept.size() + " 帧，" + updated.fps + " 帧/秒。" + message + string3 + string2);
                                        result = pair;
                                    }
                                }
                            } else {
                                // Reached when the importer reports failure or no frames: the
                                // staging folder and any action created by this run are removed.
                                ActionEditorDialog.deleteRecursively(incomingDir);
                                if (created != 0) {
                                    DollAnimations.deleteAction(activity, dollId, actionId);
                                }
                                Boolean success = Boolean.FALSE;
                                // An empty importer message is replaced by a generic "no usable
                                // frames" text.
                                String text = message.length() == 0 ? "没读出任何可用的帧。" : message;
                                Pair pair = new Pair(success, text);
                                result = pair;
                            }
                        }
                    }
                }
            }
            // Every outcome of mode 0, success or failure, is posted through the same UI task
            // together with the source files state.
            Runnable recomposer = new ResultUiTask(result, activity, (MutableState)resultState, source, (MutableState)stateOut, (MutableState)draft, 1);
            activity.runOnUiThread(recomposer);
            return;
        }
        }
        // Streaming chat request: reads server-sent "data:" events and assembles the assistant message.
        StreamController controller = (StreamController)owner;
        String apiKey = (String)input;
        ApiConfig config = (ApiConfig)sourceState;
        String baseUrl = (String)nameState;
        String model = (String)idState;
        JSONArray messages = (JSONArray)statusState;
        JSONArray tools = (JSONArray)extraState;
        JSONObject options = (JSONObject)resultState;
        PetWindowController callback = (PetWindowController)stateOut;
        StreamChunkHandler handler = (StreamChunkHandler)draft;
        // The pending buffer, kind holder, counter and long state are shared with every emitChunk
        // and flushImportant call in this run, so chunks are grouped across events.
        Ref.BooleanRef running = new Ref.BooleanRef();
        long thinkStart = 0L;
        StringBuilder content = new StringBuilder();
        StringBuilder thinking = new StringBuilder();
        HashMap toolIds = new HashMap();
        HashMap toolNames = new HashMap();
        HashMap toolArgs = new HashMap();
        StringBuilder pending = new StringBuilder();
        Ref.ObjectRef holder = new Ref.ObjectRef();
        ChunkKind text = ChunkKind.TEXT;
        holder.element = text;
        Ref.IntRef counter = new Ref.IntRef();
        Ref.LongRef state = new Ref.LongRef();
        HttpURLConnection conn = null;
        try {
            // A stop requested before connecting ends the run through the catch with the stop
            // marker text.
            if (controller != null && controller.stopRequested) {
                String text2 = "__STOPPED__";
                throw new InterruptedException(text2);
            }
            // Only an empty key is rejected here; a key made of spaces is passed on.
            boolean keyBlank = apiKey.length() == 0;
            if (keyBlank) {
                String text3 = "还没填 API key";
                throw new IllegalStateException(text3);
            }
            // A config that disables streaming fails at once with a fixed marker text, which
            // reaches the handler as the error text unless a stop was requested.
            if (config != null && config.noStreaming) {
                String text3 = "RESPONSES_NO_STREAM";
                throw new IllegalStateException(text3);
            }
            // Without a config the endpoint comes from the base URL alone; with one, it comes from
            // the config and the model.
            String endpoint = config == null ? ApiRequests.defaultEndpoint(baseUrl) : ApiRequests.chatUrl(config, model);
            boolean epBlank = endpoint.length() == 0;
            if (epBlank) {
                String text3 = "还没填接口地址";
                throw new IllegalStateException(text3);
            }
            // The body is built from the model, messages, tools and options, with streaming
            // switched on.
            JSONObject body = LlmClient.buildBody(model, messages, tools, options);
            body.put("stream", true);
            conn = ApiRequests.openConnection(endpoint, config, apiKey, "POST", true);
            if (controller != null) {
                // The open connection is stored on the controller while the request runs and
                // cleared again before the task ends.
                controller.connection = conn;
            }
            conn.setRequestProperty("Accept", "text/event-stream");
            String payload = body.toString();
            ApiRequests.writeBody(conn, payload);
            int code = conn.getResponseCode();
            // Only 2xx responses are read as an event stream; any other code becomes an error
            // built from the error body.
            if (code >= 200 && code < 300) {
                InputStream input = conn.getInputStream();
                InputStreamReader reader0 = new InputStreamReader(input, Charsets.UTF_8);
                BufferedReader reader = new BufferedReader(reader0, 8192);
                JSONObject usage0 = null;
                String finishReason = "";
                long contentStart = 0L;
                boolean hasToolCalls = false;
                while (true) {
                    // The stop flag is checked before each line read, so a stop ends the loop at
                    // the next line boundary.
                    if (controller != null && controller.stopRequested) {
                        String text4 = "__STOPPED__";
                        throw new InterruptedException(text4);
                    }
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    boolean empty = line.length() == 0;
                    if (empty) {
                        continue;
                    }
                    // Blank lines and lines that are not "data:" events are ignored.
                    boolean startsWith = StringsKt.startsWith(line, "data:", false);
                    if (!startsWith) {
                        continue;
                    }
                    // The five characters of "data:" are removed and the rest is trimmed; a
                    // "[DONE]" payload ends reading like the end of the stream does.
                    String dataStr0 = line.substring(5);
                    String payload0 = StringsKt.trim(dataStr0).toString();
                    boolean streamDone = payload0.equals("[DONE]");
                    if (streamDone) {
                        break;
                    }
                    int payloadLen = payload0.length();
                    if (payloadLen != 0) {
                        JSONObject chunk;
                        try {
                            chunk = new JSONObject(payload0);
                        } catch (Throwable t2) {
                            // Unparseable events are skipped.
                            continue;
                        }
                        // The latest chunk that carries a usage object replaces any earlier one;
                        // chunks without it keep the previous usage.
                        JSONObject freshUsage = chunk.optJSONObject("usage");
                        JSONObject usage = freshUsage != null ? freshUsage : usage0;
                        JSONArray choices = chunk.optJSONArray("choices");
                        // Only the first choice of each chunk is read.
                        if (choices == null || choices.length() <= 0) {
                            usage0 = usage;
                        } else {
                            JSONObject choice = choices.optJSONObject(0);
                            if (choice == null) {
                                usage0 = usage;
                            } else {
                                String finish = choice.optString("finish_reason", "");
                                int finishLen = finish.length();
                                // An empty or literal "null" finish reason keeps the one seen
                                // earlier, so the last real finish reason wins.
                                if (finishLen <= 0 || "null".equals(finish)) {
                                    finish = finishReason;
                                }
                                JSONObject delta = choice.optJSONObject("delta");
                                if (delta == null) {
                                    finishReason = finish;
                                    usage0 = usage;
                                } else {
                                    // An explicit JSON null is treated as no text, so the word
                                    // "null" never enters the thinking or the content.
                                    String reasoning = delta.isNull("reasoning_content") ? "" : delta.optString("reasoning_content", "");
                                    int reasoningLen = reasoning.length();
                                    if (reasoningLen > 0) {
                                        // The first reasoning text sets the thinking start time;
                                        // later reasoning only appends.
                                        if (thinkStart == 0L) {
                                            thinkStart = System.currentTimeMillis();
                                        }
                                        thinking.append(reasoning);
                                        LlmClient.emitChunk(pending, holder, counter, state, callback, ChunkKind.THINK, reasoning, -1, null, null, null);
                                    }
                                    String content2 = delta.isNull("content") ? "" : delta.optString("content", "");
                                    int contentLen = content2.length();
                                    if (contentLen > 0) {
                                        long start = contentStart;
                                        // The first content text sets the content start time,
                                        // which closes the thinking period measured at the end.
                                        if (start == 0L) {
                                            contentStart = System.currentTimeMillis();
                                        }
                                        content.append(content2);
                                        LlmClient.emitChunk(pending, holder, counter, state, callback, text, content2, -1, null, null, null);
                                    }
                                    JSONArray toolCalls = delta.optJSONArray("tool_calls");
                                    if (toolCalls == null || toolCalls.length() <= 0) {
                                        finishReason = finish;
                                        usage0 = usage;
                                    } else {
                                        // Tool call pieces arrive by index; ids, names and argument text are collected per index.
                                        int i = 0;
                                        int size = toolCalls.length();
                                        while (i < size) {
                                            JSONObject toolCall = toolCalls.optJSONObject(i);
                                            if (toolCall != null) {
                                                // A tool call piece without an index is filed under
                                                // index 0.
                                                int index = toolCall.optInt("index", 0);
                                                String id = toolCall.optString("id", "");
                                                int idLen = id.length();
                                                if (idLen > 0) {
                                                    toolIds.put(index, id);
                                                }
                                                JSONObject function = toolCall.optJSONObject("function");
                                                if (function == null) {
                                                    finishReason = finish;
                                                    usage0 = usage;
                                                } else {
                                                    String name = function.optString("name", "");
                                                    int nameLen = name.length();
                                                    if (nameLen > 0) {
                                                        toolNames.put(index, name);
                                                    }
                                                    String argPart = function.optString("arguments", "");
                                                    int argLen = argPart.length();
                                                    // Argument text is appended per index; for example
                                                    // pieces "{\"x\"" and ":1}" for index 0 join into
                                                    // "{\"x\":1}".
                                                    if (argLen > 0) {
                                                        Integer key = index;
                                                        Object arg = toolArgs.get(key);
                                                        if (arg == null) {
                                                            arg = new StringBuilder();
                                                            toolArgs.put(key, arg);
                                                        }
                                                        StringBuilder args = (StringBuilder)arg;
                                                        args.append(argPart);
                                                        // Each argument piece is also forwarded as a TOOL
                                                        // chunk, with the id and name passed only when this
                                                        // piece carries them.
                                                        String toolCallId = id.length() == 0 ? null : id;
                                                        String str = name.length() == 0 ? null : name;
                                                        finishReason = finish;
                                                        LlmClient.emitChunk(pending, holder, counter, state, callback, ChunkKind.TOOL, "", index, toolCallId, str, argPart);
                                                    } else {
                                                        finishReason = finish;
                                                    }
                                                    usage0 = usage;
                                                }
                                            } else {
                                                finishReason = finish;
                                                usage0 = usage;
                                            }
                                            i++;
                                        }
                                        // Set once any chunk carries a non-empty tool_calls array,
                                        // even if no usable entries were found in it.
                                        hasToolCalls = true;
                                    }
                                }
                            }
                        }
                    }
                }
                reader.close();
                // The assembled message always has role and content; reasoning, usage, tool calls
                // and finish reason are added only when present.
                JSONObject result = new JSONObject();
                result.put("role", "assistant");
                result.put("content", content.toString());
                if (thinking.length() > 0) {
                    result.put("reasoning_content", thinking.toString());
                }
                if (usage0 != null) {
                    result.putOpt("__usage", usage0);
                }
                if (hasToolCalls) {
                    JSONArray calls = new JSONArray();
                    Set set = toolIds.keySet();
                    // Tool call indexes are the union of indexes that got an id and those that got
                    // argument text, sorted ascending. An index that only received a name is not
                    // emitted.
                    ArrayList ids = new ArrayList(set);
                    Set set2 = toolArgs.keySet();
                    Iterator iterator2 = set2.iterator();
                    while (iterator2.hasNext()) {
                        int key = ((Number)iterator2.next()).intValue();
                        Integer key2 = key;
                        boolean contains = ids.contains(key2);
                        if (!contains) {
                            ids.add(key2);
                        }
                    }
                    CollectionsKt.sort(ids);
                    Iterator indexes = ids.iterator();
                    while (indexes.hasNext()) {
                        int indexKey = ((Number)indexes.next()).intValue();
                        JSONObject call = new JSONObject();
                        Integer indexKey2 = indexKey;
                        String id = (String)toolIds.get(indexKey2);
                        // Missing ids and names become empty strings, and an index without
                        // argument text gets "{}".
                        if (id == null) {
                            id = "";
                        }
                        call.put("id", id);
                        call.put("type", "function");
                        JSONObject function2 = new JSONObject();
                        String name2 = (String)toolNames.get(indexKey2);
                        if (name2 == null) {
                            name2 = "";
                        }
                        function2.put("name", name2);
                        StringBuilder argBuilder = (StringBuilder)toolArgs.get(indexKey2);
                        String argText = argBuilder != null ? argBuilder.toString() : null;
                        if (argText == null) {
                            argText = "{}";
                        }
                        function2.put("arguments", argText);
                        call.put("function", function2);
                        calls.put(call);
                    }
                    result.put("tool_calls", calls);
                }
                boolean hasFinish = finishReason.length() > 0;
                if (hasFinish) {
                    result.put("__finish", finishReason);
                }
                int think = thinking.length();
                int contentLength = content.length();
                // The logged tool count is the number of indexes that received an id, which can
                // differ from the number of calls built.
                int toolCount = hasToolCalls ? toolIds.size() : 0;
                StringBuilder msg = new StringBuilder();
                msg.append("[stream] ok thinkLen=");
                msg.append(think);
                msg.append(" contentLen=");
                msg.append(contentLength);
                msg.append(" tools=");
                String text5 = "NorrorenMemo";
                msg.append(toolCount);
                msg.append(" finish=");
                msg.append(finishReason);
                String logLine = msg.toString();
                DebugLog.info(text5, logLine);
                // Thinking time runs from the first reasoning text to the first content text. For
                // example 1000 to 4000 gives 3000; no reasoning, or no content after it, gives 0.
                long thinkLength = thinkStart <= 0 ? 0L : contentStart > thinkStart ? contentStart - thinkStart : 0L;
                // Buffered chunks are flushed before the final message is posted, so the callback
                // sees every chunk first.
                LlmClient.flushImportant(pending, holder, counter, state, callback);
                LlmClient.handler.post(new StreamResultTask(running, handler, result, thinkLength));
                try {
                    // Errors from disconnect are ignored so they cannot turn a finished stream
                    // into a failure.
                    conn.disconnect();
                } catch (Throwable t3) {
                }
                if (controller != null) {
                    controller.connection = null;
                    return;
                }
                return;
            }
            // The error text is built from the status code, the error body, the endpoint and the
            // tools, then handled by the catch below.
            String errorBody = ApiRequests.readErrorBody(conn, code);
            String text6 = LlmClient.httpErrorMessage(code, errorBody, endpoint, tools);
            throw new IllegalStateException(text6);
        } catch (Throwable t) {
            String errorText;
            try {
                // When a stop was requested, the handler gets the stop marker instead of a
                // formatted error, whatever the exception was.
                if (controller != null && controller.stopRequested) {
                    String text8 = "__STOPPED__";
                    errorText = text8;
                } else {
                    String text9 = ApiRequests.errorMessage(baseUrl, t);
                    errorText = text9;
                }
                DebugLog.info("NorrorenMemo", "[stream] err=" + errorText);
                LlmClient.flushImportant(pending, holder, counter, state, callback);
                // The error is posted to the handler after buffered chunks are flushed, matching
                // the order of the success path.
                LlmClient.handler.post(new TaskRunnable(running, handler, errorText, 15));
            } catch (Throwable failure) {
                if (conn != null) {
                    try {
                        conn.disconnect();
                    } catch (Throwable t2) {
                    }
                }
                if (controller != null) {
                    controller.connection = null;
                }
                throw failure;
            }
            // After a reported error the connection is closed, ignoring any failure, and its
            // reference on the controller is cleared.
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Throwable t4) {
                }
            }
            if (controller != null) {
                controller.connection = null;
                return;
            }
            return;
        }
    }
}
