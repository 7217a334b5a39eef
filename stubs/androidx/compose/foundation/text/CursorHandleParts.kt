// Stand-in for the parts of Android Compose foundation's AndroidCursorHandle.android.kt that the app's copies call and
// the library keeps private (DefaultCursorHandle, the cursor handle drawing) or takes a DpSize for (CursorHandle, which
// gets it here as its packed long and hands it on to the library's own).
@file:JvmName("CursorHandleParts")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.text

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.createHandleImage
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

/** The cursor handle at the offset the provider gives; minTouchTargetSize is a packed DpSize. */
@Composable
internal fun CursorHandle(offsetProvider: OffsetProvider, modifier: Modifier, minTouchTargetSize: Long) {
    // The high 32 bits hold the width's float bits and the low 32 the height's, as DpSize packs
    // them; 48.dp each way gives 0x42400000 in both halves.
    val size = DpSize(
        Dp(Float.fromBits((minTouchTargetSize ushr 32).toInt())),
        Dp(Float.fromBits(minTouchTargetSize.toInt()))
    )
    CursorHandle(offsetProvider, modifier, size)
}

@Composable
internal fun DefaultCursorHandle(modifier: Modifier = Modifier) {
    Spacer(modifier.size(CursorHandleWidth, CursorHandleHeight).drawCursorHandle(LocalTextSelectionColors.current.handleColor))
}

/** Draws the handle colour as a selection handle turned 45 degrees clockwise. */
internal fun Modifier.drawCursorHandle(handleColor: androidx.compose.ui.graphics.Color): Modifier =
    this.then(Modifier.drawWithCache {
        val radius = size.width / 2f
        val imageBitmap = createHandleImage(radius)
        val colorFilter = ColorFilter.tint(handleColor)
        onDrawWithContent(cursorHandleDrawer(radius, imageBitmap, colorFilter))
    })

/** The onDrawWithContent block of the cursor handle. */
internal fun cursorHandleDrawer(radius: Float, imageBitmap: ImageBitmap, colorFilter: ColorFilter): ContentDrawScope.() -> Unit = {
    drawContent()
    translate(left = radius) {
        rotate(degrees = 45f, pivot = Offset.Zero) {
            drawImage(image = imageBitmap, colorFilter = colorFilter)
        }
    }
}
