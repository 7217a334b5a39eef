package app.sheet;

import android.app.Activity;

import app.backdrop.AnimConstants;

import kotlin.jvm.functions.Function0;

/**
 * 导入相关的提示对话框。
 */
public final class ImportDialogs {
    public static final ImportDialogs INSTANCE = new ImportDialogs();

    private ImportDialogs() {
    }

    /** Shows a message whose only button, "知道了", closes the dialog. */
    public static void showMessage(Activity activity, String title, String message) {
        showMessage(activity, title, message, null);
    }

    /**
     * Shows a message with one button. With an onConfirm the button reads "继续" and runs it;
     * without one it reads "知道了" and only closes the dialog.
     */
    public static void showMessage(Activity activity, String title, String message, Function0 onConfirm) {
        if (activity.isFinishing()) {
            return;
        }
        AnimConstants.showDialog(activity, title, AnimConstants.buildMessageView(activity, message),
                onConfirm != null ? "继续" : "知道了", onConfirm != null ? "取消" : null,
                onConfirm != null ? (dialog, which) -> onConfirm.invoke() : null);
    }

    /** name itself when no provider has it yet, otherwise name followed by " 2", " 3"... (the first one free). */
    public static String uniqueProviderName(android.content.Context context, String name) {
        java.util.HashSet<String> taken = new java.util.HashSet<>();
        for (app.memory.ApiConfig provider : app.doll.SettingsReader.loadProviders(context)) {
            taken.add(provider.name);
        }
        if (!taken.contains(name)) {
            return name;
        }
        int n = 2;
        while (taken.contains(name + " " + n)) {
            n++;
        }
        return name + " " + n;
    }
}
