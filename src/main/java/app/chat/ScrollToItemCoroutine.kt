package app.chat

import kotlinx.coroutines.CoroutineScope

class ScrollToItemCoroutine(
    val enabled: Int,
    val items: List<Row?>,
    val scrollState: w.u_2,
    val startIndex: Int,
    val offset: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (enabled == 0 || items.isEmpty()) return
        val currentPage = currentPageState.value

        when {
            // A negative page targets the last item shifted by startIndex and offset. For example,
            // 5 items, startIndex 2 and offset 1 give 7.
            currentPage < 0 -> {
                val lastIndex = items.size - 1
                val totalOffset = lastIndex + startIndex + offset
                w.u_2.f(scrollState, totalOffset)
            }

            // Pages past the end leave the scroll position unchanged.
            currentPage >= items.size -> {
            }

            else -> {
                val targetIndex = currentPage + startIndex
                w.u_2.f(scrollState, targetIndex)
            }
        }
    }
}
