package app.ui;

import androidx.compose.animation.core.Animatable;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Job launched for each drag step: moves the offset animation straight to the clamped offset. */
public final class SwipeSnapJob implements Function2<Object, Object, Object> {
    public final Animatable offsetAnim;
    public final float offset;

    /**
     * The continuation argument is not stored; each drag step builds a new job with its own
     * offset.
     */
    public SwipeSnapJob(Animatable offsetAnim, float offset, Continuation continuation) {
        this.offsetAnim = offsetAnim;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Returns snapTo's result, which can be the suspension marker while the snap is pending.
        return this.offsetAnim.snapTo(Float.valueOf(this.offset), (Continuation) continuation);
    }
}
