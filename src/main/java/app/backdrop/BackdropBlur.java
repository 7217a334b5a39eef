/*
 * Keeps one process-wide cache of a blurred background image and paints it into registered views.
 * attachToView records each view with its color provider in a weak map and paints it at once from
 * whatever is cached. It then calls startBlur, which hands the work to a background BlurTask
 * unless the key, radius and stale flag are unchanged or a task is already running.
 * createBackground reads the shared static fields to build either a plain color or a three-layer
 * stack, and refreshAll repaints every registered view from the current cache. startBlur and reset
 * change those fields under the instance's monitor.
 */
package app.backdrop;

import app.cyvora.DefaultProvider;

import app.chat.ScaledBitmapDrawable;

import app.doll.AppPrefs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;

/**
 * 全局背景模糊管理器。
 *
 * 当全局背景图开启时，为已附着的视图生成分层背景——
 *   不透明主题色作为底层，背景图按设置的不透明度叠加其上，
 *   顶层为按取样色与对比色计算出的半透明遮罩。
 */
public final class BackdropBlur {

    public static final BackdropBlur INSTANCE = new BackdropBlur();

    /**
     * Weak keys let attached views be garbage-collected without detaching; every access is
     * synchronized on the map itself.
     */
    public static final WeakHashMap<View, ViewBlurState> viewStates = new WeakHashMap<>();
    /**
     * Key the cached bitmaps belong to; empty never matches in createBackground, and null (after
     * reset) matches nothing, so startBlur does not skip.
     */
    public static String lastImageKey = null;
    public static Bitmap blurredBitmap = null;
    public static Bitmap overlayBitmap = null;
    /**
     * Colors sampled from the image; when null or empty, createBackground uses defaultTint for the
     * scrim calculation instead.
     */
    public static int[] tintColors = null;
    public static int defaultTint = 0xFF808080;
    public static int lastBlurRadius = -1;
    /**
     * Set by startBlur before a task is started; while true, further startBlur calls return
     * without starting another.
     */
    public static boolean blurInProgress = false;
    /**
     * When true, startBlur reruns the blur even if image key and radius match the cache.
     */
    public static boolean stale = false;

    /**
     * Gives the saved key only when the background is enabled and the key is non-empty; any
     * exception, including a null key failing isEmpty, yields an empty string.
     */
    public static String getImageKey(Context context) {
        try {
            if (AppPrefs.isBackgroundEnabled(context)) {
                String key = AppPrefs.getBackgroundImageKey(context);
                if (!key.isEmpty()) return key;
            }
        } catch (Throwable ignored) {}
        return "";
    }

    /**
     * Any failure in the provider or in building the drawable is swallowed, leaving the view's
     * previous background in place.
     */
    public static void applyBackground(View view, Function0<Integer> fn, boolean hasShell) {
        try {
            Context context = view.getContext();
            view.setBackground(createBackground(context, fn.invoke(), hasShell));
        } catch (Throwable e) {
        }
    }

