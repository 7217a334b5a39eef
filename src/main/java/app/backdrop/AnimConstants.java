package app.backdrop;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.PathInterpolator;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * View 界面的主题常量与工具：颜色、尺寸换算、圆角背景、动画插值器、对话框与窗口样式。
 */
public final class AnimConstants {
    public static final int ACCENT = 0xFF6C7BF2;
    public static final int MUTED = 0xFF8A8F98;
    public static final int SURFACE = 0xFFFFFFFF;
    public static final int TRACK = 0xFFE1E4EA;
    public static final int ON_ACCENT = 0xFFFFFFFF;

    /**
     * Mutable theme values. initialize derives accentColor, baseTint, selectedBackgroundColor and
     * highlightColor from accent, so set accent before calling it.
     */
    public static int accent = ACCENT;
    public static int accentColor = ACCENT;
    public static int baseTint = ACCENT;
    public static int textColor = 0xFF1F2329;
    public static int mutedColor = MUTED;
    public static int backgroundColor = 0xFFF5F6FA;
    public static int surfaceColor = SURFACE;
    public static int containerColor = 0xFFEEF0F5;
    public static int highlightColor = 0xFFE6E9FD;
    public static int selectedBackgroundColor = 0x266C7BF2;
    public static int handleColor = 0x33000000;
    public static int trackColor = TRACK;
    public static int activeDotColor = 0xFFFFFFFF;
    public static int scrimColor = 0x66000000;

    /** 进度提示的配色：普通、成功、提醒与失败。 */
    public static final int DEFAULT = MUTED;
    public static final int success = 0xFF2E9E5B;
    public static final int failure = 0xFFD64545;
    public static final int OK_STYLE = success;
    public static final int NOTICE_STYLE = 0xFFE0A030;
    public static final int ERROR_STYLE = failure;

