/*
 * Stores each doll's animation actions as a JSON array in app preferences, with their frame files
 * kept in a per-doll, per-action directory under internal storage. The synchronized methods follow
 * the same pattern: load the list, change it, then save the whole list back. Group rules hold the
 * design together. Each of the four interactive groups has one fixed preset action that cannot be
 * deleted or regrouped, and user actions are limited to the random and manual groups. loadActions
 * normalizes groups, engines, fps and edge inset on every read, and listActions also repairs
 * missing presets and seeds the built-in actions once per doll, tracked by a stored seed version.
 */
package app.doll;

import kotlin.text.StringsKt;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static synchronized methods lock the DollAnimations class object, so list edits run one at a
 * time. findAction and hasRandomAction reach listActions, which takes the same lock, and re-entry
 * by the same thread is allowed.
 */
public abstract class DollAnimations {
    /**
     * Engine whitelist: loadActions and upsertAction replace any other engine value with "sprite".
     */
    public static final List<String> ENGINES = Arrays.asList("sprite", "lottie", "animimage");
    /**
     * Each group here is tied by presetIdForGroup to one fixed action. Actions in these groups
     * cannot be deleted by deleteAction, and updateAction keeps their group and passes loop as
     * true.
     */
    public static final List<String> INTERACTIVE_GROUPS =
            Arrays.asList("常驻动作", "拖拽动作", "贴入瞬间", "贴边动作");
    /**
     * The only groups addAction will assign or updateAction will move a user action into; any
     * other request falls back to "手动动作" or to the current group.
     */
    public static final List<String> RANDOM_GROUPS =
            Arrays.asList("随机动作", "手动动作");
    /**
     * resolveGroup keeps a stored group unchanged only if it appears in this list; any other
     * string goes through the legacy mapping.
     */
    public static final List<String> VALID_GROUPS =
            Arrays.asList("常驻动作", "拖拽动作", "贴入瞬间", "贴边动作", "随机动作", "手动动作");

    /**
     * Nineteen built-in definitions: ten in "随机动作", six in "手动动作", and one each in "常驻动作", "贴边动作"
     * and "拖拽动作". There is no entry for "edgein". Seeding in listActions copies only the sixteen
     * that are outside the interactive groups.
     */
    public static final List<ActionSpec> PRESET_ACTIONS = Arrays.asList(
            new ActionSpec("stretch", "伸展", "轻轻弹一下身体并抬高一点点，像伸懒腰。", "随机动作", 18, 12, "stretch", false),
            new ActionSpec("look", "张望", "左右扫视两轮，像在找什么东西。", "随机动作", 28, 12, "look", false),
            new ActionSpec("squint", "眯眼", "眼睛慢慢眯成一条缝再睁开，像困了。", "随机动作", 16, 12, "squint", false),
            new ActionSpec("nod", "点头", "小幅快速上下点头。", "随机动作", 14, 12, "nod", false),
            new ActionSpec("hop", "小跳", "原地弹起一小段又落回。", "随机动作", 10, 14, "hop", false),
            new ActionSpec("blink", "眨眼", "闭合 → 保持 → 睁开，约 220 毫秒一轮。", "随机动作", 6, 25, "blink", false),
            new ActionSpec("gaze", "视线漂移", "视线缓慢地左右飘，幅度很小。", "随机动作", 30, 10, "gaze", false),
            new ActionSpec("tail", "尾巴摆动", "身后那束头发左右荡，节奏慢。", "随机动作", 24, 10, "tail", false),
            new ActionSpec("ahoge", "呆毛摆动", "头顶那根呆毛来回晃，比尾巴快。", "随机动作", 20, 12, "ahoge", false),
            new ActionSpec("hair", "头发波动", "整片头发细密地起伏，节奏最快。", "随机动作", 18, 14, "hair", false),
            new ActionSpec("breath", "呼吸", "身体幅度极小的上下起伏，一直在跑。", "常驻动作", 36, 12, "breath", true),
            new ActionSpec("peek", "贴边悬停", "贴在屏幕边悬着时的轻微呼吸与摆发，偶尔眨一下眼。", "贴边动作", 32, 12, "peek", true),
            new ActionSpec("drag", "拖拽", "被拎起来时整体抬高、轻微摇晃。", "拖拽动作", 12, 12, "drag", true),
            new ActionSpec("jump", "跳跃", "被点一下时原地跳起（伴随 ♪ 表情）。", "手动动作", 7, 16, "jump", false),
            new ActionSpec("land", "落地", "放下的那一下压扁再弹回。", "手动动作", 10, 16, "land", false),
            new ActionSpec("perch", "趴姿", "身体前倾压低、眼睛半闭，趴在边上。", "手动动作", 12, 10, "perch", false),
            new ActionSpec("surprised", "惊讶", "身体一弹，头顶冒出「！」，被拖拽时触发。", "手动动作", 11, 10, "surprised", false),
            new ActionSpec("happy", "开心", "轻轻弹跳，头顶冒出「♪」，跳跃时触发。", "手动动作", 11, 10, "happy", false),
            new ActionSpec("dizzy", "迷糊", "身体左右打晃，头顶冒出「？」，落地时触发。", "手动动作", 11, 10, "dizzy", false)
    );

