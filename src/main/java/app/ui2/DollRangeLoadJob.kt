/*
 * Loads a bitmap for a doll name on the IO dispatcher into a Compose state holder. Any earlier
 * value is overwritten, even with null when the loader finds nothing.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DollRangeLoadJob(
    private val dollName: String,
    private val output: MutableState<ImageBitmap?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
override suspend fun invoke(scope: CoroutineScope) {
    output.value = withContext(Dispatchers.IO) {
        app.ui2.BitmapLoader(dollName, null).invokeSuspend(Unit) as ImageBitmap?
    }
}
}
