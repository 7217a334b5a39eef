package app.pet.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.actions.ActionCallback;
import app.anim.PetAnimator;
import app.core.DebugLog;
import app.doll.Doll;
import app.doll.SettingsReader;
import app.doll.DollStore;
import app.doll.AppPrefs;
import app.telrelix.ClipResolver;
import app.telrelix.BubbleController;
import app.telrelix.BubbleView;
import app.telrelix.ChatSession;
import app.telrelix.PetSupplier;
import app.telrelix.ControllerHolder;
import app.telrelix.DelayedRunnable;
import app.telrelix.NorrorenRenderer;
import app.telrelix.NorrorenUtilsKt;
import app.telrelix.DraftSnapshot;
import app.telrelix.ExpressionState;
import app.telrelix.PetEvents;
import app.telrelix.PetCallback;
import app.telrelix.TouchDragListener;
import app.memory.StreamController;
import app.overlay.OverlayCallback;
import app.overlay.ViewportCallback;
import app.render.RenderCallback;
import app.expression.PlaybackState;
import app.telrelix.ActionPlayer;
import app.telrelix.PetWorkTask;

import com.norroren.app.PetService;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The pet windows of PetService: first holds the service, second the list of BubbleControllers,
 * one per shown doll.
 */
public final class PetWindows {
    /**
     * first is always cast to PetService and second to an ArrayList of BubbleController; anything
     * else stored there throws ClassCastException.
     */
    public Object first;
    public Object second;

    public PetWindows(PetService petService) {
        this.first = petService;
        this.second = new ArrayList();
    }

