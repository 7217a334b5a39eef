package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads on the IO dispatcher, then writes the result back on the caller's context.
 */
private suspend fun DollRangeLoadJob(dollName: String, output: MutableState<ImageBitmap?>) {
    output.value = withContext(Dispatchers.IO) {
        app.ui2.BitmapLoader(dollName, null).invokeSuspend(Unit) as ImageBitmap?
    }
}
