package app.backdrop;

import android.app.Activity;

/**
 * 外观设置完成后把当前配色与窗口样式重新套到界面上。
 */
public final class OverlayUtils {
    private OverlayUtils() {
    }

    public static void attach(Activity activity) {
        // The palette is recomputed before the window style is applied.
        ChatUtils.applyAppearance(activity);
        AnimConstants.applyWindowStyle(activity);
    }
}
