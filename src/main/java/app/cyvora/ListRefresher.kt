package app.cyvora

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.crashlog.DiagnosticEvent
import app.crashlog.Severity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the next page of events and stores [existingEvents] followed by the new ones in [eventList].
 * [isLoadingMore] is set while the page is loading.
 */
private suspend fun ListRefresher(
    existingEvents: List<DiagnosticEvent>,
    isLoadingMore: MutableState<Boolean>,
    context: Activity,
    minSeverity: MutableState<Severity?>,
    module: MutableState<String?>,
    query: MutableState<String?>,
    eventList: MutableState<List<DiagnosticEvent>?>,
    hasMorePages: MutableState<Boolean?>
) {
    // The flag is reset only on the last line, so an exception from the load leaves it true.
    isLoadingMore.value = true
    val pageResult = withContext(Dispatchers.IO) {
        val progressParams = ProgressParams(
            context = context,
            minSeverity = minSeverity,
            module = module,
            query = query
        )
        loadNextProgressPage(existingEvents, progressParams)
    }
    // New events are appended to the snapshot passed in, not to the current eventList value, so
    // changes made to eventList during the load are overwritten.
    val newEvents = existingEvents + pageResult.items
    eventList.value = newEvents
    hasMorePages.value = pageResult.hasMore
    isLoadingMore.value = false
}

/**
 * The diagnostics log's "load more" as the coroutine Java launches (app.ui2.CharacterSetupAction
 * stage 2): runs the loader above with the captured states. [completion] is the continuation slot
 * of that coroutine form (always null there).
 */
class ListRefresher(
    private val existingEvents: List<DiagnosticEvent>,
    private val isLoadingMore: MutableState<Boolean>,
    private val context: Activity,
    private val minSeverity: MutableState<Severity?>,
    private val module: MutableState<String?>,
    private val query: MutableState<String?>,
    private val eventList: MutableState<List<DiagnosticEvent>?>,
    private val hasMorePages: MutableState<Boolean?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        ListRefresher(existingEvents, isLoadingMore, context, minSeverity, module, query, eventList, hasMorePages)
}
