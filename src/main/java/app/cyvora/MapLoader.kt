package app.cyvora

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The memory graph's layout effect (MemoryPage keys it on the filtered memories, the relations and
 * the pins): lays the graph out with [MapFetchTask] on the default dispatcher and stores the
 * result in [layoutState]. [completion] is the continuation slot of the coroutine form the page
 * builds it in (always null there).
 */
class MapLoader(
    private val memories: List<*>,
    private val links: List<*>,
    private val pins: Map<*, *>,
    private val layoutState: MutableState<FrameSet?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Building the layout is CPU work, so it runs on Default rather than IO.
        @Suppress("UNCHECKED_CAST")
        val layout = MapFetchTask(memories, links, pins, null) as suspend CoroutineScope.() -> FrameSet
        val result = withContext(Dispatchers.Default, layout)
        // The state is set only after the layout finishes, so readers never see a partial result.
        layoutState.value = result
    }
}
