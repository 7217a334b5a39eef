package app.backdrop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 设置菜单里的列表项外观：选中/未选中底色、圆角背景与对话框。
 */
public final class UiKit {
    /**
     * These four are copied once when UiKit loads, so later palette changes in AnimConstants do
     * not show here.
     */
    public static int selectedColor = AnimConstants.selectedBackgroundColor;
    public static int unselectedColor = AnimConstants.containerColor;
    public static int textColor = AnimConstants.textColor;
    public static int accentColor = AnimConstants.accentColor;

    private UiKit() {
    }

    public static int dp(Context context, float value) {
        return AnimConstants.dp(context, value);
    }

    public static int resolveColor(int color) {
        return AnimConstants.resolve(color);
    }

    public static Drawable roundedBackground(Context context, int color) {
        return AnimConstants.roundedBackground(color, context, 12.0f);
    }

    public static Dialog showDialog(Activity activity, String title, View content, String positive, String negative, DialogInterface.OnClickListener onPositive) {
        return AnimConstants.showDialog(activity, title, content, positive, negative, onPositive);
    }
}
