/*
 * Calls the stored flow with the recompose block and a MotionEvent2 built from the modifier's
 * position as read when invoked.
 */
package fling

import geometry.MotionEvent2
import kotlinx.coroutines.CoroutineScope
import pointer.PointerModifier

class RequestDispatcher(
    private val flow: suspend (RecomposeBlock, MotionEvent2) -> Unit,
    private val recompose: RecomposeBlock,
    private val modifier: PointerModifier,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(ctx: CoroutineScope) {
        flow(recompose, MotionEvent2(modifier.position))
    }
}
