@file:JvmName("TextGestures")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.norroren

import androidx.compose.foundation.gestures.awaitAllPointersUpWithSlopDetection
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

// The gesture blocks of the text field cursor handle and of the selection container, as Java-callable
// suspend lambdas.

/** Drags of the cursor handle, reported to the observer. */
internal fun cursorDragGestures(scope: PointerInputScope, observer: TextDragObserver): suspend CoroutineScope.() -> Unit = {
    scope.detectDownAndDragGesturesWithObserver(observer)
}

/** A tap on the cursor handle shows the selection toolbar. */
internal fun cursorTapGestures(scope: PointerInputScope, manager: TextFieldSelectionManager): suspend CoroutineScope.() -> Unit = {
    scope.detectTapGestures(onTap = { manager.showSelectionToolbar() })
}

/** One gesture: a tap (all pointers up without passing the touch slop) while no handle is dragged runs block. */
internal fun clearSelectionGesture(manager: SelectionManager, block: () -> Unit): suspend AwaitPointerEventScope.() -> Unit = {
    val down = awaitFirstDown(requireUnconsumed = false)
    val isAllPointersUp = awaitAllPointersUpWithSlopDetection(down, PointerEventPass.Initial)
    if (isAllPointersUp && manager.draggingHandle == null) {
        // requireUnconsumed = false lets a down already consumed by a child start the gesture. The
        // Initial pass sees events before the children do. The block does not run if any pointer
        // passes the touch slop, or while a selection handle is being dragged.
        block()
    }
}