    /**
     * Null counts as not interactive, so raw stored groups can be passed in directly.
     */
    public static final boolean isInteractiveGroup(String group) {
        return group != null && INTERACTIVE_GROUPS.contains(group);
    }

    /**
     * Checks run in a fixed order: a current group name wins, then the group fixed to the preset
     * id, then the default flag, then legacy names. For example, raw "foo" with id "breath" gives
     * "常驻动作", raw "待机小动作" with id "x1" gives "随机动作", and null or unknown raw text with any other
     * id gives "手动动作".
     */
    public static final String resolveGroup(String rawGroup, String actionId, boolean isDefault) {
        if (rawGroup != null && VALID_GROUPS.contains(rawGroup)) return rawGroup;

        String presetGroup = presetGroupForId(actionId);
        if (presetGroup != null) return presetGroup;

        // Only reached for ids without a fixed group. A custom action flagged default therefore
        // lands in "常驻动作", but loadActions then demotes it to "手动动作" because its id is not
        // "breath".
        if (isDefault) return "常驻动作";

        // Legacy group names. Only the two old idle names map to "随机动作"; the explicitly listed
        // manual cases give the same result as the final fallback.
        if (rawGroup != null) {
            switch (rawGroup) {
                case "交互动作":
                    return "手动动作";
                case "常驻动画":
                case "待机小动作":
                    return "随机动作";
                case "自定义":
                case "表情":
                case "":
                    return "手动动作";
            }
        }
        return "手动动作";
    }

    /**
     * Maps the four fixed preset ids to their groups and is the exact inverse of presetIdForGroup.
     * Any other id yields null, which deleteAction reads as deletable.
     */
    @Nullable
    public static final String presetGroupForId(String id) {
        if (id == null) return null;
        switch (id) {
            case "breath":
                return "常驻动作";
            case "drag":
                return "拖拽动作";
            case "edgein":
                return "贴入瞬间";
            case "peek":
                return "贴边动作";
            default:
                return null;
        }
    }

    /**
     * Returns null for "随机动作", "手动动作" and unknown groups, because only the interactive groups have
     * a fixed action.
     */
    @Nullable
    public static final String presetIdForGroup(String group) {
        if (group == null) return null;
        switch (group) {
            case "常驻动作":
                return "breath";
            case "拖拽动作":
                return "drag";
            case "贴入瞬间":
                return "edgein";
            case "贴边动作":
                return "peek";
            default:
                return null;
        }
    }

    private static final String DEFAULT_FALLBACK_ACTION_NAME = "\u65b0\u52a8\u4f5c"; // "新动作"

