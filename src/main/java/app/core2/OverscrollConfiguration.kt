package app.core2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class OverscrollConfiguration {
    /**
     * Colors are compared as Color values, while hashCode hashes the raw Long. Both
     * methods use the same two fields.
     */
    override fun equals(other: Any?): Boolean = this === other || (other is OverscrollConfiguration && Color(glowColor.toULong()) == Color(other.glowColor.toULong()) && drawPadding == other.drawPadding)
    override fun hashCode(): Int = glowColor.hashCode() * 31 + drawPadding.hashCode()
    override fun toString(): String {
        val builder = StringBuilder("OverscrollConfiguration(glowColor=")
        builder.append(Color(glowColor.toULong())).append(", drawPadding=")
        return builder.append(drawPadding).append(')').toString()
    }
    /**
     * No constructor sets either field, so every instance starts with the same padding and color.
     */
    val drawPadding: PaddingValues = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)
    val glowColor: Long = Color(4284900966L).value.toLong()
}
