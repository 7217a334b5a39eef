package app.relocation

import E0.I_2
import E0.i0_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class RequestBringIntoViewCoroutine(
    val state: BringIntoViewResponderNode,
    val parentNode: i0_2?,
    val boundsRect: I_2?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val scroller = state.state
        val request = ChildBoundsProvider(state, parentNode, boundsRect)

        // Bounds are checked here before suspending, and read again once the request node exists.
        val targetRect = request()
        // Nothing to do when the bounds are unknown or already visible.
        if (targetRect == null || scroller.J0(targetRect)) {
            return
        }

        // Suspends until the queued request node resumes or cancels this continuation.
        suspendCancellableCoroutine<Unit> { newRequest ->
            val requestNode = q.g_2(request, newRequest)

            val requesters = scroller.v
            val requestBounds = request()

            // Bounds vanished after the first check, so the caller resumes at once and nothing is
            // queued.
            if (requestBounds == null) {
                newRequest.resume(Unit)
            } else {
                // A cancelled caller's node is taken out of the queue.
                newRequest.invokeOnCancellation { requesters.a.remove(requestNode) }
                val children = requesters.a
                // Insert after the newest queued request that fully contains these bounds,
                // otherwise at the front.
                run {
                    for (newIndex in (0 until children.size).reversed()) {
                        val rect = children[newIndex].a() ?: continue
                        val intersection = requestBounds.intersect(rect)
                        // The intersection equals the new bounds only when the queued rect fully
                        // contains them.
                        if (intersection == requestBounds) {
                            children.add(newIndex + 1, requestNode)
                            return@run
                        }
                        if (intersection != rect) {
                            val cause = CancellationException(
                                "bringIntoView call interrupted by a newer, non-overlapping call"
                            )
                            for (other in children.size - 1 downTo newIndex) {
                                children[other].b.cancel(cause)
                            }
                        }
                    }
                    children.add(0, requestNode)
                }
                if (!scroller.y) {
                    scroller.K0(0L)
                }
            }
        }
    }
}
