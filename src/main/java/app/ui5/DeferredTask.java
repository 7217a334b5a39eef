package app.ui5;

import state.MutableState2;

import android.content.Context;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import anim.engine.AnimationEngine;
import api.AlignAction;
import api.ClientHandle;
import app.pet.ui.ConnectionManager;
import clients.ConnectionLogger;
import compat.CompatFields;
import device.ColorUtils;
import device.DeviceUtils;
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
import executors.ExecutorWrapper;
import jobs.DownloadState;
import app.anim.Cancelable;
import app.anim.PetAnimator;
import pet.ServiceEntry;
import requests.ConnectionRequest;
import scroll.EdgeScrollListener;
import scroll.ScrollAnimation;
import status.RetryRequest;
import tasks.TaskExecutor;
import touch.TouchView;
import transport.EventTask;
import app.ui3.UiStateFlags;
import kotlin.ranges.RangesKt;
import app.core.CoroutineLauncher;
import app.core.DebugLog;
import app.core.KeepAliveHelper;
import app.core.OverlayHelper;
import views.ClearableView;
import views.OverflowPresenter;

import com.norroren.app.MainActivity;
import com.norroren.app.PetService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * One Runnable for many deferred jobs. kind picks the job, and target must be the type that job
 * casts it to, or run throws ClassCastException.
 */
