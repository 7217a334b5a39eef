@file:JvmName("TextAlignShims")

package app.ui2

import androidx.compose.ui.text.style.TextAlign

/** TextAlign(value) (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End), boxed as Java holds it. */
fun textAlign(value: Int): TextAlign? = when (value) {
    // Values outside 1–6, 0 included, give TextAlign.Unspecified, never null.
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}
