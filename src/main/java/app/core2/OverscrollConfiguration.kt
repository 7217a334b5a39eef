package app.core2

import l.ColorText
import l0.ColorFilterHolder
import l0.ColorValue
import u.Y_2

class OverscrollConfiguration {
    /**
     * Colors are compared through ColorValue.areEqual, while hashCode hashes the raw Long. Both
     * methods use the same two fields.
     */
    override fun equals(other: Any?): Boolean = this === other || (other is OverscrollConfiguration && ColorValue.areEqual(glowColor, other.glowColor) && drawPadding == other.drawPadding)
    override fun hashCode(): Int = glowColor.hashCode() * 31 + drawPadding.hashCode()
    override fun toString(): String {
        val builder = StringBuilder("OverscrollConfiguration(glowColor=")
        ColorText.append(glowColor, builder, ", drawPadding=")
        return builder.append(drawPadding).append(')').toString()
    }
    /**
     * No constructor sets either field, so every instance starts with the same padding and color.
     */
    val drawPadding: Y_2 = Y_2(0f, 0f, 0f, 0f)
    val glowColor: Long = ColorFilterHolder.color(4284900966L)
}
