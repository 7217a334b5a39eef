/*
 * Turns touches on the floating bubble into taps, drags and throws. A down event on the body
 * records the start position, stops any move animation or fling, and arms a long-press timer.
 * Moves beyond the touch slop turn into a drag: the window follows the finger, and
 * FrameDragCallback samples the path each frame. On release, either a tap is counted with a 350 ms
 * wait for more, or a throw velocity is estimated from recent samples and a FlingAnimator is
 * started. All gesture state lives on the shared BubbleController, so down must have run before
 * move and release read it.
 */
package app.telrelix;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.List;

import app.anim.Cancelable;
import app.doll.AppPrefs;
import app.telrelix.ClipResolver;
import app.expression.ExpressionRegistry;
import app.expression.PlaybackState;
import app.telrelix.ActionPlayer;

import kotlin.Pair;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class TouchDragListener implements View.OnTouchListener {
    public final BubbleView bubble;
    public final BubbleController controller;

    public TouchDragListener(BubbleView bubbleView, BubbleController bubbleController) {
        this.bubble = bubbleView;
        this.controller = bubbleController;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Masked actions: 0 is down, 1 is up, 2 is move, 3 is cancel.
        int action = motionEvent.getActionMasked();
        if (action == 0) {
            BubbleView bubbleView = this.bubble;
            float touchX = motionEvent.getX();
            int width = bubbleView.getWidth();
            float[] scratch = bubbleView.scratch;
            bubbleView.measureBody(scratch);
            // Body width is the larger of the measured width in scratch[0] and bodyWidth().
            int max = Math.max(Math.round(scratch[0]), bubbleView.bodyWidth());
            // Only touches on the horizontally centered body start a gesture
            if (width > 0 && max > 0 && width > max) {
                // The negated comparison rejects NaN and infinite x values.
                if (!(Math.abs(touchX) <= Float.MAX_VALUE)) {
                    return false;
                }
                float left = (width - max) / 2.0f;
                if (!(touchX >= left && touchX < left + max)) {
                    return false;
                }
            }
        }
        BubbleController bubbleController = this.controller;
        Handler handler = bubbleController.handler;
        ArrayDeque<TouchSample> sampleQueue = bubbleController.samples;
        DelayedRunnable longPressRunnable = bubbleController.longPressRunnable;
        DelayedRunnable tapRunnable = bubbleController.tapRunnable;
        TapState tapState = bubbleController.tapState;
        if (action == 0) {
            // lastRawX and lastMoveTime start at the down point, so the first move measures
            // horizontal speed from here.
            bubbleController.downRawX = motionEvent.getRawX();
            bubbleController.downRawY = motionEvent.getRawY();
            bubbleController.lastRawX = bubbleController.downRawX;
            bubbleController.lastMoveTime = System.currentTimeMillis();
            WindowManager.LayoutParams layoutParams = bubbleController.layoutParams;
            if (layoutParams != null) {
                BubbleView touchedView = bubbleController.view;
                if (touchedView == null) {
                    return false;
                }
                // Start position in screen pixels: the window origin plus the view's offsets. For
                // y, the speech bubble's bottom is added while speech is attached and not peeking.
                float startX = touchedView.offsetX() + layoutParams.x;
                bubbleController.startX = startX;
                float viewY = touchedView.offsetY() + layoutParams.y;
                int speechBubbleBottom = 0;
                BubbleView currentView = bubbleController.view;
                BubbleView bubble = (!bubbleController.speechAttached || bubbleController.peeking || currentView == null) ? null : currentView;
                if (bubble != null) {
                    SpeechBubble speechBubble = bubble.speechBubble;
                    if (speechBubble.hasLayout() && speechBubble.hasLayout()) {
                        speechBubbleBottom = bubble.speechBottom();
                    }
                }
                float itemHeight = viewY + speechBubbleBottom;
                bubbleController.startY = itemHeight;
                bubbleController.posX = startX;
                bubbleController.posY = itemHeight;
                bubbleController.dragging = false;
                Cancelable cancelable = bubbleController.moveAnimation;
                if (cancelable != null) {
                    cancelable.cancel();
                }
                // Records whether this touch stopped a running fling. A plain tap then calls
                // settle on release so the bubble is not left mid-air.
                bubbleController.flingInterrupted = bubbleController.flingCallback != null;
                bubbleController.cancelFling();
                // Samples from an earlier drag are dropped so they cannot leak into this gesture's
                // throw estimate.
                sampleQueue.clear();
                if (bubbleController.expressionShown && bubbleController.expressionShown) {
                    bubbleController.expressionShown = false;
                    BubbleView expressionView = bubbleController.view;
                    if (expressionView != null) {
                        ((BubbleView) expressionView.gaze.view).setExpression$app_release(0);
                    }
                    BubbleView refreshView = bubbleController.view;
                    if (refreshView != null) {
                        refreshView.refresh();
                    }
                }
                // Marks the view as touch-busy for the whole gesture. The flag is cleared at the
                // end of every up or cancel.
                touchedView.setTouchBusy$app_release(true);
                tapState.held = true;
                tapState.consumed = false;
                handler.removeCallbacks(tapRunnable);
                // Arms the long press, and cancels any tap still waiting from a previous release
                // so this press can extend the tap count.
                handler.postDelayed(longPressRunnable, bubbleController.longPressDelay);
                // Returning true claims the gesture, so move and up events follow. Without layout
                // params or a view, the down returns false.
                return true;
            }
            return false;
        }
        if (action != 1) {
            if (action == 2) {
                float dx = motionEvent.getRawX() - bubbleController.downRawX;
                float dy = motionEvent.getRawY() - bubbleController.downRawY;
                long currentTimeMillis = System.currentTimeMillis();
                // Horizontal finger speed in px/s since the last move, with the interval floored
                // at 8 ms to avoid dividing by zero. For example, 12 px in 4 ms counts as 12 /
                // 0.008 = 1500 px/s.
                float rawX = (motionEvent.getRawX() - bubbleController.lastRawX) / Math.max(0.008f, (currentTimeMillis - bubbleController.lastMoveTime) / 1000.0f);
                bubbleController.lastRawX = motionEvent.getRawX();
                bubbleController.lastMoveTime = currentTimeMillis;
                // Distance is measured from the down point. The drag starts once the straight-line
                // movement exceeds the touch slop, and then only once per gesture.
                if (!bubbleController.dragging && Math.hypot(dx, dy) > bubbleController.touchSlop) {
                    bubbleController.dragging = true;
                    // Starting a drag clears all tap bookkeeping and pending tap and long-press
                    // callbacks, so the gesture can no longer end as a tap.
                    tapState.tapType = 0;
                    tapState.held = false;
                    tapState.consumed = false;
                    tapState.pending = false;
                    handler.removeCallbacks(longPressRunnable);
                    handler.removeCallbacks(tapRunnable);
                    boolean peeking = bubbleController.peeking;
                    if (peeking && peeking) {
                        bubbleController.peeking = false;
                        bubbleController.peekRequested = false;
                        ExpressionState expressionState = bubbleController.expressionPanel;
                        if (expressionState != null && expressionState.active) {
                            expressionState.dismiss();
                        }
                        BubbleView peekView = bubbleController.view;
                        if (peekView != null) {
                            peekView.setPeek(false);
                        }
                        bubbleController.peekLevel = 0;
                    }
                    ChatSession chatSession = bubbleController.chatSession;
                    // Menus are hidden unless a chat session exists with a nonzero phase.
                    if (chatSession == null || chatSession.phase == 0) {
                        bubbleController.hideMenus();
                    }
                    bubbleController.stopWander();
                    BubbleView dragView = bubbleController.view;
                    if (dragView != null) {
                        dragView.setDragging(true);
                    }
                    BubbleView actionView = bubbleController.view;
                    if (actionView != null) {
                        actionView.startAction("drag");
                    }
                }
                if (bubbleController.dragging) {
                    // The window follows the finger by adding its offset from the down point to
                    // the recorded start.
                    float newX = bubbleController.startX + dx;
                    bubbleController.posX = newX;
                    float newY = bubbleController.startY + dy;
                    bubbleController.posY = newY;
                    bubbleController.moveTo(Math.round(newX), Math.round(bubbleController.posY));
                    // dragFramePosted keeps only one FrameDragCallback in flight at a time. The
                    // callback clears it when the drag ends.
                    if (!bubbleController.dragFramePosted) {
                        bubbleController.dragFramePosted = true;
                        Choreographer.getInstance().postFrameCallback(bubbleController.dragFrameCallback);
                    }
                    BubbleView velocityView = bubbleController.view;
                    if (velocityView != null) {
                        velocityView.setDragVelocity(rawX);
                    }
                    BubbleView gazeView = bubbleController.view;
                    if (gazeView != null) {
                        // Gaze follows horizontal speed, scaled so 900 px/s reaches full
                        // deflection and clamped to [-1, 1]. For example, 450 px/s gives 0.5.
                        float target = Math.max(-1.0f, Math.min(1.0f, rawX / 900.0f));
                        BubbleView gazeTarget = (BubbleView) gazeView.gaze.view;
                        gazeTarget.setGazeTarget$app_release(Math.max(-1.0f, Math.min(1.0f, target)));
                        gazeTarget.setGazeCountdown$app_release(1.6f);
                    }
                    BubbleView playerView = bubbleController.view;
                    if (playerView != null) {
                        ExpressionState expressionState2 = playerView.expressionState;
                        // Plays the "drag" clip only if the registry has that category, the panel
                        // is not active, the source resolves a clip and canPlay allows it.
                        if (expressionState2 != null && !expressionState2.active && ExpressionRegistry.has("drag")) {
                            expressionState2.lastCategory = "drag";
                            ClipResolver chatCallbacks = (ClipResolver) expressionState2.source;
                            if (chatCallbacks != null) {
                                String clip = chatCallbacks.resolveSemanticText("drag");
                                if (clip != null && expressionState2.canPlay(clip, "drag")) {
                                    // If the same clip is already playing in the drag category, it
                                    // is not restarted on every move.
                                    if (Intrinsics.areEqual((String) expressionState2.currentCategory, "drag") && Intrinsics.areEqual((String) expressionState2.current, clip) && ((PlaybackState) expressionState2.playbackState) == PlaybackState.PLAYING) {
                                        return true;
                                    }
                                    expressionState2.currentCategory = "drag";
                                    expressionState2.current = clip;
                                    expressionState2.playbackState = PlaybackState.PLAYING;
                                    ActionPlayer importDialogContent = (ActionPlayer) expressionState2.player;
                                    if (importDialogContent != null) {
                                        importDialogContent.playAction(clip, "drag");
                                        return true;
                                    }
                                    return true;
                                }
                                return true;
                            }
                            return true;
                        }
                        return true;
                    }
                    // Every move event is consumed, whether or not a drag is in progress.
                    return true;
                }
                return true;
            }
            // Actions other than down, up, move and cancel are not handled.
            if (action != 3) {
                return false;
            }
        }
        if (action == 3) {
            // Cancel drops all tap bookkeeping and pending callbacks. Up keeps them, so the tap
            // logic below can use them.
            tapState.tapType = 0;
            tapState.held = false;
            tapState.consumed = false;
            tapState.pending = false;
            handler.removeCallbacks(longPressRunnable);
            handler.removeCallbacks(tapRunnable);
        }
        if (bubbleController.dragging) {
            bubbleController.flingInterrupted = false;
            bubbleController.endDrag();
            BubbleView dragView = bubbleController.view;
            if (dragView != null) {
                dragView.setDragging(false);
            }
            BubbleView flingView = bubbleController.view;
            if (flingView != null) {
                // Rounding here matches the integer pixels the window actually sits at before the
                // throw starts from them.
                bubbleController.posX = Math.round(bubbleController.posX);
                bubbleController.posY = Math.round(bubbleController.posY);
                long uptimeMillis = SystemClock.uptimeMillis();
                String profileId = bubbleController.profile.id;
                Context context = bubbleController.context;
                String[] properties = AppPrefs.properties;
                // Throwing is on by default. It is stored per profile under "throw_enabled_" plus
                // the profile id, or "_" when the id is null or empty.
                boolean isEnabled = AppPrefs.prefs(context).getBoolean("throw_enabled_".concat((profileId == null || profileId.length() == 0) ? "_" : profileId), true);
                if (isEnabled) {
                    List<TouchSample> values = CollectionsKt.toList(sampleQueue);
                    // Only the samples of the last 150 ms count for the throw
                    long cutoff = uptimeMillis - 150;
                    int i = 0;
                    while (i < values.size() && values.get(i).time < cutoff) {
                        i++;
                    }
                    // The list is sorted by time, because FrameDragCallback appends samples as
                    // time advances. Skipping the leading old entries therefore leaves only recent
                    // ones.
                    if (i != 0) {
                        values = values.subList(i, values.size());
                    }
                    Velocity velocity;
                    // No throw is produced from fewer than two samples, from a last sample older
                    // than 150 ms (the finger paused before lifting), or from samples spanning
                    // under 20 ms.
                    if (values.size() < 2) {
                        velocity = new Velocity(0.0f, 0.0f);
                    } else {
                        TouchSample lastSample = values.get(values.size() - 1);
                        if (uptimeMillis - lastSample.time > 150) {
                            velocity = new Velocity(0.0f, 0.0f);
                        } else {
                            TouchSample firstSample = values.get(0);
                            long span = lastSample.time - firstSample.time;
                            if (span < 20) {
                                velocity = new Velocity(0.0f, 0.0f);
                            } else {
                                int count = 0;
                                float sumVx = 0.0f;
                                float sumVy = 0.0f;
                                float peakSpeed = 0.0f;
                                float peakVx = 0.0f;
                                float peakVy = 0.0f;
                                for (int index = 1; index < values.size(); index++) {
                                    TouchSample previous = values.get(index - 1);
                                    TouchSample current = values.get(index);
                                    long step = current.time - previous.time;
                                    // Steps shorter than 8 ms are skipped, because tiny time gaps
                                    // turn small jitter into huge speeds.
                                    if (step >= 8) {
                                        float seconds = step / 1000.0f;
                                        float stepVx = (current.x - previous.x) / seconds;
                                        float stepVy = (current.y - previous.y) / seconds;
                                        sumVx += stepVx;
                                        sumVy += stepVy;
                                        count++;
                                        float sqrt = (float) Math.sqrt((stepVy * stepVy) + (stepVx * stepVx));
                                        if (sqrt > peakSpeed) {
                                            peakVx = stepVx;
                                            peakVy = stepVy;
                                            peakSpeed = sqrt;
                                        }
                                    }
                                }
                                // If every step was too short, the velocity falls back to the
                                // overall displacement divided by the whole span.
                                if (count == 0) {
                                    float seconds = span / 1000.0f;
                                    velocity = new Velocity((lastSample.x - firstSample.x) / seconds, (lastSample.y - firstSample.y) / seconds);
                                } else {
                                    float averageVx = sumVx / count;
                                    float averageVy = sumVy / count;
                                    if (peakSpeed <= 0.0f) {
                                        velocity = new Velocity(averageVx, averageVy);
                                    } else {
                                        float averageSpeed = (float) Math.sqrt((averageVy * averageVy) + (averageVx * averageVx));
                                        if (averageSpeed <= 0.0f) {
                                            // When the per-step velocities cancel out to zero,
                                            // half the peak step velocity is used instead.
                                            velocity = new Velocity(peakVx * 0.5f, 0.5f * peakVy);
                                        } else {
                                            // Average direction, speed halfway between peak and average
                                            float blendedSpeed = peakSpeed * 0.5f + averageSpeed * 0.5f;
                                            // For example, a peak of 2000 px/s and an average of
                                            // 1000 px/s give 1500 px/s along the average
                                            // direction.
                                            velocity = new Velocity(averageVx / averageSpeed * blendedSpeed, averageVy / averageSpeed * blendedSpeed);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    float speed = Math.abs(1.0f) * velocity.magnitude();
                    if (speed <= 0.0f) {
                        velocity = new Velocity(0.0f, 0.0f);
                    } else {
                        float directionX = velocity.vx / velocity.magnitude();
                        float directionY = velocity.vy / velocity.magnitude();
                        // Soft cap of the throw speed at 3600
                        float damped = (1.0f - (float) Math.exp(-speed / 3600.0f)) * 3600.0f;
                        velocity = new Velocity(directionX * damped, directionY * damped);
                    }
                    // The threshold applies after damping. A raw speed must therefore be at least
                    // about 538 px/s to produce a fling.
                    if (velocity.magnitude() >= 500.0f) {
                        if (bubbleController.wandering) {
                            bubbleController.stopWander();
                        }
                        bubbleController.prepareFling();
                        bubbleController.cancelFling();
                        // Incrementing the sequence makes any older FlingAnimator stop on its next
                        // frame, because it only runs while its sequence matches.
                        int sequence = ++bubbleController.flingSequence;
                        float[] screen = bubbleController.screenBounds();
                        // Horizontal limits keep the body centre half a body width plus edge
                        // padding inside screen[0] to screen[2]. If the screen is narrower than
                        // that, both limits collapse to the midpoint, so the bubble can only move
                        // vertically.
                        float halfBody = flingView.bodyWidth() / 2.0f + flingView.edgePadding();
                        float left = screen[0];
                        float minX = left + halfBody;
                        float right = screen[2];
                        float maxX = right - halfBody;
                        Pair pair;
                        if (maxX < minX) {
                            float middle = (left + right) / 2.0f;
                            pair = new Pair(Float.valueOf(middle), Float.valueOf(middle));
                        } else {
                            pair = new Pair(Float.valueOf(minX), Float.valueOf(maxX));
                        }
                        float floatValue = ((Number) pair.getFirst()).floatValue();
                        float floatValue2 = ((Number) pair.getSecond()).floatValue();
                        float topOffset = flingView.offsetY() + bubbleController.topInset();
                        int round = Math.round(bubbleController.posY);
                        int heightPixels = context.getResources().getDisplayMetrics().heightPixels;
                        float groundY = bubbleController.groundY(round);
                        // The ceiling is screen[1] shifted by the view's y offset and the top
                        // inset. This matches what FlingAnimator subtracts when it converts back
                        // to window coordinates.
                        float minY = screen[1] + topOffset;
                        Bounds bounds = new Bounds(floatValue, floatValue2, groundY, minY);
                        // The mutable Ref holders carry position, velocity and the last frame time
                        // from one animation frame to the next.
                        Ref.FloatRef posXRef = new Ref.FloatRef();
                        posXRef.element = bubbleController.posX;
                        Ref.FloatRef posYRef = new Ref.FloatRef();
                        posYRef.element = bubbleController.posY;
                        Ref.FloatRef velXRef = new Ref.FloatRef();
                        velXRef.element = velocity.vx;
                        Ref.FloatRef velYRef = new Ref.FloatRef();
                        velYRef.element = velocity.vy;
                        Ref.LongRef clockRef = new Ref.LongRef();
                        clockRef.element = SystemClock.uptimeMillis();
                        Choreographer choreographer = Choreographer.getInstance();
                        FlingAnimator flingAnimator = new FlingAnimator(sequence, bubbleController, clockRef, posXRef, posYRef, velXRef, velYRef, bounds, choreographer);
                        // Registering as flingCallback lets a later down event detect and stop
                        // this fling.
                        bubbleController.flingCallback = flingAnimator;
                        choreographer.postFrameCallback(flingAnimator);
                    } else {
                        // A slow release, or a disabled throw, leaves the bubble where it was
                        // dropped and settles it.
                        bubbleController.moveTo(Math.round(bubbleController.posX), Math.round(bubbleController.posY));
                        bubbleController.settle();
                    }
                } else {
                    bubbleController.moveTo(Math.round(bubbleController.posX), Math.round(bubbleController.posY));
                    bubbleController.settle();
                }
            } else {
                bubbleController.settle();
            }
            BubbleView refreshView = bubbleController.view;
            if (refreshView != null) {
                refreshView.refresh();
            }
        } else if (action == 1) {
            // A tap that stopped a fling settles the bubble in place.
            if (bubbleController.flingInterrupted) {
                bubbleController.flingInterrupted = false;
                bubbleController.settle();
            }
            handler.removeCallbacks(longPressRunnable);
            // A tap counts only if the press was still held, meaning no drag cleared it, and was
            // not marked consumed.
            if (tapState.held) {
                tapState.held = false;
                if (tapState.consumed) {
                    tapState.consumed = false;
                } else {
                    int tapCount = tapState.tapType;
                    // The tap count rises by one per tap, up to 3, and the tap runnable waits 350
                    // ms from the last release before acting on it.
                    if (tapCount < 3) {
                        tapState.tapType = tapCount + 1;
                    }
                    tapState.pending = true;
                    handler.removeCallbacks(tapRunnable);
                    handler.postDelayed(tapRunnable, 350L);
                    BubbleView tappedView = bubbleController.view;
                    // A tap in the top third of the view also triggers the "tap" reaction. For
                    // example, with height 300, y must be below 100.
                    if (tappedView != null && motionEvent.getY() < tappedView.getHeight() / 3.0f) {
                        tappedView.react("tap");
                    }
                }
            }
        }
        // Every up or cancel ends the drag and releases the touch-busy flag. The event is consumed
        // even when the view is gone.
        bubbleController.dragging = false;
        BubbleView releasedView = bubbleController.view;
        if (releasedView != null) {
            releasedView.setTouchBusy$app_release(false);
            return true;
        }
        return true;
    }
}
