// Stand-in for Android Compose foundation's AndroidSelectionHandles.android.kt (createHandleImage), which the desktop
// foundation does not have.
@file:JvmName("AndroidSelectionHandles_androidKt")

package androidx.compose.foundation.text.selection

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import kotlin.math.ceil

/** A square image of edge 2 * radius holding the handle shape: a circle joined to a square in the top left corner. */
internal fun CacheDrawScope.createHandleImage(radius: Float): ImageBitmap {
    val edge = ceil(radius).toInt() * 2
    val imageBitmap = ImageBitmap(edge, edge, ImageBitmapConfig.Argb8888)
    val canvas = Canvas(imageBitmap)
    CanvasDrawScope().draw(this, layoutDirection, canvas, Size(edge.toFloat(), edge.toFloat())) {
        drawRect(color = Color.Black, size = size, blendMode = BlendMode.Clear)
        drawCircle(color = Color(0xFF000000), radius = radius, center = Offset(radius, radius))
        drawRect(color = Color(0xFF000000), topLeft = Offset.Zero, size = Size(radius, radius))
    }
    return imageBitmap
}