    /** 有已缓存的背景图时返回分层背景，否则返回纯色背景（颜色完全透明时为 null） */
    public static Drawable createBackground(Context context, int colorForSemitransparent, boolean hasShell) {
        // An empty key means the feature is off: the caller's color is used as is, and a fully
        // transparent color gives no background at all.
        String imageKey = getImageKey(context);

        if (imageKey.isEmpty()) {
            int alpha = (colorForSemitransparent >>> 24) & 0xFF;
            if (alpha != 0) return new ColorDrawable(colorForSemitransparent);
            return null;
        }

        // The cached bitmap counts only if it was made for this exact key and is not recycled;
        // otherwise the method drops to the plain-color result at the end.
        Bitmap cached = imageKey.equals(lastImageKey) ? blurredBitmap : null;
        if (cached != null && !cached.isRecycled()) {
            int color;
            // Shell views and transparent requests take the theme background color instead of the
            // caller's.
            if (hasShell || ((colorForSemitransparent >>> 24) & 0xFF) == 0) {
                color = DraftSnapshot.backgroundColor;
            } else {
                color = colorForSemitransparent;
            }

            int maxAlpha = 30; // 背景图不透明度（百分比）
            try {
                // Clamped to 0..100; with the stored default of 60 the image drawable gets alpha
                // 60*255/100 = 153.
                maxAlpha = Math.max(0, Math.min(100, AppPrefs.prefs(context).getInt("chat_bg_alpha", 60)));
            } catch (Throwable e) {}

            ArrayList<Drawable> layers = new ArrayList<>(3);
            // The base layer is forced opaque by replacing the alpha byte, so a half-transparent
            // color cannot let the window show through.
            layers.add(new ColorDrawable(0xFF000000 | (color & 0x00FFFFFF)));

            Bitmap overlay = overlayBitmap;
            // A prepared overlay bitmap, when present, is drawn instead of the blurred one.
            Bitmap bgBitmap = overlay != null ? overlay : cached;
            int mode = AppPrefs.getBackgroundMode(context);
            ScaledBitmapDrawable bgDrawable = new ScaledBitmapDrawable(bgBitmap, mode);
            bgDrawable.setAlpha(maxAlpha * 255 / 100);
            layers.add(bgDrawable);

            int overlayColor = DraftSnapshot.backgroundColor;
            // Upper bound for the scrim alpha: the opacity the image leaves over, e.g. maxAlpha 60
            // gives (100-60)*255/100 = 102.
            int stableAlpha = (100 - Math.max(0, Math.min(100, maxAlpha))) * 255 / 100;

            int strength = 100;
            try {
                // Strength in percent, clamped to 0..100, scales the required scrim alpha before
                // it is capped; a failed read keeps full strength.
                strength = Math.max(0, Math.min(100, AppPrefs.prefs(context).getInt("scrim_strength", 100)));
            } catch (Throwable e) {}

            int[] colors = tintColors;
            if (colors != null && colors.length > 0) {
                int maxScrim = 0;
                for (int tc : colors) {
                    // Samples with alpha below 0x10 are ignored; if every sample is skipped,
                    // maxScrim stays 0 and the scrim is fully transparent.
                    if (((tc >>> 24) & 0xFF) < 0x10) continue;
                    // 计算取样色对两种对比色所需的遮罩透明度
                    int l;
                    l = ChatUtils.requiredScrimAlpha(tc, overlayColor, maxAlpha,
                            DraftSnapshot.backgroundColor, DraftSnapshot.contrastColor);
                    if (l > maxScrim) maxScrim = l;
                    l = ChatUtils.requiredScrimAlpha(tc, overlayColor, maxAlpha,
                            DraftSnapshot.backgroundColor, DraftSnapshot.secondaryContrastColor);
                    if (l > maxScrim) maxScrim = l;
                }
                // The worst case across all samples and both contrast colors is scaled by
                // strength, capped by the bound above and moved into the alpha byte; e.g. maxScrim
                // 180 at strength 50 gives 90, below 102, so the scrim alpha is 90.
                stableAlpha = (Math.max(0, Math.min(maxScrim * strength / 100, stableAlpha)) & 0xFF) << 24;
                overlayColor = (DraftSnapshot.backgroundColor & 0x00FFFFFF) | stableAlpha;
            } else {
                // 单色 fallback：两种对比色取最大遮罩透明度
                int maxScrim = Math.max(
                        ChatUtils.requiredScrimAlpha(defaultTint, overlayColor, maxAlpha,
                                DraftSnapshot.backgroundColor, DraftSnapshot.contrastColor),
                        ChatUtils.requiredScrimAlpha(defaultTint, overlayColor, maxAlpha,
                                DraftSnapshot.backgroundColor, DraftSnapshot.secondaryContrastColor));
                // Same scaling and cap as above, but the alpha is handed to withAlpha rather than
                // shifted by hand.
                stableAlpha = Math.max(0, Math.min(maxScrim * strength / 100, stableAlpha));
                overlayColor = ChatUtils.withAlpha(DraftSnapshot.backgroundColor, stableAlpha);
            }
            layers.add(new ColorDrawable(overlayColor));

            return new LayerDrawable(layers.toArray(new Drawable[0]));
        }

        // Reached when no usable cached bitmap exists for the key, e.g. before the first blur has
        // produced one.
        int alpha = (colorForSemitransparent >>> 24) & 0xFF;
        if (alpha != 0) return new ColorDrawable(colorForSemitransparent);
        return null;
    }

