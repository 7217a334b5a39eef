package app.ui2

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun runBitmapStateLoader(
    key: String,
    outputState: MutableState<ImageBitmap?>
) {
    // Loads on the IO dispatcher and replaces the state, null included.
    outputState.value = withContext(Dispatchers.IO) { ThumbnailLoadTask(key, null).invokeSuspend(Unit) } as ImageBitmap?
}
