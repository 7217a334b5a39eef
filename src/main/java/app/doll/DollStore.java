/*
 * Keeps the app's doll records, groups, chat models, per-persona conversation state and trigger
 * settings as JSON strings in shared preferences, and parses them leniently so that bad or partial
 * data falls back to defaults instead of throwing. loadDolls parses the doll list once and keeps
 * it in cachedDolls; mutators fetch that same list, change it in place and pass it to saveDolls,
 * which commits the JSON and refreshes the cache, and many of them are synchronized on the class
 * to keep that read-modify-write sequence whole. Image helpers decode with power-of-two sampling,
 * scale down and write JPEG or PNG files below the app files directory, returning paths that
 * callers store on records. buildPrompt assembles a persona's fields, injections and
 * keyword-matched world-info entries into ordered system messages. deriveKey is a self-contained
 * memory-hard key derivation built on Blake2b.
 */
package app.doll;

import app.norroren.MessageFormatter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.telrelix.TapState;
import app.ui3.SortComparator;
import app.pet.ui.PetWindowController;
import app.memory.ChatModel;
import app.memory.ApiRequests;

import com.norroren.app.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import app.core.ByteUtils;
import app.core.Packing;
import app.core.DebugLog;
import app.core.StringCharUtils;
import app.core.StreamUtil;
import kotlin.io.CloseableKt;
import app.core.BitmapLoader;
import kotlin.ResultKt;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.text.RegexOption;

import kotlin.Pair;
import kotlin.Result;

import kotlin.io.FilesKt;


import app.doll.Block;
import app.doll.FillState;
import org.bouncycastle.crypto.digests.Blake2bDigest;
import app.doll.Mixer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Abstract and made only of static members, so it acts as a namespace and cannot be instantiated
 * itself.
 */
public abstract class DollStore {
    /**
     * Null until the first loadDolls call, then the very list that loadDolls hands out and that
     * mutators edit in place; saveDolls replaces it with whatever list it was given. Volatile so a
     * list published by one thread is seen whole by others.
     */
    public static volatile List cachedDolls;
    public static final byte[] signature = {65, 75, 67, 80, 13, 10, 26, 10};


    /**
     * Runs the persona's rules in list order, each rule working on the output of the one before.
     * For example, rules "a"→"b" then "b"→"c" turn "a" into "c". A null input yields "", and an
     * empty rule list returns the input unchanged.
     */
    public static final String applyRegexRules(Persona persona, String str, boolean displayOnly, boolean her, boolean me) {
        if (str == null) {
            return "";
        }
        ArrayList arrayList = persona.rules;
        if (arrayList.isEmpty()) {
            return str;
        }
        for (ReplaceRule r2 : (ArrayList<ReplaceRule>) arrayList) {
            // A rule applies only when it is enabled, has a non-empty pattern, its visualOnly flag
            // equals displayOnly exactly (display rules and stored-text rules never mix), and at
            // least one requested side (her or me) is in its scope.
            if (r2.enabled && r2.find.length() != 0 && r2.visualOnly == displayOnly && (her && r2.scopeHer || me && r2.scopeMe)) {
                // The pattern is compiled afresh on every call; an invalid pattern or bad group
                // reference in the replacement throws, is swallowed here, and leaves str as it was
                // before that rule, so later rules still run.
                try {
                    String regexText = r2.find;
                    Intrinsics.checkNotNullParameter(regexText, "pattern");
                    Pattern compile = Pattern.compile(regexText);
                    Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                    String replaceText = r2.replace;
                    Intrinsics.checkNotNullParameter(str, "input");
                    Intrinsics.checkNotNullParameter(replaceText, "replacement");
                    // Matcher.replaceAll treats $1 and backslashes in the replacement as group
                    // references and escapes, not literal text.
                    String replaceAll = compile.matcher(str).replaceAll(replaceText);
                    Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
                    str = replaceAll;
                } catch (Throwable unused) {
                }
            }
        }
        return str;
    }

