@file:JvmName("DensityShims")

package app.ui2

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Density

// Java-callable forms of Dp-valued members (Dp travels as a float).

/** BoxWithConstraintsScope.maxWidth. */
fun maxWidth(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value

/** BoxWithConstraintsScope.maxHeight. */
fun maxHeight(scope: BoxWithConstraintsScope): Float = scope.maxHeight.value

/** Density.toDp(px) for a float pixel value. */
fun toDp(density: Density, px: Float): Float = with(density) { px.toDp().value }

/** IntSize.packedValue of a boxed IntSize (width in the high 32 bits, height in the low 32 bits). */
fun intSizeValue(size: Any): Long =
    (size as androidx.compose.ui.unit.IntSize).let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xFFFFFFFFL) }
