@file:JvmName("LayoutShims")

package app.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
