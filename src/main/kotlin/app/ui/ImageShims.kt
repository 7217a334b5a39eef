@file:JvmName("ImageShims")

package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale

/** Image(bitmap, contentDescription, modifier, contentScale = contentScale), with the composer and flags the emitting code passes. */
fun Image(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier, contentScale: ContentScale,
          composer: Composer, changed: Int) {
    // At the JVM level a @Composable () -> Unit lambda takes the composer and a changed int, so
    // this cast lets the caller's composer run it. The caller's changed flags are not forwarded.
    val content: @Composable () -> Unit = {
        androidx.compose.foundation.Image(bitmap, contentDescription, modifier, contentScale = contentScale)
    }
    // The lambda is called with 1 as its changed argument, whatever changed the caller passed.
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
}
