@file:JvmName("ThemeValues")

package app.ui

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

// Java-callable constructors of the value-class holders the theme provides (colours travel as packed longs).

/** SolidColor(Color(color)). */
fun solidColor(color: Long): SolidColor = SolidColor(Color(color.toULong()))

/** TextSelectionColors(handleColor, backgroundColor). */
fun selectionColors(handleColor: Long, backgroundColor: Long): TextSelectionColors =
    TextSelectionColors(Color(handleColor.toULong()), Color(backgroundColor.toULong()))