    /**
     * 遍历视图树，将背景色等于 DraftSnapshot.backgroundColor 的子视图背景设为透明。
     */
    public static void clearTransparentBackgrounds(View view) {
        // Only descendants are examined; the view passed in keeps its own background.
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0, n = group.getChildCount(); i < n; i++) {
            View child = group.getChildAt(i);
            int bgColor = DraftSnapshot.backgroundColor;
            Drawable bg = child.getBackground();
            if (bg != null) {
                Integer c = null;
                if (bg instanceof ColorDrawable) {
                    c = ((ColorDrawable) bg).getColor();
                } else if (bg instanceof GradientDrawable) {
                    try {
                        ColorStateList csl = ((GradientDrawable) bg).getColor();
                        if (csl != null) c = csl.getDefaultColor();
                    } catch (Throwable ignored) {}
                }
                // Only an exact ARGB match is cleared; other drawable types, or a gradient whose
                // color cannot be read, are left alone.
                if (c != null && c == bgColor) {
                    child.setBackgroundColor(0);
                }
            }
            // Recursion continues into every child whether or not its background was cleared.
            clearTransparentBackgrounds(child);
        }
    }

    /**
     * 在后台线程中按当前背景图和模糊半径生成模糊位图；
     * 背景图与半径均未变化且未过期时跳过。
     */
    public final void startBlur(Context context) {
        String key = getImageKey(context);
        // No image wanted: the whole cache is cleared so createBackground stops layering, while
        // blurInProgress is left as it is.
        if (key.isEmpty()) {
            synchronized (BackdropBlur.this) {
                lastImageKey = "";
                blurredBitmap = null;
                overlayBitmap = null;
                lastBlurRadius = -1;
                tintColors = null;
                defaultTint = 0xFF808080;
                stale = false;
            }
            return;
        }

        int radius = 0;
        try {
            // Radius is clamped to 0..24; a failed preference read means radius 0.
            radius = Math.max(0, Math.min(24, AppPrefs.prefs(context).getInt("blur_radius", 0)));
        } catch (Throwable ignored) {}

        // Skip when the cache already matches this key and radius and nothing marked it stale.
        if (key.equals(lastImageKey) && radius == lastBlurRadius && !stale) return;

        synchronized (this) {
            // Check and set under one lock so only one caller starts a task.
            if (blurInProgress) return;
            blurInProgress = true;
        }

        // The thread gets the application context rather than the view's, so it holds no activity
        // reference.
        Context appContext = context.getApplicationContext();
        String originalKey = key;
        synchronized (this) {
            // From here on createBackground pairs the current blurredBitmap with this key, even
            // before the task produces a new one.
            lastImageKey = key;
            stale = false;
        }

        new Thread(new BlurTask(radius, appContext, originalKey, key), "dh-bg").start();
    }

    /** 给视图附加模糊背景，colorSource 为 DraftSnapshot.backgroundColor、DraftSnapshot.secondaryColor 或任意颜色 */
    public void attachToView(View view, int colorSource, boolean shell) {
        if (view == null) return;

        Function0<Integer> fn;
        // Matching is by color value: if background and secondary theme colors are equal the first
        // branch wins, and any other value gets a fixed-color supplier.
        if (colorSource == DraftSnapshot.backgroundColor) {
            fn = new DefaultProvider(1);
        } else if (colorSource == DraftSnapshot.secondaryColor) {
            fn = new DefaultProvider(2);
        } else {
            fn = new ColorValueSupplier(colorSource, 0);
        }

        synchronized (viewStates) {
            // Attaching the same view again replaces its earlier state.
            viewStates.put(view, new ViewBlurState(fn, shell));
        }

        // The view is painted immediately from the current cache before a blur is requested.
        applyBackground(view, fn, shell);

        Context context = view.getContext();
        startBlur(context);
    }
    public void attachToActivity(android.app.Activity activity) {
        if (activity == null) return;
        // Picks one target: the content frame when it is empty or its first child is not a
        // ViewGroup, otherwise that first child.
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return;
        if (content.getChildCount() == 0) {
            this.attachToView(content, DraftSnapshot.backgroundColor, false);
            return;
        }
        View root = content.getChildAt(0);
        if (root instanceof ScrollView) {
            this.attachToView(root, DraftSnapshot.backgroundColor, false);
            return;
        }
        if (root instanceof ViewGroup) {
            this.attachToView(root, DraftSnapshot.backgroundColor, false);
            android.view.ViewGroup vg = (android.view.ViewGroup) root;
            for (int vi = 0, vc = vg.getChildCount(); vi < vc; vi++) {
                View vch = vg.getChildAt(vi);
                // Direct ScrollView children get a transparent background so they do not cover the
                // attached backdrop.
                if (vch instanceof ScrollView) {
                    ((ScrollView) vch).setBackgroundColor(0);
                }
            }
            return;
        }
        this.attachToView(content, DraftSnapshot.backgroundColor, false);
    }
    public void refreshAll() {
        // Snapshot the attached views under the lock before iterating
        View[] snapshot;
        synchronized (viewStates) {
            snapshot = viewStates.keySet().toArray(new View[0]);
        }
        for (View view : snapshot) {
            ViewBlurState state;
            synchronized (viewStates) {
                // Looked up again because the map may have changed since the snapshot; a missing
                // state skips the view.
                state = viewStates.get(view);
            }
            if (state != null) {
                applyBackground(view, state.colorSource, state.shell);
                Context context = view.getContext();
                // Called per view, but later calls for the same key normally return early at the
                // skip check or the in-progress flag.
                startBlur(context);
            }
        }
    }

    public void reset() {
        synchronized (BackdropBlur.this) {
            // Null rather than empty, so no key matches the old cache; clearing blurInProgress
            // also lets a new task start even if one is still running.
            lastImageKey = null;
            blurredBitmap = null;
            overlayBitmap = null;
            lastBlurRadius = -1;
            tintColors = null;
            defaultTint = 0xFF808080;
            blurInProgress = false;
            stale = false;
        }
    }
}
