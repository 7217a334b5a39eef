package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * Loads colour state lists and drawables by resource id with the context's theme.
 */
public final class ResourceLoader {
    private ResourceLoader() {
    }

    public static ColorStateList loadColorStateList(Context context, int resId) {
        // Needs API 23; themed attributes resolve through the context's theme.
        return context.getColorStateList(resId);
    }

    public static Drawable loadDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