    /**
     * True as soon as any controller in the list has been added to the window manager.
     */
    public boolean isAnyAttached() {
        Iterator it = ((ArrayList) this.second).iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            Object next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            if (((BubbleController) next).attached) {
                return true;
            }
        }
        // An empty list, or one whose attach failed, gives false, which lets attachAll rebuild.
        return false;
    }

    /**
     * Only the tick callback is removed; other posted work and the windows stay in place.
     */
    public void stopTicks() {
        Iterator it = ((ArrayList) this.second).iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            Object next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            BubbleController bubbleController = (BubbleController) next;
            // getClass throws on a null tickState before any callback is touched.
            bubbleController.tickState.getClass();
            bubbleController.handler.removeCallbacks(bubbleController.tickRunnable);
        }
    }

    /**
     * No exception is caught here, so one failing refresh skips the controllers after it.
     */
    public void refreshAll() {
        Iterator it = ((ArrayList) this.second).iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            Object next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            ((BubbleController) next).refresh();
        }
    }

    /**
     * Tears down every controller, including ones whose attach failed, then empties the list and
     * clears both window references on the service.
     */
    public void detachAll() {
        Iterator it = ((ArrayList) this.second).iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            Object next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            BubbleController bubbleController = (BubbleController) next;
            ControllerHolder controllerHolder = bubbleController.listener;
            if (controllerHolder != null) {
                // Unregistered first so no event reaches a controller that is being taken apart.
                PetEvents.listeners.remove(controllerHolder);
            }
            bubbleController.stopWandering();
            // As in stopTicks, a null tickState throws here, ending the whole teardown before the
            // list is cleared.
            bubbleController.tickState.getClass();
            bubbleController.handler.removeCallbacks(bubbleController.tickRunnable);
            // Also drops every other pending callback and message on this handler, not only the
            // tick.
            bubbleController.handler.removeCallbacksAndMessages(null);
            PetAnimator animator = bubbleController.animator;
            if (animator != null) {
                animator.cancel();
            }
            bubbleController.clearBubble();
            bubbleController.dismissMenu();
            bubbleController.stopWandering();
            bubbleController.pendingActions.clear();
            ExpressionState popup = bubbleController.popup;
            if (popup != null) {
                popup.active = false;
                ((Handler) popup.handler).removeCallbacksAndMessages(null);
                if (((LinearLayout) popup.content) != null) {
                    popup.hide();
                    // Removal errors are swallowed so one failing window does not stop the
                    // teardown of the others.
                    try {
                        ((WindowManager) popup.host).removeView((LinearLayout) popup.content);
                    } catch (Throwable ignored) {
                    }
                }
                // These references are dropped even when content was already null or removeView
                // threw.
                popup.content = null;
                popup.message = null;
                popup.anchor = null;
            }
            ChatSession chatSession = bubbleController.chatSession;
            if (chatSession != null) {
                StreamController streamController = chatSession.activeRequest;
                if (streamController != null) {
                    // The cancelled flag is set before disconnecting, so a stream that fails from
                    // the disconnect sees it was cancelled.
                    streamController.cancelled = true;
                    // Disconnect errors are swallowed so the chat reset below still runs.
                    try {
                        HttpURLConnection httpURLConnection = streamController.connection;
                        if (httpURLConnection != null) {
                            httpURLConnection.disconnect();
                        }
                    } catch (Throwable ignored) {
                    }
                }
                Handler handler = chatSession.handler;
                handler.removeCallbacks(chatSession.timeoutTask);
                chatSession.activeRequest = null;
                chatSession.toolRounds = 0;
                chatSession.lastReply = null;
                chatSession.lineCount = 0;
                chatSession.extraMessages = null;
                chatSession.timeouts = 0;
                // Pending text and stream state are reset and the generation advanced before all
                // handler work is dropped.
                chatSession.cancelled = true;
                handler.removeCallbacksAndMessages(null);
                chatSession.activeRequest = null;
                chatSession.toolRounds = 0;
            }
            BubbleView bubbleView = bubbleController.view;
            if (bubbleView != null) {
                // The tick and animation stop before the view leaves the window manager.
                bubbleView.setScreenTick$app_release(null);
                bubbleView.stopAnimation();
                // Only views that were actually added are removed from the window manager.
                if (bubbleController.attached) {
                    try {
                        bubbleController.windowManager.removeView(bubbleView);
                    } catch (Throwable ignored) {
                    }
                }
                NorrorenRenderer norrorenRenderer = bubbleView.renderer;
                if (norrorenRenderer != null) {
                    // Released after the removal, whether it succeeded, failed or was skipped.
                    norrorenRenderer.release();
                }
                ExpressionState expressionState = bubbleView.expressionState;
                if (expressionState != null) {
                    expressionState.stop();
                }
                bubbleView.renderer = null;
                bubbleView.expressionState = null;
                bubbleView.rendererDollId = null;
                bubbleController.view = null;
            }
            // Cleared for every controller, with or without a view.
            bubbleController.attached = false;
        }
        ((ArrayList) this.second).clear();
        ((PetService) this.first).primaryWindow = null;
        ((PetService) this.first).secondaryWindow = null;
    }

    /**
     * Does nothing while any window is attached; otherwise clears leftovers from a failed attach
     * before building new ones.
     */
    public void attachAll() {
        if (isAnyAttached()) {
            return;
        }
        // Also nulls primaryWindow and secondaryWindow, so primaryWindow is set only by the loop
        // below.
        detachAll();
        PetService petService = (PetService) this.first;
        Doll selected = DollStore.getActiveDoll(petService);
        // An int flag: 1 until the first controller has been made primary.
        int isFirst = 1;
        // Yields zero or one doll: with none selected nothing is attached and primaryWindow stays
        // null.
        for (Iterator iterator = (selected == null ? CollectionsKt.emptyList() : CollectionsKt.listOf(selected)).iterator(); iterator.hasNext();) {
            Doll doll = (Doll) iterator.next();
            BubbleController bubbleController = new BubbleController(petService, doll);
            // The first controller built becomes the primary window even before its view is added.
            if (isFirst != 0) {
                petService.primaryWindow = bubbleController;
                isFirst = 0;
            }
            ((ArrayList) this.second).add(bubbleController);
            ControllerHolder controllerHolder = bubbleController.listener;
            WindowManager windowManager = bubbleController.windowManager;
            BubbleView bubbleView = new BubbleView(petService);
            bubbleController.view = bubbleView;
            String dollId = doll.id;
            // The size spec is loaded again for the scale factor below.
            bubbleView.applySize(DollStore.loadSizeSpec(petService, dollId));
            // The scale preference is a percent as well; 100 leaves the clamped size unchanged.
            float scale = SettingsReader.loadPetScale(petService, doll.id) / 100.0f;
            // The size percent is clamped to 30..400 and then multiplied by the scale preference.
            // Size 150 and scale 80 give 1.5 × 0.8 = 1.2; size 500 is treated as 400.
            bubbleView.setScaleFactor(bubbleController.baseScale = Math.max(30, Math.min(400, DollStore.loadSizeSpec(petService, doll.id).size)) / 100.0f * scale);
            Bitmap sprite = DollStore.loadDollSprite(petService, doll);
            // An empty sprite string marks the view as having no sprite, whatever loadSprite
            // returned.
            bubbleView.noSprite = doll.sprite.length() == 0;
            bubbleView.setSprite(sprite);
            bubbleView.setFlipped(SettingsReader.loadFlip(petService, dollId));
            bubbleView.setSnapActiveCheck$app_release(new PetSupplier(bubbleController, 4));
            // The renderer is rebuilt only when there is none or it belongs to another doll; the
            // old renderer and expression state are released first.
            if (bubbleView.renderer == null || !Intrinsics.areEqual(bubbleView.rendererDollId, dollId)) {
                NorrorenRenderer norrorenRenderer = bubbleView.renderer;
                if (norrorenRenderer != null) {
                    norrorenRenderer.release();
                }
                ExpressionState expressionState = bubbleView.expressionState;
                if (expressionState != null) {
                    expressionState.stop();
                }
                bubbleView.rendererDollId = dollId;
                NorrorenRenderer norrorenRenderer2 = new NorrorenRenderer(new DraftSnapshot(bubbleView, 0), new DraftSnapshot(bubbleView, 2), new DraftSnapshot(bubbleView, 3), new PetCallback(bubbleView, 2), new DraftSnapshot(bubbleView, 4), new PetCallback(bubbleView, 3), new DraftSnapshot(bubbleView, 1), new PetCallback(bubbleView, 0), new PetCallback(bubbleView, 1));
                bubbleView.renderer = norrorenRenderer2;
                ExpressionState expressionState2 = new ExpressionState();
                expressionState2.content = PlaybackState.IDLE;
                ClipResolver chatCallbacks = new ClipResolver(bubbleView, dollId);
                ActionPlayer importDialogContent = new ActionPlayer(bubbleView, dollId, norrorenRenderer2, 28);
                expressionState2.source = chatCallbacks;
                expressionState2.player = importDialogContent;
                norrorenRenderer2.lifecycleObserver = expressionState2::finish;
                expressionState2.host = new RenderCallback(bubbleView, 5);
                expressionState2.handler = new ActionCallback(7, bubbleView, dollId);
                // Gets the same dollId as the renderer, so the return to idle only happens while
                // this doll is still shown.
                expressionState2.finishCallback = new OverlayCallback(12, bubbleView, dollId);
                bubbleView.expressionState = expressionState2;
            }
            bubbleView.setActionViewportChanged$app_release(new ViewportCallback(bubbleController, 9));
            Context applicationContext = petService.getApplicationContext();
            PetWorkTask taskRunnable = new PetWorkTask(applicationContext, dollId, bubbleController, 21);
            // Work for this doll runs on the shared background executor, so its results can arrive
            // after attach returns.
            BubbleController.backgroundExecutor.execute(taskRunnable);
            // The window starts at the view's current size; later changes come through the
            // viewport callback set above.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(bubbleView.windowWidth(), bubbleView.windowHeight(), Build.VERSION.SDK_INT >= 26 ? 2038 : 2002, 776, -3);
            bubbleController.layoutParams = layoutParams;
            layoutParams.gravity = 8388659;
            int widthPixels = petService.getResources().getDisplayMetrics().widthPixels;
            int heightPixels = petService.getResources().getDisplayMetrics().heightPixels;
            // Eight density-independent pixels; at density 2.75 this rounds to 22 px.
            int margin = Math.round(petService.getResources().getDisplayMetrics().density * 8.0f);
            // Half the sprite width, since x is the sprite's centre: a 200 px sprite gives 100.
            int halfWidth = bubbleView.spriteWidth() / 2;
            int[] position = bubbleController.savedPosition();
            // May be negative; a negative value never lets the relative position win unless the
            // timeout is 0 or less.
            long sinceMoved = AppPrefs.millisSinceDetach(petService, dollId);
            // With 30 s the relative position applies from 30000 ms on; a timeout of 0 or less
            // applies it at once.
            int timeoutSeconds = SettingsReader.loadReturnSeconds(petService, dollId);
            // A saved relative position replaces the absolute one once the timeout has passed
            boolean useRelative = SettingsReader.loadHomePosition(petService, dollId) != null
                    && (timeoutSeconds <= 0 || (sinceMoved >= 0L && sinceMoved >= timeoutSeconds * 1000L));
            if (useRelative) {
                // With the absolute position dropped, the lines below read the relative one.
                position = null;
            }
            // Relative values are fractions of the screen: 0.5 on a 1080 px width gives x 540.
            float[] relative = position == null ? SettingsReader.loadHomePosition(petService, dollId) : null;
            // Without any saved position the sprite sits against the right edge: on a 1080 px wide
            // screen with a 22 px margin and a half width of 100, x is 958.
            int posX = position != null ? position[0] : relative != null ? Math.round(relative[0] * widthPixels) : (widthPixels - margin) - halfWidth;
            // The default y is 80% of the screen height, so 2400 px gives 1920.
            int posY = position != null ? position[1] : relative != null ? Math.round(relative[1] * heightPixels) : Math.round(heightPixels * 0.8f);
            // A relative position ignores any saved edge, so the doll is not snapped back to a
            // side.
            int edge = useRelative ? -1 : bubbleController.prefs.getInt(bubbleController.prefKey("edge_side"), -1);
            // A snapped doll keeps posX unclamped here; moveTo below still receives it.
            if (edge >= 0) {
                bubbleController.snapToEdge(edge == 0, false);
            } else {
                // bounds[0] and bounds[2] are the left and right limits: with 0 and 1080 and a
                // half width of 100, x stays within 100..980.
                float[] bounds = bubbleController.horizontalBounds();
                // When the allowed span is no wider than the sprite, x is pinned to the right
                // bound; otherwise it is clamped so the whole sprite stays inside.
                if (bounds[2] - bounds[0] <= halfWidth * 2) {
                    posX = Math.round(bounds[2] - halfWidth);
                } else {
                    posX = Math.max(Math.round(bounds[0] + halfWidth), Math.min(Math.round(bounds[2] - halfWidth), posX));
                }
            }
            // y is clamped separately, after x has been settled.
            bubbleController.moveTo(posX, bubbleController.clampY(posY));
            bubbleController.updateLayout();
            bubbleController.handler.post(new DelayedRunnable(bubbleController, 5));
            bubbleView.setOnTouchListener(new TouchDragListener(bubbleView, bubbleController));
            try {
                // The attach step (DelayedRunnable kind 4) adds the window and starts the view; without
                // the overlay permission, or when addView fails, it stops the service and leaves the
                // controller not attached.
                bubbleController.pendingAttach = true;
                // Run directly on this thread, so attached is settled by the next line.
                new DelayedRunnable(bubbleController, 4).run();
                if (!bubbleController.attached) {
                    // A failed attach skips the appear action, listener registration and
                    // wandering; the controller stays listed but not attached.
                    continue;
                }
                BubbleView bubbleView2 = bubbleController.view;
                // Falls back to the idle action when no appear action can be played.
                if (bubbleView2 != null && !bubbleView2.playAction("appear")) {
                    bubbleView2.playAction("idle");
                }
                // Registered only after a successful attach, matching the removal in detachAll.
                if (controllerHolder != null) {
                    CopyOnWriteArrayList listeners = PetEvents.listeners;
                    // Checked before adding so a reattached controller is not registered twice.
                    if (!listeners.contains(controllerHolder)) {
                        listeners.add(controllerHolder);
                    }
                }
                if (AppPrefs.prefs(petService).getBoolean("wander_enabled", false)) {
                    bubbleController.startWandering();
                }
            } catch (Throwable th) {
                // Only throws from the attach step on are caught; one from moveTo or earlier
                // escapes attachAll and leaves the controller listed.
                bubbleController.attached = false;
                try {
                    // removeViewImmediate throws for a view that was never added; that is
                    // swallowed like the other cleanup steps.
                    windowManager.removeViewImmediate(bubbleView);
                } catch (Throwable ignored) {
                }
                try {
                    if (controllerHolder != null) {
                        PetEvents.listeners.remove(controllerHolder);
                    }
                } catch (Throwable ignored) {
                }
                try {
                    bubbleView.setScreenTick$app_release(null);
                    bubbleView.stopAnimation();
                } catch (Throwable ignored) {
                }
                try {
                    bubbleController.stopWandering();
                } catch (Throwable ignored) {
                }
                // Only the exception's class name is logged.
                DebugLog.warn("Norroren", "pet window attach failed: ".concat(th.getClass().getSimpleName()));
                // If the primary window could not be shown, the service stops itself.
                if (petService.primaryWindow == bubbleController) {
                    // A failing non-primary controller stays listed without stopping the service;
                    // primaryWindow is not reset here.
                    NorrorenUtilsKt.stopServiceSelf(petService);
                }
            }
        }
    }
}
