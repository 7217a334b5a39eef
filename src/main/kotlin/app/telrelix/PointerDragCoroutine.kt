package app.telrelix

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.abs

/**
 * One gesture of the overlay's bounds editor (awaitEachGesture's block). The bounds are fractions of the
 * editor box: left/top/right/bottom, read from the current values and written to the edited states.
 * A press in the bottom [bottomInset] px (the button bar) is left alone; a press within [bottomInset] of
 * the frame's bottom-right corner resizes the frame, a press inside it moves it. The limits are those of
 * SettingsReader.loadBounds: left/top in -1..1.9, right/bottom up to 2 and at least 0.1 past left/top.
 * [completion] stands for the Continuation the R8 lambda took; it is not used.
 */
class PointerDragCoroutine(
    @JvmField val left: State<*>,
    @JvmField val top: State<*>,
    @JvmField val right: State<*>,
    @JvmField val bottom: State<*>,
    @JvmField val bottomInset: Float,
    @JvmField val leftOut: MutableState<Any?>,
    @JvmField val topOut: MutableState<Any?>,
    @JvmField val rightOut: MutableState<Any?>,
    @JvmField val bottomOut: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<AwaitPointerEventScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: AwaitPointerEventScope, continuation: Continuation<Unit>): Any? {
        val block: suspend AwaitPointerEventScope.() -> Unit = { drag() }
        // Runs the drag in the caller's context. It returns COROUTINE_SUSPENDED while waiting for
        // pointer events, as this Function2 form requires.
        return block.startCoroutineUninterceptedOrReturn(scope, continuation)
    }

    private fun read(state: State<*>): Float = (state.value as Number).toFloat()

    private suspend fun AwaitPointerEventScope.drag() {
        val down = awaitFirstDown(requireUnconsumed = false)
        val w = size.width.toFloat()
        val h = size.height.toFloat()
        // A zero size would divide by zero below. A press in the bottom bar is left to the buttons
        // there.
        if (w <= 0f || h <= 0f || down.position.y > h - bottomInset) return
        val l0 = read(left)
        val t0 = read(top)
        val r0 = read(right)
        val b0 = read(bottom)
        // The corner test comes first, so a press near the corner resizes even when it is also
        // inside the frame.
        val resize = abs(down.position.x - r0 * w) <= bottomInset && abs(down.position.y - b0 * h) <= bottomInset
        val inside = down.position.x in l0 * w..r0 * w && down.position.y in t0 * h..b0 * h
        if (!resize && !inside) return
        down.consume()
        // Movement is summed from the press and applied to the starting bounds, so repeated
        // clamping never builds up drift.
        var total = Offset.Zero
        while (true) {
            val event = awaitPointerEvent()
            // Ends when this pointer leaves the event or is lifted. The last written bounds stay
            // as they are.
            val change = event.changes.firstOrNull { it.id == down.id } ?: break
            if (!change.pressed) break
            total += change.positionChange()
            change.consume()
            val dx = total.x / w
            val dy = total.y / h
            if (resize) {
                rightOut.value = (r0 + dx).coerceIn(l0 + 0.1f, 2.0f)
                bottomOut.value = (b0 + dy).coerceIn(t0 + 0.1f, 2.0f)
            } else {
                // The move is clamped as a whole so the frame keeps its size. With l0 0.2 and r0
                // 0.8, mx stays in -1.2..1.2 and stops where right reaches 2.
                val mx = dx.coerceIn(-1.0f - l0, minOf(1.9f - l0, 2.0f - r0))
                val my = dy.coerceIn(-1.0f - t0, minOf(1.9f - t0, 2.0f - b0))
                leftOut.value = l0 + mx
                topOut.value = t0 + my
                rightOut.value = r0 + mx
                bottomOut.value = b0 + my
            }
        }
    }
}
