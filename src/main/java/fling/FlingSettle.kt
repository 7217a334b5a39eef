/*
 * Settles a scroll toward a shared target: gaps below the threshold, or immediate gestures, are
 * dispatched at once, while larger gaps jump one threshold and animate the remainder. It loops
 * again whenever a further delta is signalled through the shared Ref holders.
 */
package fling

import animation.AnimatedValue
import animation.Easings
import animation.animateTo
import animation.durationSpec
import animation.withValue
import callbacks.DeltaCheck
import callbacks.FrameScroll
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign
import wheel.FlingController

class FlingSettle(
    private val target: Ref.FloatRef,
    private val animatable: Ref.ObjectRef<AnimatedValue>,
    private val gestureState: Ref.ObjectRef<GestureState>,
    private val threshold: Float,
    private val controller: FlingController,
    private val scale: Float,
    private val decaySpec: DecaySpec,
) : suspend (FlingEvent) -> Unit {

    override suspend fun invoke(event: FlingEvent) {
        // Starts true for the first pass; DeltaCheck gets this flag, and if it is true after the
        // animation, the wait is skipped.
        val next = Ref.BooleanRef()
        next.element = true

        while (next.element) {
            next.element = false
            val delta = target.element - animatable.element.valueState.value
            // Distances of at least the threshold are animated; smaller or immediate ones are applied at once.
            if (!gestureState.element.immediate && !(abs(delta) < threshold)) {
                // Jumps one threshold at once and moves the animated value to match; e.g. gap 30,
                // threshold 10 scrolls 10 now and animates 20.
                controller.dispatchScroll(event, sign(delta) * threshold)
                animatable.element = animatable.element.withValue(animatable.element.valueState.value + (sign(delta) * threshold))
                val stepPx = abs(target.element - animatable.element.valueState.value)
                // Steps are remaining pixels over scale, rounded and capped at 100; e.g. 20 px at
                // scale 0.5 gives 40.
                val estimatedSteps = (stepPx / scale).roundToInt().coerceAtMost(100)
                val current = animatable.element
                val targetValue = target.element
                val deltaCheck = DeltaCheck(controller, gestureState, target, decaySpec, next)
                val lastValue = Ref.FloatRef()
                lastValue.element = current.valueState.value
                current.animateTo(
                    targetValue,
                    durationSpec(estimatedSteps, 2, Easings.Linear),
                    true,
                    FrameScroll(lastValue, controller, event, deltaCheck),
                )
                if (!next.element) {
                    // Waits on what is left of 50 after the animation steps, e.g. 10 after 40.
                    next.element = controller.awaitNextDelta(gestureState, target, decaySpec, animatable, 50L - estimatedSteps)
                }
            } else {
                controller.dispatchScroll(event, delta)
                next.element = controller.awaitNextDelta(gestureState, target, decaySpec, animatable, 50L)
            }
        }
    }
}
