/*
 * Static helpers for model package files and manifests: extension and assetType classify paths,
 * normalizePath cleans relative paths, readStringList and readStringMap pull values out of
 * manifest JSON, and manifestToJson with mapToJson serializes a Manifest back. readStringMap runs
 * each kept value through normalizePath, and assetType relies on extension for its lowercase
 * suffix.
 */
package app.quamera;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ModelFiles {
    /**
     * Suffixes are stored lowercase and without a leading dot, the same form extension returns.
     */
    public static final List IMAGE_EXTENSIONS = ArraysKt.asList(new String[]{"png", "jpg", "jpeg", "webp", "gif", "json", "txt"});
    public static final List SCRIPT_EXTENSIONS = ArraysKt.asList(new String[]{"dex", "jar", "so", "apk", "sh", "js", "py", "lua", "bat", "exe"});

    /**
     * Maps gif and webp to animimage, json to lottie and anything else, including no extension, to
     * sprite; for example Walk.WEBP gives animimage because extension lowercases first.
     */
    public static String assetType(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        String ext = extension(path);
        // String switch: each hash case is confirmed with equals, so a different suffix sharing a
        // hash falls through to sprite.
        switch (ext.hashCode()) {
            case 102340: if (ext.equals("gif")) return "animimage"; break;
            case 3271912: if (ext.equals("json")) return "lottie"; break;
            case 3645340: if (ext.equals("webp")) return "animimage"; break;
        }
        return "sprite";
    }

    /**
     * Returns the lowercase text after the last dot of the final path segment, or an empty string
     * when there is none.
     */
    public static String extension(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        String trimmed = StringsKt.trim((CharSequence) path).toString();
        String afterSlash = StringsKt.substringAfterLast(trimmed, '/', trimmed);
        // Both separator kinds are stripped, so " dir\Anim.GIF " trims to Anim.GIF and yields gif.
        String name = StringsKt.substringAfterLast(afterSlash, '\\', afterSlash);
        int dot = StringsKt.lastIndexOf(name, '.', name.length() - 1, false);
        // A name without a dot or ending in one gives an empty string; a leading dot counts, so
        // .hidden yields hidden, while a/b.c/file yields nothing because only the last segment is
        // searched.
        if (dot < 0 || dot == name.length() - 1) return "";
        String substring = name.substring(dot + 1);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        String lowerCase = substring.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return lowerCase;
    }

    /**
     * Every key and value is cast to String, so a non-String entry throws ClassCastException.
     */
    public static JSONObject mapToJson(Map map) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            jSONObject.put((String) entry.getKey(), (String) entry.getValue());
        }
        return jSONObject;
    }

    /**
     * Trims, turns backslashes into slashes, strips all leading ./ pairs, then drops at most one
     * leading slash; for example " .\.\img\a.png" becomes img/a.png, and //a becomes /a.
     */
    public static String normalizePath(String path) {
        Intrinsics.checkNotNullParameter(path, "p");
        String p = StringsKt.replace(StringsKt.trim((CharSequence) path).toString(), '\\', '/', false);
        while (StringsKt.startsWith(p, "./", false)) {
            String substring = p.substring(2);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            p = substring;
        }
        // This step runs after the ./ loop, so /./a ends as ./a.
        if (StringsKt.startsWith(p, "/", false)) {
            String substring2 = p.substring(1);
            Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
            p = substring2;
        }
        return p;
    }

    /**
     * A missing key or a non-array value yields a shared empty list; otherwise each element is
     * read with optString and empty results are skipped, so ["a","","b"] gives [a, b].
     */
    public static List readStringList(String key, JSONObject obj) {
        JSONArray optJSONArray = obj.optJSONArray(key);
        if (optJSONArray == null) return CollectionsKt.emptyList();
        ArrayList out = new ArrayList(optJSONArray.length());
        int length = optJSONArray.length();
        for (int i = 0; i < length; i++) {
            String optString = optJSONArray.optString(i, "");
            Intrinsics.checkNotNull(optString);
            if (optString.length() > 0) {
                out.add(optString);
            }
        }
        return out;
    }

    /**
     * A missing or non-object value yields an empty map; kept entries follow the iteration order
     * of keys(), held in a LinkedHashMap.
     */
    public static Map readStringMap(String key, JSONObject obj) {
        JSONObject optJSONObject = obj.optJSONObject(key);
        if (optJSONObject == null) return MapsKt.emptyMap();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator<String> keys = optJSONObject.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            String optString = optJSONObject.optString(k, "");
            Intrinsics.checkNotNull(optString);
            // The emptiness check comes before normalizePath, so a value of only spaces is kept
            // and stored as an empty string.
            if (optString.length() > 0) {
                linkedHashMap.put(k, normalizePath(optString));
            }
        }
        return linkedHashMap;
    }

    /**
     * specVersion, id, name, engine and entry are always put; other fields are written only when
     * non-empty, so a minimal manifest serializes to at most those five keys.
     */
    public static String manifestToJson(Manifest m) throws JSONException {
        Intrinsics.checkNotNullParameter(m, "m");
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("specVersion", m.specVersion);
        jSONObject.put("id", m.id);
        jSONObject.put("name", m.name);
        jSONObject.put("engine", m.engine);
        jSONObject.put("entry", m.entry);
        if (m.author.length() > 0) jSONObject.put("author", m.author);
        if (m.modelVersion.length() > 0) jSONObject.put("modelVersion", m.modelVersion);
        if (m.license.length() > 0) jSONObject.put("license", m.license);
        if (m.minFramework.length() > 0) jSONObject.put("minFramework", m.minFramework);
        if (!m.assets.isEmpty()) jSONObject.put("assets", new JSONArray(m.assets));
        if (m.preview.length() > 0) jSONObject.put("preview", m.preview);
        if (!m.actions.isEmpty()) jSONObject.put("actions", mapToJson(m.actions));
        if (!m.behaviors.isEmpty()) jSONObject.put("behaviors", mapToJson(m.behaviors));
        if (!m.capabilities.isEmpty()) jSONObject.put("capabilities", new JSONArray(m.capabilities));
        // Indents each nested level by two spaces.
        String jSONObject3 = jSONObject.toString(2);
        Intrinsics.checkNotNullExpressionValue(jSONObject3, "toString(...)");
        return jSONObject3;
    }
}
