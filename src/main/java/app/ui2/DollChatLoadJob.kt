/*
 * Loads a thumbnail for a doll name on the IO dispatcher and publishes it into a Compose state
 * holder. A null name returns without touching the holder.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DollChatLoadJob(
    private val dollName: String?,
    private val output: MutableState<ImageBitmap?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
override suspend fun invoke(scope: CoroutineScope) {
    dollName ?: return
    output.value = withContext(Dispatchers.IO) {
        app.ui2.ThumbnailBitmapLoader(dollName, null).invokeSuspend(Unit) as ImageBitmap?
    }
}
}
