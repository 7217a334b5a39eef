package ui

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.DpTouchBoundsExpansion
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.node.TouchBoundsExpansion
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

/**
 * Java-callable forms of PointerInputModifierNode's value-class members: the pointer event bounds
 * (IntSize) and the touch bounds expansion (TouchBoundsExpansion) travel as their packed longs.
 */
abstract class PointerInputNodeBase : DelegatingNode(), PointerInputModifierNode {

    /**
     * packedValue carries the width in the high 32 bits and the height in the low 32, the layout
     * forwardPointerEvent unpacks.
     */
    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) =
        onPointerEvent(pointerEvent, pass, bounds.packedValue)

    abstract fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: Long)

    override val touchBoundsExpansion: TouchBoundsExpansion
        get() {
            val packed = packedTouchBoundsExpansion()
            // Four 15-bit fields, start first; the sign bit marks a layout-direction-aware expansion.
            fun part(index: Int): Int = (packed shr (index * 15)).toInt() and 0x7FFF
            // A set sign bit selects the layout-direction-aware form (start/end); otherwise the
            // sides are absolute. Each side is limited to 0–32767 px. For example, packed = 10 or
            // (20 shl 15) gives start 10 and top 20.
            return if (packed < 0L) {
                TouchBoundsExpansion(part(0), part(1), part(2), part(3))
            } else {
                TouchBoundsExpansion.Absolute(part(0), part(1), part(2), part(3))
            }
        }

    /** The touch bounds expansion, packed as TouchBoundsExpansion packs it. */
    abstract fun packedTouchBoundsExpansion(): Long

    /** Hands a pointer event on to another pointer input node. */
    protected fun forwardPointerEvent(node: PointerInputModifierNode, pointerEvent: PointerEvent, pass: PointerEventPass, bounds: Long) =
        node.onPointerEvent(pointerEvent, pass, IntSize((bounds shr 32).toInt(), bounds.toInt()))

    /** DpTouchBoundsExpansion in pixels of the given density, packed. */
    @JvmName("roundToTouchBounds")
    protected fun roundToTouchBounds(expansion: DpTouchBoundsExpansion, density: Density): TouchBoundsExpansion =
        expansion.roundToTouchBoundsExpansion(density)

    /**
     * JvmStatic lets Java call dpTouchBoundsExpansion on the class. The floats are dp values.
     */
    companion object {
        /** DpTouchBoundsExpansion from Dp values given as floats (layout-direction aware). */
        @JvmStatic
        fun dpTouchBoundsExpansion(start: Float, top: Float, end: Float, bottom: Float): DpTouchBoundsExpansion =
            DpTouchBoundsExpansion(start.dp, top.dp, end.dp, bottom.dp)
    }
}
