package app.telrelix;

import android.content.Context;
import android.os.SystemClock;
import android.view.WindowManager;

import anim.engine.AnimationEngine;
import app.anim.Cancelable;
import app.anim.PetAnimator;
import app.doll.Action;
import app.doll.AppPrefs;
import app.doll.DollAnimations;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.List;

/**
 * The pet's two self-reposting loops: kind 14 is the per-frame tick of a BubbleView, kind 15 the
 * wander step of a BubbleController.
 */
public final class PetFrameTask implements Runnable {
    public final int kind;
    public final Object target;

    public PetFrameTask(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Kind 14 expects a BubbleView; every other kind goes to the wander step and expects a
     * BubbleController.
     */
    @Override
    public final void run() {
        // This default holds the blink at half closed from 70 ms up to 120 ms into a blink.
        float blink = 0.5f;
        // Cleared below only when there is no renderer or it shows no content. Then the tick slows
        // down.
        boolean playing = true;
        Action picked = null;
        Object obj = this.target;
        switch (this.kind) {
            case 14:
                // Per-frame tick for the bubble: motion, blinking, idle actions, gaze, sprite
                // frames, then the next tick.
                BubbleView bubbleView = (BubbleView) obj;
                // The screen tick runs on every call, in low power too.
                Runnable screenTick = bubbleView.getScreenTick$app_release();
                if (screenTick != null) {
                    screenTick.run();
                }
                // In low power nothing moves until the screen is on and the view is shown.
                // Resetting lastFrame keeps the first step short.
                if (bubbleView.getLowPower$app_release()) {
                    if (bubbleView.isScreenOn() && bubbleView.isShown()) {
                        bubbleView.setLowPower$app_release(false);
                        bubbleView.setLastFrame$app_release(SystemClock.uptimeMillis());
                        bubbleView.invalidate();
                    }
                } else {
                    PetAnimator petAnimator = bubbleView.animator;
                    // Throws NullPointerException when the view has no animator.
                    petAnimator.getClass();
                    long frameTime = SystemClock.uptimeMillis();
                    BubbleView bubbleView2 = (BubbleView) petAnimator.view;
                    // Step in seconds, capped at 120 ms; a 500 ms gap counts as 0.12 s, so a stall
                    // cannot make a large jump.
                    float min = Math.min(120.0f, frameTime - bubbleView2.getLastFrame$app_release()) / 1000.0f;
                    bubbleView2.setLastFrame$app_release(frameTime);
                    boolean advancePhase = true;
                    // While leaning, the phase moves only if the sprite shows content or the state
                    // has changes.
                    if (bubbleView2.getLean$app_release() != 0.0f) {
                        NorrorenRenderer phasePlayer = bubbleView2.renderer;
                        if (!(phasePlayer != null && phasePlayer.hasVisibleContent()) && !NorrorenUtilsKt.hasChanges(bubbleView2.currentState())) {
                            advancePhase = false;
                        }
                    }
                    if (advancePhase) {
                        // Phase moves at 1.7 rad/s and wraps at 2π.
                        float phase = 1.7f * min + bubbleView2.getPhase$app_release();
                        bubbleView2.setPhase$app_release(phase);
                        // One subtraction is enough because a step adds at most 1.7 × 0.12 = 0.204
                        // rad.
                        if (phase > 6.2831855f) {
                            bubbleView2.setPhase$app_release(phase - 6.2831855f);
                        }
                    }
                    float jumpT = bubbleView2.getJumpT$app_release();
                    if (jumpT >= 0.0f) {
                        // A jump runs jumpT from 0 to 1 over 0.42 s; -1 marks no jump. Landing
                        // works the same over 0.38 s.
                        float nextJumpT = min / 0.42f + jumpT;
                        bubbleView2.setJumpT$app_release(nextJumpT);
                        if (nextJumpT >= 1.0f) {
                            // Reaching 1 ends the jump with -1; any overshoot is dropped rather
                            // than carried over.
                            bubbleView2.setJumpT$app_release(-1.0f);
                        }
                    }
                    float liftTarget = bubbleView2.getDragging$app_release() ? 1.0f : 0.0f;
                    float lift = bubbleView2.getDragLift$app_release();
                    // Eases toward the target at a rate of 11/s, with the factor capped at 1 so it
                    // never overshoots. A 0.05 s step closes 55% of the gap.
                    bubbleView2.setDragLift$app_release(Math.min(1.0f, min * 11.0f) * (liftTarget - lift) + lift);
                    float tiltTarget = bubbleView2.getDragging$app_release()
                            ? Math.max(-8.0f, Math.min(8.0f, -bubbleView2.getDragVx$app_release() * 0.014f)) : 0.0f;
                    float tilt = bubbleView2.getTilt$app_release();
                    bubbleView2.setTilt$app_release(Math.min(1.0f, 9.0f * min) * (tiltTarget - tilt) + tilt);
                    float landT = bubbleView2.getLandT$app_release();
                    if (landT >= 0.0f) {
                        float nextLandT = min / 0.38f + landT;
                        bubbleView2.setLandT$app_release(nextLandT);
                        if (nextLandT >= 1.0f) {
                            bubbleView2.setLandT$app_release(-1.0f);
                        }
                    }
                    // The expression resets to 0 once its duration has passed since it started.
                    if (bubbleView2.getExpression$app_release() != 0 && SystemClock.uptimeMillis() - bubbleView2.getExprStartAt$app_release() > bubbleView2.getExprDuration$app_release()) {
                        bubbleView2.setExpression$app_release(0);
                    }
                    if (bubbleView2.getLean$app_release() == 0.0f) {
                        // A blink is idle when both blink values are negative; the countdown then
                        // runs, and at zero a blink starts.
                        if (!(bubbleView2.getBlinkElapsed$app_release() >= 0.0f) && !(bubbleView2.getBlinkT$app_release() >= 0.0f)) {
                            float blinkCountdown = bubbleView2.getBlinkCountdown$app_release() - min;
                            bubbleView2.setBlinkCountdown$app_release(blinkCountdown);
                            // The tick on which the countdown ends only starts the blink at 0; the
                            // curve advances from the next tick.
                            if (blinkCountdown <= 0.0f) {
                                bubbleView2.setBlinkElapsed$app_release(0.0f);
                                bubbleView2.setBlinkT$app_release(0.0f);
                            }
                        } else {
                            // A blink with blinkT set but a negative elapsed time restarts its
                            // timing at 0.
                            if (bubbleView2.getBlinkElapsed$app_release() < 0.0f) {
                                bubbleView2.setBlinkElapsed$app_release(0.0f);
                            }
                            float blinkElapsed = min * 1000.0f + bubbleView2.getBlinkElapsed$app_release();
                            // Blink curve over 220 ms: 0 to 0.5 over the first 70 ms, held at 0.5
                            // until 120 ms, then 0.5 to 1 by 220 ms. At 170 ms it is 0.75. At 220
                            // ms or later it ends with -1.
                            if (!(blinkElapsed < 0.0f) && !(blinkElapsed >= 220.0f)) {
                                if (blinkElapsed <= 0.0f) {
                                    blink = 0.0f;
                                } else if (blinkElapsed < 70.0f) {
                                    blink = 0.5f * (blinkElapsed / 70.0f);
                                } else if (!(blinkElapsed < 120.0f)) {
                                    blink = 0.5f + Math.min(1.0f, Math.max(0.0f, (blinkElapsed - 70.0f - 50.0f) / 100.0f)) * 0.5f;
                                }
                            } else {
                                blink = -1.0f;
                            }
                            if (blink < 0.0f) {
                                bubbleView2.setBlinkElapsed$app_release(-1.0f);
                                bubbleView2.setBlinkT$app_release(-1.0f);
                                // Next blink comes in 3 to 7 s, or 8 to 12 s while peeking.
                                bubbleView2.setBlinkCountdown$app_release(((float) Math.random()) * 4.0f + (bubbleView2.getPeek$app_release() ? 8.0f : 3.0f));
                            } else {
                                bubbleView2.setBlinkElapsed$app_release(blinkElapsed);
                                bubbleView2.setBlinkT$app_release(blink);
                            }
                        }
                    } else {
                        // Leaning cancels any blink in progress.
                        bubbleView2.setBlinkT$app_release(-1.0f);
                        bubbleView2.setBlinkElapsed$app_release(-1.0f);
                    }
                    // Idle transforms go back to neutral every tick; they are written only when
                    // they differ.
                    if (bubbleView2.getIdleScaleY$app_release() != 1.0f || bubbleView2.getIdleLiftPx$app_release() != 0.0f || bubbleView2.getIdleEyeScale$app_release() != 1.0f || bubbleView2.getIdleTilt$app_release() != 0.0f) {
                        bubbleView2.setIdleScaleY$app_release(1.0f);
                        bubbleView2.setIdleLiftPx$app_release(0.0f);
                        bubbleView2.setIdleEyeScale$app_release(1.0f);
                        bubbleView2.setIdleTilt$app_release(0.0f);
                    }
                    // The idle-action countdown runs only when not dragging, not peeking and not
                    // leaning.
                    if (!bubbleView2.getDragging$app_release() && !bubbleView2.getPeek$app_release() && bubbleView2.getLean$app_release() == 0.0f) {
                        float idleNextIn = bubbleView2.getIdleNextIn$app_release() - min;
                        bubbleView2.setIdleNextIn$app_release(idleNextIn);
                        if (idleNextIn <= 0.0f) {
                            String dollId = bubbleView2.dollId;
                            boolean startIdle;
                            if (dollId != null) {
                                Context context = bubbleView2.getContext();
                                String[] prefKeys = AppPrefs.keys;
                                // A random action needs this doll's action setting on, no peek
                                // offset, and at least one such action available.
                                if (AppPrefs.prefs(context).getBoolean(AppPrefs.actionKey(dollId), false) && bubbleView2.peekOffset == 0.0f) {
                                    Context context1 = bubbleView2.getContext();
                                    startIdle = DollAnimations.hasRandomAction(context1, dollId);
                                } else {
                                    startIdle = false;
                                }
                            } else {
                                startIdle = false;
                            }
                            // With no action available it checks again in 5 s; otherwise the next
                            // try is in 13 to 30 s.
                            if (!startIdle) {
                                // The 5 s retry also applies when the doll id is null or the
                                // setting is off.
                                bubbleView2.setIdleNextIn$app_release(5.0f);
                            } else {
                                bubbleView2.setIdleNextIn$app_release((((float) Math.random()) * 17.0f) + 13.0f);
                                ExpressionState expressionState = bubbleView2.expressionState;
                                if (expressionState != null) {
                                    Context context2 = bubbleView2.getContext();
                                    String currentDollId = bubbleView2.dollId;
                                    List actionCache = DollAnimations.ENGINES;
                                    ArrayList arrayList = new ArrayList();
                                    for (Action action : (ArrayList<Action>) DollAnimations.listActions(context2, currentDollId)) {
                                        // Candidates are actions in that fixed group that have
                                        // frames or an asset path.
                                        if ("\u968f\u673a\u52a8\u4f5c".equals(action.group) && (!action.frames.isEmpty() || action.assetPath.length() > 0)) {
                                            arrayList.add(action);
                                        }
                                    }
                                    if (!arrayList.isEmpty()) {
                                        // The clamp keeps the random index between 0 and size - 1.
                                        picked = (Action) arrayList.get(RangesKt.coerceIn((int) (Math.random() * arrayList.size()), 0, arrayList.size() - 1));
                                    }
                                    if (picked != null) {
                                        // The "random" category lets canPlay refuse a replay of
                                        // the same clip while it is still playing.
                                        expressionState.play(picked.id, "random");
                                    }
                                }
                            }
                        }
                    }
                    // Gaze stays still during idle action 2, and while leaning unless content is
                    // showing or the state has changes.
                    boolean updateGaze = bubbleView2.getIdleAction$app_release() != 2;
                    if (updateGaze && bubbleView2.getLean$app_release() != 0.0f) {
                        NorrorenRenderer gazePlayer = bubbleView2.renderer;
                        if (!(gazePlayer != null && gazePlayer.hasVisibleContent()) && !NorrorenUtilsKt.hasChanges(bubbleView2.currentState())) {
                            updateGaze = false;
                        }
                    }
                    if (updateGaze) {
                        float gazeCountdown = bubbleView2.getGazeCountdown$app_release() - min;
                        bubbleView2.setGazeCountdown$app_release(gazeCountdown);
                        if (gazeCountdown <= 0.0f) {
                            // New gaze target lies in [-0.7, 0.7]; the next change comes in 4 to
                            // 10 s.
                            bubbleView2.setGazeTarget$app_release((float) (Math.random() * 2.0d - 1.0d) * 0.7f);
                            bubbleView2.setGazeCountdown$app_release((((float) Math.random()) * 6.0f) + 4.0f);
                        }
                    }
                    float gaze = bubbleView2.getGaze$app_release();
                    float gazeDelta = bubbleView2.getGazeTarget$app_release() - gaze;
                    // Gaze eases at 3.5/s, capped at 1; a 0.1 s step closes 35% of the gap.
                    bubbleView2.setGaze$app_release(Math.min(1.0f, min * 3.5f) * gazeDelta + gaze);
                    bubbleView2.invalidate();
                    NorrorenRenderer player = bubbleView.renderer;
                    // Moves the sprite forward by its engine or its frame list. It stops when the
                    // engine ends, a single frame is not visible, or a non-looping list reaches
                    // its last frame, and then tells the observer.
                    if (player != null && player.started && !player.released) {
                        long now = SystemClock.uptimeMillis();
                        if (player.renderer != null) {
                            player.primarySource.invoke();
                        }
                        // The callback ran in between, so started and released are checked again.
                        if (!player.released && player.started) {
                            AnimationEngine animationEngine = player.renderer;
                            if (animationEngine != null) {
                                animationEngine.update(now);
                                if (animationEngine.isEnded()) {
                                    player.started = false;
                                    Runnable i_2 = player.lifecycleObserver;
                                    if (i_2 != null) {
                                        i_2.run();
                                    }
                                }
                            } else {
                                int size = player.frames.size();
                                // An empty frame list does nothing, so the player stays started
                                // until frames arrive.
                                if (size > 0) {
                                    if (size == 1) {
                                        if (!player.visible) {
                                            player.started = false;
                                            Runnable i_22 = player.lifecycleObserver;
                                            if (i_22 != null) {
                                                i_22.run();
                                            }
                                        }
                                    } else {
                                        FrameClock frameClock = player.clock;
                                        if (frameClock.advance(size, now)) {
                                            player.primarySource.invoke();
                                        }
                                        // loopSource decides if the list loops. A list that does
                                        // not loop stops at index size - 1 and tells the observer.
                                        if (!(Boolean) frameClock.loopSource.invoke() && size > 0 && frameClock.frameIndex >= size - 1) {
                                            player.started = false;
                                            Runnable i_23 = player.lifecycleObserver;
                                            if (i_23 != null) {
                                                i_23.run();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The tick reposts itself only while animating; otherwise the loop ends here.
                if (bubbleView.getAnimating$app_release()) {
                    NorrorenRenderer animPlayer = bubbleView.renderer;
                    if (animPlayer == null || !animPlayer.hasVisibleContent()) {
                        playing = false;
                    }
                    PetState petState = bubbleView.currentState();
                    boolean inBackground = bubbleView.inBackground;
                    boolean shown = bubbleView.isShown();
                    boolean screenOn = bubbleView.isScreenOn();
                    float peekOffset = bubbleView.peekOffset;
                    long delay;
                    // Delays: 1000 ms in background. When shown with the screen on: 16 ms with
                    // content or changes, 32 ms at rest, 250 ms when peeked. Otherwise 250 ms.
                    if (inBackground) {
                        delay = 1000L;
                    } else if (shown && screenOn) {
                        if (playing || NorrorenUtilsKt.hasChanges(petState)) {
                            delay = 16L;
                        } else if (peekOffset == 0.0f) {
                            delay = 32L;
                        } else {
                            delay = 250L;
                        }
                    } else {
                        delay = 250L;
                    }
                    // The same task object is reposted, so only one tick chain runs for each task.
                    bubbleView.postDelayed(this, delay);
                    return;
                }
                return;
            default:
                // Wander step. It moves only when wandering is on, the bubble is not hidden,
                // dragged or peeking, and the chat is idle (phase 0).
                BubbleController bubbleController = (BubbleController) obj;
                if (bubbleController.autoWander && !bubbleController.hidden && !bubbleController.dragging && !bubbleController.peeking) {
                    ChatSession chatSession = bubbleController.chatSession;
                    // While a chat request is running (phase 1, set by submit), the bubble does
                    // not wander.
                    if (chatSession == null || chatSession.phase == 0) {
                        BubbleView bubbleView3 = bubbleController.view;
                        if (bubbleView3 != null) {
                            WindowManager.LayoutParams layoutParams = bubbleController.layoutParams;
                            if (layoutParams != null) {
                                Cancelable timerHandle = bubbleController.moveAnimation;
                                // Skips the step while a move animation runs or a move is pending.
                                if ((timerHandle == null || !timerHandle.isRunning()) && bubbleController.pendingMove == null) {
                                    float[] bounds = bubbleController.bounds();
                                    // 120 dp in px; the range scales with screen density.
                                    float range = bubbleView3.dp(120.0f);
                                    // Target is within ±120 dp of the current spot, clamped to
                                    // bounds ordered min x, min y, max x, max y.
                                    float targetX = Math.max(bounds[0], Math.min(bounds[2], (float) ((Math.random() * 2.0d - 1.0d) * range + bubbleController.posX)));
                                    float targetY = Math.max(bounds[1], Math.min(bounds[3], (float) ((Math.random() * 2.0d - 1.0d) * range + bubbleController.posY)));
                                    float startX = bubbleController.posX;
                                    float startY = bubbleController.posY;
                                    // Moves under 1 px are skipped. Any earlier wander is
                                    // cancelled first, so only one runs.
                                    if (!((float) Math.hypot(targetX - startX, targetY - startY) < 1.0f)) {
                                        Cancelable timerHandle2 = bubbleController.wanderAnimation;
                                        if (timerHandle2 != null) {
                                            timerHandle2.cancel();
                                        }
                                        // The handle is stored so that the next wander step can
                                        // cancel this animation.
                                        bubbleController.wanderAnimation = PetAnimator.launch(170.0d, 26.0d, new PositionAnimator(bubbleController, startX, targetX, startY, targetY));
                                    }
                                }
                            }
                        }
                        // The next wander is scheduled whether or not this step moved.
                        bubbleController.scheduleWander();
                        return;
                    }
                }
                // A skipped step still schedules the next one, so the wander loop keeps going
                // while paused.
                bubbleController.scheduleWander();
                return;
        }
    }
}
