package app.backdrop;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.doll.AppPrefs;

import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

/**
 * 视图状态的保存与恢复、换色时逐个视图着色，以及运行时权限请求。
 */
public final class PermissionUtils {
    /** 视图 → 刷新任务（Runnable）。 */
    public static final WeakHashMap viewTasks = new WeakHashMap();
    /** 对话框宿主视图 → 其宿主状态。 */
    public static final WeakHashMap registry = new WeakHashMap();
    /** 根视图 → 最近一次保存的状态。 */
    public static final WeakHashMap states = new WeakHashMap();
    /** Drawable → 着色前的原始颜色。 */
    public static final WeakHashMap cache = new WeakHashMap();

    private static final String KEY_VIEWS = "backdrop_view_states";

    private PermissionUtils() {
    }

    /** 保存根视图下各个有 id 的视图状态。 */
    public static Bundle saveState(View root) {
        Bundle bundle = new Bundle();
        // A null root yields an empty bundle, and nothing is cached in states.
        if (root == null) {
            return bundle;
        }
        SparseArray<Parcelable> container = new SparseArray<>();
        // Only views with an id and saving enabled write their state into the container.
        root.saveHierarchyState(container);
        bundle.putSparseParcelableArray(KEY_VIEWS, container);
        // The root key is weak, so this entry goes once the root view is collected.
        states.put(root, bundle);
        return bundle;
    }

    public static void restoreState(View root, Bundle bundle) {
        if (root == null || bundle == null) {
            return;
        }
        // A bundle without this key leaves the views untouched.
        SparseArray<Parcelable> container = bundle.getSparseParcelableArray(KEY_VIEWS);
        if (container != null) {
            root.restoreHierarchyState(container);
        }
    }

    public static void restoreRetained(View root, Object retained) {
        if (retained instanceof Bundle) {
            restoreState(root, (Bundle) retained);
        }
    }

    public static void attachHost(View host, Object hostState) {
        if (host == null) {
            return;
        }
        // A null state unregisters the host.
        if (hostState == null) {
            registry.remove(host);
        } else {
            registry.put(host, hostState);
        }
    }

    /** 在下一次布局完成后执行一次。 */
    public static void afterLayout(View view, Runnable task) {
        // The listener removes itself on the first layout, so the task runs once.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new OneShotLayout(view, task));
    }

    /** 对 root 及其所有子视图依次执行 action。 */
    public static void post(View root, Function1 action) {
        if (root == null) {
            return;
        }
        // Posted, not run now, so the walk happens on the view's UI thread and sees the hierarchy
        // as it is then.
        root.post(new WalkViews(root, action));
    }