    /**
     * Resolves a caller-supplied relative path against the app files directory and returns it only
     * if its canonical form lies strictly inside that directory. Empty paths, paths starting with
     * the separator, paths that canonicalize to the directory itself, and paths that climb out
     * (such as "../x") all map to a fixed ".invalid_path" file in the directory instead, so
     * callers get a File that normally does not exist rather than null.
     */
    public static final File safeFile(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "str");
        File filesDir = context.getFilesDir();
        Intrinsics.checkNotNull(filesDir);
        if (str.length() != 0) {
            char separatorChar = File.separatorChar;
            // A leading separator would make the path absolute, so it is rejected before any
            // canonicalization.
            if (!StringCharUtils.charsMatch(str.charAt(0), separatorChar, false)) {
                try {
                    // getCanonicalPath resolves "..", "." and symbolic links; an IOException from
                    // it falls into the catch below and yields the invalid-path result.
                    String canonicalPath = filesDir.getCanonicalPath();
                    Intrinsics.checkNotNullExpressionValue(canonicalPath, "getCanonicalPath(...)");
                    char[] cs = {separatorChar};
                    int length = canonicalPath.length() - 1;
                    CharSequence charSequence = "";
                    // strip trailing separators from the root path
                    if (length >= 0) {
                        while (true) {
                            int i = length - 1;
                            if (!ArraysKt.contains(cs, canonicalPath.charAt(length))) {
                                charSequence = canonicalPath.subSequence(0, length + 1);
                                break;
                            } else if (i < 0) {
                                break;
                            } else {
                                length = i;
                            }
                        }
                    }
                    // If the root were made only of separators, nothing survives the trim and obj
                    // is empty, so the prefix tested below becomes a lone separator.
                    String obj = charSequence.toString();
                    String canonicalPath2 = new File(filesDir, str).getCanonicalPath();
                    // A path equal to the root itself (for example ".") is refused, so a caller
                    // can never get the files directory back as a file to write or delete.
                    if (!Intrinsics.areEqual(canonicalPath2, obj)) {
                        Intrinsics.checkNotNull(canonicalPath2);
                        // Appending one separator to the trimmed root stops a sibling such as
                        // ".../files2" from passing as inside ".../files". The File returned is
                        // the uncanonicalized one built from str.
                        if (StringsKt.startsWith(canonicalPath2, obj + File.separatorChar, false)) {
                            return new File(filesDir, str);
                        }
                    }
                } catch (Throwable unused) {
                }
            }
        }
        return new File(filesDir, ".invalid_path");
    }

    /**
     * Rebuilds the "default" record from scratch, so any cover, sprite, group or name the old
     * default had is lost, then clears its stored preferences and animation actions. The list from
     * loadDolls is the cached one, so set and add here edit the cache before saveDolls writes it.
     */
    public static final synchronized void resetDefaultDoll(Context context) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        List loadDolls = loadDolls(context);
        int size = loadDolls.size();
        int defaultIndex = 0;
        // Linear search for the index of the "default" id, left at -1 when absent.
        while (true) {
            if (defaultIndex >= size) {
                defaultIndex = -1;
                break;
            } else if (Intrinsics.areEqual(((Doll) loadDolls.get(defaultIndex)).id, "default")) {
                break;
            } else {
                defaultIndex++;
            }
        }
        Doll doll = new Doll(92, "default", "默认配置");
        // An existing default keeps its position; a missing one is inserted at the front, matching
        // the order loadDolls enforces.
        if (defaultIndex >= 0) {
            loadDolls.set(defaultIndex, doll);
        } else {
            loadDolls.add(0, doll);
        }
        // Saving comes before the preference and action cleanup, so if the cleanup throws the
        // record is still reset.
        saveDolls(context, loadDolls);
        SettingsReader.removeDollPrefs(context, "default", true);
        DollAnimations.deleteAllActions(context, "default");
    }

    /**
     * Removes one doll by id and everything stored under that id: its preferences, animation
     * actions and idle preference key. A null or unknown id does nothing at all. Deleting
     * "default" is followed by resetDefaultDoll, so the default entry comes straight back with
     * fresh settings.
     */
    public static final synchronized void deleteDoll(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        if (str == null) {
            return;
        }
        List loadDolls = loadDolls(context);
        int size = loadDolls.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (Intrinsics.areEqual(((Doll) loadDolls.get(i)).id, str)) {
                break;
            } else {
                i++;
            }
        }
        // Returning here means no preference or action cleanup happens for ids that are not in the
        // list.
        if (i < 0) {
            return;
        }
        loadDolls.remove(i);
        saveDolls(context, loadDolls);
        SettingsReader.removeDollPrefs(context, str, false);
        DollAnimations.deleteAllActions(context, str);
        // The idle key is built as "doll_idle_fb_" plus the id, so an empty id is skipped;
        // failures while removing it are ignored.
        if (str.length() != 0) {
            try {
                AppPrefs.prefs(context).edit().remove("doll_idle_fb_".concat(str)).apply();
            } catch (Throwable unused) {
            }
            // If the deleted doll was the active one, both the active id and slot name are cleared
            // so nothing keeps pointing at a record that no longer exists.
            if (Intrinsics.areEqual(SettingsReader.activeDollId, str)) {
                SettingsReader.activeDollId = null;
                SettingsReader.activeSlotName = null;
            }
        }
        // Recreating the default runs after the removal has been saved, so the list ends with a
        // fresh default at index 0.
        if (str.equals("default")) {
            resetDefaultDoll(context);
        }
    }

    /**
     * Returns the first doll in list order whose enabled flag is set, or null when none is
     * enabled; the default sits at index 0, so it wins whenever it is enabled.
     */
    public static final synchronized Doll getActiveDoll(Context context) {
        for (Doll doll : (List<Doll>) loadDolls(context)) {
            if (doll.enabled) {
                return doll;
            }
        }
        return null;
    }

    /**
     * Linear lookup by exact id in the cached list; null id or no match gives null. The returned
     * object is the cached instance, not a copy.
     */
    public static final synchronized Doll findDoll(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        if (str == null) {
            return null;
        }
        for (Doll doll : (List<Doll>) loadDolls(context)) {
            if (Intrinsics.areEqual(doll.id, str)) {
                return doll;
            }
        }
        return null;
    }

    /**
     * Turns one picked image into up to three cover crops and sets one of them as the doll's
     * cover, remembering the whole set for getCoverPath. If cropping yields nothing, or setting
     * the cover fails, it falls back to a plain PNG copy of the full image. Empty ids, empty
     * paths, missing files and zero-length files are ignored.
     */
    public static final synchronized void importDollCovers(Context context, String str, String imagePath) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        if (str != null && str.length() != 0 && imagePath != null && imagePath.length() != 0) {
            File source = new File(imagePath);
            // A zero-length file cannot be an image, so it is dropped before any decoding.
            if (!source.exists() || source.length() <= 0L) {
                return;
            }
            // Each slot in the returned array is an absolute path or "" for a ratio that could not
            // be cropped; the array itself is null when no slot was written.
            String[] cropToThreeRatios = cropToThreeRatios(context, source);
            if (cropToThreeRatios != null) {
                // The preferred slot index is the configured ratio count minus one, capped at 2
                // and floored at 0: a count of 1 picks slot 0, 3 or more picks slot 2, and 0 or
                // less also picks slot 0.
                int preferred = Math.min(2, AppPrefs.coverRatioCount(context) - 1);
                String coverPath = cropToThreeRatios[Math.max(0, preferred)];
                if (coverPath.length() == 0) {
                    // fall back to the first crop that was saved
                    String found = null;
                    for (int cropIndex = 0; cropIndex < cropToThreeRatios.length; cropIndex++) {
                        if (cropToThreeRatios[cropIndex].length() > 0) {
                            found = cropToThreeRatios[cropIndex];
                            break;
                        }
                    }
                    coverPath = found == null ? "" : found;
                }
                // The cover set is stored only after the doll's cover was actually updated, so the
                // set and the record's cover come from the same crop.
                if (coverPath.length() > 0 && setDollCover(context, str, coverPath)) {
                    saveCoverSet(context, str, cropToThreeRatios);
                    return;
                }
            }
            // Reached when cropping produced nothing or setDollCover found no doll with this id;
            // the full image is then saved as a PNG with the "cover_" prefix.
            String decodeAndSaveCover = decodeAndSaveCover(context, source, "cover_");
            if (decodeAndSaveCover.length() == 0) {
                return;
            }
            setDollCover(context, str, decodeAndSaveCover);
        }
    }

    /**
     * Parses the stored doll JSON once and caches the result; every later call returns that same
     * mutable list. Entries without an id, duplicate ids (the first copy wins) and non-object
     * elements are skipped, and any parse failure discards everything parsed so far. The result
     * always has a "default" entry at index 0.
     */
    public static List loadDolls(Context context) {
        // The cached list is returned as-is, so a caller that edits it changes what every later
        // caller sees, even before saving.
        List list = cachedDolls;
        if (list != null) {
            return list;
        }
        ArrayList arrayList = new ArrayList();
        try {
            // Missing fields fall back per key: name to the default label, cover, sprite and group
            // to "", enabled and builtin to false.
            String string = AppPrefs.prefs(context).getString("dolls_json", "");
            if (string != null && string.length() != 0) {
                JSONArray jSONArray = new JSONArray(string);
                HashSet hashSet = new HashSet();
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject optJSONObject = jSONArray.optJSONObject(i);
                    if (optJSONObject != null) {
                        String optString = optJSONObject.optString("id", "");
                        Intrinsics.checkNotNull(optString);
                        // HashSet.add returns false for an id seen before, which is how duplicates
                        // after the first are dropped.
                        if (optString.length() != 0 && hashSet.add(optString)) {
                            String optString2 = optJSONObject.optString("name", "默认配置");
                            Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");
                            String optString3 = optJSONObject.optString("cover", "");
                            Intrinsics.checkNotNullExpressionValue(optString3, "optString(...)");
                            String optString4 = optJSONObject.optString("sprite", "");
                            Intrinsics.checkNotNullExpressionValue(optString4, "optString(...)");
                            boolean optBoolean = optJSONObject.optBoolean("enabled", false);
                            boolean optBoolean2 = optJSONObject.optBoolean("builtin", false);
                            String optString5 = optJSONObject.optString("group", "");
                            Intrinsics.checkNotNullExpressionValue(optString5, "optString(...)");
                            arrayList.add(new Doll(optString, optString2, optString3, optString4, optBoolean, optBoolean2, optString5));
                        }
                    }
                }
            }
        } catch (Throwable unused) {
            // Clearing on any error means a partly corrupt array yields only the default entry,
            // not a partial list.
            arrayList.clear();
        }
        // Finds where "default" sits so the three cases below can guarantee it ends up first.
        int size = arrayList.size();
        int defaultIndex = 0;
        while (true) {
            if (defaultIndex >= size) {
                defaultIndex = -1;
                break;
            }
            if (Intrinsics.areEqual(((Doll) arrayList.get(defaultIndex)).id, "default")) {
                break;
            }
            defaultIndex++;
        }
        // Example: stored [A, default, B] becomes [default, A, B]; an empty or unreadable store
        // becomes just [default].
        if (defaultIndex < 0) {
            arrayList.add(0, new Doll(92, "default", "默认配置"));
        } else if (defaultIndex > 0) {
            Object remove = arrayList.remove(defaultIndex);
            Intrinsics.checkNotNullExpressionValue(remove, "removeAt(...)");
            arrayList.add(0, Doll.copy((Doll) remove, null, null, null, null, false, true, null, 95));
        } else {
            arrayList.set(0, Doll.copy((Doll) arrayList.get(0), null, null, null, null, false, true, null, 95));
        }
        // Publishing the list to the volatile field makes later calls, and other threads, use this
        // instance.
        cachedDolls = arrayList;
        return arrayList;
    }

    /**
     * Maps a stored position name to a number: "before" is 0, "top" 2, "bottom" 3, and anything
     * else, including null and "after", is 1.
     */
    public static int positionCode(String str) {
        if (str != null) {
            // Switching on hashCode picks the candidate, and the equals check inside each case
            // still rejects a different string that happens to share that hash.
            switch (str.hashCode()) {
                case -1392885889:
                    if (str.equals("before")) {
                        return 0;
                    }
                    break;
                case -1383228885:
                    if (str.equals("bottom")) {
                        return 3;
                    }
                    break;
                case 115029:
                    if (str.equals("top")) {
                        return 2;
                    }
                    break;
            }
        }
        return 1;
    }

    /**
     * Despite the name, matches the given string against each model's id, not its name, and
     * returns the first hit or null. The models are re-read from preferences on each call.
     */
    public static final ChatModel findModelByName(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        ArrayList loadModels = loadModels(context);
        int size = loadModels.size();
        for (int i = 0; i < size; i++) {
            if (Intrinsics.areEqual(((ChatModel) loadModels.get(i)).id, str)) {
                return (ChatModel) loadModels.get(i);
            }
        }
        return null;
    }

    /**
     * Looks at the keys in order and stops at the first key the object has: its value is returned,
     * except that a missing value or JSONObject.NULL gives null. Only when none of the keys is
     * present does it return Missing.VALUE, so callers can tell "absent" from "explicitly null".
     * Example: {"a":null,"b":1} with keys a, b gives null, because b is never reached.
     */
    public static Object optFirstValue(JSONObject object, String... keys) {
        for (String key : keys) {
            if (object.has(key)) {
                Object value = object.opt(key);
                if (value != null && value != JSONObject.NULL) {
                    return value;
                }
                return null;
            }
        }
        return Missing.VALUE;
    }

    /**
     * True if another model with the same trimmed name and provider exists. The model whose id is
     * excludedId is ignored, so renaming a model onto its own name is allowed.
     */
    public static final boolean hasOtherModel(Context context, String str, String modelName, String excludedId) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        ArrayList loadModels = loadModels(context);
        // Only the incoming name is trimmed; stored names are compared as stored, so " chat "
        // matches a stored "chat" but not a stored " chat". A null name becomes "".
        String obj = modelName == null ? "" : StringsKt.trim(modelName).toString();
        int size = loadModels.size();
        for (int i = 0; i < size; i++) {
            ChatModel chatModel = (ChatModel) loadModels.get(i);
            // providerId is compared with plain equality, so a null provider matches only models
            // whose provider is also null.
            if (Intrinsics.areEqual(obj, chatModel.name) && Intrinsics.areEqual(str, chatModel.providerId) && !Intrinsics.areEqual(chatModel.id, excludedId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Loads a doll's cover bounded to size×size, with a size of zero or less meaning 1024. A doll
     * without a cover gets the bundled drawable only when it is the "default" doll; any other
     * coverless or null doll gives null.
     */
    public static final Bitmap loadDollCover(Context context, Doll doll, int i) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        String cover = doll == null ? "" : doll.cover;
        if (cover.length() == 0) {
            if (Intrinsics.areEqual(doll != null ? doll.id : null, "default")) {
                return BitmapFactory.decodeResource(context.getResources(), 2131165442);
            }
            return null;
        }
        if (i <= 0) {
            i = 1024;
        }
        return BitmapLoader.decodeSampledBitmap(i, i, cover);
    }

    /**
     * Loads the doll's sprite bounded to 1024×1024 and falls back to the bundled drawable when
     * there is no sprite path or decoding returns null, so a broken sprite file still shows the
     * built-in image.
     */
    public static final Bitmap loadDollSprite(Context context, Doll doll) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        String sprite = doll == null ? "" : doll.sprite;
        if (sprite.length() > 0) {
            Bitmap decodeSampledBitmap = BitmapLoader.decodeSampledBitmap(1024, 1024, sprite);
            if (decodeSampledBitmap != null) {
                return decodeSampledBitmap;
            }
        }
        return BitmapFactory.decodeResource(context.getResources(), 2131165442);
    }

    /**
     * Stores size and offsets as one "size,x,y" string under a key scoped to the doll. Size is
     * clamped to 30..400 and each offset to -0.5..0.5, with NaN or infinite offsets stored as 0.
     * Example: size 500, x 0.75, y -0.1 stores "400,0.5000,-0.1000".
     */
    public static void saveSizeSpec(Context context, String str, SpriteSpec spriteSpec) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(spriteSpec, "s");
        String key = SettingsReader.scopedKey(str, "size_spec");
        int size = Math.max(30, Math.min(400, spriteSpec.size));
        float f = spriteSpec.offsetX;
        // Math.abs(NaN) <= MAX_VALUE is false and so is Math.abs(Infinity) <= MAX_VALUE, so both
        // collapse to 0 instead of reaching the clamp.
        float offsetX = Math.abs(f) <= Float.MAX_VALUE ? Math.max(-0.5F, Math.min(0.5F, f)) : 0.0F;
        float rawOffsetY = spriteSpec.offsetY;
        float offsetY = Math.abs(rawOffsetY) <= Float.MAX_VALUE ? Math.max(-0.5F, Math.min(0.5F, rawOffsetY)) : 0.0F;
        // Formatting with Locale.US forces '.' as the decimal mark; a locale using ',' would add
        // separators and break the three-part split in loadSizeSpec.
        Locale locale = Locale.US;
        SettingsReader.putRawString(context, key, size + "," + String.format(locale, "%.4f", Arrays.copyOf(new Object[]{Float.valueOf(offsetX)}, 1)) + ","
                + String.format(locale, "%.4f", Arrays.copyOf(new Object[]{Float.valueOf(offsetY)}, 1)));
    }

    /**
     * Reverses saveSizeSpec, reapplying the same clamps so hand-edited or older values stay in
     * range. Anything other than exactly three comma-separated parts, or any number that fails to
     * parse, gives SpriteSpec.DEFAULT.
     */
    public static SpriteSpec loadSizeSpec(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        String raw = SettingsReader.getRawString(context, SettingsReader.scopedKey(str, "size_spec"));
        SpriteSpec spriteSpec = SpriteSpec.DEFAULT;
        if (raw != null && raw.length() != 0) {
            List parts = StringsKt.split(raw, new String[]{","}, false, 0);
            // Example: "20,0.1,0" loads as size 30 with offsets 0.1 and 0, while "20,abc,0" throws
            // in parseFloat and returns the default.
            if (parts.size() == 3) {
                try {
                    int max = Math.max(30, Math.min(400, Integer.parseInt(StringsKt.trim((String) parts.get(0)).toString())));
                    float parseFloat = Float.parseFloat(StringsKt.trim((String) parts.get(1)).toString());
                    float offsetX = Math.abs(parseFloat) <= Float.MAX_VALUE ? Math.max(-0.5F, Math.min(0.5F, parseFloat)) : 0.0F;
                    float parseFloat2 = Float.parseFloat(StringsKt.trim((String) parts.get(2)).toString());
                    float offsetY = Math.abs(parseFloat2) <= Float.MAX_VALUE ? Math.max(-0.5F, Math.min(0.5F, parseFloat2)) : 0.0F;
                    return new SpriteSpec(offsetX, offsetY, max);
                } catch (Throwable unused) {
                    return spriteSpec;
                }
            }
        }
        return spriteSpec;
    }

    /**
     * Same as decodeSampledBitmap with arguments reordered and the default pixel format.
     */
    public static final Bitmap loadScaledBitmap(int maxSize, Context ctx, String path) {
        Intrinsics.checkNotNullParameter(ctx, "context");
        Intrinsics.checkNotNullParameter(path, "str");
        return decodeSampledBitmap(ctx, path, maxSize, false);
    }

    /**
     * Decodes a file under the app files directory with the smallest power-of-two sample size that
     * brings both sides within twice the requested size. The path goes through safeFile, so
     * anything outside the directory reads the invalid-path file, which is not a file, giving
     * null. Any exception also gives null.
     */
    public static final Bitmap decodeSampledBitmap(Context context, String str, int i, boolean z) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "str");
        try {
            File file = safeFile(context, str);
            if (!file.isFile()) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            int sampleSize = 1;
            // The first decode reads only the dimensions, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            while (true) {
                int maxSide = i * 2;
                // Example: a 4000×3000 image with i = 500 allows 1000 per side; sample 1 gives
                // 4000, 2 gives 2000, 4 gives 1000×750, which fits, so it decodes at sample 4.
                if (options.outWidth / sampleSize <= maxSide && options.outHeight / sampleSize <= maxSide) {
                    BitmapFactory.Options options2 = new BitmapFactory.Options();
                    options2.inSampleSize = sampleSize;
                    // RGB_565 uses two bytes per pixel instead of four and drops alpha, so it
                    // suits only opaque images.
                    if (z) {
                        options2.inPreferredConfig = Bitmap.Config.RGB_565;
                    }
                    return BitmapFactory.decodeFile(file.getAbsolutePath(), options2);
                }
                sampleSize *= 2;
            }
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * Reads the stored group names in order, dropping empty and repeated names. Null context,
     * nothing stored or unparseable JSON all give the shared immutable empty list, so callers must
     * not add to the result.
     */
    public static List loadGroups(Context context) {
        EmptyList d = EmptyList.INSTANCE;
        if (context != null) {
            try {
                String string = AppPrefs.prefs(context).getString("doll_groups", "");
                if (string == null) {
                    string = "";
                }
                // A failure part-way through parsing throws past the return, so the caller sees
                // the empty list rather than a partial one.
                if (string.length() != 0) {
                    JSONArray jSONArray = new JSONArray(string);
                    ArrayList arrayList = new ArrayList(jSONArray.length());
                    HashSet hashSet = new HashSet();
                    int length = jSONArray.length();
                    for (int i = 0; i < length; i++) {
                        String optString = jSONArray.optString(i, "");
                        Intrinsics.checkNotNull(optString);
                        if (optString.length() > 0 && hashSet.add(optString)) {
                            arrayList.add(optString);
                        }
                    }
                    return arrayList;
                }
            } catch (Throwable unused) {
            }
        }
        return d;
    }

    /**
     * Moves a doll into a group, or out of all groups with "" or null. A requested group that is
     * not in the stored group list is treated as "", so a doll never points at an undefined group.
     * The record is rewritten only when the group actually changes.
     */
    public static void setDollGroup(Context context, String str, String requestedGroup) {
        if (str.length() == 0) {
            return;
        }
        Doll doll = findDoll(context, str);
        if (doll == null) {
            return;
        }
        if (requestedGroup == null) {
            requestedGroup = "";
        }
        String newGroup;
        // Example: with groups [Work], requesting "Work" keeps it, while requesting "Home" clears
        // the doll's group.
        if (requestedGroup.length() == 0 || loadGroups(context).contains(requestedGroup)) {
            newGroup = requestedGroup;
        } else {
            newGroup = "";
        }
        if (!Intrinsics.areEqual(doll.group, newGroup)) {
            updateDoll(context, Doll.copy(doll, null, null, null, null, false, false, newGroup, 63));
        }
    }

    /**
     * Builds the sectioned list shown to the user: one pair per stored group in stored order,
     * holding the dolls in that group, then a final "ungrouped" pair. Dolls whose group is empty
     * or no longer defined count as ungrouped. Example: groups [A, B] with dolls d1 in A and d2 in
     * C give [(A,[d1]), (B,[]), (ungrouped,[d2])].
     */
    public static List groupDollsByGroup(MainActivity activity) {
        List loadGroups = loadGroups(activity);
        HashSet set = CollectionsKt.toHashSet(loadGroups);
        ArrayList copyDolls = copyDolls(activity);
        // Capacity for each group plus the possible trailing ungrouped section.
        ArrayList arrayList = new ArrayList(loadGroups.size() + 1);
        for (String groupName : (List<String>) loadGroups) {
            ArrayList groupedDolls = new ArrayList();
            for (Object item : copyDolls) {
                Doll doll = (Doll) item;
                Intrinsics.checkNotNullParameter(doll, "d");
                String group = doll.group;
                // Normalizing an unknown group to "" means a doll whose group was deleted does not
                // vanish but lands in the ungrouped section.
                if (group.length() == 0 || !set.contains(group)) {
                    group = "";
                }
                if (group.equals(groupName)) {
                    groupedDolls.add(item);
                }
            }
            arrayList.add(new Pair(groupName, groupedDolls));
        }
        ArrayList itemList = new ArrayList();
        for (Object item : copyDolls) {
            Doll doll = (Doll) item;
            Intrinsics.checkNotNullParameter(doll, "d");
            String group = doll.group;
            if (group.length() == 0 || !set.contains(group)) {
                group = "";
            }
            if (group.equals("")) {
                itemList.add(item);
            }
        }
        // The ungrouped section is left out only when it is empty and real groups exist; with no
        // groups at all it is returned even when empty, so the result is never an empty list.
        if (itemList.isEmpty() && !loadGroups.isEmpty()) {
            return arrayList;
        }
        arrayList.add(new Pair("未分组", itemList));
        return arrayList;
    }

    /**
     * Parses the stored models each call, with no caching. Legacy settings are purged first.
     * Unlike loadDolls, a parse failure keeps the models already read and only logs, so a bad
     * entry late in the array still leaves the earlier ones.
     */
    public static final ArrayList loadModels(Context context) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        SettingsReader.purgeLegacyConfig(context);
        ArrayList arrayList = new ArrayList();
        try {
            String string = AppPrefs.prefs(context).getString("pv_models", "");
            if (string != null && string.length() != 0) {
                JSONArray jSONArray = new JSONArray(string);
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject optJSONObject = jSONArray.optJSONObject(i);
                    if (optJSONObject != null) {
                        arrayList.add(ApiRequests.parseModel(optJSONObject));
                    }
                }
            }
        } catch (Throwable th) {
            DebugLog.warnWithError("Norroren", "models parse failed", th);
        }
        return arrayList;
    }

    /**
     * Filters models to one provider by exact providerId match and orders them with
     * SortComparator(8). The result is a new list, so sorting does not affect stored order.
     */
    public static final ArrayList modelsForProvider(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        ArrayList loadModels = loadModels(context);
        ArrayList arrayList = new ArrayList();
        int size = loadModels.size();
        for (int i = 0; i < size; i++) {
            if (Intrinsics.areEqual(((ChatModel) loadModels.get(i)).providerId, str)) {
                arrayList.add(loadModels.get(i));
            }
        }
        CollectionsKt.sortWith(arrayList, new SortComparator(8));
        return arrayList;
    }

    /**
     * Names of that provider's models in the same order as modelsForProvider.
     */
    public static final ArrayList modelNames(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        ArrayList modelsForProvider = modelsForProvider(context, str);
        ArrayList arrayList = new ArrayList();
        int size = modelsForProvider.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(((ChatModel) modelsForProvider.get(i)).name);
        }
        return arrayList;
    }

    /**
     * Keeps a directory under the files root to at most 80 files. The listing is sorted with
     * SortComparator(7) and the first entries in that order are deleted; example: 85 files means
     * the first 5 go. Failed deletes are not retried.
     */
    public static void pruneFiles(Context context, String str) {
        File[] listFiles = getDirectory(context, str).listFiles();
        // listFiles returns null when the path is not a readable directory, which skips pruning.
        if (listFiles != null && listFiles.length > 80) {
            Arrays.sort(listFiles, new SortComparator(7));
            int length = listFiles.length - 80;
            for (int i = 0; i < length; i++) {
                listFiles[i].delete();
            }
        }
    }

    /**
     * Replaces the model with the same id, or appends it with order set to the current count
     * (three stored models give the new one order 3), then rewrites the whole array with a
     * synchronous commit.
     */
    public static final void saveModel(Context ctx, ChatModel chatModel) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        ArrayList loadModels = loadModels(ctx);
        int size = loadModels.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                // Order is only assigned on append; a replaced model keeps whatever order the
                // caller put on it.
                chatModel.order = loadModels.size();
                loadModels.add(chatModel);
                break;
            } else if (Intrinsics.areEqual(((ChatModel) loadModels.get(i)).id, chatModel.id)) {
                loadModels.set(i, chatModel);
                break;
            } else {
                i++;
            }
        }
        JSONArray jSONArray2 = new JSONArray();
        int size2 = loadModels.size();
        for (int modelIndex = 0; modelIndex < size2; modelIndex++) {
            jSONArray2.put(((ChatModel) loadModels.get(modelIndex)).toJson());
        }
        AppPrefs.prefs(ctx).edit().putString("pv_models", jSONArray2.toString()).commit();
    }

    /**
     * Serializes every doll and commits synchronously, then makes the given list the cache. A
     * caller that passes a list other than the cached one replaces the cache with it.
     */
    public static void saveDolls(Context context, List list) {
        JSONArray jSONArray = new JSONArray();
        for (Doll doll : (List<Doll>) list) {
            jSONArray.put(dollToJson(doll));
        }
        AppPrefs.prefs(context).edit().putString("dolls_json", jSONArray.toString()).commit();
        cachedDolls = list;
    }

    /**
     * The group key is written only when non-empty, and loadDolls reads a missing key back as "",
     * so the round trip is the same. JSONException is rethrown unchecked through sneakyThrow.
     */
    public static JSONObject dollToJson(Doll doll) {
        try {
            JSONObject object = new JSONObject();
            object.put("id", doll.id);
            object.put("name", doll.name);
            object.put("cover", doll.cover);
            object.put("sprite", doll.sprite);
            object.put("enabled", doll.enabled);
            object.put("builtin", doll.builtin);
            String group = doll.group;
            if (group.length() > 0) {
                object.put("group", group);
            }
            return object;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Rewrites the full ordered group list. apply() writes asynchronously, and any failure is
     * logged rather than thrown.
     */
    public static void saveGroups(Context context, ArrayList arrayList) {
        try {
            JSONArray jSONArray = new JSONArray();
            for (String group : (ArrayList<String>) arrayList) {
                jSONArray.put(group);
            }
            String value = jSONArray.toString();
            String[] keys = AppPrefs.KEYS;
            Intrinsics.checkNotNullParameter(context, "context");
            AppPrefs.prefs(context).edit().putString("doll_groups", value == null ? "" : value).apply();
        } catch (Throwable r4) {
            DebugLog.warnWithError("NorrorenDollGroups", "ignored", r4);
        }
    }

    /**
     * Replaces the stored doll with the same id by the given one while passing the stored id and
     * builtin flag into Doll.copy, so an edit cannot flip builtin. An id not in the list changes
     * nothing and saves nothing.
     */
    public static final synchronized void updateDoll(Context context, Doll doll) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        List loadDolls = loadDolls(context);
        int size = loadDolls.size();
        for (int i = 0; i < size; i++) {
            Doll current = (Doll) loadDolls.get(i);
            if (Intrinsics.areEqual(current.id, doll.id)) {
                loadDolls.set(i, Doll.copy(doll, current.id, null, null, null, false, current.builtin, null, 94));
                saveDolls(context, loadDolls);
                return;
            }
        }
    }

    /**
     * Saves a PNG copy of the picked image with the "sprite_" prefix and records its absolute path
     * as the doll's sprite. The image file is written before the doll lookup, so an unknown id
     * leaves a written file that no record points to.
     */
    public static final synchronized void setDollSprite(Context context, String str, String imagePath) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        if (str == null || str.length() == 0) {
            return;
        }
        if (imagePath == null || imagePath.length() == 0) {
            return;
        }
        // decodeAndSaveCover returns "" when the file is missing or cannot be decoded, which
        // aborts before the list is touched.
        String decodeAndSaveCover = decodeAndSaveCover(context, new File(imagePath), "sprite_");
        if (decodeAndSaveCover.length() == 0) {
            return;
        }
        List loadDolls = loadDolls(context);
        int size = loadDolls.size();
        for (int i = 0; i < size; i++) {
            if (Intrinsics.areEqual(((Doll) loadDolls.get(i)).id, str)) {
                loadDolls.set(i, Doll.copy((Doll) loadDolls.get(i), null, null, null, decodeAndSaveCover, false, false, null, 119));
                saveDolls(context, loadDolls);
                return;
            }
        }
    }

    /**
     * Appends a new doll with a fresh id and a name made unique among existing names, saves it,
     * then records a seed version of -1 for its animations while holding the DollAnimations class
     * lock.
     */
    public static final synchronized Doll createDoll(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        List loadDolls = loadDolls(context);
        String id;
        // The id is captured in a local so the seed-version call below uses the same value as the
        // record.
        Doll doll = new Doll(124, id = newId(), uniqueDollName(str, loadDolls));
        loadDolls.add(doll);
        saveDolls(context, loadDolls);
        List actions = DollAnimations.PRESET_ACTIONS;
        synchronized (DollAnimations.class) {
            if (id.length() != 0) {
                DollAnimations.saveSeedVersion(-1, context, id);
            }
        }
        return doll;
    }

    /**
     * Builds an id from "d", the current millisecond time in base 36 and the first four characters
     * of a random UUID. Example: a time of 1000 ms is "rs" in base 36, giving "drs" followed by
     * four hex characters.
     */
    public static String newId() {
        long currentTimeMillis = System.currentTimeMillis();
        StringCharUtils.checkRadix(36);
        String l = Long.toString(currentTimeMillis, 36);
        Intrinsics.checkNotNullExpressionValue(l, "toString(...)");
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        // Four UUID characters separate ids created in the same millisecond; they are hex digits,
        // so the id stays lowercase alphanumeric.
        String substring = uuid.substring(0, 4);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        return MessageFormatter.concat("d", l, substring);
    }

    /**
     * Returns the name unchanged if no doll has it, otherwise tries "name 2", "name 3" and so on.
     * Each collision restarts the scan over the whole list, so the first free suffix is found even
     * when list order is arbitrary. Example: with "Mimi" and "Mimi 2" present, "Mimi" becomes
     * "Mimi 3".
     */
    public static String uniqueDollName(String str, List list) {
        int i = 2;
        String candidate = str;
        while (true) {
            Iterator it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (Intrinsics.areEqual(((Doll) it.next()).name, candidate)) {
                        // Suffixes are always built from the original name, so the result is "Mimi
                        // 3", never "Mimi 2 3".
                        candidate = str + ' ' + i;
                        i++;
                        break;
                    }
                } else {
                    return candidate;
                }
            }
        }
    }

    /**
     * Crops a rectangle from the bitmap, scales the crop to 1080 pixels wide with height 1080 / f
     * (f is treated as width over height, floored at 0.01), saves it as JPEG quality 90 in chat_bg
     * and returns "chat_bg/" plus the file name. The caller's bitmap is never recycled;
     * intermediate bitmaps are. Failures clean up and rethrow the original exception unchanged.
     */
    public static final String saveCroppedBitmap(Context context, Bitmap bitmap, int i, int rectY, int rectWidth, int rectHeight, float f) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            // A null or recycled source fails fast with an IllegalStateException carrying a
            // user-facing message.
            if (bitmap == null || bitmap.isRecycled()) {
                throw new IllegalStateException("这张图解不开");
            }
            FileOutputStream fileOutputStream = null;
            Bitmap createScaledBitmap = null;
            Bitmap createBitmap;
            Throwable th;
            failed: {
                try {
                    // Negative origins are moved to 0, and the size is cut to what fits from that
                    // origin, never below 1 pixel, so Bitmap.createBitmap does not throw for an
                    // out-of-range rectangle.
                    int left = Math.max(0, i);
                    int top = Math.max(0, rectY);
                    createBitmap = Bitmap.createBitmap(bitmap, left, top, Math.max(1, Math.min(rectWidth, bitmap.getWidth() - left)),
                            Math.max(1, Math.min(rectHeight, bitmap.getHeight() - top)));
                    Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
                } catch (Throwable th2) {
                    th = th2;
                    createBitmap = null;
                    break failed;
                }
                try {
                    // The output width is fixed at 1080.
                    int max = Math.max(1, Math.min(1080, 1080));
                    // Example: f = 0.75 gives a height of round(1080 / 0.75) = 1440; f = 0 is
                    // floored to 0.01 and gives 108000.
                    createScaledBitmap = Bitmap.createScaledBitmap(createBitmap, max, Math.max(1, Math.round(((float) max) / Math.max(0.01f, f))), true);
                    Intrinsics.checkNotNullExpressionValue(createScaledBitmap, "createScaledBitmap(...)");
                } catch (Throwable th3) {
                    th = th3;
                    createScaledBitmap = null;
                    break failed;
                }
                String str;
                try {
                    // The name is based on the current millisecond only, so two saves in the same
                    // millisecond write the same file.
                    File file = new File(getDirectory(context, "chat_bg"), "img_" + System.currentTimeMillis() + ".jpg");
                    fileOutputStream = new FileOutputStream(file);
                    createScaledBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                    fileOutputStream.flush();
                    str = "chat_bg/" + file.getName();
                } catch (Throwable th4) {
                    th = th4;
                    break failed;
                }
                try {
                    fileOutputStream.close();
                } catch (Throwable unused) {
                }
                // createScaledBitmap and createBitmap can return their input unchanged, so the
                // equality checks keep the caller's bitmap, and a shared intermediate, from being
                // recycled.
                if (!createScaledBitmap.equals(createBitmap)) {
                    createScaledBitmap.recycle();
                }
                if (!createBitmap.equals(bitmap)) {
                    createBitmap.recycle();
                }
                return str;
            }
            // Failure path: close the stream if it was opened, recycle what was created, then
            // rethrow the captured exception.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Throwable unused) {
                }
            }
            if (createScaledBitmap != null && !createScaledBitmap.equals(createBitmap)) {
                createScaledBitmap.recycle();
            }
            if (createBitmap != null && !createBitmap.equals(bitmap)) {
                createBitmap.recycle();
            }
            throw th;
        } catch (Throwable undeclared) {
            // Rethrows any exception, checked or not, without wrapping, which is how IOException
            // escapes despite the catch-all.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Copies an image from a content URI into a directory under the files root: bounds-only
     * decode, decode sampled so no side exceeds 2048, scale the longest side down to 1024, write
     * JPEG quality 85, prune the directory to 80 files, and return "dir/img_<millis>.jpg".
     * Non-images throw IllegalStateException with a user-facing message.
     */
    public static final String saveScaledImage(Context context, Uri uri, String str) throws IOException {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The URI is opened twice because a content stream is consumed by the bounds decode
            // and cannot be rewound.
            InputStream openInputStream = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = null;
            if (openInputStream != null) {
                try {
                    BitmapFactory.decodeStream(openInputStream, null, options);
                } catch (Throwable th) {
                    CloseableKt.closeFinally(openInputStream, th);
                    throw th;
                }
                openInputStream.close();
            }
            int i = options.outWidth;
            int rawHeight = options.outHeight;
            if (i > 0 && rawHeight > 0) {
                int sampleSize;
                // Example: 5000×3000 needs sample 4 (2500 is still over 2048), decoding to about
                // 1250×750.
                for (sampleSize = 1; i / sampleSize > 2048 || rawHeight / sampleSize > 2048; sampleSize *= 2) {
                }
                BitmapFactory.Options options2 = new BitmapFactory.Options();
                options2.inSampleSize = sampleSize;
                InputStream openInputStream2 = context.getContentResolver().openInputStream(uri);
                Bitmap decoded;
                if (openInputStream2 != null) {
                    try {
                        decoded = BitmapFactory.decodeStream(openInputStream2, null, options2);
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(openInputStream2, th);
                        throw th;
                    }
                    openInputStream2.close();
                } else {
                    decoded = null;
                }
                if (decoded != null) {
                    int width = decoded.getWidth();
                    int height = decoded.getHeight();
                    int max = Math.max(width, height);
                    // Continuing the example: 1250 exceeds 1024, so f = 1024/1250 and the result
                    // is 1024×614.
                    if (max <= 1024) {
                        bitmap = decoded;
                    } else {
                        float f = ((float) 1024) / max;
                        bitmap = Bitmap.createScaledBitmap(decoded, Math.max(1, Math.round(width * f)),
                                Math.max(1, Math.round(height * f)), true);
                        Intrinsics.checkNotNullExpressionValue(bitmap, "createScaledBitmap(...)");
                        // The decoded bitmap is recycled only when scaling produced a new object.
                        if (!bitmap.equals(decoded)) {
                            decoded.recycle();
                        }
                    }
                }
            }
            // Reached with null when the bounds were not positive or decoding returned null, both
            // meaning an unusable image.
            if (bitmap == null) {
                throw new IllegalStateException("这个文件不是图片，或者解不开");
            }
            File file = new File(getDirectory(context, str), "img_" + System.currentTimeMillis() + ".jpg");
            Throwable failure;
            failed: {
                FileOutputStream fileOutputStream;
                try {
                    fileOutputStream = new FileOutputStream(file);
                } catch (Throwable th) {
                    failure = th;
                    break failed;
                }
                try {
                    // Compression errors close the stream through closeFinally and rethrow to the
                    // failure path, which recycles the bitmap.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fileOutputStream);
                    fileOutputStream.flush();
                } catch (Throwable th) {
                    try {
                        CloseableKt.closeFinally(fileOutputStream, th);
                        throw th;
                    } catch (Throwable th2) {
                        failure = th2;
                        break failed;
                    }
                }
                try {
                    fileOutputStream.close();
                } catch (Throwable th) {
                    failure = th;
                    break failed;
                }
                // The temporary bitmap is recycled before pruning, and the file is written before
                // pruning, so the new file counts toward the 80.
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                pruneFiles(context, str);
                return MessageFormatter.concat(str, "/", file.getName());
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Writes the bitmap as PNG into files/doll with the longest side capped at 1024, named prefix
     * + millis + "_" + six UUID characters, and returns the absolute path, or "" on any failure.
     * The input bitmap is recycled on every path, so callers must not use it afterwards.
     */
    public static String saveBitmapPng(Context context, Bitmap bitmap, String str) {
        Bitmap scaled;
        failed: {
            try {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int max = Math.max(width, height);
                // Example: 3000×1500 scales by 1024/3000 to 1024×512; 800×600 is kept as is.
                if (max > 1024) {
                    float f = 1024.0f / max;
                    scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * f)),
                            Math.max(1, Math.round(height * f)), true);
                    Intrinsics.checkNotNullExpressionValue(scaled, "createScaledBitmap(...)");
                    if (scaled == bitmap) {
                        scaled = bitmap;
                    }
                } else {
                    scaled = bitmap;
                }
            } catch (Throwable unused) {
                scaled = null;
                break failed;
            }
            saveFailed: {
                File file;
                FileOutputStream fileOutputStream;
                try {
                    // mkdirs is called only when the directory is missing; a failure shows up as
                    // an exception from FileOutputStream, which leads to the "" result.
                    File filesDir = context.getFilesDir();
                    File dollDir = new File(filesDir, "doll");
                    if (!dollDir.exists()) {
                        dollDir.mkdirs();
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    String uuid = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                    String suffix = uuid.substring(0, 6);
                    Intrinsics.checkNotNullExpressionValue(suffix, "substring(...)");
                    String name = str + currentTimeMillis + "_" + suffix + ".png";
                    file = new File(dollDir, name);
                    fileOutputStream = new FileOutputStream(file);
                } catch (Throwable unused) {
                    break saveFailed;
                }
                try {
                    scaled.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                } catch (Throwable th) {
                    try {
                        CloseableKt.closeFinally(fileOutputStream, th);
                        throw th;
                    } catch (Throwable unused) {
                        break saveFailed;
                    }
                }
                String absolutePath;
                try {
                    fileOutputStream.close();
                    absolutePath = file.getAbsolutePath();
                    Intrinsics.checkNotNull(absolutePath);
                } catch (Throwable unused) {
                    break saveFailed;
                }
                // Recycling the scaled copy only when it is a different object avoids recycling
                // the input twice.
                if (scaled != bitmap && !scaled.isRecycled()) {
                    scaled.recycle();
                }
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                return absolutePath;
            }
        }
        // Failure cleanup mirrors the success path; scaled is null when scaling itself failed.
        if (scaled != null && scaled != bitmap && !scaled.isRecycled()) {
            scaled.recycle();
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return "";
    }

    /**
     * Saves a downsized JPEG copy of a file given by absolute path into dirName under the files
     * root, returning "dirName/img_<millis>.jpg" or "" on any problem. The source path is read
     * directly, not through safeFile. The directory is pruned to 80 files after each save.
     */
    public static final String saveResizedImage(int i, Context context, String str, String dirName) {
        if (context != null && str != null && str.length() != 0) {
            Bitmap bitmap = null;
            try {
                File file = new File(str);
                // Missing or zero-length sources return "" without decoding.
                if (!file.exists() || file.length() <= 0L) {
                    return "";
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(str, options);
                if (options.outWidth <= 0 || options.outHeight <= 0) {
                    return "";
                }
                BitmapFactory.Options options2 = new BitmapFactory.Options();
                int halvedWidth = options.outWidth;
                int halvedHeight = options.outHeight;
                int sampleSize = 1;
                // Doubles the sample size while both halved dimensions stay at least i. Example:
                // 4000×3000 with i = 1000: 2000 and 1500 pass, giving sample 2; then 1000 passes
                // but 750 fails, so decoding uses sample 2 and yields 2000×1500.
                while (true) {
                    halvedWidth /= 2;
                    if (halvedWidth < i) {
                        break;
                    }
                    halvedHeight /= 2;
                    if (halvedHeight < i) {
                        break;
                    }
                    sampleSize *= 2;
                }
                options2.inSampleSize = sampleSize;
                bitmap = BitmapFactory.decodeFile(str, options2);
                if (bitmap == null) {
                    return "";
                }
                // Final exact scaling: continuing the example, f = 0.5 gives 1000×750. Images
                // whose longest side is already at most i are not scaled.
                int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
                if (max > i && max > 0) {
                    float f = ((float) i) / max;
                    int max2 = Math.max(1, (int) (bitmap.getWidth() * f));
                    int max3 = Math.max(1, (int) (bitmap.getHeight() * f));
                    try {
                        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, max2, max3, true);
                        Intrinsics.checkNotNullExpressionValue(createScaledBitmap, "createScaledBitmap(...)");
                        // If scaling fails the catch keeps the sampled bitmap, so the save goes
                        // ahead at the larger size.
                        if (createScaledBitmap != bitmap) {
                            bitmap.recycle();
                        }
                        bitmap = createScaledBitmap;
                    } catch (Throwable unused) {
                    }
                }
                File file2 = new File(getDirectory(context, dirName), "img_" + System.currentTimeMillis() + ".jpg");
                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                try {
                    // Quality is 88; the clamp to 0..100 does not change it.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, Math.max(0, Math.min(100, 88)), fileOutputStream);
                } catch (Throwable th) {
                    CloseableKt.closeFinally(fileOutputStream, th);
                    throw th;
                }
                fileOutputStream.close();
                pruneFiles(context, dirName);
                String relativePath = dirName + "/" + file2.getName();
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                return relativePath;
            } catch (Throwable th2) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
        return "";
    }

    /**
     * Deletes a regular file named by a path relative to the files directory; safeFile keeps it
     * from reaching outside it, and directories are never removed. Errors are swallowed.
     */
    public static final void deleteSafeFile(Context context, String str) {
        if (context != null && str.length() != 0) {
            try {
                File file = safeFile(context, str);
                if (file.isFile()) {
                    file.delete();
                }
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * True only for a non-empty path that resolves under the files directory to an existing
     * regular file.
     */
    public static final boolean fileExists(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        return str != null && str.length() != 0 && safeFile(context, str).isFile();
    }

    /**
     * For each of three cover slots, cuts the largest centered crop matching that slot's
     * width-to-height ratio and saves it as a lossless PNG in files/doll. Slots that cannot be
     * cropped stay "". Returns absolute paths by slot, or null when the image cannot be decoded,
     * nothing was written or an error occurred.
     */
    public static String[] cropToThreeRatios(Context context, File file) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (width <= 0 || height <= 0) {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                return null;
            }
            // Filling with "" first means skipped slots still hold a non-null value for callers
            // and for saveCoverSet.
            String[] strArr = new String[3];
            for (int slotIndex = 0; slotIndex < 3; slotIndex++) {
                strArr[slotIndex] = "";
            }
            for (int slotIndex = 0; slotIndex < 3; slotIndex++) {
                int slotNumber = slotIndex + 1;
                // Slots are numbered from 1 in settings but indexed from 0 in the array.
                float ratio = AppPrefs.getCoverRatio(context, slotNumber);
                // The negated comparison also catches NaN, which fails every comparison, so a NaN
                // ratio falls back to the default for that slot.
                if (!(ratio > 0.01f)) {
                    float[] defaults = AppPrefs.DEFAULT_RATIOS;
                    ratio = defaults[Math.max(0, Math.min(defaults.length - 1, slotIndex))];
                }
                if (ratio <= 0.01f) {
                    continue;
                }
                // Example on 1000×1000 with ratio 0.75: the full-width height would be 1333, which
                // is too tall, so the crop becomes 750×1000 offset 125 from the left. Ratio 2
                // instead gives 1000×500 offset 250 from the top.
                int cropHeight = Math.round(width / ratio);
                int cropWidth;
                if (cropHeight > height) {
                    cropWidth = Math.round(height * ratio);
                    cropHeight = height;
                } else {
                    cropWidth = width;
                }
                if (cropWidth <= 0 || cropHeight <= 0) {
                    continue;
                }
                Bitmap createBitmap = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2,
                        cropWidth, cropHeight);
                Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
                File filesDir = context.getFilesDir();
                File file2 = new File(filesDir, "doll");
                if (!file2.exists()) {
                    file2.mkdirs();
                }
                if (!file2.exists()) {
                    file2.mkdirs();
                }
                long currentTimeMillis = System.currentTimeMillis();
                // Names include the slot number and the time, so the three slots saved in the same
                // millisecond still get distinct files.
                File target = new File(file2, "frame_cover_" + slotNumber + "_" + currentTimeMillis + ".png");
                FileOutputStream fileOutputStream = new FileOutputStream(target);
                try {
                    createBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                } catch (Throwable th) {
                    CloseableKt.closeFinally(fileOutputStream, th);
                    throw th;
                }
                fileOutputStream.close();
                // createBitmap can return the source itself when the crop covers the whole image,
                // which is why only a distinct crop is recycled here.
                if (createBitmap != bitmap) {
                    createBitmap.recycle();
                }
                String absolutePath = target.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                strArr[slotIndex] = absolutePath;
            }
            // no result unless at least one crop was written
            int i = 0;
            // Scans for the first written slot; if none is found the array is replaced by null.
            while (true) {
                if (i >= 3) {
                    strArr = null;
                    break;
                }
                if (strArr[i].length() > 0) {
                    break;
                }
                i++;
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return strArr;
        } catch (Throwable th) {
            try {
                DebugLog.warnWithError("NorrorenDollStore", "cropToThreeRatios failed", th);
            } finally {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            return null;
        }
    }

    /**
     * Returns the stored cover path for slot i (counted from 1) of a doll, clamped to the stored
     * entries, or "" when nothing is stored, the entry is empty or the file no longer exists.
     * Example: with three stored lines, i = 5 reads the third and i = 0 reads the first.
     */
    public static final String getCoverPath(int i, Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        if (str != null && str.length() != 0) {
            String coverSet;
            try {
                String[] keys = AppPrefs.KEYS;
                if (str.length() != 0) {
                    coverSet = AppPrefs.prefs(context).getString("cover_set_".concat(str), "");
                    if (coverSet == null) {
                        coverSet = "";
                    }
                } else {
                    coverSet = "";
                }
            } catch (Throwable unused) {
                coverSet = "";
            }
            if (coverSet.length() != 0) {
                // Splitting keeps empty lines, so a slot that failed to crop stays in place and
                // the positions still line up with slot numbers.
                List paths = StringsKt.split(coverSet, new String[]{"\n"}, false, 0);
                String coverPath = (String) paths.get(Math.max(0, Math.min(paths.size() - 1, i - 1)));
                if (coverPath.length() != 0 && new File(coverPath).exists()) {
                    return coverPath;
                }
            }
        }
        return "";
    }

    /**
     * Stores the crop paths as one newline-joined string under "cover_set_" plus the doll id,
     * keeping empty entries so getCoverPath can index by slot. A null or empty id stores nothing,
     * and failures are ignored.
     */
    public static final synchronized void saveCoverSet(Context context, String str, String[] paths) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(paths, "paths");
        if (str != null && str.length() != 0) {
            try {
                // A limit of -1 means no truncation, so the "..." marker is never added.
                String joined = ArraysKt.joinToString(paths, "\n", "", "", -1, "...", null);
                String[] keys = AppPrefs.KEYS;
                if (str.length() != 0) {
                    AppPrefs.prefs(context).edit().putString("cover_set_".concat(str), joined == null ? "" : joined).apply();
                }
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Stores a scale for a pair of keys as "fix_<a>|<b>". Values are clamped to 0.5..2, while
     * zero, negative, NaN and infinite values store 1. Example: 3 stores "2.0000", -1 stores
     * "1.0000". Locale.US keeps '.' as the decimal mark.
     */
    public static void saveFixScale(Context context, String str, String str2, float f) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        if (str != null && str.length() != 0 && str2 != null && str2.length() != 0) {
            float max = Math.abs(f) <= Float.MAX_VALUE && !(f <= 0.0f) ? Math.max(0.5f, Math.min(2.0f, f)) : 1.0f;
            SettingsReader.putRawString(context, MessageFormatter.concat("fix_", str, "|", str2), String.format(Locale.US, "%.4f", Arrays.copyOf(new Object[]{Float.valueOf(max)}, 1)));
        }
    }

    /**
     * Copies a file into directory file2 under the same name. Nothing happens if the source is
     * missing or a file of that name already exists there, so earlier copies are never
     * overwritten. All errors are swallowed.
     */
    public static void copyFile(File file, File file2) {
        File file3;
        FileInputStream fileInputStream;
        try {
            if (!file.exists()) {
                return;
            }
            file3 = new File(file2, file.getName());
            if (file3.exists()) {
                return;
            }
            fileInputStream = new FileInputStream(file);
        } catch (Throwable unused) {
            return;
        }
        Throwable failure;
        // From here the input stream is open, so each failure below ends in the block after this
        // label, which closes it.
        failed: {
            FileOutputStream fileOutputStream;
            try {
                fileOutputStream = new FileOutputStream(file3);
            } catch (Throwable th) {
                failure = th;
                break failed;
            }
            try {
                StreamUtil.copy(fileInputStream, fileOutputStream);
            } catch (Throwable th) {
                try {
                    CloseableKt.closeFinally(fileOutputStream, th);
                    throw th;
                } catch (Throwable th2) {
                    failure = th2;
                    break failed;
                }
            }
            try {
                fileOutputStream.close();
            } catch (Throwable th) {
                failure = th;
                break failed;
            }
            try {
                fileInputStream.close();
            } catch (Throwable unused) {
            }
            return;
        }
        // closeFinally closes the input and adds any close error as suppressed to the copy
        // failure, which is then discarded by the surrounding catch.
        try {
            CloseableKt.closeFinally(fileInputStream, failure);
        } catch (Throwable unused) {
        }
    }

    /**
     * Builds a chat message with role "system"; JSONException from put is rethrown unchecked.
     */
    public static JSONObject systemMessage(String s) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("role", "system");
            jSONObject.put("content", s);
            return jSONObject;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Reads a persona's pinned, archived, muted and unread values from its stored JSON. A missing
     * key reads as "{}" and corrupt JSON falls back to an empty object, so either case gives false
     * flags and zero unread.
     */
    public static final ConversationState loadFriendState(Context context, String personaId) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(personaId, "personaId");
        Object result;
        try {
            String string = AppPrefs.prefs(context).getString("friend_state_".concat(personaId), "{}");
            result = new JSONObject(string);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        JSONObject fallback = new JSONObject();
        // When parsing threw, result holds a Result.Failure and the empty fallback object is used.
        JSONObject state = (JSONObject) (result instanceof Result.Failure ? fallback : result);
        boolean pinned = state.optBoolean("pinned");
        boolean archived = state.optBoolean("archived");
        boolean muted = state.optBoolean("muted");
        int unread = state.optInt("unread");
        return new ConversationState(unread, pinned, archived, muted);
    }

    /**
     * Writes all four values back as one JSON object with apply(); JSONException is rethrown
     * unchecked.
     */
    public static final void saveFriendState(Context context, String personaId, ConversationState o) {
        try {
            Intrinsics.checkNotNullParameter(context, "ctx");
            Intrinsics.checkNotNullParameter(personaId, "personaId");
            AppPrefs.prefs(context).edit().putString("friend_state_".concat(personaId), new JSONObject().put("pinned", o.pinned).put("archived", o.archived).put("muted", o.muted).put("unread", o.unread).toString()).apply();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Parses a trigger config: only names listed in PlacementPrefs.TRIGGERS are kept, in order and
     * without repeats, and an empty result becomes ["manual"]. Priority stays "high" or "top",
     * anything else becomes "normal". Empty input or bad JSON gives TriggerConfig.DEFAULT.
     */
    public static TriggerConfig parseTriggerConfig(String param1String) {
        String fallback = "normal";
        if (param1String != null && param1String.length() != 0) {
            try {
                JSONObject object = new JSONObject(param1String);
                JSONArray triggers = object.optJSONArray("triggers");
                ArrayList list = new ArrayList();
                if (triggers != null) {
                    int length = triggers.length();
                    for (int i = 0; i < length; i++) {
                        String trigger = triggers.optString(i, "");
                        // Example: triggers ["x", "manual", "manual"] keep one "manual" (assuming
                        // it is a known name), and "x" is dropped as unknown.
                        if (PlacementPrefs.TRIGGERS.contains(trigger) && !list.contains(trigger)) {
                            list.add(trigger);
                        }
                    }
                }
                if (list.isEmpty()) {
                    list.add("manual");
                }
                String priority = object.optString("priority", "normal");
                return new TriggerConfig(list, Intrinsics.areEqual(priority, "high") || Intrinsics.areEqual(priority, "top") ? priority : fallback);
            } catch (Throwable unused) {
                return TriggerConfig.DEFAULT;
            }
        }
        return TriggerConfig.DEFAULT;
    }

    /**
     * Decodes the whole file at full size and saves it through saveBitmapPng, which caps it at
     * 1024 and recycles the decoded bitmap. Returns the absolute path, or "" when the source is
     * not a file, cannot be decoded, or saving fails.
     */
    public static final String decodeAndSaveCover(Context ctx, File src, String prefix) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        if (!src.isFile()) {
            return "";
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(src.getAbsolutePath());
            if (bitmap != null) {
                return saveBitmapPng(ctx, bitmap, prefix);
            }
            return "";
        } catch (Throwable unused) {
            return "";
        }
    }

    /**
     * Gathers what should be injected into a prompt: every enabled injection with content, plus
     * enabled world-info entries that are either always active or have a keyword found in the
     * recent conversation or the extra text. Matched entries become system Injections, and their
     * names (or ids when unnamed) go into outFlags when given. The combined list is sorted with
     * SortComparator(9).
     */
    public static final ArrayList collectActiveEntries(Persona persona, JSONArray jSONArray, String text, ArrayList outFlags) {
        ArrayList targetList = new ArrayList();
        // Injections are added as the same objects, not copies, so editing an item in the result
        // edits the persona.
        for (Injection injection2 : (ArrayList<Injection>) persona.injections) {
            if (injection2.enabled && injection2.content.length() != 0) {
                targetList.add(injection2);
            }
        }
        entries:
        for (WorldInfoEntry worldInfoEntry : (ArrayList<WorldInfoEntry>) persona.lore) {
            if (worldInfoEntry.enabled && worldInfoEntry.content.length() != 0) {
                // Constant entries skip the keyword test and fall straight through to the
                // conversion below.
                if (!worldInfoEntry.constantActive) {
                    ArrayList list = worldInfoEntry.keywords;
                    if (list.isEmpty()) {
                        continue;
                    }
                    StringBuilder sb = new StringBuilder();
                    if (jSONArray != null) {
                        int i;
                        // Only the last scanDepth messages are scanned. Example: 10 messages with
                        // scanDepth 4 scan indexes 6 to 9. System messages in that window are
                        // skipped but still count toward the depth, and a depth of 0 or less scans
                        // no messages, leaving only the extra text.
                        if (jSONArray.length() > worldInfoEntry.scanDepth) {
                            i = jSONArray.length() - worldInfoEntry.scanDepth;
                        } else {
                            i = 0;
                        }
                        int length = jSONArray.length();
                        for (; i < length; i++) {
                            JSONObject optJSONObject = jSONArray.optJSONObject(i);
                            if (optJSONObject != null && !"system".equals(optJSONObject.optString("role"))) {
                                sb.append(optJSONObject.optString("content", ""));
                                sb.append('\n');
                            }
                        }
                    }
                    // The extra text is appended after the messages, so keywords can match the
                    // message being composed.
                    if (text != null && text.length() != 0) {
                        sb.append(text);
                    }
                    String sb2 = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
                    // With nothing to scan no keyword can match, so the entry is skipped.
                    if (sb2.length() == 0) {
                        continue;
                    }
                    // Keywords are tried in order; a match breaks out to the conversion below, and
                    // running out of keywords moves on to the next entry through the labeled
                    // continue.
                    Iterator iterator = list.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            continue entries;
                        }
                        Object next = iterator.next();
                        Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                        String keywordText = (String) next;
                        if (keywordText.length() == 0) {
                            continue;
                        }
                        // A regex keyword that fails to compile is ignored and the next keyword is
                        // tried. Plain keywords use substring search, ignoring case unless the
                        // entry is case-sensitive.
                        if (worldInfoEntry.useRegex) {
                            try {
                                Iterator it = ((Iterable) (worldInfoEntry.caseSensitive ? EmptySet.INSTANCE : SetsKt.setOf(RegexOption.IGNORE_CASE)))
                                        .iterator();
                                int regexFlags = 0;
                                while (it.hasNext()) {
                                    regexFlags |= ((RegexOption) it.next()).getValue();
                                }
                                // case-insensitive matching also folds Unicode case
                                if ((regexFlags & 2) != 0) {
                                    regexFlags |= 0x40;
                                }
                                Pattern compile = Pattern.compile(keywordText, regexFlags);
                                Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                                if (compile.matcher(sb2).find()) {
                                    break;
                                }
                            } catch (Throwable unused) {
                            }
                        } else if (worldInfoEntry.caseSensitive ? StringsKt.contains(sb2, keywordText, false) : StringsKt.contains(sb2, keywordText, true)) {
                            break;
                        }
                    }
                }
                if (outFlags != null) {
                    outFlags.add(worldInfoEntry.name.length() > 0 ? worldInfoEntry.name : worldInfoEntry.id);
                }
                // Converted entries keep id, name, content, position and priority and are forced
                // enabled with role "system", so the sort and buildPrompt treat them like
                // injections.
                Injection injection3 = new Injection();
                injection3.id = worldInfoEntry.id;
                String entryName = worldInfoEntry.name;
                Intrinsics.checkNotNullParameter(entryName, "<set-?>");
                injection3.name = entryName;
                String entryContent = worldInfoEntry.content;
                Intrinsics.checkNotNullParameter(entryContent, "<set-?>");
                injection3.content = entryContent;
                String entryPosition = worldInfoEntry.position;
                Intrinsics.checkNotNullParameter(entryPosition, "<set-?>");
                injection3.position = entryPosition;
                injection3.priority = worldInfoEntry.priority;
                injection3.role = "system";
                injection3.enabled = true;
                targetList.add(injection3);
            }
        }
        // Sorting happens after both sources are merged, so injections and world-info entries
        // interleave by the comparator.
        CollectionsKt.sortWith(targetList, new SortComparator(9));
        return targetList;
    }

    /**
     * Returns the persona's trimmed examples prefixed with a fixed header that tells the model to
     * copy the tone, not treat the examples as real events; blank examples give "".
     */
    public static final String buildExampleDialogue(Persona persona) {
        String obj = StringsKt.trim(persona.examples).toString();
        if (obj.length() == 0) {
            return "";
        }
        return "【对话示例】以下是语气示范，请模仿这种说话方式，不要把示例内容当作正在发生的事：\n".concat(obj);
    }

    /**
     * Builds the messages that open a conversation. One system message combines a fixed formatting
     * instruction, the persona text, scenario, speaking style and forms of address, each set apart
     * by a blank line, with a name line put in front when the name is not already mentioned. Then
     * active injections and world-info entries are placed around it. The result pairs those
     * messages with the names of matched entries.
     */
    public static final PetWindowController buildPrompt(Context ctx, String personaId, String personaName, String petName, JSONArray array) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // A missing persona id falls back to "default", matching the doll id used elsewhere.
        if (personaId == null || personaId.length() == 0) {
            personaId = "default";
        }
        Persona r0 = SettingsReader.loadPersonaSpec(ctx, personaId);
        String N = SettingsReader.loadPersona(ctx, personaId);
        JSONArray jSONArray = new JSONArray();
        ArrayList arrayList = new ArrayList();
        StringBuilder sb = new StringBuilder();
        // The instruction is appended first, so sb is never empty afterwards; the length checks
        // below therefore always add the blank-line separator and the system message is always
        // produced.
        sb.append("需要分点或分类说明时，可用 :::card{icon=\"archive\"} 包裹，标题用 ###，以 ::: 结束；其余回答正常使用 Markdown。\n\n");
        String obj = StringsKt.trim(N).toString();
        if (obj.length() > 0) {
            sb.append(obj);
        }
        if (r0.scenario.length() > 0) {
            if (sb.length() > 0) {
                sb.append("\n\n");
            }
            sb.append("【世界观】");
            sb.append(StringsKt.trim(r0.scenario).toString());
        }
        if (r0.style.length() > 0) {
            if (sb.length() > 0) {
                sb.append("\n\n");
            }
            sb.append("【说话风格】");
            sb.append(StringsKt.trim(r0.style).toString());
        }
        // The address section is written only if at least one side is set, with the two halves
        // joined by a semicolon when both are present.
        String callsYouText = StringsKt.trim(r0.callsYou).toString();
        String youCallText = StringsKt.trim(r0.youCall).toString();
        if (callsYouText.length() > 0 || youCallText.length() > 0) {
            if (sb.length() > 0) {
                sb.append("\n\n");
            }
            sb.append("【称呼】");
            if (callsYouText.length() > 0) {
                sb.append("你称呼主人为「");
                sb.append(callsYouText);
                sb.append("」");
            }
            if (youCallText.length() > 0) {
                if (callsYouText.length() > 0) {
                    sb.append("；");
                }
                sb.append("主人称呼你为「");
                sb.append(youCallText);
                sb.append("」");
            }
            sb.append("。");
        }
        String trimmedName;
        if (personaName == null || (trimmedName = StringsKt.trim(personaName).toString()) == null) {
            trimmedName = "";
        }
        // The name check is a substring search over everything built so far; if the persona text
        // already contains the name, no name line is added. When added, it goes in front of the
        // formatting instruction.
        if (trimmedName.length() > 0 && sb.indexOf(trimmedName) < 0) {
            StringBuilder sb2 = new StringBuilder("【名字】你叫「");
            sb2.append(trimmedName);
            sb2.append("」。\n");
            sb.insert(0, sb2.toString());
        }
        String sb3 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb3, "toString(...)");
        if (sb3.length() > 0) {
            jSONArray.put(systemMessage(sb3));
        }
        // petName is used as the extra scan text for keyword matching.
        for (Injection injection : (ArrayList<Injection>) collectActiveEntries(r0, array, petName, arrayList)) {
            String injectionText = StringsKt.trim(injection.content).toString();
            if (injectionText.length() == 0) {
                continue;
            }
            // Only "before" and "after" are placed here; entries with any other position, such as
            // "top" or "bottom", are skipped.
            if (!"before".equals(injection.position)) {
                // "after" entries are appended in sorted order, following the main system message.
                if ("after".equals(injection.position)) {
                    injection.name.length();
                    jSONArray.put(systemMessage(injectionText));
                }
                continue;
            }

            injection.name.length();
            JSONObject n = systemMessage(injectionText);
            // Prepends by copying every message out, emptying the array from the end and re-adding
            // the new message followed by the old ones. Each "before" entry therefore lands at the
            // very front, so later entries end up above earlier ones. Example: [S, A] plus
            // "before" B gives [B, S, A].
            ArrayList arrayList2 = new ArrayList();
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                arrayList2.add(jSONArray.opt(i));
            }
            // Removing from the highest index down keeps the remaining indexes valid.
            for (int removeIndex = jSONArray.length() - 1; -1 < removeIndex; removeIndex--) {
                jSONArray.remove(removeIndex);
            }
            jSONArray.put(n);
            Iterator it2 = arrayList2.iterator();
            Intrinsics.checkNotNullExpressionValue(it2, "iterator(...)");
            while (it2.hasNext()) {
                Object o = it2.next();
                Intrinsics.checkNotNullExpressionValue(o, "next(...)");
                jSONArray.put(o);
            }
        }
        // The second argument is the message array and the third the list filled with matched
        // entry names.
        return new PetWindowController(17, jSONArray, arrayList);
    }

    /**
     * Creates a fresh working directory files/import/<random UUID> for one import and returns a
     * session bound to it. mkdirs results are not checked, so a failure only shows up when files
     * are written there.
     */
    public static ImportSession createImportSession(Context context, DollType type, String str) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(str, "dollId");
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        File filesDir = context.getFilesDir();
        File importDir = new File(filesDir, "import");
        if (!importDir.isDirectory()) {
            importDir.mkdirs();
        }
        // A random UUID per session keeps concurrent or leftover imports from sharing a directory.
        File root = new File(importDir, uuid);
        if (!root.isDirectory()) {
            root.mkdirs();
        }
        return new ImportSession(uuid, type, str, root);
    }

    /**
     * Depth-first delete: children go first because File.delete fails on a non-empty directory.
     * Null or missing files are ignored, and individual delete failures are not reported.
     */
    public static void deleteRecursively(File file) {
        if (file != null && file.exists()) {
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    for (File b : listFiles) {
                        deleteRecursively(b);
                    }
                }
            }
            file.delete();
        }
    }

    /**
     * Returns the named directory under the files root, creating it when missing. The name is used
     * as given, not checked through safeFile, and a failed mkdirs is not reported.
     */
    public static final File getDirectory(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        File file = new File(context.getFilesDir(), str);
        if (!file.isDirectory()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Builds a world-info entry from JSON with defaults for missing keys: empty strings, no
     * keywords, scanDepth 4, position "after", priority 0, enabled true, and the flags false. A
     * null object returns the constructor defaults without assigning an id.
     */
    public static WorldInfoEntry parseWorldInfo(JSONObject object) {
        WorldInfoEntry entry = new WorldInfoEntry();
        if (object != null) {
            String id = object.optString("id", "");
            Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
            entry.id = id;
            String name = object.optString("name", "");
            Intrinsics.checkNotNullExpressionValue(name, "optString(...)");
            entry.name = name;
            String content = object.optString("content", "");
            Intrinsics.checkNotNullExpressionValue(content, "optString(...)");
            entry.content = content;
            // Keywords are trimmed and blank ones dropped, so collectActiveEntries never tests an
            // empty keyword from this source.
            JSONArray keywords = object.optJSONArray("keywords");
            if (keywords != null) {
                int length = keywords.length();
                for (int i = 0; i < length; i++) {
                    String raw = keywords.optString(i, "");
                    Intrinsics.checkNotNullExpressionValue(raw, "optString(...)");
                    String keyword = StringsKt.trim(raw).toString();
                    if (keyword.length() > 0) {
                        entry.keywords.add(keyword);
                    }
                }
            }
            entry.constantActive = object.optBoolean("constantActive", false);
            entry.useRegex = object.optBoolean("useRegex", false);
            entry.caseSensitive = object.optBoolean("caseSensitive", false);
            entry.scanDepth = object.optInt("scanDepth", 4);
            String position = object.optString("position", "after");
            Intrinsics.checkNotNullExpressionValue(position, "optString(...)");
            entry.position = position;
            entry.priority = object.optInt("priority", 0);
            entry.enabled = object.optBoolean("enabled", true);
            // An entry saved without an id gets the first eight characters of a random UUID, so it
            // can still be looked up and sorted.
            if (entry.id.length() == 0) {
                String uuid = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                String shortId = uuid.substring(0, 8);
                Intrinsics.checkNotNullExpressionValue(shortId, "substring(...)");
                entry.id = shortId;
            }
        }
        return entry;
    }

    /**
     * Builds a memory note from JSON. Missing fields take defaults: the note's own initial id,
     * "auto" source, 0.5 credibility and importance, "text/plain" content type and the current
     * time for createdAt. A null object returns a fresh note unchanged.
     */
    public static MemoryNote parseKnowledgeEntry(JSONObject object) {
        MemoryNote entry = new MemoryNote();
        if (object == null) {
            return entry;
        }
        String id = object.optString("id", entry.id);
        Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
        entry.id = id;
        String title = object.optString("title", "");
        Intrinsics.checkNotNullExpressionValue(title, "optString(...)");
        entry.title = title;
        String content = object.optString("content", "");
        Intrinsics.checkNotNullExpressionValue(content, "optString(...)");
        entry.content = content;
        String source = object.optString("source", "auto");
        Intrinsics.checkNotNullExpressionValue(source, "optString(...)");
        entry.source = source;
        entry.credibility = (float) object.optDouble("credibility", 0.5);
        entry.importance = (float) object.optDouble("importance", 0.5);
        String contentType = object.optString("contentType", "text/plain");
        Intrinsics.checkNotNullExpressionValue(contentType, "optString(...)");
        entry.contentType = contentType;
        String folderPath = object.optString("folderPath", "");
        Intrinsics.checkNotNullExpressionValue(folderPath, "optString(...)");
        entry.folderPath = folderPath;
        JSONArray tags = object.optJSONArray("tags");
        if (tags != null) {
            int length = tags.length();
            for (int i = 0; i < length; i++) {
                // optString converts non-string elements to their text form, and empty results are
                // skipped.
                String tag = tags.optString(i);
                Intrinsics.checkNotNull(tag);
                if (tag.length() > 0) {
                    entry.tags.add(tag);
                }
            }
        }
        String originDoll = object.optString("originDoll", "");
        Intrinsics.checkNotNullExpressionValue(originDoll, "optString(...)");
        entry.originDoll = originDoll;
        // The assignment inside the argument runs first, so a note without updatedAt gets the same
        // timestamp as its createdAt.
        entry.updatedAt = object.optLong("updatedAt", entry.createdAt = object.optLong("createdAt", System.currentTimeMillis()));
        return entry;
    }

    /**
     * Builds an injection from JSON, defaulting position to "after", priority to 0, role to
     * "system" and enabled to true; a blank id gets eight random UUID characters. A null object
     * returns the constructor defaults.
     */
    public static Injection parseInjection(JSONObject object) {
        Injection injection = new Injection();
        if (object != null) {
            String id = object.optString("id", "");
            Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
            injection.id = id;
            String name = object.optString("name", "");
            Intrinsics.checkNotNullExpressionValue(name, "optString(...)");
            injection.name = name;
            String content = object.optString("content", "");
            Intrinsics.checkNotNullExpressionValue(content, "optString(...)");
            injection.content = content;
            String position = object.optString("position", "after");
            Intrinsics.checkNotNullExpressionValue(position, "optString(...)");
            injection.position = position;
            injection.priority = object.optInt("priority", 0);
            String role = object.optString("role", "system");
            Intrinsics.checkNotNullExpressionValue(role, "optString(...)");
            injection.role = role;
            injection.enabled = object.optBoolean("enabled", true);
            if (injection.id.length() == 0) {
                String uuid = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                String shortId = uuid.substring(0, 8);
                Intrinsics.checkNotNullExpressionValue(shortId, "substring(...)");
                injection.id = shortId;
            }
        }
        return injection;
    }

    /**
     * Uppercases each character and removes tabs, line breaks, spaces and hyphens, so keys typed
     * with different spacing or grouping compare equal. Example: "ab-cd 12" becomes "ABCD12". Null
     * gives "".
     */
    public static final String normalizeKey(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char charAt = s.charAt(i);
            if (charAt != '\t' && charAt != '\n' && charAt != '\r' && charAt != ' ' && charAt != '-') {
                builder.append(Character.toUpperCase(charAt));
            }
        }
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    /**
     * Trims the text and cuts it to 12 UTF-16 chars; blank or null input gives null so callers can
     * tell "no name" from a short one.
     */
    public static String clipName(String s) {
        String trimmed = StringsKt.trim(s == null ? "" : s).toString();
        if (trimmed.length() == 0) {
            return null;
        }
        if (trimmed.length() > 12) {
            trimmed = trimmed.substring(0, 12);
            Intrinsics.checkNotNullExpressionValue(trimmed, "substring(...)");
        }
        return trimmed;
    }

    /**
     * Parses a shared configuration set all or nothing: invalid JSON, a schema other than
     * "akcp.config-set/1", a missing configs array, a non-object element, an item lacking any of
     * config_name, provider, api_key or endpoint, or an empty array all reject the whole set with
     * BAD_PAYLOAD and an empty list. On success it returns the parsed configs with a null failure.
     */
    public static PetWindowController parseConfigSet(String s) {
        ImportFailure status = ImportFailure.BAD_PAYLOAD;
        EmptyList empty = EmptyList.INSTANCE;
        JSONObject object;
        try {
            object = new JSONObject(s);
        } catch (Throwable unused) {
            return new PetWindowController(16, empty, status);
        }
        if (!Intrinsics.areEqual(object.optString("schema", ""), "akcp.config-set/1")) {
            return new PetWindowController(16, empty, status);
        }
        JSONArray configs = object.optJSONArray("configs");
        if (configs == null) {
            return new PetWindowController(16, empty, status);
        }
        ArrayList list = new ArrayList(configs.length());
        int length = configs.length();
        for (int i = 0; i < length; i++) {
            JSONObject item = configs.optJSONObject(i);
            if (item == null) {
                return new PetWindowController(16, empty, status);
            }
            // Every field is reset to a non-null default so a config never carries values left
            // over from the constructor.
            ApiConfig config = new ApiConfig();
            config.configName = "";
            config.provider = "";
            config.apiKey = "";
            config.endpoint = "";
            config.models = new ArrayList();
            config.defaultModel = "";
            config.enabled = true;
            config.extras = new JSONObject();
            String configName = item.optString("config_name", "");
            Intrinsics.checkNotNullExpressionValue(configName, "optString(...)");
            config.configName = configName;
            String provider = item.optString("provider", "");
            Intrinsics.checkNotNullExpressionValue(provider, "optString(...)");
            config.provider = provider;
            String apiKey = item.optString("api_key", "");
            Intrinsics.checkNotNullExpressionValue(apiKey, "optString(...)");
            config.apiKey = apiKey;
            String endpoint = item.optString("endpoint", "");
            Intrinsics.checkNotNullExpressionValue(endpoint, "optString(...)");
            config.endpoint = endpoint;
            // The four required fields must be non-empty; one incomplete item discards every item
            // parsed so far.
            if (config.configName.length() == 0 || config.provider.length() == 0 || config.apiKey.length() == 0 || config.endpoint.length() == 0) {
                return new PetWindowController(16, empty, status);
            }
            // Model names are trimmed and blank ones dropped; default_model is stored as given,
            // not checked against this list.
            JSONArray models = item.optJSONArray("models");
            if (models != null) {
                int modelCount = models.length();
                for (int j = 0; j < modelCount; j++) {
                    String raw = models.optString(j, "");
                    Intrinsics.checkNotNullExpressionValue(raw, "optString(...)");
                    String model = StringsKt.trim(raw).toString();
                    if (model.length() > 0) {
                        config.models.add(model);
                    }
                }
            }
            String defaultModel = item.optString("default_model", "");
            Intrinsics.checkNotNullExpressionValue(defaultModel, "optString(...)");
            config.defaultModel = defaultModel;
            Intrinsics.checkNotNullExpressionValue(item.optString("notes", ""), "optString(...)");
            config.enabled = item.optBoolean("enabled", true);
            config.extensions = item.optJSONObject("extensions");
            // Keys outside this set are copied into extras so data from other writers survives a
            // load and save.
            Set known = SetsKt.setOf(new String[]{"config_name", "provider", "api_key", "endpoint", "models", "default_model",
                    "notes", "enabled", "extensions"});
            // keep any fields this version does not know about
            JSONObject extras = new JSONObject();
            Iterator<String> iterator = item.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (key != null && !known.contains(key)) {
                    try {
                        extras.put(key, item.opt(key));
                    } catch (Throwable unused) {
                    }
                }
            }
            config.extras = extras;
            list.add(config);
        }
        if (list.isEmpty()) {
            return new PetWindowController(16, empty, status);
        }
        return new PetWindowController(16, list, null);
    }

    /**
     * Removes one action, stored as "act:" plus its id, from the first four gesture slots named in
     * TapState.clickKinds, saving a copy of each set that contained it. Returns how many slots
     * changed, 0 to 4. Empty doll id or null action id returns 0.
     */
    public static final int removeActionFromSlots(Context ctx, String s, String s1) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        int i = 0;
        if (s != null && s.length() != 0 && s1 != null) {
            String key = "act:".concat(s1);
            String[] slots = TapState.clickKinds;
            int removed = 0;
            for (; i < 4; i++) {
                String slot = slots[i];
                Set set = SettingsReader.loadGestureActions(ctx, s, slot);
                if (set.contains(key)) {
                    // LinkedHashSet keeps the remaining actions in their loaded order when the set
                    // is saved back.
                    LinkedHashSet remaining = new LinkedHashSet(set);
                    remaining.remove(key);
                    SettingsReader.saveGestureActions(ctx, s, slot, remaining);
                    removed++;
                }
            }
            return removed;
        }
        return 0;
    }

    /**
     * Reads the start of a picked document as UTF-8 text for preview. Reading stops after the
     * first read that brings the total to at least 24576 bytes, or at end of stream. Any zero byte
     * makes it return null, as does a URI that cannot be opened. Long content gets a note appended
     * saying only the first 24 KB were read.
     */
    public static final String readTextPreview(Context context, Uri uri) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in != null) {
            int i;
            try {
                // Reads in 8 KB chunks; i is reused later as the index for the zero-byte scan.
                byte[] chunk = new byte[8192];
                i = 0;
                int total = 0;
                do {
                    int read = in.read(chunk);
                    if (read <= 0) {
                        break;
                    }
                    buffer.write(chunk, 0, read);
                    total += read;
                } while (total < 24576);
            } catch (Throwable th) {
                CloseableKt.closeFinally(in, th);
                throw th;
            }
            in.close();
            byte[] bytes = buffer.toByteArray();
            int length = bytes.length;
            // a NUL byte means the file is binary
            for (; i < length; i++) {
                if (bytes[i] == 0) {
                    return null;
                }
            }
            // A multi-byte character cut at the limit decodes to the replacement character instead
            // of failing.
            String text = new String(bytes, Charsets.UTF_8);
            if (bytes.length < 24576) {
                return text;
            }
            return text + "\n…（文件太长，只读了前 24 KB）";
        }
        return null;
    }

    /**
     * Returns a new list with the cached dolls, so callers can sort or filter without touching the
     * cache; the Doll objects themselves are shared.
     */
    public static final synchronized ArrayList copyDolls(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        List list = loadDolls(ctx);
        return new ArrayList(list);
    }

    /**
     * Sets the cover path of the doll with this id and saves, returning false when no doll
     * matches. It is not synchronized, unlike most other doll mutators.
     */
    public static boolean setDollCover(Context context, String s, String s1) {
        List list = loadDolls(context);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (Intrinsics.areEqual(((Doll) list.get(i)).id, s)) {
                list.set(i, Doll.copy((Doll) list.get(i), null, null, s1, null, false, false, null, 123));
                saveDolls(context, list);
                return true;
            }
        }
        return false;
    }

    /**
     * Filters actions whose name, description or group contains the trimmed query, ignoring case
     * through Locale.ROOT lowercasing. Example: "walk" matches a name "Walk Cycle". A blank query
     * returns the same list object, not a copy.
     */
    public static final List filterActions(String query, List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(query, "query");
        String needle = StringsKt.trim(query).toString().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(needle, "toLowerCase(...)");
        if (needle.length() == 0) {
            return list;
        }
        ArrayList result = new ArrayList();
        for (Action action : (List<Action>) list) {
            String name = action.name;
            Locale locale = Locale.ROOT;
            String lowerName = name.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
            if (!StringsKt.contains(lowerName, needle, false)) {
                String lowerDescription = action.desc.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerDescription, "toLowerCase(...)");
                if (!StringsKt.contains(lowerDescription, needle, false)) {
                    String lowerCategory = action.group.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCategory, "toLowerCase(...)");
                    if (!StringsKt.contains(lowerCategory, needle, false)) {
                        continue;
                    }
                }
            }
            result.add(action);
        }
        return result;
    }

    /**
     * Cuts s to at most i UTF-16 chars and treats a negative limit as 0. Example: "a😀" has length
     * 3; with i = 2 the char before the cut is a high surrogate, so the result is "a", not a
     * broken half pair.
     */
    public static String truncate(int i, String s) {
        if (s.length() <= i) {
            return s;
        }
        if (i < 0) {
            i = 0;
        }
        // avoid cutting a surrogate pair in half
        String result = s.substring(0, i > 0 && i < s.length() && Character.isHighSurrogate(s.charAt(i - 1)) ? i - 1 : i);
        Intrinsics.checkNotNullExpressionValue(result, "substring(...)");
        return result;
    }

    /**
     * Duplicates an action for a doll: creates a new action named after the source with a copy
     * suffix, copies its frame files into the new action's directory, carries over engine, asset
     * path, edge inset and baseline, and copies its triggers when there are any. Returns the
     * stored copy, the locally built one if re-reading fails, or null when the source or creation
     * is missing.
     */
    public static final Action duplicateAction(Context ctx, String s, String s1) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        if (s != null && s.length() != 0 && s1 != null) {
            Action source = DollAnimations.findAction(ctx, s, s1);
            if (source != null) {
                List categories = DollAnimations.VALID_GROUPS;
                String category = source.group;
                // A source group that is not in DollAnimations.VALID_GROUPS is replaced with the
                // fixed manual-action category.
                String newCategory = !categories.contains(category) ? "手动动作" : category;
                String newName = new StringBuilder().append(source.name).append(" 副本").toString();
                EmptyList noFrames = EmptyList.INSTANCE;
                int frameMs = source.fps;
                boolean loop = source.loop;
                // The action is first created with no frames so it gets its own id and directory
                // before any file is copied.
                Action created = DollAnimations.addAction(ctx, s, newName, source.desc, noFrames, frameMs, loop, newCategory);
                if (created != null) {
                    ArrayList frames = new ArrayList();
                    String id = created.id;
                    File dir = DollAnimations.getActionDir(ctx, s, id);
                    for (String path : (List<String>) source.frames) {
                        File frame = new File(path);
                        // Missing frame files are skipped, and copy failures drop that frame only,
                        // so the copy may have fewer frames than the source.
                        if (!frame.isFile()) {
                            continue;
                        }
                        File target = new File(dir, frame.getName());
                        try {
                            // Overwrite is allowed because the target directory belongs to the new
                            // action; same-named files from different source folders would
                            // overwrite each other.
                            FilesKt.copyTo(frame, target, true, 8192);
                            frames.add(target.getAbsolutePath());
                        } catch (Throwable unused) {
                        }
                    }
                    float scale = source.edgeInset;
                    String note = source.baseline;
                    Action updated = Action.copy$default(created, null, null, null, null, frames, 0, false, false, source.engine, source.assetPath, scale, note, 1263);
                    DollAnimations.upsertAction(ctx, s, updated);
                    // Triggers are read for the source id and saved under the new id; an empty
                    // trigger list is not written.
                    TriggerConfig triggers = PlacementPrefs.loadTriggers(ctx, s, source.id);
                    if (!triggers.triggers.isEmpty()) {
                        PlacementPrefs.saveTriggers(ctx, s, id, triggers);
                    }
                    Action saved = DollAnimations.findAction(ctx, s, id);
                    return saved != null ? saved : updated;
                }
            }
        }
        return null;
    }

    /**
     * Collects every enabled doll in list order into a new list; an empty result means none is
     * enabled.
     */
    public static final synchronized ArrayList getEnabledDolls(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        ArrayList list = new ArrayList();
        for (Doll doll : (List<Doll>) loadDolls(ctx)) {
            if (doll.enabled) {
                list.add(doll);
            }
        }
        return list;
    }

    // Argon2id (version 0x13) key derivation with a 32-byte output.
    public static byte[] deriveKey(String password, byte[] salt, int memory, int iterations, int lanes) {
        byte[] saltCopy = ByteUtils.cloneBytes(ByteUtils.cloneBytes(salt));
        // Lane count must be 1..16777215 and iterations at least 1; memory has no separate check
        // because the max below gives at least two blocks per segment.
        if (lanes < 1) {
            throw new IllegalStateException("lanes must be at least 1");
        }
        if (lanes > 16777215) {
            throw new IllegalStateException("lanes must be at most 16777215");
        }
        if (iterations < 1) {
            throw new IllegalStateException("iterations is less than: 1");
        }
        // Memory is rounded down to a multiple of 4 × lanes blocks and raised to at least 8 ×
        // lanes. Example: memory 100 with 4 lanes gives segments of 6 blocks, lanes of 24 and 96
        // blocks in all; memory 0 with 1 lane gives segments of 2.
        int segmentLength = Math.max(memory, lanes * 8) / (lanes * 4);
        int laneLength = segmentLength * 4;
        Block[] blocks = new Block[lanes * laneLength];
        for (int i = 0; i < blocks.length; i++) {
            blocks[i] = new Block(1);
        }
        // The output length is fixed at 32 bytes, matching the tag length written into the header
        // below.
        byte[] result = new byte[32];
        byte[] passwordBytes = password.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(passwordBytes, "getBytes(...)");
        byte[] buffer = new byte[1024];
        Blake2bDigest digest = new Blake2bDigest(512);
        // The first six words of the initial hash input, each four bytes little-endian: lane
        // count, output length, memory, iterations, version and type.
        int[] header = {lanes, 32, memory, iterations, 19, 2};
        int headerOffset = 0;
        for (int i = 0; i < 6; i++) {
            Packing.intToLittleEndian(buffer, header[i], headerOffset);
            headerOffset += 4;
        }
        digest.update(buffer, 0, 24);
        // The inputs are absorbed in the order of the Argon2 initial hash: password, salt, then
        // the secret and associated-data fields, both given as null here.
        Mixer.absorb(buffer, digest, passwordBytes);
        Mixer.absorb(buffer, digest, ByteUtils.cloneBytes(saltCopy));
        Mixer.absorb(buffer, digest, ByteUtils.cloneBytes(null));
        Mixer.absorb(buffer, digest, ByteUtils.cloneBytes(null));
        // Each seed is the 64-byte initial hash followed by a four-byte block index at offset 64
        // and the lane number at 68; seed0 has index 0 and seed1 has index 1.
        byte[] seed0 = new byte[72];
        digest.doFinal(seed0, 0);
        byte[] seed1 = new byte[72];
        System.arraycopy(seed0, 0, seed1, 0, 64);
        seed1[64] = 1;
        // Every lane gets its first two blocks from the long hash of its seeds, which is why
        // filling starts at index 2 in the first segment.
        for (int lane = 0; lane < lanes; lane++) {
            Packing.intToLittleEndian(seed0, lane, 68);
            Packing.intToLittleEndian(seed1, lane, 68);
            Mixer.expandHash(seed0, buffer, 1024);
            Block first = blocks[lane * laneLength];
            long[] firstWords = (long[]) first.words;
            int pos = 0;
            for (int k = 0; k < firstWords.length; k++) {
                firstWords[k] = Packing.littleEndianToLong(buffer, pos);
                pos += 8;
            }
            Mixer.expandHash(seed1, buffer, 1024);
            Block second = blocks[lane * laneLength + 1];
            long[] secondWords = (long[]) second.words;
            int pos2 = 0;
            for (int k = 0; k < secondWords.length; k++) {
                secondWords[k] = Packing.littleEndianToLong(buffer, pos2);
                pos2 += 8;
            }
        }
        // Shared scratch blocks reused for every compression, so filling allocates no further
        // blocks.
        FillState state = new FillState();
        state.scratch = new Block(1);
        state.work = new Block(1);
        state.address = new Block(1);
        state.input = new Block(1);
        // Memory is filled pass by pass, then slice by slice across all lanes; a slice of every
        // lane finishes before the next slice starts, so references to other lanes only touch
        // finished segments.
        for (int pass = 0; pass < iterations; pass++) {
            for (int slice = 0; slice < 4; slice++) {
                for (int lane = 0; lane < lanes; lane++) {
                    // The first two slices of the first pass derive reference positions from a
                    // counter-driven address block that does not depend on the password data; all
                    // later segments use the previous block's first word instead.
                    boolean dataIndependent = pass == 0 && slice < 2;
                    // Blocks 0 and 1 of each lane already hold seed data in the first segment of
                    // the first pass, so filling starts at 2 there.
                    int index = pass == 0 && slice == 0 ? 2 : 0;
                    // Absolute block index. Example with 6-block segments and 24-block lanes: lane
                    // 1, slice 2, index 0 gives 24 + 12 = 36.
                    int currentOffset = slice * segmentLength + lane * laneLength + index;
                    int prevOffset;
                    // The first block of a lane takes the lane's last block as its predecessor,
                    // wrapping around; example: offset 24 gives 47. This only happens in later
                    // passes.
                    if (currentOffset % laneLength == 0) {
                        prevOffset = currentOffset + laneLength - 1;
                    } else {
                        prevOffset = currentOffset - 1;
                    }
                    Block addressBlock;
                    Block inputBlock;
                    if (dataIndependent) {
                        addressBlock = (Block) state.address;
                        Arrays.fill((long[]) addressBlock.words, 0L);
                        inputBlock = (Block) state.input;
                        Arrays.fill((long[]) inputBlock.words, 0L);
                        // The address input holds pass, lane, slice, total block count, iterations
                        // and type, with word 6 as the counter that is raised before each new
                        // address block.
                        long[] input = (long[]) inputBlock.words;
                        input[0] = pass & 0xffffffffL;
                        input[1] = lane & 0xffffffffL;
                        input[2] = slice & 0xffffffffL;
                        input[3] = blocks.length & 0xffffffffL;
                        input[4] = iterations & 0xffffffffL;
                        input[5] = 2 & 0xffffffffL;
                        // Filling starts at index 2 here, so the refresh at index % 128 == 0
                        // inside the loop would not run for the first address block; it is built
                        // before the loop instead.
                        if (pass == 0 && slice == 0) {
                            input[6] += 1L;
                            Block work = (Block) state.work;
                            System.arraycopy(input, 0, (long[]) work.words, 0, 128);
                            state.permute();
                            Block.xorInto(addressBlock, inputBlock, work);
                            Block work2 = (Block) state.work;
                            System.arraycopy((long[]) addressBlock.words, 0, (long[]) work2.words, 0, 128);
                            state.permute();
                            Block.xorInto(addressBlock, addressBlock, work2);
                        }
                    } else {
                        inputBlock = null;
                        addressBlock = null;
                    }
                    // From the second pass on, new output is XORed into the block's existing
                    // contents instead of overwriting it.
                    boolean withXor = pass != 0;
                    for (; index < segmentLength; index++) {
                        long pseudoRandom;
                        if (dataIndependent) {
                            // One address block supplies 128 pseudo-random words; a new one is
                            // made at indexes 0, 128, 256 and so on by raising the counter and
                            // permuting twice.
                            int addressIndex = index % 128;
                            if (addressIndex == 0) {
                                ((long[]) inputBlock.words)[6] += 1L;
                                Block work = (Block) state.work;
                                System.arraycopy((long[]) inputBlock.words, 0, (long[]) work.words, 0, 128);
                                state.permute();
                                Block.xorInto(addressBlock, inputBlock, work);
                                Block work2 = (Block) state.work;
                                System.arraycopy((long[]) addressBlock.words, 0, (long[]) work2.words, 0, 128);
                                state.permute();
                                Block.xorInto(addressBlock, addressBlock, work2);
                            }
                            pseudoRandom = ((long[]) addressBlock.words)[addressIndex];
                        } else {
                            // Data-dependent addressing takes the first word of the block just
                            // written.
                            pseudoRandom = ((long[]) blocks[prevOffset].words)[0];
                        }
                        // The high 32 bits choose the reference lane; the first slice of the first
                        // pass must stay in its own lane because other lanes have nothing finished
                        // yet.
                        int refLane = (int) ((pseudoRandom >>> 32) % lanes);
                        if (pass == 0 && slice == 0) {
                            refLane = lane;
                        }
                        boolean sameLane = refLane == lane;
                        int adjust = -1;
                        int areaSize;
                        int startPosition;
                        // Area sizes: in the first pass the same lane offers every block written
                        // so far except the previous one, and another lane offers its finished
                        // segments, one fewer at index 0. Example with 6-block segments, slice 2,
                        // index 3 in the same lane: 12 + 3 - 1 = 14 blocks.
                        if (pass == 0) {
                            if (sameLane) {
                                areaSize = slice * segmentLength + index - 1;
                            } else {
                                int base = slice * segmentLength;
                                if (index != 0) {
                                    adjust = 0;
                                }
                                areaSize = base + adjust;
                            }
                            startPosition = 0;
                        } else {
                            // In later passes the area begins just after the current segment and
                            // wraps around the lane. Example: 24-block lanes, 6-block segments,
                            // same lane, index 3: area 24 - 6 + 3 - 1 = 20 blocks starting at
                            // (slice + 1) × 6 modulo 24.
                            startPosition = (slice + 1) * segmentLength % laneLength;
                            if (sameLane) {
                                areaSize = laneLength - segmentLength + index - 1;
                            } else {
                                int base = laneLength - segmentLength;
                                if (index != 0) {
                                    adjust = 0;
                                }
                                areaSize = base + adjust;
                            }
                        }
                        long relative = pseudoRandom & 0xffffffffL;
                        // The low 32 bits J are mapped non-uniformly: x = J²>>32, y = area × x >>
                        // 32, position = area - 1 - y from the start. J = 0 picks the newest
                        // eligible block, and J near 2^32 picks the oldest, so recent blocks are
                        // favored.
                        int refIndex = (int) (startPosition + (areaSize - 1 - (areaSize * (relative * relative >>> 32) >>> 32))) % laneLength;
                        Block prev = blocks[prevOffset];
                        Block ref = blocks[laneLength * refLane + refIndex];
                        Block current = blocks[currentOffset];
                        // The compression result combines the XOR of the previous and reference
                        // blocks with its permuted form; in later passes it is also XORed with the
                        // old contents of the current block.
                        if (withXor) {
                            Block scratch = (Block) state.scratch;
                            Block.xorInto(scratch, prev, ref);
                            Block work = (Block) state.work;
                            long[] scratchWords = (long[]) scratch.words;
                            long[] workWords = (long[]) work.words;
                            System.arraycopy(scratchWords, 0, workWords, 0, 128);
                            state.permute();
                            for (int k = 0; k < 128; k++) {
                                ((long[]) current.words)[k] ^= scratchWords[k] ^ workWords[k];
                            }
                        } else {
                            // In the first pass the current block is overwritten with the
                            // compression result.
                            Block scratch = (Block) state.scratch;
                            Block.xorInto(scratch, prev, ref);
                            Block work = (Block) state.work;
                            System.arraycopy((long[]) scratch.words, 0, (long[]) work.words, 0, 128);
                            state.permute();
                            Block.xorInto(current, scratch, work);
                        }
                        // The next block's predecessor is always the block just written.
                        prevOffset = currentOffset;
                        currentOffset++;
                    }
                }
            }
        }
        // The last block of lane 0 is XORed with the last block of every other lane, in place;
        // that combined block is the input to the final hash.
        Block last = blocks[laneLength - 1];
        for (int lane = 1; lane < lanes; lane++) {
            Block other = blocks[laneLength - 1 + lane * laneLength];
            long[] otherWords = (long[]) other.words;
            for (int k = 0; k < 128; k++) {
                ((long[]) last.words)[k] ^= otherWords[k];
            }
        }
        // The combined block is serialized little-endian into the 1024-byte buffer and then
        // reduced to 32 bytes by the long hash.
        int pos = 0;
        int k = 0;
        while (true) {
            long[] lastWords = (long[]) last.words;
            if (k >= lastWords.length) {
                break;
            }
            Packing.longToLittleEndian(lastWords[k], buffer, pos);
            pos += 8;
            k++;
        }
        Mixer.expandHash(buffer, result, 32);
        // Every memory block is zeroed once the output has been computed.
        for (int i = 0; i < blocks.length; i++) {
            Block block = blocks[i];
            if (block != null) {
                Arrays.fill((long[]) block.words, 0L);
            }
        }
        return result;
    }

    /**
     * Throws any Throwable without wrapping it or declaring it. The unchecked cast to T is erased
     * at run time, so checked exceptions pass through unchanged. The RuntimeException return type
     * is never produced; it lets callers write "throw sneakyThrow(t)" so the compiler sees the
     * statement as ending the method.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Delegates to removeActionFromSlots and returns the number of gesture slots that were
     * changed.
     */
    public static final int unbindGestures(Context ctx, String dollId, String actionId) {
        return removeActionFromSlots(ctx, dollId, actionId);
    }

    /**
     * Delegates to saveScaledImage; returns "dir/img_<millis>.jpg" or throws for content that is
     * not an image.
     */
    public static final String copyPickedImage(Context context, Uri uri, String dir) throws IOException {
        return saveScaledImage(context, uri, dir);
    }

    /**
     * Delegates to readTextPreview; null means unreadable or binary content.
     */
    public static final String readPickedText(Context context, Uri uri) throws IOException {
        return readTextPreview(context, uri);
    }

    /** A group name as stored: the trimmed text, or null when nothing is left of it. */
    public static String normalizeGroupName(String raw) {
        if (raw == null) {
            return null;
        }
        // String.trim removes only characters up to U+0020, unlike the Kotlin trim used elsewhere
        // here, so an ideographic space survives and still counts as a name.
        String name = raw.trim();
        return name.isEmpty() ? null : name;
    }
}
