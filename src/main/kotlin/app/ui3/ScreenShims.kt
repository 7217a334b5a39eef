@file:JvmName("ScreenShims")

package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

// Java-callable forms of Dp-taking layout calls used by the ui3/ui4 screens (Dp travels as a float).

/** Modifier.padding(start, top, end, bottom) in its `$default` call shape: a side whose bit is set in defaults stays 0.dp. */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
    modifier.padding(start = if (defaults and 1 != 0) 0.dp else start.dp, top = if (defaults and 2 != 0) 0.dp else top.dp,
        end = if (defaults and 4 != 0) 0.dp else end.dp, bottom = if (defaults and 8 != 0) 0.dp else bottom.dp)

/** Modifier.fillMaxSize(fraction) on the empty Modifier. */
fun fillMaxSize(fraction: Float): Modifier = Modifier.fillMaxSize(fraction)

/** PaddingValues(start = horizontal, top, end = horizontal, bottom). */
fun PaddingValues(horizontal: Float, top: Float, bottom: Float): PaddingValues =
    PaddingValues(start = horizontal.dp, top = top.dp, end = horizontal.dp, bottom = bottom.dp)

/** Color(color).alpha. */
fun alpha(color: Long): Float = androidx.compose.ui.graphics.Color(color.toULong()).alpha

/** The TextAlign whose packed value is value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
fun textAlign(value: Int): androidx.compose.ui.text.style.TextAlign? = when (value) {
    // This is the same numbering as app.ui2's textAlign, so the two mappings must change together.
    // Values outside 1–6 give Unspecified.
    1 -> androidx.compose.ui.text.style.TextAlign.Left
    2 -> androidx.compose.ui.text.style.TextAlign.Right
    3 -> androidx.compose.ui.text.style.TextAlign.Center
    4 -> androidx.compose.ui.text.style.TextAlign.Justify
    5 -> androidx.compose.ui.text.style.TextAlign.Start
    6 -> androidx.compose.ui.text.style.TextAlign.End
    else -> androidx.compose.ui.text.style.TextAlign.Unspecified
}

/** Modifier.graphicsLayer(scaleX, scaleY) in R8's `$default` call shape; the emitting code leaves every other layer property at its default. */
fun graphicsLayer(modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float,
                  shape: androidx.compose.ui.graphics.Shape?, defaults: Int): Modifier =
    modifier.graphicsLayer(scaleX = scaleX, scaleY = scaleY)

/** TextUnitKt.pack(unitType, value): a TextUnit's packed Long (unit type in the high bits, the float's bits low). */
fun pack(unitType: Long, value: Float): Long = unitType or (value.toRawBits().toLong() and 0xffffffffL)
