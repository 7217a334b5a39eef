/*
 * Static holder for the floating BubbleView window. It builds the view from stored doll settings,
 * chooses its starting position, refreshes or reloads it in place, and detaches it. All state
 * lives in static fields, so one main view and one overlay view are tracked at a time. detach
 * clears those fields and stores the detach time, which positionView reads back to decide whether
 * the saved home position applies again.
 */
package app.telrelix;

import android.view.Gravity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewManager;
import android.view.WindowManager;

import app.doll.AppPrefs;
import app.doll.Doll;
import app.doll.DollStore;
import app.doll.SettingsReader;

import java.util.ArrayDeque;

import kotlin.jvm.internal.Intrinsics;

public abstract class OverlayWindow {

    /**
     * Handler on the main looper; detach removes every pending callback and message on it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final ArrayDeque taskQueue = new ArrayDeque(2);

    public static WindowManager windowManager;

    public static BubbleView mainView;

    /**
     * The view that refreshLayout and reloadView pass to updateViewLayout and that detach
     * releases.
     */
    public static BubbleView overlayView;

    /**
     * Parameters reused for each layout update; reloadView writes the view's window size into
     * them.
     */
    public static WindowManager.LayoutParams layoutParams;

    /**
     * Path of the pet on screen, used as the settings key by reloadView and cleared on detach.
     */
    public static String imagePath;

    public static int positionX;

    public static float positionY;

    public static float scaleFactor;

    public static int offsetLeft;

    public static int offsetTop;

    public static boolean visible;

    /**
     * Pushes layoutParams for overlayView to the window manager; it returns early if either is
     * missing and ignores update failures.
     */
    public static void refreshLayout() {
        if (overlayView == null || layoutParams == null) {
            return;
        }
        ViewManager vM = windowManager;
        if (vM != null) {
            try {
                vM.updateViewLayout(overlayView, layoutParams);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Picks the window position. It stays centred by default and uses the saved home position only
     * if one exists and either no away time is set or the pet has been detached at least that
     * long.
     */
    public static void positionView(Context context, String petImagePath, WindowManager.LayoutParams layoutParams, BubbleView bubbleView) {
        long elapsed = AppPrefs.millisSinceDetach(context, petImagePath);
        int awaySeconds = SettingsReader.loadAwaySeconds(context, petImagePath);
        boolean saved = SettingsReader.loadHomePosition(context, petImagePath) != null;
        // Example: with awaySeconds 30, 45000 ms since detach restores the saved spot, while 20000
        // ms keeps the centred default; a negative elapsed value qualifies only when awaySeconds
        // is 0 or less.
        boolean restoreSaved = saved && (awaySeconds <= 0 || (elapsed >= 0 && elapsed >= awaySeconds * 1000L));
        layoutParams.gravity = Gravity.CENTER;
        if (restoreSaved) {
            float[] savedPos = SettingsReader.loadHomePosition(context, petImagePath);
            if (savedPos != null) {
                // Display size is floored at 1 pixel.
                int dispW = Math.max(1, context.getResources().getDisplayMetrics().widthPixels);
                int dispH = Math.max(1, context.getResources().getDisplayMetrics().heightPixels);
                // Saved coordinates are fractions of the display, so 0.5 on a 1080-pixel width
                // gives x = 540.
                int targetX = Math.round(savedPos[0] * dispW);
                int targetY = Math.round(savedPos[1] * dispH);
                // Top-start gravity makes x and y absolute, so the anchor is subtracted to place
                // the view's anchor point, not its corner, on the target.
                layoutParams.gravity = Gravity.TOP | Gravity.START;
                layoutParams.x = targetX - (int) bubbleView.getAnchorX();
                layoutParams.y = targetY - (int) bubbleView.getAnchorY();
            }
        }
    }

    public static final void detach(Context context) {
        BubbleView view = mainView;
        if (view == null) {
            return;
        }
        String picPath = imagePath;
        // The fields are cleared before the view is removed, so a repeat call finds mainView null
        // and returns.
        mainView = null;
        imagePath = null;
        mainHandler.removeCallbacksAndMessages((Object) null);
        try {
            BubbleView bubbleView = overlayView;
            if (bubbleView != null) {
                bubbleView.release();
            }
            ViewManager windowManager2 = windowManager;
            if (windowManager2 != null) {
                windowManager2.removeView(view);
            }
        } catch (Throwable ignored) {
        }
        windowManager = null;
        overlayView = null;
        layoutParams = null;
        // The detach time is saved only when there is a context and a non-empty path, and
        // positionView later uses it to measure time away.
        if (context != null && picPath != null && picPath.length() != 0) {
            AppPrefs.saveDetachTime(context, picPath, System.currentTimeMillis());
        }
    }

    public static BubbleView createView(Context context, String str) {
        BubbleView bubbleView = new BubbleView(context);
        bubbleView.applySizeSpec(DollStore.loadSizeSpec(context, str));
        // Final scale is the pet percentage times the size spec clamped to 30..400 percent: pet
        // 120 and size 500 give 1.2 * 4.0 = 4.8.
        bubbleView.setScaleFactor((SettingsReader.loadPetScale(context, str) / 100.0f) * (Math.max(30, Math.min(400, DollStore.loadSizeSpec(context, str).size)) / 100.0f));
        Doll doll = DollStore.findDoll(context, str);
        Bitmap sprite = DollStore.loadDollSprite(context, doll);
        String sprite2 = "";
        // noSprite is true when there is no doll or its sprite name is null or empty; the bitmap
        // is set either way, even if it is null.
        if (doll != null && (sprite2 = doll.sprite) == null) {
            sprite2 = "";
        }
        bubbleView.noSprite = sprite2.length() == 0;
        bubbleView.setSprite(sprite);
        bubbleView.setFlipped(SettingsReader.loadFlip(context, str));
        return bubbleView;
    }

    /**
     * Reapplies size, scale, sprite and flip from storage to the view on screen and resizes its
     * window. It needs that view, a path, layout params and a window manager, and swallows any
     * failure.
     */
    public static final void reloadView(Context ctx) {
        String str;
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        BubbleView bubbleView = overlayView;
        if (bubbleView == null || (str = imagePath) == null || layoutParams == null) {
            return;
        }
        ViewManager viewManager1 = windowManager;
        if (viewManager1 != null) {
            try {
                overlayView.applySizeSpec(DollStore.loadSizeSpec(ctx, str));
                overlayView.setScaleFactor((SettingsReader.loadPetScale(ctx, str) / 100.0f) * (Math.max(30, Math.min(400, DollStore.loadSizeSpec(ctx, str).size)) / 100.0f));
                Bitmap sprite = DollStore.loadDollSprite(ctx, DollStore.findDoll(ctx, str));
                Doll doll = DollStore.findDoll(ctx, str);
                String sprite2 = "";
                if (doll != null && (sprite2 = doll.sprite) == null) {
                    sprite2 = "";
                }
                overlayView.noSprite = sprite2.length() == 0;
                overlayView.setSprite(sprite);
                overlayView.setFlipped(SettingsReader.loadFlip(ctx, str));
                // Width and height are copied from the view before updateViewLayout so the window
                // takes its new size, and the view is then invalidated to redraw.
                layoutParams.width = overlayView.getWindowWidth();
                layoutParams.height = overlayView.getWindowHeight();
                windowManager.updateViewLayout(overlayView, layoutParams);
                overlayView.invalidate();
            } catch (Throwable ignored) {
            }
        }
    }

}
