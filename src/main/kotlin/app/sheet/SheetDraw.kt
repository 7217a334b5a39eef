@file:JvmName("SheetDraw")

package app.sheet

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

// Java-callable forms of the value-class Compose calls the sheet charts make (Color and Offset
// travel as packed longs).

/** A new empty path. */
fun newPath(): Path = Path()

/** Fills the path with a packed colour. */
fun fillPath(scope: DrawScope, path: Path, color: Long) =
    scope.drawPath(path, Color(color.toULong()), style = Fill)

/** Strokes the path with a packed colour and the given width in px. */
fun strokePath(scope: DrawScope, path: Path, color: Long, width: Float) =
    scope.drawPath(path, Color(color.toULong()), style = Stroke(width = width))

/** The packed value of a boxed Offset, as a tap callback receives it. */
fun offsetValue(offset: Any): Long = (offset as Offset).packedValue
