package app.chart

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Bar chart of values with a label under each bar. Values are mapped to bar heights against the
 * largest value; tapping a bar selects it and hands its index, label and value to onSelect.
 */
object CoordinateTransform {
    private val ACCENT = Color(0xFF4C7DFF)
    private val TRACK = Color(0xFFE3E6EB)
    private val LABEL = Color(0xFF8A9099)

    @JvmStatic
    @Composable
    fun render(values: FloatArray, labels: Array<String>, modifier: Modifier, onSelect: Function3<Int, String, Float, Unit>) {
        // -1 means no bar is selected, so no bar is accented until the first tap.
        var selected by remember { mutableIntStateOf(-1) }
        val count = values.size
        Column(modifier.fillMaxWidth()) {
            Canvas(
                Modifier.fillMaxWidth().height(100.dp).pointerInput(values, labels) {
                    detectTapGestures { pos ->
                        if (count > 0) {
                            // Each bar owns an equal slot, and coerceIn clamps taps at the edges.
                            // Example: width 300 with 4 bars and x 160 gives 160 / 75, so index 2.
                            val index = (pos.x / (size.width.toFloat() / count)).toInt().coerceIn(0, count - 1)
                            selected = index
                            // A missing label is passed on as an empty string.
                            onSelect.invoke(index, labels.getOrElse(index) { "" }, values[index])
                        }
                    }
                }
            ) {
                if (count == 0) return@Canvas
                // The largest value fills the full height; when no value is above zero, 1 is used
                // so nothing divides by zero.
                val max = values.maxOrNull()?.takeIf { it > 0f } ?: 1f
                val slot = size.width / count
                for (i in 0 until count) {
                    // Negative values draw at zero height. Example: height 100, max 8, value 2
                    // gives 25.
                    val h = size.height * (values[i].coerceAtLeast(0f) / max)
                    // Each bar is 60% of its slot wide, inset 20% on each side and aligned to the
                    // bottom.
                    drawRoundRect(
                        if (i == selected) ACCENT else TRACK,
                        Offset(i * slot + slot * 0.2f, size.height - h),
                        Size(slot * 0.6f, h),
                        CornerRadius(3.dp.toPx())
                    )
                }
            }
            Row(Modifier.fillMaxWidth()) {
                // Equal weights give each label one slot's width, so labels line up with their
                // bars.
                for (i in 0 until count) {
                    BasicText(
                        labels.getOrElse(i) { "" }, Modifier.weight(1f),
                        style = TextStyle(color = LABEL, fontSize = 10.sp, textAlign = TextAlign.Center)
                    )
                }
            }
        }
    }
}