public final class DeferredTask implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    public final Object target;

    public DeferredTask(ClientHandle clientHandle, ConnectionRequest connectionRequest) {
        this.kind = 8;
        this.target = connectionRequest;
    }

    public DeferredTask(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        // This default holds the blink at half closed from 70 ms up to 120 ms into a blink.
        float blink = 0.5f;
        boolean playing = true;
        Action picked = null;
        Object obj = this.target;
        switch (this.kind) {
            // Passes null as the DialogInterface to the stored dismiss listener.
            case 0:
                ((ConfirmDialog) obj).dismissListener.onDismiss(null);
                return;
            case 1:
                ((GestureLambda) obj).executePending();
                throw null;
            case 2:
                // Any other pending copy of this task is removed first, so only the repost below
                // stays queued.
                TouchView touchView = (TouchView) obj;
                touchView.removeCallbacks(this);
                MotionEvent motionEvent = touchView.previousMotionEvent;
                if (motionEvent != null) {
                    // Tool type 3 is a mouse. A mouse stops after hover exit (10) or up (1), other
                    // tools only after up.
                    boolean isMouse = motionEvent.getToolType(0) == 3;
                    int actionMasked = motionEvent.getActionMasked();
                    if (isMouse ? actionMasked != 10 && actionMasked != 1 : actionMasked != 1) {
                        // Hover enter or move (9, 7) is sent again as a hover move, anything else
                        // as a move (2).
                        int simulatedAction = actionMasked != 7 && actionMasked != 9 ? 2 : 7;
                        touchView.sendSimulatedEvent(motionEvent, simulatedAction, touchView.resendTime, false);
                    }
                }
                return;
            case 3:
                // A failing job is logged and not rethrown, so the caller keeps running.
                try {
                    ((Runnable) obj).run();
                } catch (Exception exception) {
                    Log.e("TransportRuntime.".concat("Executor"), "Background execution failure.", exception);
                }
                return;
            case 4:
                EventTask eventTask = (EventTask) obj;
                TaskExecutor taskExecutor = eventTask.executor;
                DownloadState downloadState = new DownloadState(eventTask, 17);
                ((ExecutorWrapper) taskExecutor).execute(downloadState);
                return;
            case 5:
                ((ConnectionManager) obj).connect();
                return;
            case 6:
                ConnectionLogger connectionClient = ((ConnectionManager) ((DownloadState) obj).owner).client;
                connectionClient.disconnect(connectionClient.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 7:
                ((AlignAction) obj).listener.deliver(new RetryRequest(4));
                return;
            case 8:
                throw null;
            case 9:
                ClearableView clearableView = (ClearableView) obj;
                clearableView.pending = null;
                clearableView.drawableStateChanged();
                return;
            case 10:
                Toolbar toolbar = (Toolbar) obj;
                ActionMenuView actionMenuView = toolbar.d;
                // Shows the overflow menu only when both the menu view and its presenter exist;
                // otherwise nothing happens.
                if (actionMenuView != null) {
                    OverflowPresenter presenter = actionMenuView.v;
                    if (presenter != null) {
                        presenter.showOverflow();
                        return;
                    }
                    return;
                }
                return;
            case 11:
                // Refreshes the permission and setting flags, then reposts itself every 1000 ms.
                // The loop stops only when this is taken off mainHandler.
                MainActivity mainActivity = (MainActivity) obj;
                MutableState2 expandedState = UiStateFlags.isExpanded;
                UiStateFlags.isExpanded.setValue(OverlayHelper.isServiceRunning(mainActivity));
                boolean canDrawOverlays;
                // If the overlay check throws, it counts as not allowed.
                try {
                    canDrawOverlays = Settings.canDrawOverlays(mainActivity);
                } catch (Throwable th) {
                    DebugLog.warnWithError("Norroren", "ignored", th);
                    canDrawOverlays = false;
                }
                UiStateFlags.isHovered.setValue(Boolean.valueOf(canDrawOverlays));
                UiStateFlags.isPressed.setValue(OverlayHelper.hasNotificationPermission(mainActivity));
                UiStateFlags.isDragging.setValue(KeepAliveHelper.isIgnoringBatteryOptimizations(mainActivity));
                UiStateFlags.scrollOffset.setValue(ColorUtils.query(mainActivity));
                ServiceEntry keepAliveService = KeepAliveHelper.getKeepAliveService(mainActivity);
                UiStateFlags.isVisible.setValue(Boolean.valueOf(keepAliveService != null && keepAliveService.status.isActive()));
                String[] keys = AppPrefs.keys;
                UiStateFlags.isEnabled.setValue(Boolean.valueOf(AppPrefs.prefs(mainActivity).getBoolean("tile_added", false)));
                UiStateFlags.isFocused.setValue(Boolean.valueOf(AppPrefs.prefs(mainActivity).getBoolean("hide_recents", false)));
                mainActivity.mainHandler.postDelayed(this, 1000L);
                return;
            case 13:
                EdgeScrollListener edgeScrollListener = (EdgeScrollListener) obj;
                // Edge autoscroll step. The first step after a start resets the animation clock to
                // now.
                if (edgeScrollListener.running) {
                    ScrollAnimation scrollAnimation = edgeScrollListener.scrollState;
                    if (edgeScrollListener.animating) {
                        edgeScrollListener.animating = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scrollAnimation.startTime = currentAnimationTimeMillis;
                        scrollAnimation.stopTime = -1L;
                        scrollAnimation.lastTime = currentAnimationTimeMillis;
                        scrollAnimation.stopValue = 0.5f;
                    }
                    // Stops once the stop time plus elapsed has passed, or the list can no longer
                    // scroll that way.
                    if ((scrollAnimation.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scrollAnimation.stopTime + scrollAnimation.elapsed) || !edgeScrollListener.canScrollInDirection()) {
                        edgeScrollListener.running = false;
                    } else {
                        View view = edgeScrollListener.listView;
                        if (edgeScrollListener.pointerDown) {
                            edgeScrollListener.pointerDown = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // Action 3 is a cancel. It is sent once so the list drops its own
                            // touch gesture before being scrolled by code.
                            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            view.onTouchEvent(obtain);
                            obtain.recycle();
                        }
                        // lastTime of 0 means the animation was never started.
                        if (scrollAnimation.lastTime == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                        float valueAt = scrollAnimation.valueAt(currentAnimationTimeMillis2);
                        long elapsedMs = currentAnimationTimeMillis2 - scrollAnimation.lastTime;
                        scrollAnimation.lastTime = currentAnimationTimeMillis2;
                        // The speed factor 4v - 4v² peaks at 1 when v is 0.5 and is 0 when v is 0
                        // or 1. For example 16 ms at v 0.5 with velocityY 2 scrolls 32 px, cut
                        // down to an int.
                        edgeScrollListener.wrapper.scrollListBy((int) (elapsedMs * (valueAt * 4.0f + -4.0f * valueAt * valueAt) * scrollAnimation.velocityY));
                        Field field = CompatFields.cachedField;
                        view.postOnAnimation(this);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
