package app.telrelix;

import org.json.JSONArray;

/**
 * JSON array helpers of the pet chat.
 */
public final class JsonLists {
    private JsonLists() {
    }

    /**
     * Does nothing if either array is null. Java-null entries and failed puts are skipped, so
     * target keeps every value that was added.
     */
    public static final void appendAll(JSONArray target, JSONArray source) {
        if (target == null || source == null) return;
        int len = source.length();
        for (int i = 0; i < len; i++) {
            Object val = source.opt(i);
            if (val == null) continue;
            try {
                target.put(val);
            } catch (Throwable ignored) {
            }
        }
    }
}
