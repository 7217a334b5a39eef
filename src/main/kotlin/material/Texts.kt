package material

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Java-callable form of Material's Text(text, ...). Colour and text units travel as their packed
 * longs; `default` is Text's default mask (bit 0 text, 1 modifier, 2 color, 4 fontSize,
 * 6 fontWeight, 7 fontFamily, 8 letterSpacing, 10 textAlign, 11 lineHeight, 12 overflow,
 * 13 softWrap, 14 maxLines, 15 minLines, 17 style): a set bit means the argument is left at its
 * default. It hands on to Material 3's Text.
 */
object Texts {

    /**
     * The TextUnit overload takes a value class, so its JVM name is mangled. JvmName pins this
     * Long form as the one Java sees as "text".
     */
    @JvmStatic
    @JvmName("text")
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        // given(n) is true when bit n of default is clear. For example, default = 4 (bit 2) drops
        // color and uses Color.Unspecified. text is always used, and a null modifier or style
        // falls back even when its bit is clear.
        fun given(bit: Int): Boolean = default and (1 shl bit) == 0
        // Built as a composable lambda so LocalTextStyle.current reads the caller's composition.
        val content: @Composable () -> Unit = {
            Text(
                text = text,
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
                fontSize = if (given(4)) textUnit(fontSize) else TextUnit.Unspecified,
                fontWeight = if (given(6)) fontWeight else null,
                fontFamily = if (given(7)) fontFamily else null,
                letterSpacing = if (given(8)) textUnit(letterSpacing) else TextUnit.Unspecified,
                textAlign = if (given(10)) textAlign else null,
                lineHeight = if (given(11)) textUnit(lineHeight) else TextUnit.Unspecified,
                overflow = if (given(12)) textOverflow(overflow) else TextOverflow.Clip,
                softWrap = if (given(13)) softWrap else true,
                maxLines = if (given(14)) maxLines else Int.MAX_VALUE,
                minLines = if (given(15)) minLines else 1,
                style = if (given(17) && style != null) style else LocalTextStyle.current,
            )
        }
        // Neither changed nor changed1 is handed on; the body always gets 1.
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }

    /** [text] with the font size given as a TextUnit (Kotlin callers); hands on in the packed form [textUnit] reads. */
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: TextUnit, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = text(text, modifier, color, when {
            // Packs the form textUnit reads, with 0x1_0000_0000 marking sp and the float's raw
            // bits in the low half. For example, 16.sp becomes 0x1_4180_0000.
            fontSize.isSp -> 0x100000000L or (fontSize.value.toRawBits().toLong() and 0xffffffffL)
            // 0x2_0000_0000 marks em. An unspecified size packs to 0L, which textUnit reads back
            // as Unspecified.
            fontSize.isEm -> 0x200000000L or (fontSize.value.toRawBits().toLong() and 0xffffffffL)
            else -> 0L
        }, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style,
        composer, changed, changed1, default)

    /** A TextUnit from its packed form (unit type in bits 32-39, the float value in the low bits). */
    private fun textUnit(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        // Only bits 32–39 are tested, so any unit byte other than 1 or 2 gives Unspecified.
        return when (packed and 0xFF00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }

    /**
     * 1 and every code other than 2–5 give Clip.
     */
    private fun textOverflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        4 -> TextOverflow.StartEllipsis
        5 -> TextOverflow.MiddleEllipsis
        else -> TextOverflow.Clip
    }
}
