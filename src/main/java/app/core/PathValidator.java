/*
 * Gathers and checks the file paths a Manifest names. collectSegments normalizes the entry, then
 * the preview if it is non-empty, then every asset, then every action value, all into one list in
 * that order. validatePath returns an error message when the normalized path is empty, has a ..
 * segment or has a colon, or when the raw path has a backslash. It returns null when the path
 * passes.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.quamera.Manifest;
import app.quamera.ModelFiles;

public abstract class PathValidator {

    /** 收集 Manifest 中全部需要解析的文件路径。 */
    public static ArrayList<String> collectSegments(Manifest manifest) {
        ArrayList<String> paths = new ArrayList<>();
        List<String> imageExtensions = ModelFiles.IMAGE_EXTENSIONS;
        paths.add(ModelFiles.normalizePath(manifest.entry));
        String preview = manifest.preview;
        if (preview.length() > 0) {
            paths.add(ModelFiles.normalizePath(preview));
        }
        List<String> assets = manifest.assets;
        // The list is presized to the asset count. Duplicates are kept, so the same file may
        // appear more than once in the result.
        ArrayList<String> normalizedAssets = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(assets, 10));
        for (String asset : assets) {
            normalizedAssets.add(ModelFiles.normalizePath(asset));
        }
        paths.addAll(normalizedAssets);
        Collection<String> actionValues = manifest.actions.values();
        ArrayList<String> normalizedActions = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(actionValues, 10));
        for (String action : actionValues) {
            normalizedActions.add(ModelFiles.normalizePath(action));
        }
        paths.addAll(normalizedActions);
        return paths;
    }

    /** 返回错误描述，null 表示通过。 */
    public static String validatePath(String path) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "path");
        String normalized = ModelFiles.normalizePath(path);
        if (normalized.length() == 0) {
            return "\u8def\u5f84\u4e3a\u7a7a";
        }
        // For example, a/../b splits into a, .., b and fails here. A name such as a..b is a single
        // segment and passes.
        for (String segment : (List<String>) kotlin.text.StringsKt.split(normalized, new char[]{'/'}, false, 0)) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(segment, "..")) {
                return "\u542b\u4e0a\u7ea7\u76ee\u5f55\u5f15\u7528\uff08..\uff09";
            }
        }
        if (kotlin.text.StringsKt.contains(normalized, ':', false)) {
            return "\u542b\u5192\u53f7";
        }
        // This check uses the raw path rather than the normalized one, so a backslash is reported
        // whatever normalizePath does with it.
        if (kotlin.text.StringsKt.contains(path, '\\', false)) {
            return "\u542b\u53cd\u659c\u6760\uff08\u53ef\u80fd\u662f\u7ed5\u8fc7\u68c0\u67e5\u7684\u5c1d\u8bd5\uff09";
        }
        return null;
    }
}
