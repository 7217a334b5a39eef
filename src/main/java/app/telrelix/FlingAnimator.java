/*
 * Per-frame physics for a thrown bubble. It advances position and velocity under gravity, bounces
 * off the walls, floor and ceiling of a Bounds, and moves the overlay window to match. Position,
 * velocity and the last frame time sit in Ref holders that persist between frames. The animator
 * reposts itself until the bubble rests or its sequence is superseded. A settled throw ends with
 * cancelFling, then settle, then optional wandering.
 */
package app.telrelix;

import android.os.SystemClock;
import android.view.Choreographer;
import android.view.WindowManager;

import app.doll.AppPrefs;

import kotlin.jvm.internal.Ref;

public final class FlingAnimator implements Choreographer.FrameCallback {
    public final Ref.LongRef clock;
    public final BubbleController controller;
    public final Bounds bounds;
    public final Choreographer choreographer;
    public final Ref.FloatRef posX;
    public final Ref.FloatRef posY;
    /**
     * Fling number taken from the controller when this throw started. A newer throw or a cancel
     * changes controller.flingSequence, and this animator then stops on its next frame.
     */
    public final int sequence;
    public final Ref.FloatRef velX;
    public final Ref.FloatRef velY;

    public FlingAnimator(int sequence, BubbleController bubbleController, Ref.LongRef clock, Ref.FloatRef posX, Ref.FloatRef posY, Ref.FloatRef velX, Ref.FloatRef velY, Bounds bounds, Choreographer choreographer) {
        this.sequence = sequence;
        this.controller = bubbleController;
        this.clock = clock;
        this.posX = posX;
        this.posY = posY;
        this.velX = velX;
        this.velY = velY;
        this.bounds = bounds;
        this.choreographer = choreographer;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        BubbleController bubbleController = this.controller;
        // A stale animator returns here without moving the window or reposting, so only the newest
        // fling runs.
        if (this.sequence != bubbleController.flingSequence) {
            return;
        }
        // The step uses uptime milliseconds rather than frameTimeNanos. clock holds the previous
        // frame's time, so each frame's elapsed time is measured against the last one.
        long uptimeMillis = SystemClock.uptimeMillis();
        Ref.LongRef clock = this.clock;
        long elapsed = uptimeMillis - clock.element;
        clock.element = uptimeMillis;
        Ref.FloatRef posX = this.posX;
        float x = posX.element;
        Ref.FloatRef posY = this.posY;
        float y = posY.element;
        Ref.FloatRef velX = this.velX;
        float vx = velX.element;
        Ref.FloatRef velY = this.velY;
        float vy = velY.element;
        Bounds bounds = this.bounds;
        // A negative gap is treated as no time passing. Larger gaps are capped at 0.05 s, so a
        // stalled frame cannot teleport the bubble. For example, a 200 ms gap is stepped as 50 ms.
        if (elapsed < 0) {
            elapsed = 0;
        }
        float dt = elapsed / 1000.0f;
        if (dt > 0.05f) {
            dt = 0.05f;
        }
        PhysicsStep physicsStep;
        if (dt <= 0.0f) {
            // With zero elapsed time, position and velocity carry over unchanged and neither
            // landed nor resting is set.
            physicsStep = new PhysicsStep(x, y, vx, vy, false, false);
        } else {
            // Gravity, then bounce off the side walls, the ground and the top
            float nextVy = 1400.0f * dt + vy;
            // Semi-implicit Euler: velocity gains gravity (1400 px/s²) first, and the new vertical
            // speed then moves y. At dt 0.016 s, a vy of 0 becomes 22.4 px/s.
            float nextX = vx * dt + x;
            float nextY = nextVy * dt + y;
            float clampedX = bounds.minX;
            if (!(nextX < clampedX)) {
                clampedX = bounds.maxX;
                if (!(nextX > clampedX)) {
                    clampedX = nextX;
                } else {
                    // A wall hit keeps x at the wall and reverses vx at 78 % of its speed.
                    vx = -vx * 0.78f;
                }
            } else {
                vx = -vx * 0.78f;
            }
            float ground = bounds.groundY;
            boolean landed;
            float clampedY;
            if (nextY >= ground) {
                // A floor hit only bounces when falling faster than 40 px/s. It then reverses at
                // 78 % and reports landed. Slower contact stops vertical motion without reporting
                // landed.
                landed = nextVy > 40.0f;
                nextVy = nextVy > 40.0f ? -nextVy * 0.78f : 0.0f;
                // Floor friction decays horizontal speed exponentially. At dt 0.016 s the factor
                // is about 0.961 per frame.
                vx *= (float) Math.exp(-2.5f * dt);
                clampedY = ground;
            } else {
                clampedY = bounds.minY;
                if (nextY < clampedY) {
                    nextVy = -nextVy * 0.78f;
                } else {
                    clampedY = nextY;
                }
                landed = false;
            }
            // At rest means within half a pixel of the floor, under 15 px/s sideways and under 40
            // px/s vertically. Both speeds are then zeroed so the loop below stops.
            boolean resting = clampedY >= ground - 0.5f && Math.abs(vx) < 15.0f && Math.abs(nextVy) < 40.0f;
            if (resting) {
                vx = 0.0f;
                nextVy = 0.0f;
            }
            physicsStep = new PhysicsStep(clampedX, clampedY, vx, nextVy, landed, resting);
        }
        posX.element = physicsStep.posX;
        posY.element = physicsStep.posY;
        float newVelX = velX.element = physicsStep.velX;
        float newVelY = velY.element = physicsStep.velY;
        WindowManager.LayoutParams layoutParams = bubbleController.layoutParams;
        BubbleView bubbleView = bubbleController.view;
        // The window or view may have gone, or a newer fling may have started during the step. Any
        // of these ends this fling before layout params are touched.
        if (layoutParams == null || bubbleView == null || this.sequence != bubbleController.flingSequence) {
            bubbleController.cancelFling();
            return;
        }
        // Converts the physics position to window coordinates by subtracting the view's offsets
        // and, for y, the controller's top inset.
        layoutParams.x = Math.round(posX.element - bubbleView.offsetX());
        layoutParams.y = Math.round(posY.element - bubbleView.offsetY() - bubbleController.topInset());
        try {
            bubbleController.windowManager.updateViewLayout(bubbleView, layoutParams);
        } catch (Throwable error) {
            bubbleController.cancelFling();
            return;
        }
        bubbleController.posX = posX.element;
        bubbleController.posY = posY.element;
        // A bounce resets the view's fallSpeed and fires onLanded only if fallSpeed is not already
        // zero or positive. This includes a negative value or NaN.
        if (physicsStep.landed && !(bubbleView.fallSpeed >= 0.0f)) {
            bubbleView.fallSpeed = 0.0f;
            bubbleView.onLanded();
        }
        // Keeps animating while not at rest and any velocity is nonzero. It re-registers as the
        // controller's flingCallback before posting the next frame.
        if (!physicsStep.resting && (newVelX != 0.0f || newVelY != 0.0f)) {
            bubbleController.flingCallback = this;
            this.choreographer.postFrameCallback(this);
            return;
        }
        bubbleController.cancelFling();
        bubbleController.settle();
        // After the bubble settles, wandering resumes only if the "wander_enabled" preference is
        // on. It defaults to off.
        if (AppPrefs.prefs(bubbleController.context).getBoolean("wander_enabled", false)) {
            bubbleController.startWander();
        }
    }
}
