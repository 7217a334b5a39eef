@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@file:JvmName("Tooltips")

package app.core

import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider

/**
 * The position provider that Material 3's rememberPlainTooltipPositionProvider remembers for a spacing
 * in pixels (its constructor is not public): centred over the anchor, above it, or below it when there
 * is no room above.
 */
fun plainTooltipPositionProvider(tooltipAnchorSpacing: Int): PopupPositionProvider =
    object : PopupPositionProvider {
        override fun calculatePosition(
            anchorBounds: IntRect,
            windowSize: IntSize,
            layoutDirection: LayoutDirection,
            popupContentSize: IntSize,
        ): IntOffset {
            // Centred over the anchor. Example: left 100, anchor width 40, popup width 80 gives x
            // 80. x is not clamped to windowSize.
            val x = anchorBounds.left + (anchorBounds.width - popupContentSize.width) / 2
            // Above the anchor with spacing pixels between. Example: top 200, popup height 50,
            // spacing 8 gives 142.
            var y = anchorBounds.top - popupContentSize.height - tooltipAnchorSpacing
            // Only running past the top edge moves the tooltip below; the bottom edge is never
            // checked.
            if (y < 0) y = anchorBounds.bottom + tooltipAnchorSpacing
            return IntOffset(x, y)
        }
    }

/**
 * Java-callable form of Material 3's TooltipScope.PlainTooltip. Colours travel as packed longs, Dp as a
 * float; `default` is PlainTooltip's default mask (bit 0 modifier, 2 maxWidth, 3 shape, 4 contentColor,
 * 5 containerColor, 6 tonalElevation, 7 shadowElevation): a set bit leaves the argument at its default.
 */
fun plainTooltip(
    scope: TooltipScope, modifier: Modifier?, maxWidth: Float, shape: Shape?, contentColor: Long,
    containerColor: Long, tonalElevation: Float, shadowElevation: Float, content: Function2<Composer, Int, Any?>,
    composer: Composer, changed: Int, default: Int,
) {
    // A clear bit means the caller passed the argument; a set bit keeps PlainTooltip's default.
    fun given(bit: Int): Boolean = default and (1 shl bit) == 0
    @Suppress("UNCHECKED_CAST")
    val text = content as (@Composable () -> Unit)
    val body: @Composable () -> Unit = {
        with(scope) {
            // A null modifier or shape falls back to the default even when its bit is clear.
            PlainTooltip(
                modifier = if (given(0) && modifier != null) modifier else Modifier,
                maxWidth = if (given(2)) maxWidth.dp else TooltipDefaults.plainTooltipMaxWidth,
                shape = if (given(3) && shape != null) shape else TooltipDefaults.plainTooltipContainerShape,
                contentColor = if (given(4)) Color(contentColor.toULong()) else TooltipDefaults.plainTooltipContentColor,
                containerColor = if (given(5)) Color(containerColor.toULong()) else TooltipDefaults.plainTooltipContainerColor,
                tonalElevation = if (given(6)) tonalElevation.dp else 0.dp,
                shadowElevation = if (given(7)) shadowElevation.dp else 0.dp,
                content = text,
            )
        }
    }
    @Suppress("UNCHECKED_CAST")
    (body as Function2<Composer, Int, Unit>).invoke(composer, 1)
}
