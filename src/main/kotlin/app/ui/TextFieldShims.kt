@file:JvmName("TextFieldShims")

package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// Java-callable forms of the text-field pieces whose constructors take value classes (Color, TextUnit).

/** A TextUnit from its packed form (unit type in bits 32-39, the float value in the low bits). */
private fun textUnit(packed: Long): TextUnit {
    // The low 32 bits hold the raw Float bits. For example, 0x141600000 gives 14.0f and unit type
    // 1, which is 14.sp.
    val value = Float.fromBits(packed.toInt())
    // Only bits 32-39 choose the unit, and bits above 39 are ignored.
    return when (packed and 0xFF00000000L) {
        // Unit type 1 is sp, type 2 is em, and any other type, including 0, gives Unspecified
        // whatever the value bits say.
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

/**
 * TextStyle(color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight) in its `$default` call
 * shape (bit 0 color, 1 fontSize, 2 fontWeight, 5 fontFamily, 7 letterSpacing, 14 textAlign, 17 lineHeight: a set bit
 * leaves the property unspecified); colour and text units travel packed.
 */
fun textStyle(color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
              textAlign: Int, lineHeight: Long, defaults: Int): TextStyle {
    // A clear bit means the argument was given. A set bit leaves that property unspecified or
    // null.
    fun given(bit: Int): Boolean = defaults and (1 shl bit) == 0
    return TextStyle(
        color = if (given(0)) Color(color.toULong()) else Color.Unspecified,
        fontSize = if (given(1)) textUnit(fontSize) else TextUnit.Unspecified,
        fontWeight = if (given(2)) fontWeight else null,
        fontFamily = if (given(5)) fontFamily else null,
        letterSpacing = if (given(7)) textUnit(letterSpacing) else TextUnit.Unspecified,
        textAlign = if (given(14)) when (textAlign) {
            // Codes 1-6 map to these alignments in this order. Any other code, including 0, stays
            // Unspecified.
            1 -> TextAlign.Left; 2 -> TextAlign.Right; 3 -> TextAlign.Center; 4 -> TextAlign.Justify
            5 -> TextAlign.Start; 6 -> TextAlign.End; else -> TextAlign.Unspecified
        } else TextAlign.Unspecified,
        lineHeight = if (given(17)) textUnit(lineHeight) else TextUnit.Unspecified,
    )
}

/**
 * BasicTextField(value, onValueChange, ...) with the arguments the emitting code passes (enabled and onTextLayout
 * left at their defaults; a null keyboard option, action, transformation or brush, or minLines 0, takes the default).
 */
fun BasicTextField(
    value: String, onValueChange: (String) -> Unit, modifier: Modifier?, readOnly: Boolean, textStyle: TextStyle?,
    keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int,
    visualTransformation: VisualTransformation?, interactionSource: MutableInteractionSource?, cursorBrush: Brush?,
    decorationBox: Any?,
    composer: Composer, changed: Int, changed1: Int,
) {
    // A maxLines of 0 or less means 1 on a single line and no limit otherwise. A minLines of 0 or
    // less means 1. changed and changed1 are not forwarded.
    val content: @Composable () -> Unit = {
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier ?: Modifier,
            readOnly = readOnly,
            textStyle = textStyle ?: TextStyle.Default,
            keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
            keyboardActions = keyboardActions ?: KeyboardActions.Default,
            singleLine = singleLine,
            maxLines = if (maxLines > 0) maxLines else if (singleLine) 1 else Int.MAX_VALUE,
            minLines = if (minLines > 0) minLines else 1,
            visualTransformation = visualTransformation ?: VisualTransformation.None,
            interactionSource = interactionSource,
            cursorBrush = cursorBrush ?: SolidColor(Color.Black),
            decorationBox = if (decorationBox != null) { inner ->
                @Suppress("UNCHECKED_CAST")
                val box = ComposeCalls.function3(decorationBox)
                // The caller's box is run with the composer current inside the decoration lambda
                // and changed 0. With no box, the inner field is drawn bare.
                box.invoke(inner, androidx.compose.runtime.currentComposer, 0)
            } else { inner -> inner() },
        )
    }
    // The body is a Function2<Composer, Int, Unit> on the JVM and is run with the caller's
    // composer and a changed value of 1.
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
}
