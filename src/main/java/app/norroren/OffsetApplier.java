/*
 * Wraps one target object and forwards calls to it; which interface works depends on the target
 * passed in. With an Applier target, node indices are shifted by baseOffset while depth is 0. With
 * an OffsetMapping target, results are checked through PriorityItem. With a
 * VectorizedFloatAnimationSpec target, it answers animation queries. With a BubbleController
 * target, the window x position is animated between baseOffset and depth. The same two int fields
 * mean something different in each role, and calling a method whose interface the target lacks
 * fails with ClassCastException.
 */
package app.norroren;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


import android.view.WindowManager;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.FloatTweenSpec;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;
import androidx.compose.animation.core.VectorizedFloatAnimationSpec;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.input.OffsetMapping;

import app.telrelix.BubbleController;
import app.motion.FractionListener;

/**
 * Forwarding wrapper around a target object, shifting indices by a base offset or
 * moving an overlay window between two horizontal positions, depending on the target.
 */
public final class OffsetApplier implements OffsetMapping, Applier, VectorizedDurationBasedAnimationSpec, FractionListener {
    public final int baseOffset;
    /**
     * Not final because down and up change it. In the animation and bubble roles it holds the
     * delay or the end x instead.
     */
    public int depth;
    public final Object target;

    public OffsetApplier(int baseOffset, int depth, Easing vdcAnim) {
        this.baseOffset = baseOffset;
        this.depth = depth;
        // baseOffset and depth become the tween's duration and delay, which getDurationMillis and
        // getDelayMillis report back.
        this.target = new VectorizedFloatAnimationSpec(new FloatTweenSpec(baseOffset, depth, vdcAnim));
    }

    public OffsetApplier(int baseOffset, int depth, Function0 getter) {
        this.baseOffset = baseOffset;
        this.depth = depth;
        this.target = getter;
    }

    /**
     * depth starts at 0, so index shifting stays active until the first down.
     */
    public OffsetApplier(Applier applier, int offset) {
        this.target = applier;
        this.baseOffset = offset;
    }

    public OffsetApplier(Object target, int baseOffset, int depth) {
        this.target = target;
        this.baseOffset = baseOffset;
        this.depth = depth;
    }

    @Override
    public final void insertTopDown(int idx, Object instance) {
        // Only top-level indices are shifted. With baseOffset 3, index 2 becomes 5 at depth 0, but
        // after one down it passes through unchanged.
        int delta = this.depth == 0 ? this.baseOffset : 0;
        ((Applier) this.target).insertTopDown(idx + delta, instance);
    }

    @Override
    public final void apply(Function2 block, Object key) {
        ((Applier) this.target).apply(block, key);
    }

    @Override
    public final void down(Object node) {
        // Incremented before forwarding, so nested insert, move and remove calls stop applying the
        // offset.
        this.depth++;
        ((Applier) this.target).down(node);
    }

    @Override
    public final int originalToTransformed(int index) {
        int raw = ((OffsetMapping) this.target).originalToTransformed(index);
        // Only indices from 0 to depth are checked. The target's result is returned unchanged
        // whether or not the check ran.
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
        if (params != null) {
            int min = this.baseOffset;
            // Linear interpolation from baseOffset to depth: with 100 and 300, fraction 0.25 gives
            // x 150. Nothing happens while the controller has no layout params.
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
    public final void clear() {
        ((Applier) this.target).clear();
    }

    @Override
    public final int transformedToOriginal(int index) {
        int raw = ((OffsetMapping) this.target).transformedToOriginal(index);
        // Here the range bound is baseOffset and depth is passed to the check, the reverse of
        // originalToTransformed.
        if (index >= 0 && index <= this.baseOffset) {
            PriorityItem.validateOriginal(raw, this.depth, index);
        }
        return raw;
    }

    @Override
    public final void up() {
        // An up without a matching down is reported through composeImmediateRuntimeError.
        boolean ok = this.depth > 0;
        if (!ok) {
            ComposerKt.composeImmediateRuntimeError("OffsetApplier up called with no corresponding down");
        }
        this.depth--;
        ((Applier) this.target).up();
    }

    @Override
    public final AnimationVector getValueFromNanos(long playTime, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        AnimationVector value = ((VectorizedFloatAnimationSpec) this.target).getValueFromNanos(playTime, initialValue, targetValue, initialVelocity);
        return value;
    }

    @Override
    public final void insertBottomUp(int i, Object obj) {
        int delta = this.depth == 0 ? this.baseOffset : 0;
        ((Applier) this.target).insertBottomUp(i + delta, obj);
    }

    @Override
    public final AnimationVector getVelocityFromNanos(long playTime, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        AnimationVector velocity = ((VectorizedFloatAnimationSpec) this.target).getVelocityFromNanos(playTime, initialValue, targetValue, initialVelocity);
        return velocity;
    }

    @Override
    public final void move(int from, int to, int count) {
        // Both ends of the move get the same shift, so the distance between them is kept.
        int delta = this.depth == 0 ? this.baseOffset : 0;
        int i = from + delta;
        int shiftedTo = to + delta;
        ((Applier) this.target).move(i, shiftedTo, count);
    }

    @Override
    public final int getDurationMillis() {
        // Returns the tween duration set by the first constructor. In the Applier role, the same
        // field holds the index offset.
        return this.baseOffset;
    }

    @Override
    public final Object getCurrent() {
        return ((Applier) this.target).getCurrent();
    }

    @Override
    public final void remove(int i, int removeCount) {
        int delta = this.depth == 0 ? this.baseOffset : 0;
        ((Applier) this.target).remove(i + delta, removeCount);
    }

    @Override
    public final int getDelayMillis() {
        return this.depth;
    }
}