    /**
     * Read path that repairs and seeds before returning. It writes back only when something was
     * added. The caller receives a separate copy, so editing it changes nothing stored until it
     * goes through another method here.
     */
    public static final synchronized ArrayList<Action> listActions(Context ctx, @Nullable String dollId) {
        ArrayList<Action> list = loadActions(ctx, dollId);
        boolean dirty = false;

        // Every interactive group must contain its preset id. A missing one is rebuilt from its
        // PRESET_ACTIONS entry, or for "edgein", which has no entry, from the group name and an
        // empty description.
        for (String group : INTERACTIVE_GROUPS) {
            String presetId = presetIdForGroup(group);
            if (presetId == null) continue;

            boolean exists = false;
            for (Action action : list) {
                if (presetId.equals(action.id)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                ActionSpec preset = findPreset(presetId);
                list.add(new Action(
                        presetId,
                        preset != null ? preset.name : group,
                        preset != null ? preset.desc : "",
                        group,
                        null,
                        preset != null ? preset.fps : 12,
                        true,
                        true,
                        "sprite",
                        null,
                        null,
                        15888
                ));
                dirty = true;
            }
        }

        // Without a doll id the seed version counts as already current.
        int seedVersion = 3;
        // A missing key reads as 0, so a doll that was never seeded gets seeded. A preferences
        // failure also leaves the value at 0.
        if (dollId != null && !dollId.isEmpty()) {
            seedVersion = 0;
            try {
                seedVersion = AppPrefs.prefs(ctx).getInt("doll_anim_seedv_" + dollId, 0);
            } catch (Throwable ignore) {
            }
        }

        // Seeds at most once per doll, because version 3 is stored right after seeding. A stored
        // -1 skips seeding. deleteAllActions removes the key, so a wiped doll is seeded again on
        // its next listing.
        if (seedVersion != -1 && seedVersion < 3) {
            for (ActionSpec preset : PRESET_ACTIONS) {
                boolean already = false;
                for (Action action : list) {
                    if (preset.id.equals(action.id)) {
                        already = true;
                        break;
                    }
                }
                // Interactive presets are skipped because the loop above already covers them. Ids
                // already present, for example a user-kept "blink", are not duplicated.
                if (!already && !isInteractiveGroup(preset.group)) {
                    list.add(new Action(preset.id, preset.name, preset.desc, preset.group, null, preset.fps, preset.builtin, true, "sprite", "", "", 12304));
                }
            }
            saveSeedVersion(3, ctx, dollId);
            // The seen flag is written only when the key is absent, so an existing value,
            // including false, is left alone.
            if (!AppPrefs.prefs(ctx).contains(AppPrefs.seenKey(dollId))) {
                AppPrefs.prefs(ctx).edit().putBoolean(AppPrefs.seenKey(dollId), true).apply();
            }
            dirty = true;
        }

        // saveActions ignores a missing doll id. Without a doll id, the four repaired presets
        // therefore exist only in the returned list and are rebuilt on every call.
        if (dirty) {
            saveActions(ctx, dollId, list);
        }

        return new ArrayList<>(list);
    }

    /**
     * Linear search by exact id. A null or unknown id returns null, because equals(null) is false
     * for every preset.
     */
    @Nullable
    public static ActionSpec findPreset(String id) {
        for (ActionSpec preset : PRESET_ACTIONS) {
            if (preset.id.equals(id)) return preset;
        }
        return null;
    }

    /**
     * Returns null without a doll id; otherwise it returns the new action after the list is saved.
     * The frame list is copied into a new ArrayList, so later changes to the caller's list do not
     * reach the stored action.
     */
    @Nullable
    public static final synchronized Action addAction(Context ctx, @Nullable String dollId, String name, String desc, List<String> frames, int fps, boolean loop, String group) {
        if (dollId == null || dollId.isEmpty()) return null;

        ArrayList<Action> list = loadActions(ctx, dollId);
        // For example, a request for "拖拽动作" becomes "手动动作", since only RANDOM_GROUPS are accepted
        // here.
        String actionGroup = RANDOM_GROUPS.contains(group) ? group : "手动动作";

        Action action = new Action(
                newActionId(),
                uniqueName(list, StringsKt.isBlank(name) ? DEFAULT_FALLBACK_ACTION_NAME : name),
                desc,
                actionGroup,
                new ArrayList<>(frames),
                clampFps(fps),
                loop,
                false,
                null,
                null,
                null,
                16128
        );

        list.add(action);
        saveActions(ctx, dollId, list);
        return action;
    }

    /**
     * Matches by id. If no entry matches, nothing is written.
     */
    public static final synchronized void updateAction(Context ctx, @Nullable String dollId, Action updated) {
        if (dollId == null || dollId.isEmpty()) return;

        ArrayList<Action> list = loadActions(ctx, dollId);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (!list.get(i).id.equals(updated.id)) continue;

            Action existing = list.get(i);
            String requestedGroup = updated.group;
            // A stored interactive action keeps its group whatever is requested. Otherwise a blank
            // request keeps the current group, and a request outside RANDOM_GROUPS is ignored. For
            // example, existing "随机动作" with request "手动动作" gives "手动动作", while request "贴边动作"
            // stays "随机动作".
            boolean legacyInteractive = isInteractiveGroup(existing.group);

            String nextGroup = StringsKt.isBlank(requestedGroup) ? existing.group : requestedGroup;
            if (legacyInteractive) {
                nextGroup = existing.group;
            } else if (!RANDOM_GROUPS.contains(nextGroup)) {
                nextGroup = existing.group;
            }

            // fps is clamped to 1..30, and loop is passed as true whenever the resulting group is
            // interactive, regardless of the requested loop.
            Action replacement = Action.copy$default(
                    updated,
                    existing.id,
                    StringsKt.isBlank(updated.name) ? existing.name : updated.name,
                    null,
                    nextGroup,
                    null,
                    clampFps(updated.fps),
                    isInteractiveGroup(nextGroup) || updated.loop,
                    existing.builtin,
                    null,
                    null,
                    clampEdgeInset(updated.edgeInset),
                    null,
                    12052
            );

            list.set(i, replacement);
            saveActions(ctx, dollId, list);
            return;
        }
    }

