/*
 * Takes scroll deltas from the controller's channel one at a time and passes each to handleDelta,
 * converting threshold and speed to pixels with the density current at that moment.
 */
package fling

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import wheel.FlingController

class DragCollector(
    private val controller: FlingController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(ctx: CoroutineScope) {
        try {
            // Handles queued deltas until the scope is no longer active.
            while (ctx.coroutineContext.isActive) {
                val delta = controller.deltas.receive()
                val threshold = controller.density.toPx(FlingDefaults.Threshold)
                val speed = controller.density.toPx(FlingDefaults.Speed)
                controller.handleDelta(controller.scrollTarget, delta, threshold, speed)
            }
        } finally {
            // Runs on normal exit, failure or cancellation, so receiveJob is reset however the
            // loop stops.
            controller.receiveJob = null
        }
    }
}
