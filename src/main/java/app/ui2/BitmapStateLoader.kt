/*
 * Suspend lambda object that loads a thumbnail for its key on the IO dispatcher and writes the
 * result, which may be null, into a single Compose state.
 */
package app.ui2

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class BitmapStateLoader(
    private val key: String,
    private val outputState: MutableState<ImageBitmap?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
override suspend fun invoke(scope: CoroutineScope) {
    outputState.value = withContext(Dispatchers.IO) { ThumbnailLoadTask(key, null).invokeSuspend(Unit) } as ImageBitmap?
}
}