    public static final synchronized boolean deleteAction(Context ctx, @Nullable String dollId, @Nullable String actionId) {
        if (dollId == null || dollId.isEmpty() || actionId == null) return false;
        // The four fixed preset ids are refused before any loading, so the interactive groups
        // never lose their action.
        if (presetGroupForId(actionId) != null) return false;

        ArrayList<Action> list = loadActions(ctx, dollId);
        Action target = null;
        for (Action action : list) {
            if (action.id.equals(actionId)) {
                target = action;
                break;
            }
        }

        if (target == null) return false;

        list.remove(target);
        saveActions(ctx, dollId, list);

        // Runs after the list is saved. It removes only the files directly inside the action's
        // directory and then the directory itself, and any failure is ignored.
        try {
            File directory = new File(getAnimRoot(ctx), dollId);
            directory = new File(directory, actionId);
            if (directory.isDirectory()) {
                File[] files = directory.listFiles();
                if (files != null) {
                    for (File file : files) file.delete();
                }
                directory.delete();
            }
        } catch (Throwable ignore) {
        }

        // Once the action is gone, breath may be rebuilt from the doll's sprite if no remaining
        // action has frames or an asset.
        updateBreathAction(ctx, dollId);
        SettingsReader.idleGeneration++;
        SettingsReader.activeDollId = null;
        SettingsReader.activeSlotName = null;
        return true;
    }

