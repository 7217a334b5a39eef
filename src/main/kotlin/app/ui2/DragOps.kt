@file:JvmName("DragOps")

package app.ui2

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

// Java-callable form of detectDragGestures with the default start, end and cancel callbacks.
suspend fun detectDragGestures(scope: PointerInputScope, onDrag: (PointerInputChange, Offset) -> Unit) =
    scope.detectDragGestures(onDrag = onDrag)

// The same with a start callback; end and cancel keep their defaults.
suspend fun detectDragGestures(
    scope: PointerInputScope,
    onDragStart: (Offset) -> Unit,
    onDrag: (PointerInputChange, Offset) -> Unit
) = scope.detectDragGestures(onDragStart = onDragStart, onDrag = onDrag)
