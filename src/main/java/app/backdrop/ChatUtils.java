package app.backdrop;

import android.app.Activity;
import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.WindowInsetsCompat;

import app.doll.AppPrefs;

/**
 * 外观设置：主题模式、壁纸取色、遮罩透明度计算、图标视图与字体设置。
 */
public final class ChatUtils {
    /**
     * Indices are the stored "theme_mode" values: 0 follows the system, 1 light, 2 dark, 3
     * wallpaper colours. getThemeMode clamps stored values to this length.
     */
    public static final String[] THEME_MODE_LABELS = {"跟随系统", "浅色", "深色", "壁纸取色"};
    /**
     * Same array instance as THEME_MODE_LABELS, so a change to an element shows in both.
     */
    public static final String[] themeModeNames = THEME_MODE_LABELS;
    /**
     * Indices are the "theme_monet_wall" choice. The last entry lies past any array
     * loadWallpaperColors returns, so it keeps the default accent.
     */
    public static final String[] WALLPAPER_COLOR_LABELS = {"主色", "次色", "第三色", "不取色"};

    private ChatUtils() {
    }

    public static int withAlpha(int color, int alpha) {
        return AnimConstants.withAlpha(color, alpha);
    }

    /**
     * 找出最小的遮罩透明度（不超过 maxAlpha）：把 scrimColor 以该透明度叠在取样色 sample 上后，
     * textColor 与结果的对比度达到 4.5。
     */
    public static int requiredScrimAlpha(int sample, int currentOverlay, int maxAlpha, int scrimColor, int textColor) {
        // maxAlpha is clamped to 0..255, so a negative limit tests alpha 0 only.
        int limit = Math.max(0, Math.min(255, maxAlpha));
        // Counting up from 0 returns the smallest passing alpha, after at most 256 composites.
        for (int alpha = 0; alpha <= limit; alpha++) {
            int composite = composite(sample, scrimColor, alpha);
            if (contrast(textColor, composite) >= 4.5) {
                return alpha;
            }
        }
        // When even the limit misses 4.5, the limit is returned anyway, so the result can still be
        // below the target.
        return limit;
    }

    static int composite(int below, int above, int alpha) {
        // Straight per-channel blend whose result is always opaque. Example: black over white at
        // alpha 128 gives about 255 × (1 − 0.502) ≈ 127 per channel.
        float a = alpha / 255.0f;
        int r = Math.round(Color.red(above) * a + Color.red(below) * (1.0f - a));
        int g = Math.round(Color.green(above) * a + Color.green(below) * (1.0f - a));
        int b = Math.round(Color.blue(above) * a + Color.blue(below) * (1.0f - a));
        return Color.rgb(r, g, b);
    }

    /**
     * The weights sum to 1, so white gives 1.0 and black 0.0. Alpha is ignored.
     */
    static double relativeLuminance(int color) {
        return 0.2126 * channel(Color.red(color)) + 0.7152 * channel(Color.green(color)) + 0.0722 * channel(Color.blue(color));
    }

    static double channel(int value) {
        double c = value / 255.0;
        // Converts a gamma-encoded channel to linear light. Small values scale linearly and larger
        // ones follow the 2.4 power curve; 255 maps to 1.0.
        return c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }

    static double contrast(int first, int second) {
        double l1 = relativeLuminance(first);
        double l2 = relativeLuminance(second);
        // The ratio runs from 1 (equal luminance) to 21 (black against white: 1.05 / 0.05).
        // Argument order does not matter.
        return (Math.max(l1, l2) + 0.05) / (Math.min(l1, l2) + 0.05);
    }

    public static View iconView(float sizeDp, int drawableRes, int color, Context context) {
        ImageView image = new ImageView(context);
        image.setImageResource(drawableRes);
        image.setColorFilter(color);
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Example: sizeDp 22 gives (46 − 22) / 4 = 6 dp per side. Sizes above 46 give no padding.
        int pad = Math.max(0, AnimConstants.dp(context, (46.0f - sizeDp) / 4.0f));
        image.setPadding(pad, pad, pad, pad);
        return image;
    }

    public static View checkIcon(float sizeDp, int drawableRes, int color, Context context) {
        ImageView image = new ImageView(context);
        image.setImageResource(drawableRes);
        image.setColorFilter(color);
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return image;
    }

    /** 在文字左侧放一个着色的小图标。 */
    public static void setIcon(TextView view, int drawableRes, int color, float sizeDp, int paddingDp) {
        Context context = view.getContext();
        Drawable drawable = context.getDrawable(drawableRes);
        if (drawable == null) {
            return;
        }
        // mutate() gives this drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource.
        drawable = drawable.mutate();
        drawable.setTint(color);
        int size = AnimConstants.dp(context, sizeDp);
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set here or
        // the icon has no size.
        drawable.setBounds(0, 0, size, size);
        view.setCompoundDrawables(drawable, null, null, null);
        view.setCompoundDrawablePadding(AnimConstants.dp(context, paddingDp));
    }

    public static void styleText(TextView view, int drawableRes, int color, float sizeDp, int paddingDp) {
        setIcon(view, drawableRes, color, sizeDp, paddingDp);
    }

    /** 记录桌宠是否开启（关闭即用户主动停止）。 */
    public static void setEnabled(Context context, boolean enabled) {
        // Stored inverted: the key records a user stop, so enabling writes false.
        AppPrefs.prefs(context).edit().putBoolean("user_stopped", !enabled).apply();
    }

