/*
 * Maps the x position of a tap on the chart to the nearest data point and reports that point's
 * index, value and label through a callback. The geometry mirrors LineChartRenderer: 8 dp insets
 * on both sides and evenly spaced points, so a tap resolves to the point drawn nearest to it.
 */
package app.sheet;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.layout.MeasurePolicy;

import app.ui2.DrawOps;

// Kind 0 maps a tap on the chart to the nearest point; the column placement R8 merged in is kept apart in merged/SheetRenderer.
public final class SheetRenderer implements Function1 {
    /**
     * 0 selects the tap-to-point mapping; any other value throws.
     */
    public final int $kind;
    /**
     * For kind 0, $primary is the Function3 callback, $source the PointerInputScope, $secondary
     * the labels and $values the float data.
     */
    public final Object $primary;
    public final Object $source;
    public final int $count;
    public final Object $secondary;
    public final Object $values;

    public SheetRenderer(int count, int kind, Object primary, Object source, Object secondary, Object values) {
        this.$kind = kind;
        this.$primary = primary;
        this.$source = source;
        this.$count = count;
        this.$secondary = secondary;
        this.$values = values;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$kind) {
            case 0: {
                Offset it = (Offset) obj;
                Function3 function3 = (Function3) this.$primary;
                if (function3 != null) {
                    PointerInputScope pointerInput = (PointerInputScope) (PointerInputScope) this.$source;
                    // Multiplying 8 by the density turns the 8 dp insets into pixels; the right
                    // edge comes from the high 32 bits of the pointer area size, which hold its
                    // width.
                    float paddingPx = 8 * pointerInput.getDensity();
                    float rightEdge = ((int) (DrawOps.pointerAreaSize(pointerInput) >> 32)) - (8 * pointerInput.getDensity());
                    int n = this.$count;
                    float chartWidth = rightEdge - paddingPx;
                    // A single point, or a chart no wider than its insets, falls back to a step of
                    // 1 so the division below never divides by zero.
                    float stepWidth = n > 1 ? (chartWidth / (n - 1)) : 1f;
                    if (stepWidth <= 0) stepWidth = 1f;
                    float tapX = Float.intBitsToFloat((int) (SheetDraw.offsetValue(it) >> 32));
                    // Rounding picks the nearest point: with inset 8 and step 71, a tap at x 120
                    // gives (120 - 8) / 71 = 1.58, which rounds to index 2.
                    int index = Math.round((tapX - paddingPx) / stepWidth);
                    // Taps left of the first point or right of the last are clamped to the end
                    // points.
                    if (index < 0) index = 0;
                    if (index >= n) index = n - 1;
                    String[] strArr = (String[]) this.$secondary;
                    // A label is passed only when the labels array matches the point count one to
                    // one; otherwise the callback gets null.
                    String displayLabel = (strArr != null && strArr.length == n) ? strArr[index] : null;
                    float valueAt = SheetUi.safeValueAt(index, (float[]) this.$values);
                    function3.invoke(index, valueAt, displayLabel);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("kind " + this.$kind);
        }
    }
}
