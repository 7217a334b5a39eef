package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body SwipeToDelete launches to settle a row: animates offsetX to target. The
 * completion argument of R8's constructor shape is not needed.
 */
class SwipeSettleAction(
    private val offsetX: Animatable<Float, AnimationVector1D>,
    private val target: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * A suspend lambda compiles to a Function2 that takes a continuation, which is what invoke
     * relies on.
     */
    private val block: suspend CoroutineScope.() -> Unit = { offsetX.animateTo(target) }

    /**
     * animateTo can suspend, so this may return COROUTINE_SUSPENDED rather than Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}
