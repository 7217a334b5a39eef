/*
 * Runs one of several deferred actions on the object given at construction, chosen by kind. Kind 0
 * fires a ConfirmDialog's dismiss listener, kind 3 runs a wrapped Runnable and logs its failures,
 * and kind 11 copies MainActivity's permission, service and preference status into UiStateFlags.
 * The kind 11 case reposts this same instance, so once it is started it repeats. Any other kind
 * value does nothing.
 */
package app.ui5;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;


import anim.engine.AnimationEngine;
import app.shizuku.ShizukuHelper;
import app.util.DeviceUtils;
import app.doll.Action;
import app.doll.AppPrefs;
import app.doll.DollAnimations;
import app.telrelix.BubbleController;
import app.telrelix.BubbleView;
import app.telrelix.ChatSession;
import app.telrelix.NorrorenRenderer;
import app.telrelix.NorrorenUtilsKt;
import app.telrelix.ExpressionState;
import app.telrelix.FrameClock;
import app.telrelix.PetState;
import app.telrelix.PositionAnimator;
import app.anim.Cancelable;
import app.anim.PetAnimator;
import app.keepalive.ServiceEntry;
import scroll.EdgeScrollListener;
import scroll.ScrollAnimation;
import app.ui3.UiStateFlags;
import kotlin.ranges.RangesKt;
import app.core.CoroutineLauncher;
import app.core.DebugLog;
import app.core.KeepAliveHelper;
import app.core.OverlayHelper;

import com.norroren.app.MainActivity;
import com.norroren.app.PetService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class DeferredTask implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    /**
     * run() casts this to ConfirmDialog, Runnable or MainActivity depending on kind, so the object
     * passed in must match the kind or the cast throws ClassCastException.
     */
    public final Object target;

    public DeferredTask(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        float blink = 0.5f;
        boolean playing = true;
        Action picked = null;
        Object obj = this.target;
        switch (this.kind) {
            // The listener receives null as its DialogInterface, so it must not rely on that
            // argument.
            case 0:
                ((ConfirmDialog) obj).dismissListener.onDismiss(null);
                return;
            case 3:
                // Only Exception is caught, so a failing task is logged and run() returns
                // normally; an Error still propagates.
                try {
                    ((Runnable) obj).run();
                } catch (Exception exception) {
                    Log.e("TransportRuntime.".concat("Executor"), "Background execution failure.", exception);
                }
                return;
            case 11:
                MainActivity mainActivity = (MainActivity) obj;
                MutableState expandedState = UiStateFlags.isExpanded;
                UiStateFlags.isExpanded.setValue(OverlayHelper.isServiceRunning(mainActivity));
                boolean canDrawOverlays;
                // A failure from the overlay-permission check is logged and counted as not granted
                // rather than breaking the refresh.
                try {
                    canDrawOverlays = Settings.canDrawOverlays(mainActivity);
                } catch (Throwable th) {
                    DebugLog.warnWithError("Norroren", "ignored", th);
                    canDrawOverlays = false;
                }
                UiStateFlags.isHovered.setValue(Boolean.valueOf(canDrawOverlays));
                UiStateFlags.isPressed.setValue(OverlayHelper.hasNotificationPermission(mainActivity));
                UiStateFlags.isDragging.setValue(KeepAliveHelper.isIgnoringBatteryOptimizations(mainActivity));
                UiStateFlags.scrollOffset.setValue(ShizukuHelper.status(mainActivity));
                ServiceEntry keepAliveService = KeepAliveHelper.getKeepAliveService(mainActivity);
                // True only when a keep-alive service entry exists and its status reports active;
                // a null entry gives false.
                UiStateFlags.isVisible.setValue(Boolean.valueOf(keepAliveService != null && keepAliveService.status.isActive()));
                String[] keys = AppPrefs.keys;
                // Both preference reads default to false when the key has never been written.
                UiStateFlags.isEnabled.setValue(Boolean.valueOf(AppPrefs.prefs(mainActivity).getBoolean("tile_added", false)));
                UiStateFlags.isFocused.setValue(Boolean.valueOf(AppPrefs.prefs(mainActivity).getBoolean("hide_recents", false)));
                // Reposting this instance on the activity's handler repeats the whole status
                // refresh about once every 1000 ms for as long as the callback stays queued.
                mainActivity.mainHandler.postDelayed(this, 1000L);
                return;
        }
    }
}
