package app.cyvora

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.crashlog.CrashLogger
import app.crashlog.Summary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the summary on the IO dispatcher and stores it in [previouslyCrashedGames]. */
private suspend fun SingleFetcher(
    context: Activity,
    previouslyCrashedGames: MutableState<Summary?>
) {
    val result = withContext(Dispatchers.IO) {
        CrashLogger.collectReport(context)
    }
    // The result is written back after leaving the IO context.
    previouslyCrashedGames.value = result
}
