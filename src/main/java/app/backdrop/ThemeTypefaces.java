package app.backdrop;

import android.content.Context;
import android.graphics.Typeface;

/**
 * 界面字体缓存：常规、粗体、标题与正文字体，首次使用时创建。
 */
public final class ThemeTypefaces {
    public static volatile Typeface cachedTypeface;
    public static volatile Typeface cachedBold;
    public static volatile boolean warmupStarted;

    private ThemeTypefaces() {
    }

    public static Typeface regular(Context context) {
        // Concurrent first calls may each create a typeface, and the last write is kept.
        Typeface typeface = cachedTypeface;
        if (typeface == null) {
            typeface = Typeface.create("sans-serif", Typeface.NORMAL);
            cachedTypeface = typeface;
        }
        return typeface;
    }

    public static Typeface bold(Context context) {
        Typeface typeface = cachedBold;
        if (typeface == null) {
            // Built from regular, so the first call to bold also fills the regular cache.
            typeface = Typeface.create(regular(context), Typeface.BOLD);
            cachedBold = typeface;
        }
        return typeface;
    }

}
