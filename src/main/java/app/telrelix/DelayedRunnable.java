/*
 * Runs one deferred step for a bubble controller, chosen by the integer given at construction.
 * Type 0 collapses or hides the bubble, 1 and any unlisted type forward a screen tick, 2 settles
 * pending taps, 3 fires a long press, 4 attaches the overlay window, and 5 refreshes layout. Each
 * step reads and writes the controller's shared fields, such as tap state, shown, expanded,
 * attached and position, so the steps affect one another through them. The attach step also hands
 * the view a new type-1 instance as its screen tick.
 */
package app.telrelix;

import android.provider.Settings;
import android.view.WindowManager;

import com.norroren.app.PetService;

import app.doll.Doll;
import app.doll.SettingsReader;

public final class DelayedRunnable implements Runnable {
    /**
     * Selects the branch taken in run and stays fixed for the object's lifetime.
     */
    public final int type;
    public final BubbleController owner;

    public DelayedRunnable(BubbleController bubbleController, int i) {
        this.type = i;
        this.owner = bubbleController;
    }

    @Override
    public final void run() {
        BubbleView tappedView;
        BubbleView attachView;
        float[] homePosition;
        BubbleController bubbleController = this.owner;
        boolean longPressed = false;
        switch (this.type) {
            case 0:
                BubbleView shownView = bubbleController.view;
                // A shown bubble that has a view is collapsed back to its default text rather than
                // removed; otherwise the whole bubble is hidden.
                if (bubbleController.shown && shownView != null) {
                    shownView.clearContent();
                    shownView.setBubbleHeight(0);
                    bubbleController.expanded = false;
                    bubbleController.showText(bubbleController.defaultText);
                    return;
                }
                bubbleController.hide();
                return;
            case 1:
                bubbleController.onScreenTick();
                return;
            case 2:
                // Turn the pending tap count into a gesture name.
                TapState tapState = bubbleController.tapState;
                String tapGesture = null;
                if (tapState.pending) {
                    tapState.pending = false;
                    int tapCount = tapState.tapType;
                    tapState.tapType = 0;
                    // A count of 3 or more is reported as "triple". A count of 0 means the pending
                    // flag was set with no tap, and nothing is dispatched.
                    if (tapCount > 0) {
                        if (tapCount == 1) {
                            tapGesture = "single";
                        } else if (tapCount == 2) {
                            tapGesture = "double";
                        } else {
                            tapGesture = "triple";
                        }
                    }
                }
                if (tapGesture != null) {
                    bubbleController.dispatchGesture(tapGesture);
                }
                // While the view's renderer has started and is not yet released, the view's own
                // tap handling is skipped; the gesture above has already been dispatched either
                // way.
                tappedView = bubbleController.view;
                if (tappedView != null) {
                    NorrorenRenderer renderer = tappedView.renderer;
                    if (renderer != null && renderer.started && !renderer.released) {
                        return;
                    }
                }
                if (tappedView != null) {
                    tappedView.performTap();
                }
                return;
            case 3:
                TapState tapState2 = bubbleController.tapState;
                // The consumed flag makes this fire at most once per hold. Zeroing the tap count
                // and pending flag keeps the later tap step from also reporting a single tap.
                if (tapState2.held && !tapState2.consumed) {
                    tapState2.consumed = true;
                    tapState2.tapType = 0;
                    tapState2.pending = false;
                    longPressed = true;
                }
                if (longPressed) {
                    // Cancels any further queued long-press callback before the gesture is
                    // reported.
                    bubbleController.handler.removeCallbacks(bubbleController.longPressRunnable);
                    BubbleView pressedView = bubbleController.view;
                    if (pressedView != null) {
                        pressedView.recordGesture("longpress");
                    }
                    bubbleController.dispatchGesture("long");
                    return;
                }
                return;
            case 4:
                // Clearing pendingAttach first means a second queued attach step does nothing.
                if (bubbleController.pendingAttach) {
                    bubbleController.pendingAttach = false;
                    bubbleController.helper.getClass();
                    attachView = bubbleController.view;
                    WindowManager.LayoutParams layoutParams = bubbleController.layoutParams;
                    if (attachView != null && layoutParams != null && !bubbleController.attached) {
                        PetService petService = bubbleController.service;
                        // Without overlay permission the window cannot be added, so the service
                        // stops itself instead.
                        if (!Settings.canDrawOverlays(petService)) {
                            NorrorenUtilsKt.stopServiceSelf(petService);
                            return;
                        }
                        // Time since the press began, or 0 when none was recorded; the start time
                        // is then cleared so it is used only once.
                        long elapsedMillis = bubbleController.pressStartTime > 0 ? System.currentTimeMillis() - bubbleController.pressStartTime : 0L;
                        bubbleController.pressStartTime = 0L;
                        Doll doll = bubbleController.doll;
                        String dollId = doll.id;
                        int returnSeconds = SettingsReader.loadReturnSeconds(petService, dollId);
                        // Move back to the saved home position once the return delay has passed.
                        if ((returnSeconds <= 0 || elapsedMillis >= returnSeconds * 1000L) && (homePosition = SettingsReader.loadHomePosition(petService, dollId)) != null) {
                            bubbleController.placed = false;
                            bubbleController.awaitingLayout = false;
                            attachView.resetLayout(false, false);
                            bubbleController.shown = false;
                            bubbleController.expanded = false;
                            attachView.setBubbleHeight(0);
                            // The home position is stored as screen fractions, so 0.25, 0.5 on a
                            // 1080 by 2400 display places the bubble at 270, 1200. The max with 1
                            // keeps a zero-sized metric from collapsing every position to 0.
                            int width = Math.max(1, petService.getResources().getDisplayMetrics().widthPixels);
                            int height = Math.max(1, petService.getResources().getDisplayMetrics().heightPixels);
                            bubbleController.setPosition(Math.round(homePosition[0] * width), Math.round(homePosition[1] * height));
                            // Height and y are copied into the layout params after setPosition so
                            // the window is added with the new placement.
                            layoutParams.height = attachView.measureHeight();
                            layoutParams.y = bubbleController.yOffset;
                            bubbleController.refreshLayout();
                        }
                        try {
                            // If adding the view fails, attached stays false and the service
                            // stops. On success the view gets a type-1 instance as its screen tick
                            // before animation starts.
                            bubbleController.windowManager.addView(attachView, layoutParams);
                            bubbleController.attached = true;
                            attachView.setScreenTick$app_release(new DelayedRunnable(bubbleController, 1));
                            attachView.startAnimation();
                            bubbleController.onAttached();
                            return;
                        } catch (Throwable ignored) {
                            bubbleController.attached = false;
                            NorrorenUtilsKt.stopServiceSelf(petService);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 5:
                bubbleController.refreshLayout();
                return;
            // Unlisted types behave like type 1.
            default:
                bubbleController.onScreenTick();
                return;
        }
    }
}
