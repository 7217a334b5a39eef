/*
 * Suspends until one pointer event in the Main pass has the secondary button pressed and every
 * change in it is a new press, then returns that event's first change.
 */
package app.core

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass as EventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.isSecondaryPressed

// 以 Main 阶段逐批读取事件，直到某批的标志含 0x42 中任一位且其事件全部通过过滤，
// 返回该批的第一个事件。
suspend fun AwaitPointerEventScope.awaitFirstEvent(): PointerInputChange {
    while (true) {
        val batch = awaitPointerEvent(EventPass.Main)
        if (batch.buttons.isSecondaryPressed &&
            batch.changes.all { it.changedToDown() }
        ) return batch.changes[0]
    }
}
