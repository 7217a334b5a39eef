package app.chat

import kotlinx.coroutines.CoroutineScope

class CollectScrollFlow(
    val scrollState: w.u_2,
    val item: ScrollSyncState,
    val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // item and index reach the collector, while scrollState only feeds the source.
        Q.r.E(
            w.d(scrollState, 1)
        ).f(
            ScrollPositionCollector(item, index)
        )
    }
}
