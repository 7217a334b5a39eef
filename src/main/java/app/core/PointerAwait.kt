package app.core

import pointer.input.EventFilter
import pointer.input.EventPass
import pointer.input.EventSource
import pointer.input.PointerEvent

// 以 Main 阶段逐批读取事件，直到某批的标志含 0x42 中任一位且其事件全部通过过滤，
// 返回该批的第一个事件。
suspend fun awaitFirstEvent(source: EventSource): PointerEvent {
    // Loops until a batch qualifies; a batch passing the test with an empty event list would throw
    // on index 0.
    while (true) {
        val batch = source.read(EventPass.Main)
        if ((batch.flags and 0x42) != 0 &&
            batch.events.all { EventFilter.matches(it) }
        ) return batch.events[0]
    }
}
