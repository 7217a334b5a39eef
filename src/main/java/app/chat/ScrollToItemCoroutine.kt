package app.chat

import kotlinx.coroutines.CoroutineScope

class ScrollToItemCoroutine(
    val enabled: Int,
    val items: List<ChatItem?>,
    val scrollState: androidx.compose.foundation.lazy.LazyListState,
    val startIndex: Int,
    val offset: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (enabled == 0 || items.isEmpty()) return
        val currentPage = (ChatState.selectedIndex.value as Number).toInt()

        when {
            // A negative page targets the last item shifted by startIndex and offset. For example,
            // 5 items, startIndex 2 and offset 1 give 7.
            currentPage < 0 -> {
                val lastIndex = items.size - 1
                val totalOffset = lastIndex + startIndex + offset
                scrollState.scrollToItem(totalOffset)
            }

            // Pages past the end leave the scroll position unchanged.
            currentPage >= items.size -> {
            }

            else -> {
                val targetIndex = currentPage + startIndex
                scrollState.scrollToItem(targetIndex)
            }
        }
    }
}
