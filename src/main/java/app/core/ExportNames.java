package app.core;

import app.doll.Action;
import app.quamera.ModelFiles;

/**
 * Names in an exported model package. Manifest key of an exported action: the semantic ModelPackageImporter reads back ("idle" for the
 * breath action, "drag", and the manual semantics "tap", "longpress", "appear", "disappear" under
 * their own ids); any other action is listed as "action" plus its export index.
 */
public final class ExportNames {
    private ExportNames() {
    }

    public static String actionKey(Action action, int index) {
        String id = action.id;
        // The breath action goes out as "idle", the key the importer reads back.
        if ("breath".equals(id)) {
            return "idle";
        }
        if ("drag".equals(id) || "tap".equals(id) || "longpress".equals(id) || "appear".equals(id)
                || "disappear".equals(id)) {
            return id;
        }
        // Keys stay unique only as long as every export index differs.
        return "action" + index;
    }

    /** A frame's extension with its dot (".png"), as an exported frame's name ends; "" when it has none. */
    public static String extension(String path) {
        String ext = ModelFiles.extension(path);
        // An empty extension gives "" rather than a lone ".".
        return ext.length() == 0 ? "" : "." + ext;
    }
}
