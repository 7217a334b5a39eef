/*
 * Resolves a Compose image from a doll's layer list. Candidate layers load one at a time on the IO
 * dispatcher, and the first Android bitmap found is converted with asImageBitmap.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.doll.LayerSpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun ChatBitmapLoadJob(bitmapHolder: MutableState<ImageBitmap?>, layersHolder: MutableState<List<LayerSpec>?>) {
    // Cleared first, so a null layer list, or no layer that yields a bitmap, leaves the state null
    // rather than holding an older bitmap.
    bitmapHolder.value = null
    val layers = layersHolder.value ?: return
    // The first enabled image-like layer that yields a bitmap wins.
    for (layer in layers) {
        if (!layer.enabled) continue
        val layerType = layer.type
        if (layerType != "image" && layerType != "anim" && layerType != "spritesheet") continue
        val bitmap = withContext(Dispatchers.IO) {
            app.ui2.ThumbnailLoader(layer, null).invokeSuspend(Unit) as android.graphics.Bitmap?
        }
        if (bitmap != null) {
            bitmapHolder.value = bitmap.asImageBitmap()
            break
        }
    }
}
