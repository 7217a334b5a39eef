/*
 * Keeps one JSON array string per doll id in the app preferences, under "doll_models_" plus the
 * id, along with one model directory per doll on disk. saveModel reads the stored list through
 * loadModels, replaces or appends by modelId, and writes the whole list back with saveModelList,
 * so the JSON keys written there must match the keys parsed in loadModels. sanitizeId and
 * deleteRecursively are standalone helpers for file names and directory cleanup.
 */
package app.core;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.doll.AppPrefs;
import app.quamera.InstalledAtComparator;
import app.quamera.InstalledModel;

public abstract class ModelStore {
    /**
     * Resolves filesDir/doll/model/<dollId> and creates it with any missing parents; dollId is
     * joined as a path segment without passing through sanitizeId here.
     */
    public static File modelDir(Context ctx, String dollId) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(dollId, "dollId");
        File root = new File(new File(ctx.getFilesDir(), "doll/model"), dollId);
        if (!root.exists()) {
            root.mkdirs();
        }
        return root;
    }

    public static void saveModel(Context context, String dollId, InstalledModel model) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        if (dollId == null || dollId.length() == 0) {
            return;
        }
        // Copied into a new ArrayList because loadModels can return the immutable EmptyList.
        ArrayList models = new ArrayList<>(loadModels(context, dollId));
        int n = models.size();
        int idx = -1;
        int i = 0;
        while (true) {
            if (i >= n) {
                break;
            }
            // The first entry with the same modelId is replaced (areEqual tolerates nulls): saving
            // b into [a, b] replaces index 1, while saving c appends it at index 2. Each call
            // rewrites the whole list.
            if (!Intrinsics.areEqual(((InstalledModel) models.get(i)).modelId, model.modelId)) {
                i++;
                continue;
            }
            idx = i;
            break;
        }
        if (idx >= 0) {
            models.set(idx, model);
        } else {
            models.add(model);
        }
        saveModelList(context, dollId, models);
    }

    /**
     * Keeps letters, digits, '-', '_' and '.', turns every other char into '_', then strips
     * leading dots; an empty result becomes "model". Example: "../x y" gives ".._x_y" and then
     * "_x_y", and "..." ends up as "model".
     */
    public static String sanitizeId(String text) {
        Intrinsics.checkNotNullParameter(text, "id");
        StringBuilder builder = new StringBuilder();
        for (int i = 0, n = text.length(); i < n; i++) {
            char ch = text.charAt(i);
            boolean keep = Character.isLetterOrDigit(ch) || ch == '-' || ch == '_' || ch == '.';
            builder.append(keep ? ch : '_');
        }
        String out = builder.toString();
        Intrinsics.checkNotNullExpressionValue(out, "toString(...)");
        while (StringsKt.startsWith(out, ".", false)) {
            out = out.substring(1);
            Intrinsics.checkNotNullExpressionValue(out, "substring(...)");
        }
        return out.length() == 0 ? "model" : out;
    }

    /**
     * Depth-first: files are deleted, subdirectories are recursed into, then the directory itself
     * goes. delete() results are not checked, and a path whose listFiles() is null, such as a
     * plain file, is left in place. Exceptions are logged, not thrown.
     */
    public static void deleteRecursively(File directory) {
        try {
            if (directory.exists()) {
                File[] children = directory.listFiles();
                if (children != null) {
                    for (File child : children) {
                        if (child.isDirectory()) {
                            deleteRecursively(child);
                            continue;
                        }
                        child.delete();
                    }
                    directory.delete();
                }
            }
        } catch (Throwable ignored) {
            DebugLog.warnWithError("NorrorenModel", "删除模型目录失败", ignored);
        }
    }

    /**
     * Serialises every model, with its actions as a nested object. apply() queues the preference
     * write asynchronously. If anything throws, the error is logged and the previously stored
     * value stays.
     */
    public static void saveModelList(Context context, String dollId, ArrayList models) {
        try {
            JSONArray arr = new JSONArray();
            for (InstalledModel model : (ArrayList<InstalledModel>) models) {
                JSONObject obj = new JSONObject();
                obj.put("modelId", model.modelId);
                obj.put("name", model.name);
                obj.put("specVersion", model.specVersion);
                obj.put("engine", model.engine);
                obj.put("entry", model.entry);
                obj.put("installedAt", model.installedAt);
                obj.put("rawManifest", model.rawManifest);
                JSONObject actions = new JSONObject();
                for (Map.Entry<String, String> entry : ((Map<String, String>) model.actions).entrySet()) {
                    actions.put(entry.getKey(), entry.getValue());
                }
                obj.put("actions", actions);
                arr.put(obj);
            }
            AppPrefs.prefs(context).edit().putString("doll_models_" + dollId, arr.toString()).apply();
        } catch (Throwable ignored) {
            DebugLog.warnWithError("NorrorenModel", "保存已装模型列表失败", ignored);
        }
    }

    /**
     * Returns the immutable EmptyList for a null or empty id, unreadable prefs or no stored value;
     * otherwise returns a new ArrayList.
     */
    public static List loadModels(Context ctx, String dollId) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        List empty = EmptyList.INSTANCE;
        if (dollId == null || dollId.length() == 0) {
            return empty;
        }
        String raw;
        try {
            raw = AppPrefs.prefs(ctx).getString("doll_models_" + dollId, "");
        } catch (Throwable ignored) {
            raw = "";
        }
        if (raw == null || raw.length() == 0) {
            return empty;
        }
        ArrayList list = new ArrayList<>();
        try {
            JSONArray arr = new JSONArray(raw);
            for (int i = 0, n = arr.length(); i < n; i++) {
                // Non-object entries and entries with an empty modelId are skipped. Missing fields
                // default to name = id, specVersion 1, engine "sprite", entry "", rawManifest ""
                // and installedAt 0.
                JSONObject obj = arr.optJSONObject(i);
                if (obj == null) {
                    continue;
                }
                String id = obj.optString("modelId", "");
                Intrinsics.checkNotNull(id);
                if (id.length() == 0) {
                    continue;
                }
                String name = obj.optString("name", id);
                Intrinsics.checkNotNullExpressionValue(name, "optString(...)");
                int specVersion = obj.optInt("specVersion", 1);
                String engine = obj.optString("engine", "sprite");
                Intrinsics.checkNotNullExpressionValue(engine, "optString(...)");
                String entry = obj.optString("entry", "");
                Intrinsics.checkNotNullExpressionValue(entry, "optString(...)");
                JSONObject act = obj.optJSONObject("actions");
                Map actions;
                // Missing actions give an empty map. Otherwise keys follow the JSON iteration
                // order, and each value is read with optString, so a non-string value is stored as
                // its string form.
                if (act == null) {
                    actions = MapsKt.emptyMap();
                } else {
                    actions = new LinkedHashMap<>();
                    Iterator it = act.keys();
                    while (it.hasNext()) {
                        String key = (String) it.next();
                        actions.put(key, act.optString(key, ""));
                    }
                }
                String raw2 = obj.optString("rawManifest", "");
                Intrinsics.checkNotNullExpressionValue(raw2, "optString(...)");
                long installedAt = obj.optLong("installedAt", 0L);
                list.add(new InstalledModel(id, name, specVersion, engine, entry, actions, raw2, installedAt));
            }
        } catch (Throwable ignored) {
            // A parse failure part way through keeps the entries already added, so a partly bad
            // array yields a partial list.
            DebugLog.warnWithError("NorrorenModel", "读取已装模型列表失败", ignored);
        }
        // Order comes from InstalledAtComparator; lists with zero or one entry are returned as
        // built.
        if (list.size() > 1) {
            CollectionsKt.sortWith(list, new InstalledAtComparator());
        }
        return list;
    }

    /**
     * Duplicate modelIds collapse into one, and a null or empty dollId gives an empty set.
     */
    public static HashSet loadModelIds(Context ctx, String dollId) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        HashSet ids = new HashSet<>();
        for (InstalledModel model : (List<InstalledModel>) loadModels(ctx, dollId)) {
            ids.add(model.modelId);
        }
        return ids;
    }
}