    /**
     * Removing the seed-version key as well as the list means the next listActions for this doll
     * seeds the built-in actions again.
     */
    public static final synchronized void deleteAllActions(Context ctx, @Nullable String dollId) {
        if (dollId == null || dollId.isEmpty()) return;

        try {
            AppPrefs.prefs(ctx).edit()
                    .remove("doll_anim_" + dollId)
                    .remove("doll_anim_seedv_" + dollId)
                    .apply();
        } catch (Throwable ignore) {
        }

        try {
            File directory = new File(getAnimRoot(ctx), dollId);
            if (directory.isDirectory()) {
                deleteRecursively(directory);
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Depth-first, so each directory is emptied before its own delete. When listFiles returns
     * null, as it does for a plain file or an unreadable directory, the method returns without
     * deleting that entry.
     */
    public static void deleteRecursively(File file) {
        File[] entries = file.listFiles();
        if (entries == null) return;

        for (File entry : entries) {
            if (entry.isDirectory()) {
                deleteRecursively(entry);
            } else {
                entry.delete();
            }
        }
        file.delete();
    }

    /**
     * Goes through listActions rather than loadActions, so a lookup can itself repair, seed and
     * save the doll's list.
     */
    @Nullable
    public static final synchronized Action findAction(Context ctx, @Nullable String dollId, @Nullable String actionId) {
        if (actionId == null) return null;

        for (Action action : listActions(ctx, dollId)) {
            if (action.id.equals(actionId)) return action;
        }
        return null;
    }

    /**
     * Returns false only when the doll id is missing. Otherwise the action is saved and the method
     * returns true, whether it replaced an entry or added one.
     */
    public static final synchronized boolean upsertAction(Context ctx, @Nullable String dollId, Action action) {
        if (dollId == null || dollId.isEmpty()) return false;

        ArrayList<Action> list = loadActions(ctx, dollId);
        String engine = ENGINES.contains(action.engine) ? action.engine : "sprite";
        String actionId = StringsKt.isBlank(action.id) ? newActionId() : action.id;
        // The action's own stored entry is excluded from the name check, so saving it under its
        // unchanged name does not add a " 2" suffix.
        ArrayList<Action> others = new ArrayList<>();
        for (Action existing : list) {
            if (!existing.id.equals(actionId)) others.add(existing);
        }

        Action normalized = Action.copy$default(
                action,
                actionId,
                uniqueName(others, StringsKt.isBlank(action.name) ? DEFAULT_FALLBACK_ACTION_NAME : action.name),
                null, null, null,
                clampFps(action.fps),
                false, false, engine, null, 0f, null,
                16092
        );

        int size = list.size();
        // An existing id is replaced in place, with the stored row's builtin value passed into the
        // copy; a new id is appended at the end.
        for (int i = 0; i < size; i++) {
            if (list.get(i).id.equals(normalized.id)) {
                list.set(i, Action.copy$default(normalized, null, null, null, null, null, 0, false, list.get(i).builtin, null, null, 0f, null, 16255));
                saveActions(ctx, dollId, list);
                return true;
            }
        }

        list.add(normalized);
        saveActions(ctx, dollId, list);
        return true;
    }

    public static final synchronized void deleteActionsBySource(Context ctx, @Nullable String dollId, String sourceId) {
        // A blank source id is rejected because loadActions defaults source_id to "", so matching
        // on it would remove every action that has no source.
        if (dollId == null || dollId.isEmpty() || StringsKt.isBlank(sourceId)) return;

        ArrayList<Action> source = loadActions(ctx, dollId);
        ArrayList<Action> remaining = new ArrayList<>(source.size());
        int deleted = 0;

        for (Action action : source) {
            if (!sourceId.equals(action.sourceId)) {
                remaining.add(action);
                continue;
            }
            deleted++;
            try {
                // Files are removed for each matching action before the list is saved.
                // Subdirectories are not descended into, and failures are ignored.
                File directory = new File(getAnimRoot(ctx), dollId);
                directory = new File(directory, action.id);
                File[] files = directory.listFiles();
                if (files != null) {
                    for (File file : files) file.delete();
                }
                directory.delete();
            } catch (Throwable ignore) {
            }
        }

        // The list is rewritten only if at least one action matched.
        if (deleted > 0) {
            saveActions(ctx, dollId, remaining);
        }
    }

    /**
     * Gives breath the doll's sprite as its single frame, but only while no action has any
     * content.
     */
    public static final synchronized void updateBreathAction(Context ctx, @Nullable String dollId) {
        if (dollId == null || dollId.isEmpty()) return;

        ArrayList<Action> list = loadActions(ctx, dollId);

        // Any action with frames or an asset path, in any group, stops the method without changes.
        for (Action action : list) {
            if (!action.frames.isEmpty() || action.assetPath.length() > 0) {
                return;
            }
        }

        Doll doll = DollStore.findDoll(ctx, dollId);
        // Nothing is done when the doll is not found or its sprite is empty.
        if (doll == null || doll.sprite.isEmpty()) return;

        Action existing = findAction(ctx, dollId, "breath");
        Action base = existing != null
                ? existing
                : new Action("breath", "待机", null, "常驻动作", null, 0, true, true, null, null, null, 16180);

        Action breath = Action.copy$default(
                base,
                null, null, null, null,
                Collections.singletonList(doll.sprite),
                0,
                true,
                false,
                null,
                null,
                0f,
                null,
                16303
        );

        // The first entry with id "breath" is replaced in place; if there is none, the new breath
        // action is appended.
        if (existing != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (list.get(i).id.equals("breath")) {
                    list.set(i, breath);
                    break;
                }
            }
        } else {
            list.add(breath);
        }
        saveActions(ctx, dollId, list);
    }

    /**
     * Missing doll ids are ignored, and preferences failures are swallowed.
     */
    public static void saveSeedVersion(int version, Context context, @Nullable String dollId) {
        if (dollId == null || dollId.isEmpty()) return;
        try {
            AppPrefs.prefs(context).edit().putInt("doll_anim_seedv_" + dollId, version).apply();
        } catch (Throwable ignore) {
        }
    }

    /**
     * A missing doll id or an empty stored string returns an empty list. Each parsed entry is
     * normalized, so callers always see whitelisted engines, fps in 1..30 and an inset in 0..0.95.
     */
    public static ArrayList<Action> loadActions(Context ctx, @Nullable String dollId) {
        ArrayList<Action> list = new ArrayList<>();
        if (dollId == null || dollId.isEmpty()) return list;

        String raw = AppPrefs.prefs(ctx).getString("doll_anim_" + dollId, "");
        if (raw == null || raw.isEmpty()) return list;

        // The try wraps the whole loop. A failure partway keeps the entries parsed before it, and
        // an unparsable array yields an empty list.
        try {
            JSONArray array = new JSONArray(raw);
            int length = array.length();

            for (int i = 0; i < length; i++) {
                JSONObject object = array.optJSONObject(i);
                if (object == null) continue;

                // Entries that are not objects, or that have no id, are dropped.
                String id = object.optString("id", "");
                if (id.isEmpty()) continue;

                ArrayList<String> frames = new ArrayList<>();
                JSONArray framesArray = object.optJSONArray("frames");
                if (framesArray != null) {
                    int frameCount = framesArray.length();
                    for (int j = 0; j < frameCount; j++) {
                        // Empty frame strings are skipped, so the frame list holds only non-empty
                        // paths.
                        String frame = framesArray.optString(j, "");
                        if (frame.length() > 0) frames.add(frame);
                    }
                }

                boolean isDefault = object.optBoolean("is_default", false);
                String group = resolveGroup(object.optString("group", ""), id, isDefault);
                // Only the fixed preset id may sit in an interactive group. For example, id "abc"
                // stored under "拖拽动作" is loaded as "手动动作".
                if (isInteractiveGroup(group) && !id.equals(presetIdForGroup(group))) {
                    group = "手动动作";
                }

                String engine = object.optString("engine", "sprite");
                if (!ENGINES.contains(engine)) engine = "sprite";

                float edgeInset;
                try {
                    // A missing key gives 0.68, and a NaN stored value is mapped to 0.68 by
                    // clampEdgeInset.
                    edgeInset = (float) object.optDouble("edge_inset", 0.68f);
                } catch (Throwable ignore) {
                    edgeInset = 0.68f;
                }
                edgeInset = clampEdgeInset(edgeInset);

                // Missing keys fall back to these defaults: name becomes the id, fps 12, loop
                // true, builtin false, and empty source, asset and baseline strings.
                list.add(new Action(
                        id,
                        object.optString("name", id),
                        object.optString("desc", ""),
                        group,
                        frames,
                        clampFps(object.optInt("fps", 12)),
                        object.optBoolean("loop", true),
                        object.optBoolean("builtin", false),
                        engine,
                        isDefault,
                        object.optString("source_id", ""),
                        object.optString("asset_path", ""),
                        edgeInset,
                        object.optString("baseline", "")
                ));
            }
        } catch (Throwable ignore) {
        }
        return list;
    }

    /**
     * Replaces the whole stored array for the doll. Missing doll ids are ignored, and any failure
     * leaves the previous value in place.
     */
    public static void saveActions(Context context, @Nullable String dollId, ArrayList<Action> actions) {
        if (dollId == null || dollId.isEmpty()) return;
        try {
            JSONArray array = new JSONArray();
            for (Action action : actions) {
                JSONObject object = new JSONObject();
                String actionId = action.id;
                String baseline = action.baseline;
                String group = action.group;

                object.put("id", actionId);
                object.put("name", action.name);
                object.put("desc", action.desc);
                object.put("group", group);
                object.put("fps", action.fps);
                object.put("loop", action.loop);
                object.put("builtin", action.builtin);
                object.put("engine", action.engine);
                // is_default is derived from the group rather than stored separately, so it is
                // true exactly for "常驻动作".
                object.put("is_default", "常驻动作".equals(group));
                object.put("source_id", action.sourceId);
                object.put("asset_path", action.assetPath);
                object.put("edge_inset", action.edgeInset);

                // baseline is written only when non-empty; loadActions reads a missing key as "".
                if (baseline.length() > 0) {
                    object.put("baseline", baseline);
                }

                JSONArray framesArray = new JSONArray();
                for (String frame : action.frames) {
                    framesArray.put(frame);
                }
                object.put("frames", framesArray);
                array.put(object);
            }
            // apply() writes asynchronously, but later reads through the same preferences object
            // see the new value.
            AppPrefs.prefs(context).edit().putString("doll_anim_" + dollId, array.toString()).apply();
        } catch (Throwable ignore) {
        }
    }

    /** 生成唯一的动作 id。 */
    public static String newActionId() {
        // Example: 1000 ms in base 36 is "rs", giving "ars" followed by the first four hex
        // characters of a random UUID. Uniqueness rests on time plus randomness, not on a check
        // against the list.
        String time = Long.toString(System.currentTimeMillis(), 36);
        String rand = UUID.randomUUID().toString().substring(0, 4);
        return "a" + time + rand;
    }

    /**
     * Each rename restarts the scan. With "Walk" and "Walk 2" present, base "Walk" becomes "Walk
     * 2", then "Walk 3", which is free. Matching is exact and case-sensitive.
     */
    public static String uniqueName(ArrayList<Action> list, String base) {
        String name = base;
        int suffix = 2;
        boolean conflict = true;
        while (conflict) {
            conflict = false;
            for (Action action : list) {
                if (action.name.equals(name)) {
                    name = base + " " + suffix;
                    suffix++;
                    conflict = true;
                    break;
                }
            }
        }
        return name;
    }

    /**
     * Keeps fps in 1..30: 0 becomes 1, and 60 becomes 30.
     */
    public static final int clampFps(int fps) {
        return Math.max(1, Math.min(30, fps));
    }

    /**
     * NaN becomes 0.68. Other values are clamped to 0..0.95: 1.2 gives 0.95, and -0.1 gives 0.
     */
    public static final float clampEdgeInset(float inset) {
        if (Float.isNaN(inset)) return 0.68f;
        return Math.max(0f, Math.min(0.95f, inset));
    }

    /**
     * 12 fps gives 1000/12 = 83 ms. 60 fps gives 16, which is raised to the 20 ms floor. 0 or
     * negative fps is treated as 1, giving 1000 ms.
     */
    public static final long frameDelayMs(int fps) {
        long delay = 1000L / Math.max(1, fps);
        return Math.max(20L, delay);
    }

    /**
     * Lives under the app's internal files directory and is created on first use; the result of
     * mkdirs is not checked.
     */
    public static final File getAnimRoot(Context ctx) {
        File directory = new File(ctx.getFilesDir(), "doll/anim");
        if (!directory.exists()) directory.mkdirs();
        return directory;
    }

    /**
     * Creates the per-doll, per-action directory if needed and returns it whether or not creation
     * succeeded.
     */
    public static final File getActionDir(Context ctx, String dollId, String actionId) {
        File directory = new File(getAnimRoot(ctx), dollId);
        directory = new File(directory, actionId);
        if (!directory.exists()) directory.mkdirs();
        return directory;
    }

    public static final synchronized void clearActionFrames(Context ctx, @Nullable String dollId, @Nullable String actionId) {
        if (dollId == null || dollId.isEmpty() || actionId == null) return;

        ArrayList<Action> list = loadActions(ctx, dollId);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (!list.get(i).id.equals(actionId)) continue;

            // Only actions in interactive groups can be cleared here.
            if (!isInteractiveGroup(list.get(i).group)) return;
            // If the action already has no frames and no asset path, nothing is written.
            if (list.get(i).frames.isEmpty() && list.get(i).assetPath.length() == 0) return;

            // Files inside the action directory are deleted, but the directory itself is kept.
            try {
                File directory = new File(getAnimRoot(ctx), dollId);
                directory = new File(directory, actionId);
                File[] files = directory.listFiles();
                if (files != null) {
                    for (File file : files) file.delete();
                }
            } catch (Throwable ignore) {
            }

            // The copy is given an empty frame list, the "sprite" engine and empty strings in
            // place of the cleared values.
            list.set(i, Action.copy$default(
                    list.get(i),
                    null, null, null, null,
                    Collections.<String>emptyList(),
                    0,
                    false,
                    false,
                    "sprite",
                    "",
                    0f,
                    "",
                    4847
            ));
            saveActions(ctx, dollId, list);
            return;
        }
    }

    public static final synchronized void setEdgeInset(Context ctx, @Nullable String dollId, @Nullable String actionId, float inset) {
        if (dollId == null || dollId.isEmpty() || actionId == null) return;

        ArrayList<Action> list = loadActions(ctx, dollId);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (!list.get(i).id.equals(actionId)) continue;

            // The inset is changed only for actions in "贴边动作"; for any other group the method
            // returns without writing.
            if (!"贴边动作".equals(list.get(i).group)) return;

            list.set(i, Action.copy$default(
                    list.get(i),
                    null, null, null, null, null, 0, false, false, null, null, clampEdgeInset(inset), null,
                    12287
            ));
            saveActions(ctx, dollId, list);
            return;
        }
    }

    /**
     * True only when a "随机动作" action has frames or an asset path. Going through listActions means
     * this check can also seed and save the list.
     */
    public static final boolean hasRandomAction(Context ctx, @Nullable String dollId) {
        for (Action action : listActions(ctx, dollId)) {
            if ("随机动作".equals(action.group) && (!action.frames.isEmpty() || action.assetPath.length() > 0)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same result as deleteAction, including its refusal of the fixed preset ids.
     */
    public static final boolean removeAction(Context ctx, @Nullable String dollId, @Nullable String actionId) {
        return deleteAction(ctx, dollId, actionId);
    }

    /** Stores actionId as the action selected for dollId (key "selected_action", scoped per doll); null clears it. */
    public static final synchronized void selectAction(Context ctx, @Nullable String dollId, @Nullable String actionId) {
        String key = SettingsReader.scopedKey(dollId, "selected_action");
        if (actionId == null) {
            AppPrefs.prefs(ctx).edit().remove(key).apply();
        } else {
            AppPrefs.prefs(ctx).edit().putString(key, actionId).apply();
        }
    }
}
