package app.norroren

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** Shape whose outline Java computes from the size packed as a long. */
abstract class JavaShape : Shape {
    /**
     * Final, so Java implements only a. Size reaches it as its packed long, because the value
     * class is not usable from Java.
     */
    final override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        a(size.packedValue, layoutDirection, density)

    abstract fun a(size: Long, direction: LayoutDirection, density: Density): Outline
}
