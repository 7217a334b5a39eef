@file:JvmName("DrawOps")

package app.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

// Java-callable forms of the value-class Compose calls that the ui2 lambdas make
// (Color, Offset, Size and IntOffset travel as their packed longs, Dp as a float).

/** DrawScope.size as a packed Size. */
fun drawSize(scope: DrawScope): Long = scope.size.packedValue

/** Dp to pixels in the scope's density. */
fun dpToPx(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }

/** Color.copy(alpha = alpha) on a packed colour. */
fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/**
 * topLeft and size are packed: the x or width Float bits are in the high 32 bits and the y or
 * height bits in the low 32 bits.
 */
fun drawRect(scope: DrawScope, color: Long, topLeft: Long, size: Long) =
    scope.drawRect(Color(color.toULong()), Offset(topLeft), Size(size))

/**
 * start and end are packed Offsets, and strokeWidth is in pixels, not dp.
 */
fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float) =
    scope.drawLine(Color(color.toULong()), Offset(start), Offset(end), strokeWidth)

/**
 * The radius is in pixels, and center is a packed Offset.
 */
fun drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long) =
    scope.drawCircle(Color(color.toULong()), radius, Offset(center))

/** PointerInputScope.size as a packed IntSize. */
fun pointerAreaSize(scope: PointerInputScope): Long = scope.size.packedValue

/** Boxes a packed IntOffset, as a Density.() -> IntOffset lambda returns it. */
fun intOffset(packed: Long): Any = IntOffset(packed)

/** drawArc(color, startAngle, sweepAngle, useCenter = false) as a round-capped stroke, inset by half the stroke so the ring stays inside the scope. */
fun drawArc(scope: DrawScope, color: Long, startAngle: Float, sweepAngle: Float, strokeWidth: Float) {
    // A stroke is centred on its path. In a 100 px scope with an 8 px stroke, the arc's box runs
    // from 4 to 96, so the stroke's outer edge touches 0 and 100 and does not spill out.
    val inset = strokeWidth / 2f
    scope.drawArc(
        Color(color.toULong()), startAngle, sweepAngle, false,
        topLeft = Offset(inset, inset),
        size = Size(scope.size.width - strokeWidth, scope.size.height - strokeWidth),
        style = androidx.compose.ui.graphics.drawscope.Stroke(strokeWidth, cap = androidx.compose.ui.graphics.StrokeCap.Round),
    )
}
