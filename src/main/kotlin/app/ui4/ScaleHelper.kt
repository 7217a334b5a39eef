package app.ui4

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.dp
import kotlin.math.min

/** Sheet scaling during a back swipe: the sheet shrinks by up to 48dp in width and 24dp in height. */
object ScaleHelper {
    /** Pivot at the horizontal centre of the top edge, packed as two floats (x high, y low). */
    @JvmField
    val ORIGIN: Long = (0.5f.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)

    /** Horizontal scale for the given back progress; 1 while the width is unknown. */
    @JvmStatic
    fun computeWidth(scope: GraphicsLayerScope, progress: Float): Float {
        // Before the layer is measured, its width is NaN or 0; returning 1 avoids dividing by it.
        // For example, a 480px width at density 2 makes 48dp = 96px, and progress 0.5 gives 1 -
        // 96×0.5/480 = 0.9. min caps the shrink at the width itself, so the scale never drops
        // below 1 - progress.
        val width = scope.size.width
        return if (width.isNaN() || width == 0f) 1f
        else 1f - min(with(scope) { 48.dp.toPx() }, width) * progress / width
    }

    /** Vertical scale for the given back progress; 1 while the height is unknown. */
    @JvmStatic
    fun computeHeight(scope: GraphicsLayerScope, progress: Float): Float {
        // Same rule as the width, with 24dp.
        val height = scope.size.height
        return if (height.isNaN() || height == 0f) 1f
        else 1f - min(with(scope) { 24.dp.toPx() }, height) * progress / height
    }

    /** Sets the layer's transform origin from a packed pivot. */
    @JvmStatic
    fun setOrigin(scope: GraphicsLayerScope, origin: Long) {
        // Unpacks the layout ORIGIN uses: pivotX in the high 32 bits and pivotY in the low 32,
        // which toInt keeps.
        scope.transformOrigin = TransformOrigin(Float.fromBits((origin ushr 32).toInt()), Float.fromBits(origin.toInt()))
    }
}
