package app.core;

import app.doll.Action;

/**
 * Manifest key of an exported action: the semantic ModelPackageImporter reads back ("idle" for the
 * breath action, "drag", and the manual semantics "tap", "longpress", "appear", "disappear" under
 * their own ids); any other action is listed as "action" plus its export index.
 */
public final class ExportNames {
    private ExportNames() {
    }

    public static String actionKey(Action action, int index) {
        String id = action.id;
        if ("breath".equals(id)) {
            return "idle";
        }
        if ("drag".equals(id) || "tap".equals(id) || "longpress".equals(id) || "appear".equals(id)
                || "disappear".equals(id)) {
            return id;
        }
        return "action" + index;
    }
}
