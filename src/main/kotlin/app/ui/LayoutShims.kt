@file:JvmName("LayoutShims")

package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.draw.blur
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

// Java-callable forms of the Dp-taking layout modifiers and shapes (Dp travels as a float).

/** Modifier.padding(start, top, end, bottom). */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

/** Modifier.padding(horizontal, vertical). */
fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

/** Modifier.sizeIn(minWidth, minHeight) with no upper bounds. */
fun sizeIn(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier =
    modifier.sizeIn(minWidth = minWidth.dp, minHeight = minHeight.dp)

/** Modifier.size(size). */
fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

/** Modifier.width(width). */
fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

/** Modifier.height(height). */
fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

/** RoundedCornerShape(radius) with the same radius at every corner. */
fun roundedCorners(radius: Float): Shape = RoundedCornerShape(radius.dp)

/** Modifier.size(width, height). */
fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

/** Arrangement.spacedBy(space). */
fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/** Modifier.fillMaxWidth() on the empty Modifier, the value the layout code reads as a constant. */
@JvmField
val FillWholeMaxWidth: Modifier = Modifier.fillMaxWidth()

/** Spacer(modifier), with the composer first as the emitting code passes it. */
fun spacer(composer: Composer, modifier: Modifier) {
    // Spacer draws nothing, so only the modifier passed in gives it a size.
    val content: @Composable () -> Unit = { Spacer(modifier) }
    // Same call shape as the Image shim. The @Composable lambda is a Function2<Composer, Int,
    // Unit> on the JVM, so it is run with the emitting code's composer and a fixed changed value
    // of 1. Each call builds a new lambda, and the whole Spacer composes inside it.
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
}

/** Modifier.padding(horizontal, vertical) in its `$default` call shape: a side whose bit is set in defaults stays 0.dp. */
fun padding(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
    modifier.padding(horizontal = if (defaults and 1 != 0) 0.dp else horizontal.dp,
        vertical = if (defaults and 2 != 0) 0.dp else vertical.dp)

/** Modifier.widthIn(min, max) in its `$default` call shape: a bound whose bit is set in defaults stays unspecified. */
fun widthIn(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
    modifier.widthIn(min = if (defaults and 1 != 0) androidx.compose.ui.unit.Dp.Unspecified else min.dp,
        max = if (defaults and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else max.dp)

/** Modifier.padding(start, top, end, bottom) in its `$default` call shape: a side whose bit is set in defaults (1 start, 2 top, 4 end, 8 bottom) stays 0.dp. */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
    modifier.padding(start = if (defaults and 1 != 0) 0.dp else start.dp, top = if (defaults and 2 != 0) 0.dp else top.dp,
        end = if (defaults and 4 != 0) 0.dp else end.dp, bottom = if (defaults and 8 != 0) 0.dp else bottom.dp)

/** Modifier.padding(all). */
fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

/** Modifier.fillMaxSize(fraction) on the empty Modifier. */
fun fillMaxSize(fraction: Float): Modifier = Modifier.fillMaxSize(fraction)

/** Modifier.offset(x, y). */
fun offset(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)

/** ColumnScope.weight(modifier, 1f, fill = true): the modifier takes the height the column has left. */
fun weight(scope: androidx.compose.foundation.layout.ColumnScope, modifier: Modifier): Modifier =
    with(scope) { modifier.weight(1f, true) }

/** Modifier.blur(radius) with the default edge treatment. */
fun blur(modifier: Modifier, radius: Float): Modifier = modifier.blur(radius.dp)

/** BoxWithConstraintsScope.maxWidth as a float Dp value. */
fun maxWidth(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value

/** BoxWithConstraintsScope.maxHeight as a float Dp value. */
fun maxHeight(scope: BoxWithConstraintsScope): Float = scope.maxHeight.value

/** PaddingValues(start, top, end, bottom). */
fun PaddingValues(start: Float, top: Float, end: Float, bottom: Float): androidx.compose.foundation.layout.PaddingValues =
    androidx.compose.foundation.layout.PaddingValues(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

/** LayoutCoordinates.localToRoot(relativeToLocal), the Offset packed as a long. */
fun localToRoot(coordinates: androidx.compose.ui.layout.LayoutCoordinates, relativeToLocal: Long): Long =
    coordinates.localToRoot(androidx.compose.ui.geometry.Offset(relativeToLocal)).packedValue

/** LayoutCoordinates.size, the IntSize packed as a long (width in the high 32 bits). */
fun getSize(coordinates: androidx.compose.ui.layout.LayoutCoordinates): Long = coordinates.size.packedValue
