package app.anim;

import android.os.SystemClock;
import android.view.Choreographer;

/**
 * Spring-driven progress from 0 to 1, stepped on Choreographer frames. view is the object the
 * animator belongs to (a BubbleView for the pet's motion state).
 */
public final class PetAnimator implements Cancelable, Choreographer.FrameCallback {
    public final Object view;
    public double stiffness;
    public double damping;
    public AnimationListener listener;
    public boolean running;
    public double value;
    public double velocity;
    public long lastTime;

    public PetAnimator(Object view) {
        this.view = view;
    }

    /**
     * Starts a spring run toward 1 with the given stiffness and damping (per second units) and
     * returns its handle.
     */
    public static PetAnimator launch(double stiffness, double damping, AnimationListener listener) {
        // The returned animator belongs to no view.
        PetAnimator animator = new PetAnimator(null);
        animator.start(stiffness, damping, listener);
        return animator;
    }

    public final void start(double stiffness, double damping, AnimationListener listener) {
        // Cancelling first means a restart never leaves two frame callbacks posted for this
        // animator.
        cancel();
        this.stiffness = stiffness;
        this.damping = damping;
        this.listener = listener;
        this.value = 0.0d;
        this.velocity = 0.0d;
        this.lastTime = SystemClock.uptimeMillis();
        this.running = true;
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // A frame already dispatched after cancel is ignored.
        if (!this.running) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // Steps are capped at 32 ms so a stalled frame cannot make the spring overshoot wildly.
        double dt = Math.min(0.032d, Math.max(0L, now - this.lastTime) / 1000.0d);
        this.lastTime = now;
        // Damped spring toward 1, stepped with velocity first, then value. Example: k 200, c 20,
        // dt 0.016 from rest gives a 200, v 3.2, value 0.0512.
        double acceleration = -this.stiffness * (this.value - 1.0d) - this.damping * this.velocity;
        this.velocity += acceleration * dt;
        this.value += this.velocity * dt;
        AnimationListener animationListener = this.listener;
        // Settles within 0.001 of 1 at under 0.01 per second. value is snapped to exactly 1 so the
        // last update reports 1.
        if (Math.abs(this.value - 1.0d) < 0.001d && Math.abs(this.velocity) < 0.01d) {
            this.running = false;
            this.value = 1.0d;
            if (animationListener != null) {
                animationListener.onUpdate(1.0f);
                animationListener.onEnd();
            }
            return;
        }
        if (animationListener != null) {
            animationListener.onUpdate((float) this.value);
        }
        // A listener may cancel inside onUpdate. No further frame is then posted.
        if (this.running) {
            Choreographer.getInstance().postFrameCallback(this);
        }
    }

    @Override
    public final void cancel() {
        // The callback is removed only while running. onEnd is never called for a cancelled run.
        if (this.running) {
            this.running = false;
            Choreographer.getInstance().removeFrameCallback(this);
        }
    }

    @Override
    public final boolean isRunning() {
        return this.running;
    }
}
