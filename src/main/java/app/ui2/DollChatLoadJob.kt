package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A null name returns at once and leaves the previous bitmap in output untouched.
 */
private suspend fun DollChatLoadJob(dollName: String?, output: MutableState<ImageBitmap?>) {
    dollName ?: return
    output.value = withContext(Dispatchers.IO) {
        app.ui2.ThumbnailBitmapLoader(dollName, null).invokeSuspend(Unit) as ImageBitmap?
    }
}