    public static int getThemeMode(Context context) {
        int mode = AppPrefs.prefs(context).getInt("theme_mode", 0);
        // Unknown stored values fall back to 0, which follows the system.
        return mode >= 0 && mode < THEME_MODE_LABELS.length ? mode : 0;
    }

    /** 系统壁纸的主色、次色与第三色；取不到时为空数组。 */
    public static int[] loadWallpaperColors(Activity activity) {
        // WallpaperColors exists only from API 27, so older devices get no colours.
        if (Build.VERSION.SDK_INT < 27) {
            return new int[0];
        }
        try {
            WallpaperColors colors = WallpaperHelper.getSystemWallpaperColors(WallpaperManager.getInstance(activity));
            if (colors == null) {
                return new int[0];
            }
            Color primary = colors.getPrimaryColor();
            Color secondary = colors.getSecondaryColor();
            Color tertiary = colors.getTertiaryColor();
            // Primary is always counted. A missing secondary is skipped, so tertiary then sits at
            // index 1.
            int count = 1 + (secondary != null ? 1 : 0) + (tertiary != null ? 1 : 0);
            int[] result = new int[count];
            int i = 0;
            result[i++] = primary.toArgb();
            if (secondary != null) {
                result[i++] = secondary.toArgb();
            }
            if (tertiary != null) {
                result[i] = tertiary.toArgb();
            }
            return result;
        } catch (Throwable th) {
            return new int[0];
        }
    }

    static boolean isDark(Context context) {
        // Modes 0 and 3 both follow the system night setting.
        int mode = getThemeMode(context);
        if (mode == 1) {
            return false;
        }
        if (mode == 2) {
            return true;
        }
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }

    /** 按主题模式与设置更新界面配色。 */
    public static void applyAppearance(Activity activity) {
        // Loads dialog and card opacity from preferences before initialize() runs below.
        PermissionUtils.ensurePermission(activity);
        if (isDark(activity)) {
            AnimConstants.textColor = 0xFFECEEF2;
            AnimConstants.mutedColor = 0xFF9CA1AB;
            AnimConstants.backgroundColor = 0xFF15171C;
            AnimConstants.surfaceColor = 0xFF1F2228;
            AnimConstants.containerColor = 0xFF262A31;
            AnimConstants.trackColor = 0xFF363B44;
            AnimConstants.handleColor = 0x44FFFFFF;
            AnimConstants.scrimColor = 0x99000000;
        } else {
            AnimConstants.textColor = 0xFF1F2329;
            AnimConstants.mutedColor = AnimConstants.MUTED;
            AnimConstants.backgroundColor = 0xFFF5F6FA;
            AnimConstants.surfaceColor = AnimConstants.SURFACE;
            AnimConstants.containerColor = 0xFFEEF0F5;
            AnimConstants.trackColor = AnimConstants.TRACK;
            AnimConstants.handleColor = 0x33000000;
            AnimConstants.scrimColor = 0x66000000;
        }
        if (getThemeMode(activity) == 3) {
            SharedPreferences prefs = AppPrefs.prefs(activity);
            // MIN_VALUE marks "never chosen". It fails the range check, so the default accent is
            // kept.
            int choice = prefs.getInt("theme_monet_wall", Integer.MIN_VALUE);
            int[] colors = loadWallpaperColors(activity);
            if (choice >= 0 && choice < colors.length) {
                // Wallpaper colours are forced opaque, so the accent never carries their alpha.
                AnimConstants.accent = colors[choice] | 0xFF000000;
            } else {
                AnimConstants.accent = AnimConstants.ACCENT;
            }
        } else {
            AnimConstants.accent = AnimConstants.ACCENT;
        }
        // Runs only after every palette field and the accent are set in this call.
        AnimConstants.initialize();
        // Copies the palette just set, so DraftSnapshot matches the active theme until the next
        // call.
        DraftSnapshot.backgroundColor = AnimConstants.backgroundColor;
        DraftSnapshot.secondaryColor = AnimConstants.containerColor;
        DraftSnapshot.contrastColor = AnimConstants.textColor;
        DraftSnapshot.secondaryContrastColor = AnimConstants.mutedColor;
    }

    /** 窗口边距原样交给子视图。 */
    public static WindowInsetsCompat applyInsets(WindowInsetsCompat insets) {
        return insets;
    }

    /** 字体缩放还没记录时为 NaN。 */
    public static float readStoredScale(Context context) {
        // NaN never equals itself, so callers must test it with Float.isNaN rather than ==.
        return AppPrefs.prefs(context).getFloat("font_scale", Float.NaN);
    }

    public static boolean isFontPending(Context context) {
        return !AppPrefs.prefs(context).getBoolean("font_ready", false);
    }

    /** 记录当前系统字体缩放，完成后回调。 */
    public static void requestFontSetup(Activity activity, BooleanCallback callback) {
        float scale = activity.getResources().getConfiguration().fontScale;
        // apply() writes to disk asynchronously, but reads through the same preferences see the
        // values at once.
        AppPrefs.prefs(activity).edit().putFloat("font_scale", scale).putBoolean("font_ready", true).apply();
        if (callback != null) {
            // The callback runs synchronously and always reports true.
            callback.onStateChanged(true);
        }
    }
}