    /**
     * Pre-order depth-first: each parent gets the action before its children.
     */
    static void walk(View view, Function1 action) {
        action.invoke(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(group.getChildAt(i), action);
            }
        }
    }

    /** 重新执行所有登记的刷新任务。 */
    public static void refresh() {
        // Iterates a copy, so tasks that add or remove entries cannot disturb the map mid-loop.
        // Values that are not Runnable are skipped.
        for (Object task : new ArrayList(viewTasks.values())) {
            if (task instanceof Runnable) {
                ((Runnable) task).run();
            }
        }
    }

    public static Integer colorOf(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ((ColorDrawable) drawable).getColor();
        }
        // GradientDrawable.getColor() exists only from API 24. Older versions, and gradients
        // without a solid colour, report null.
        if (drawable instanceof GradientDrawable && Build.VERSION.SDK_INT >= 24) {
            android.content.res.ColorStateList colors = ((GradientDrawable) drawable).getColor();
            if (colors != null) {
                return colors.getDefaultColor();
            }
        }
        return null;
    }

    /** 把颜色恰好等于 fromColor 的底色换成 toColor。 */
    public static void applyTint(Drawable drawable, int fromColor, int toColor) {
        // Equal colours are a no-op, which avoids a needless invalidate.
        if (drawable == null || fromColor == toColor) {
            return;
        }
        Integer current = colorOf(drawable);
        // Requires an exact ARGB match, alpha included, unlike tint, which compares RGB only.
        if (current == null || current != fromColor) {
            return;
        }
        setColor(drawable, toColor);
    }

    /** 按 from → to 的颜色对照表给 Drawable 换色。 */
    public static void tint(Drawable drawable, int[] fromColors, int[] toColors) {
        if (drawable == null) {
            return;
        }
        Integer current = colorOf(drawable);
        if (current == null) {
            return;
        }
        Object original = cache.get(drawable);
        // The first colour seen is cached, so later theme switches map from the original colour
        // rather than an already-tinted one.
        int base = original instanceof Integer ? (Integer) original : current;
        int count = Math.min(fromColors.length, toColors.length);
        for (int i = 0; i < count; i++) {
            // Compares RGB only. The first matching pair wins; unmatched colours are left alone.
            if ((fromColors[i] & 0xFFFFFF) == (base & 0xFFFFFF)) {
                cache.put(drawable, base);
                // Keeps the drawable's current alpha. Example: 0x80F5F6FA mapped from 0xFFF5F6FA
                // to 0xFF15171C becomes 0x8015171C.
                setColor(drawable, (toColors[i] & 0xFFFFFF) | (current & 0xFF000000));
                return;
            }
        }
    }

    /** 文字色随主题换色；不在对照表里时按背景亮度保证对比度。 */
    public static int adjustColor(int color, int backgroundColor, int[] fromColors, int[] toColors) {
        int count = Math.min(fromColors.length, toColors.length);
        for (int i = 0; i < count; i++) {
            if ((fromColors[i] & 0xFFFFFF) == (color & 0xFFFFFF)) {
                return (toColors[i] & 0xFFFFFF) | (color & 0xFF000000);
            }
        }
        // Mapped colours have already returned. Otherwise, text on the same side of 0.5 brightness
        // as the background is flipped.
        boolean darkBackground = luminance(backgroundColor) < 0.5;
        boolean darkText = luminance(color) < 0.5;
        if (darkBackground == darkText) {
            // Example: text 0x1F2329 on background 0x15171C is dark on dark, so it becomes white
            // with its alpha kept.
            int flipped = darkBackground ? 0xFFFFFF : 0x1F2329;
            return flipped | (color & 0xFF000000);
        }
        return color;
    }

    static double luminance(int color) {
        // Weighted brightness in 0..1 on raw channel values, unlike ChatUtils.relativeLuminance,
        // which linearises first.
        return (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255.0;
    }

    static void setColor(Drawable drawable, int color) {
        if (drawable instanceof ColorDrawable) {
            ((ColorDrawable) drawable).setColor(color);
        } else if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(color);
        }
        // Other drawable types keep their colour and are only invalidated.
        drawable.invalidateSelf();
    }

    /** 从偏好设置载入对话框不透明度、模糊与卡片不透明度。 */
    public static void ensurePermission(Context context) {
        SharedPreferences prefs = AppPrefs.prefs(context);
        // Missing keys keep the current values. Stored ones are clamped to 0..100 and 0..25.
        AnimConstants.dialogAlpha = Math.max(0, Math.min(100, prefs.getInt("dialog_alpha", AnimConstants.dialogAlpha)));
        AnimConstants.dialogBlur = Math.max(0, Math.min(25, prefs.getInt("dialog_blur", AnimConstants.dialogBlur)));
        AnimConstants.setCardAlpha(prefs.getInt("card_alpha", AnimConstants.cardAlpha));
    }

    /** 设置改变后请各视图按新设置重绘。 */
    public static void requestPermissions() {
        refresh();
    }

    static final class WalkViews implements Runnable {
        final View root;
        final Function1 action;

        WalkViews(View root, Function1 action) {
            this.root = root;
            this.action = action;
        }

        @Override
        public void run() {
            walk(this.root, this.action);
        }
    }

    static final class OneShotLayout implements ViewTreeObserver.OnGlobalLayoutListener {
        final View view;
        final Runnable task;

        OneShotLayout(View view, Runnable task) {
            this.view = view;
            this.task = task;
        }

        @Override
        public void onGlobalLayout() {
            // Removed before the task runs, so a layout the task triggers does not call it again.
            this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            this.task.run();
        }
    }
}
