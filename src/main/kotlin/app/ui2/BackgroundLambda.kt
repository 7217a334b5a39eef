package app.ui2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.ui.DhColors

/**
 * graphicsLayer blocks of the background editor, by kind. Kind 11 lifts the crop frame of the background
 * dialog: a rounded, clipped layer with an 8dp shadow tinted with the theme's accent.
 */
class BackgroundLambda(@JvmField val kind: Int, @JvmField val density: Density, @JvmField val colors: DhColors) :
    Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        // Only kind 11 has a body. Any other kind throws on the first draw.
        when (kind) {
            11 -> {
                scope.shape = RoundedCornerShape(12.dp)
                // Clipping makes the content and the shadow follow the 12dp rounded shape instead
                // of the layer's rectangle.
                scope.clip = true
                // shadowElevation is in pixels, so 8dp goes through the density. At density 2.75
                // this gives 22 px.
                scope.shadowElevation = with(density) { 8.dp.toPx() }
                // The accent is stored as a packed colour and is rebuilt here for both shadow
                // colours.
                scope.ambientShadowColor = Color(colors.accent.toULong())
                scope.spotShadowColor = Color(colors.accent.toULong())
            }
            else -> throw IllegalStateException("BackgroundLambda: no body for kind $kind")
        }
    }
}
