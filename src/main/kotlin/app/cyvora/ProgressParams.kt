package app.cyvora

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.crashlog.CrashLogger
import app.crashlog.DiagnosticEvent
import app.crashlog.QueryPage
import app.crashlog.Severity

/**
 * The filters of the diagnostics log list, as the log loaders ([ListRefresher]) read them: the
 * lowest severity shown (null: all), the module (null: all) and the search text.
 */
class ProgressParams(
    val context: Activity,
    val minSeverity: MutableState<Severity?>,
    val module: MutableState<String?>,
    val query: MutableState<String?>,
)

/**
 * The page of logged events that follows [loaded] under the filters of [params]:
 * CrashLogger.queryLogs from the number of events already loaded (its page counts events).
 */
fun loadNextProgressPage(loaded: List<DiagnosticEvent>, params: ProgressParams): QueryPage =
    CrashLogger.queryLogs(params.context, params.minSeverity.value, params.module.value, params.query.value ?: "", loaded.size, 0)
