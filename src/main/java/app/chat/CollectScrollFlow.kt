package app.chat

import kotlinx.coroutines.CoroutineScope

class CollectScrollFlow(
    val scrollState: androidx.compose.foundation.lazy.LazyListState,
    val item: ChatView,
    val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // item and index reach the collector, while scrollState only feeds the source.
        androidx.compose.runtime.snapshotFlow(
            { scrollState.firstVisibleItemIndex }
        ).collect(
            ScrollPositionCollector(item, index)
        )
    }
}
