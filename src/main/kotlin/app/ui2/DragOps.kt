@file:JvmName("DragOps")

package app.ui2

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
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

/** detectHorizontalDragGestures with the default start callback; end, cancel and drag given. */
suspend fun detectHorizontalDragGestures(
    scope: PointerInputScope,
    onDragEnd: () -> Unit,
    onDragCancel: () -> Unit,
    onHorizontalDrag: (PointerInputChange, Float) -> Unit
) = scope.detectHorizontalDragGestures(onDragEnd = onDragEnd, onDragCancel = onDragCancel, onHorizontalDrag = onHorizontalDrag)

/** PointerInputChange.position as its packed long (x in the high 32 bits, y in the low). */
fun position(change: PointerInputChange): Long = change.position.packedValue

/** detectTapGestures(onTap = onTap) with the default double-tap, long-press and press callbacks. */
suspend fun detectTapGestures(scope: PointerInputScope, onTap: (Offset) -> Unit) =
    scope.detectTapGestures(onTap = onTap)
