package app.doll;

import android.content.Context;

import org.json.JSONObject;

/**
 * The role-settings page's fields of one doll (name, identity, personality, speech style, likes,
 * dislikes, background, relationship, extra), stored as one JSON object under the doll's
 * "role_fields" key, and the page's free note under "role_note".
 */
public final class RoleFields {
    public String name = "";
    public String identity = "";
    public String personality = "";
    public String speechStyle = "";
    public String likes = "";
    public String dislikes = "";
    public String background = "";
    public String relationship = "";
    public String extra = "";

    /** The stored fields; missing or unreadable data gives empty fields. */
    public static RoleFields load(Context context, String dollId) {
        RoleFields fields = new RoleFields();
        // The key is scoped by doll id, so each doll keeps its own fields.
        String raw = AppPrefs.prefs(context).getString(SettingsReader.scopedKey(dollId, "role_fields"), "");
        // Nothing stored yet gives all-empty fields without trying to parse.
        if (raw == null || raw.length() == 0) {
            return fields;
        }
        // Malformed JSON throws in the constructor before any field is set, so the result is then
        // all empty, never half filled.
        try {
            JSONObject o = new JSONObject(raw);
            // optString with a "" fallback turns a missing key into "" rather than failing or
            // leaving null.
            fields.name = o.optString("name", "");
            fields.identity = o.optString("identity", "");
            fields.personality = o.optString("personality", "");
            fields.speechStyle = o.optString("speechStyle", "");
            fields.likes = o.optString("likes", "");
            fields.dislikes = o.optString("dislikes", "");
            fields.background = o.optString("background", "");
            fields.relationship = o.optString("relationship", "");
            fields.extra = o.optString("extra", "");
        } catch (Throwable ignored) {
        }
        return fields;
    }

    /** The page's note, "" when none is stored. */
    public static String loadNote(Context context, String dollId) {
        String note = AppPrefs.prefs(context).getString(SettingsReader.scopedKey(dollId, "role_note"), "");
        // The null guard keeps the "" result even if a null was stored.
        return note == null ? "" : note;
    }
}
