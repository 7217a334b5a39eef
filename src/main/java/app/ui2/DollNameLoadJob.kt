/*
 * Loads a preview bitmap for a doll name on the IO dispatcher into a Compose state. A null name
 * leaves the state unchanged.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun DollNameLoadJob(dollName: String?, output: MutableState<ImageBitmap?>) {
    dollName ?: return
    output.value = withContext(Dispatchers.IO) {
        app.ui2.PreviewBitmapLoader(dollName, null).invokeSuspend(Unit) as ImageBitmap?
    }
}
