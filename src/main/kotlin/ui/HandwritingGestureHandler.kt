package ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.focus.requestFocus
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType

/**
 * Pointer handler of CallbackNode: a stylus or eraser stroke that starts on the node (or while it
 * is focused) and moves past the handwriting slop before a long press asks for focus, runs the
 * node's callback and consumes the rest of the stroke.
 */
class HandwritingGestureHandler(private val node: CallbackNode) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            // The Initial pass sees the down before children. requireUnconsumed skips downs
            // another handler has already taken.
            val firstDown = awaitFirstDown(requireUnconsumed = true, pass = PointerEventPass.Initial)
            val isStylus = firstDown.type == PointerType.Stylus || firstDown.type == PointerType.Eraser
            // Touch and mouse gestures are left entirely to other handlers.
            if (!isStylus) {
                return@awaitEachGesture
            }
            val position = firstDown.position
            val isInBounds = position.x >= 0f && position.x < size.width &&
                position.y >= 0f && position.y < size.height
            // When the node is focused or the down lands inside it, the stroke is watched on
            // Initial, ahead of children; otherwise it is watched on Main, after them.
            val pass = if (node.focused || isInBounds) PointerEventPass.Initial else PointerEventPass.Main

            var drag: PointerInputChange? = null
            while (drag == null) {
                val event = awaitPointerEvent(pass)
                // The wait ends when the pointer lifts or another handler consumes it.
                val change = event.changes.firstOrNull { !it.isConsumed && it.id == firstDown.id && it.pressed }
                    ?: break
                // Once the long-press timeout has passed, the gesture is given up, so long-press
                // handlers keep it.
                if (change.uptimeMillis - firstDown.uptimeMillis >= viewConfiguration.longPressTimeoutMillis) {
                    break
                }
                // Only movement beyond handwritingSlop counts as a stroke; smaller moves keep
                // waiting.
                if ((change.position - firstDown.position).getDistance() > viewConfiguration.handwritingSlop) {
                    drag = change
                }
            }
            if (drag == null) {
                return@awaitEachGesture
            }

            if (!node.focused) {
                node.requestFocus()
            }
            node.callback.invoke()
            drag.consume()

            // After the callback, every later move of the same pointer is consumed on Initial
            // until it lifts, so children never see the stroke.
            while (true) {
                val event = awaitPointerEvent(PointerEventPass.Initial)
                val change = event.changes.firstOrNull { !it.isConsumed && it.id == firstDown.id && it.pressed }
                    ?: return@awaitEachGesture
                change.consume()
            }
        }
    }
}
