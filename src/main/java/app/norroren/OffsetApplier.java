package app.norroren;

import android.view.WindowManager;

import app.telrelix.BubbleController;
import app.motion.FractionListener;

/**
 * Forwarding wrapper around a target object, shifting indices by a base offset or
 * moving an overlay window between two horizontal positions, depending on the target.
 */
public final class OffsetApplier implements U0.q_2, Q.c_2, m.t0_2, FractionListener {
    public final int baseOffset;
    public int depth;
    public final Object target;

    /**
     * Wraps an animation spec built from the same two ints; l and o delegate to it, and their
     * casts fail with any other target.
     */
    public OffsetApplier(int baseOffset, int depth, m.v_2 vdcAnim) {
        this.baseOffset = baseOffset;
        this.depth = depth;
        this.target = new A1.A_2(new m.A_2(baseOffset, depth, vdcAnim));
    }

    public OffsetApplier(int baseOffset, int depth, W3.a_2 getter) {
        this.baseOffset = baseOffset;
        this.depth = depth;
        this.target = getter;
    }

    /**
     * Leaves depth at 0, so every index shift applies until e is called.
     */
    public OffsetApplier(Q.c_2 applier, int offset) {
        this.target = applier;
        this.baseOffset = offset;
    }

    public OffsetApplier(Object target, int baseOffset, int depth) {
        this.target = target;
        this.baseOffset = baseOffset;
        this.depth = depth;
    }

    @Override
    public final void c(int idx, Object instance) {
        // Indices are shifted only at the top level; once e has raised depth, the target's own
        // coordinates are used as they are.
        int delta = this.depth == 0 ? this.baseOffset : 0;
        ((Q.c_2) this.target).c(idx + delta, instance);
    }

    @Override
    public final void d(W3.e_2 block, Object key) {
        ((Q.c_2) this.target).d(block, key);
    }

    @Override
    public final void e(Object node) {
        // depth counts nested nodes and must stay paired with k; index shifting resumes when it
        // returns to 0.
        this.depth++;
        ((Q.c_2) this.target).e(node);
    }

    @Override
    public final int f(int index) {
        int raw = ((U0.q_2) this.target).f(index);
        // Only indices from 0 to depth are checked; the raw value is returned either way.
        if (index >= 0 && index <= this.depth) {
            PriorityItem.validateTransformed(raw, this.baseOffset, index);
        }
        return raw;
    }

    // Moves the overlay window horizontally from the start offset towards the end offset.
    @Override
    public final void onFraction(float fraction) {
        BubbleController bubbleController = (BubbleController) this.target;
        WindowManager.LayoutParams params = bubbleController.layoutParams;
        // No layout params means the window is not attached, so nothing moves.
        if (params != null) {
            int min = this.baseOffset;
            // For the overlay window, baseOffset is the start x and depth the end x; for example
            // start 0, end 300 and fraction 0.5 give x = 150.
            params.x = Math.round((this.depth - min) * fraction + min);
            bubbleController.updateLayout();
        }
    }

    // Puts the overlay window at the end offset.
    @Override
    public final void onEnd() {
        BubbleController bubbleController = (BubbleController) this.target;
        WindowManager.LayoutParams params = bubbleController.layoutParams;
        if (params != null) {
            params.x = this.depth;
            bubbleController.updateLayout();
        }
    }

    @Override
    public final void i() {
        ((Q.c_2) this.target).i();
    }

    @Override
    public final int j(int index) {
        int raw = ((U0.q_2) this.target).j(index);
        // Unlike f, the bound here is baseOffset and the check uses depth.
        if (index >= 0 && index <= this.baseOffset) {
            PriorityItem.validateOriginal(raw, this.depth, index);
        }
        return raw;
    }

    @Override
    public final void k() {
        // The error is reported but the decrement still runs, so depth can go negative.
        boolean ok = this.depth > 0;
        if (!ok) {
            Q.t_2.a("OffsetApplier up called with no corresponding down");
        }
        this.depth--;
        ((Q.c_2) this.target).k();
    }

    @Override
    public final m.q_2 l(long playTime, m.q_2 initialValue, m.q_2 targetValue, m.q_2 initialVelocity) {
        m.q_2 value = ((A1.A_2) this.target).l(playTime, initialValue, targetValue, initialVelocity);
        return value;
    }

    @Override
    public final void m(int i, Object obj) {
        int delta = this.depth == 0 ? this.baseOffset : 0;
        ((Q.c_2) this.target).m(i + delta, obj);
    }

    @Override
    public final m.q_2 o(long playTime, m.q_2 initialValue, m.q_2 targetValue, m.q_2 initialVelocity) {
        m.q_2 velocity = ((A1.A_2) this.target).o(playTime, initialValue, targetValue, initialVelocity);
        return velocity;
    }

    @Override
    public final void p(int from, int to, int count) {
        int delta = this.depth == 0 ? this.baseOffset : 0;
        int i = from + delta;
        int i2 = to + delta;
        ((Q.c_2) this.target).p(i, i2, count);
    }

    @Override
    public final int q() {
        return this.baseOffset;
    }

    @Override
    public final Object s() {
        return ((Q.c_2) this.target).s();
    }

    @Override
    public final void t(int i, int i2) {
        int delta = this.depth == 0 ? this.baseOffset : 0;
        ((Q.c_2) this.target).t(i + delta, i2);
    }

    @Override
    public final int v() {
        return this.depth;
    }
}