    public static final int DEFAULT_DURATION = 220;
    public static final TimeInterpolator FAST_OUT_SLOW_IN = new PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f);
    public static final TimeInterpolator FADE_INTERPOLATOR = new DecelerateInterpolator();
    public static final TimeInterpolator SLIDE_INTERPOLATOR = new PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f);
    public static final TimeInterpolator interpolator = FAST_OUT_SLOW_IN;
    public static final TimeInterpolator fadeInterpolator = FADE_INTERPOLATOR;

    /** 对话框不透明度（0..100）、卡片不透明度（0..100）与窗口模糊半径（0..25）。 */
    public static int dialogAlpha = 100;
    /**
     * Only setCardAlpha clamps to 0..100. Writing cardAlpha or dialogAlpha directly can go outside
     * that range, and withAlpha then clamps the result to 0..255.
     */
    public static int cardAlpha = 100;
    public static final int defaultBlur = 12;
    /**
     * Read each time applyBlur runs. 0 clears the blur flag instead of setting it.
     */
    public static int dialogBlur = defaultBlur;

    private AnimConstants() {
    }

    /** 由强调色推出选中底色与高亮色。 */
    public static void initialize() {
        accentColor = accent;
        baseTint = accent;
        // Keeps accent's RGB at alpha 0x26. For example, accent 0xFF6C7BF2 gives 0x266C7BF2, which
        // is the default.
        selectedBackgroundColor = (accent & 0xFFFFFF) | 0x26000000;
        // 85% backgroundColor and 15% accent, using the current backgroundColor value.
        highlightColor = blend(accent, 0.85f);
    }

    public static int dp(Context context, float value) {
        // Rounded to whole pixels. At density 2.75, 1 dp gives 3 px.
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    public static float dpToPx(Context context, float value) {
        return value * context.getResources().getDisplayMetrics().density;
    }

    public static int withAlpha(int color, int alpha) {
        // alpha is clamped to 0..255 and replaces the color's own alpha. For example,
        // withAlpha(0xFF112233, 128) gives 0x80112233.
        return (color & 0xFFFFFF) | ((Math.max(0, Math.min(255, alpha)) & 0xFF) << 24);
    }

    /** 按卡片不透明度缩放颜色的 alpha。 */
    public static int applyCardAlpha(int color) {
        // Integer math truncates. Alpha 255 at cardAlpha 50 gives 127.
        return withAlpha(color, Color.alpha(color) * cardAlpha / 100);
    }

    public static void setCardAlpha(int alpha) {
        cardAlpha = Math.max(0, Math.min(100, alpha));
    }

    public static int cardColor() {
        return applyCardAlpha(surfaceColor);
    }

    public static int cardStrokeColor() {
        // The stroke starts at alpha 0x14 and fades along with the card.
        return applyCardAlpha(0x14000000);
    }

    public static int sheetColor() {
        return applyCardAlpha(surfaceColor);
    }

    public static int backgroundColor() {
        return applyCardAlpha(containerColor);
    }

    /** 对话框底色（未叠加对话框不透明度，绘制前经 resolve）。 */
    public static int primaryTint() {
        return surfaceColor;
    }

    /** 与底色按比例混合：fraction 为底色所占比例。 */
    public static int blend(int color, float fraction) {
        // fraction is clamped to 0..1. 0 keeps color's RGB and 1 gives backgroundColor's RGB. The
        // alpha always comes from color. Example: red channel 242 against 250 at 0.85 gives 249.
        float f = Math.max(0.0f, Math.min(1.0f, fraction));
        int base = backgroundColor;
        int r = Math.round(Color.red(color) * (1.0f - f) + Color.red(base) * f);
        int g = Math.round(Color.green(color) * (1.0f - f) + Color.green(base) * f);
        int b = Math.round(Color.blue(color) * (1.0f - f) + Color.blue(base) * f);
        return Color.argb(Color.alpha(color), r, g, b);
    }

    /** 解析为实际绘制用色：叠加对话框不透明度。 */
    public static int resolve(int color) {
        // Example: dialogAlpha 80 turns alpha 255 into 204.
        return withAlpha(color, Color.alpha(color) * dialogAlpha / 100);
    }

    public static int faded(int color) {
        // 60% of the color's own alpha. 255 becomes 153.
        return withAlpha(color, Color.alpha(color) * 60 / 100);
    }

    public static Drawable roundedBackground(int color, Context context, float radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dpToPx(context, radiusDp));
        return drawable;
    }

    public static Drawable roundedBackground(float radiusDp, int fillColor, int strokeColor, Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setCornerRadius(dpToPx(context, radiusDp));
        // The stroke is at least 1 px even where 1 dp rounds to 0.
        drawable.setStroke(Math.max(1, dp(context, 1.0f)), strokeColor);
        return drawable;
    }

    public static Drawable gradientBackground(int color, Context context, float radiusDp) {
        // The right end is the same color blended 25% toward backgroundColor.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{color, blend(color, 0.25f)});
        drawable.setCornerRadius(dpToPx(context, radiusDp));
        return drawable;
    }

    public static Activity findActivity(Context context) {
        Context current = context;
        // Unwraps ContextWrapper layers until an Activity is found. A context that is not a
        // wrapper, or a null base, ends the search with null.
        while (current != null) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            if (!(current instanceof ContextWrapper)) {
                return null;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    public static void fadeOut(View view) {
        // cancel drops a pending hide, so that hide's removal end action never runs.
        view.animate().cancel();
        view.animate().alpha(0.0f).setDuration(DEFAULT_DURATION).setInterpolator(interpolator).start();
    }

    /** 淡出后从父布局移除。 */
    public static void hide(View view) {
        view.animate().cancel();
        // The view is removed only if the fade ends normally. A later animate().cancel() leaves it
        // attached at its current alpha.
        view.animate().alpha(0.0f).setDuration(DEFAULT_DURATION).setInterpolator(FADE_INTERPOLATOR).withEndAction(new RemoveFromParent(view)).start();
    }

    /** 重新执行登记在该视图上的刷新任务；没有登记时只重绘。 */
    public static void refresh(View view) {
        Object task = PermissionUtils.viewTasks.get(view);
        if (task instanceof Runnable) {
            ((Runnable) task).run();
        } else {
            view.invalidate();
        }
    }

    public static View createHeader(Context context, String title, String subtitle, View.OnClickListener onBack) {
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(context, 16.0f);
        header.setPadding(pad, dp(context, 12.0f), pad, dp(context, 12.0f));
        TextView back = new TextView(context);
        back.setText("‹");
        back.setTextSize(26.0f);
        back.setTextColor(textColor);
        back.setPadding(0, 0, dp(context, 12.0f), 0);
        back.setOnClickListener(onBack);
        header.addView(back);
        LinearLayout titles = new LinearLayout(context);
        titles.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18.0f);
        titleView.setTextColor(textColor);
        titleView.setTypeface(ThemeTypefaces.bold(context));
        titles.addView(titleView);
        // A null or empty subtitle adds no second line.
        if (subtitle != null && subtitle.length() > 0) {
            TextView subtitleView = new TextView(context);
            subtitleView.setText(subtitle);
            subtitleView.setTextSize(12.0f);
            subtitleView.setTextColor(mutedColor);
            titles.addView(subtitleView);
        }
        // Width 0 with weight 1 lets the titles take all the space left after the back arrow.
        header.addView(titles, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        return header;
    }

    public static View buildMessageView(Activity activity, String message) {
        ScrollView scroll = new ScrollView(activity);
        TextView text = new TextView(activity);
        text.setText(message);
        text.setTextSize(14.0f);
        text.setTextColor(textColor);
        text.setTextIsSelectable(true);
        text.setLineSpacing(dpToPx(activity, 3.0f), 1.0f);
        int pad = dp(activity, 20.0f);
        text.setPadding(pad, dp(activity, 8.0f), pad, dp(activity, 8.0f));
        scroll.addView(text);
        return scroll;
    }

    /** 显示对话框：positive/negative 为 null 时不加对应按钮。 */
    public static Dialog showDialog(Activity activity, String title, View content, String positive, String negative, DialogInterface.OnClickListener onPositive) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (title != null) {
            builder.setTitle(title);
        }
        if (content != null) {
            builder.setView(content);
        }
        if (positive != null) {
            builder.setPositiveButton(positive, onPositive);
        }
        if (negative != null) {
            // The negative button has no listener and only dismisses.
            builder.setNegativeButton(negative, null);
        }
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            // Set before show. resolve applies dialogAlpha to the surface color, and corners are
            // 18 dp.
            window.setBackgroundDrawable(roundedBackground(resolve(primaryTint()), activity, 18.0f));
            applyBlur(window);
        }
        dialog.show();
        return dialog;
    }

    /** Android 12 起为窗口设置背后模糊；不支持时返回 false。 */
    public static boolean applyBlur(Window window) {
        // Blur behind needs API 31. Older releases get false and an unchanged window.
        if (window == null || Build.VERSION.SDK_INT < 31) {
            return false;
        }
        if (dialogBlur > 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
            window.getAttributes().setBlurBehindRadius(dialogBlur);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        }
        // Reassigning the attributes pushes the changed blur radius to the window manager.
        window.setAttributes(window.getAttributes());
        return true;
    }

    /** 透明系统栏、内容延伸到系统栏下方。 */
    public static void applyWindowStyle(Activity activity) {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // setDecorFitsSystemWindows exists from API 30. Below that, only the bar colors change.
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(false);
        }
    }

    public static void apply(Activity activity) {
        // initialize runs first so the derived colors follow the current accent.
        initialize();
        applyWindowStyle(activity);
    }

    /** 系统栏与刘海占用的边距：{左, 上, 右, 下}。 */
    public static int[] systemInsets(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        // Before the view is attached there are no insets, so zeros are returned.
        if (insets == null) {
            return new int[]{0, 0, 0, 0};
        }
        if (Build.VERSION.SDK_INT >= 30) {
            Insets bars = insets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
            return new int[]{bars.left, bars.top, bars.right, bars.bottom};
        }
        // The pre-30 path reads only system window insets and does not add the cutout separately.
        return new int[]{insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()};
    }

    static final class RemoveFromParent implements Runnable {
        final View view;

        RemoveFromParent(View view) {
            this.view = view;
        }

        @Override
        public void run() {
            // The parent is read when the fade ends, so a view already removed is skipped. A
            // parent that is not a ViewGroup is left alone.
            ViewParent parent = this.view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this.view);
            }
        }
    }
}
