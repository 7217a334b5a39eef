/*
 * Draws a small line chart onto a Compose canvas when invoked with a DrawScope. It draws four
 * evenly spaced horizontal grid lines, then a stroked polyline with a translucent fill beneath it,
 * then two dots at the first and last x positions. Every y is a value divided by the shared
 * maximum in the FloatRef, scaled into the band between the top and bottom margins.
 */
package app.sheet;

import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import app.ui.DhColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.ui2.DrawOps;

// Draws the grid, the filled line chart and the two end markers.
public final class LineChartRenderer implements Function1 {
    public final int $count;
    public final float[] $data;
    /**
     * Height of the start dot; the dots take their heights from these two fields, not from $data.
     */
    public final float $leftVal;
    /**
     * Read through .element at draw time, so whatever the holder contains when the canvas draws
     * becomes the scale for the line and both dots.
     */
    public final Ref.FloatRef $maxVal;
    public final float $rightVal;
    public final DhColors $theme;

    public LineChartRenderer(DhColors t, int c, float[] d, Ref.FloatRef m, float l, float r) {
        this.$theme = t;
        this.$count = c;
        this.$data = d;
        this.$maxVal = m;
        this.$leftVal = l;
        this.$rightVal = r;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope Canvas = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");
        float left = DrawOps.dpToPx(Canvas, 8f);
        // The size is packed with width in the high 32 bits and height in the low 32 bits, so the
        // shift and the mask recover the two floats; 8 dp is kept free on each side, 10 dp above
        // and 18 dp below.
        float right = Float.intBitsToFloat((int) (DrawOps.drawSize(Canvas) >> 32));
        float right2 = right - DrawOps.dpToPx(Canvas, 8f);
        float top = DrawOps.dpToPx(Canvas, 10f);
        float floatBitsToFloat = Float.intBitsToFloat((int) (DrawOps.drawSize(Canvas) & 0xFFFFFFFFL));
        float bottom = floatBitsToFloat - DrawOps.dpToPx(Canvas, 18f);
        int i = 0;
        while (i < 4) {
            float row = i;
            // Rows 0 to 3 give lines at top, one third, two thirds and bottom; with top 10 and
            // bottom 182 that is y 10, 67.3, 124.7 and 182.
            float ly = (bottom - top) * row / 3f + top;
            long line = this.$theme.line;
            long packedValue = Float.floatToRawIntBits(right2);
            long packedLeft = Float.floatToRawIntBits(left);
            // Offsets are packed as x in the high 32 bits and y in the low 32 bits; the mask stops
            // the sign bit of y from spilling into x.
            DrawOps.drawLine(Canvas, line,
                     (packedLeft << 32) | (Float.floatToRawIntBits(ly) & 4294967295L),
                     (Float.floatToRawIntBits(ly) & 4294967295L) | ((packedValue) << 32),
                     1.0f);
            i++;
        }
        int n = this.$count;
        // Five points between x 8 and 292 give dx = 284 / 4 = 71; a single point gets dx 0 and is
        // centered instead.
        float dx = (n > 1) ? ((right2 - left) / (n - 1)) : 0f;
        Path path = SheetDraw.newPath();
        Path fillPath = SheetDraw.newPath();
        int pointIndex = 0;
        while (pointIndex < n) {
            float x = (n > 1) ? (left + (pointIndex * dx)) : (left + right2) / 2f;
            float height = bottom - top;
            float safeValueAt = SheetUi.safeValueAt(pointIndex, this.$data);
            float value = this.$maxVal.element;
            // A value of 50 with maximum 100, top 10 and bottom 182 lands at 182 - 0.5 * 172 = 96.
            float y = bottom - ((safeValueAt / value) * height);
            if (pointIndex == 0) {
                path.moveTo(x, y);
                // The fill starts on the baseline below the first point, so the closed shape
                // covers the area under the line.
                fillPath.moveTo(x, bottom);
                fillPath.lineTo(x, y);
            } else {
                path.lineTo(x, y);
                fillPath.lineTo(x, y);
            }
            pointIndex++;
        }
        // With fewer than two points there is no line or area to draw, and only the two dots below
        // appear.
        if (n > 1) {
            // Drops from the last point to the baseline at the right edge; close() then returns
            // along the baseline to the start.
            fillPath.lineTo(right2, bottom);
            fillPath.close();
            SheetDraw.fillPath(Canvas, fillPath, DrawOps.withAlpha(this.$theme.accent, 0.13f));
                        SheetDraw.strokePath(Canvas, path, this.$theme.accent, DrawOps.dpToPx(Canvas, 2.5f));
        }
        float L = DrawOps.dpToPx(Canvas, 2.5f);
        // startY and endY hold the x positions of the first and last points, and both are the
        // center when there are fewer than two points.
        float startY = (n > 1) ? left : (left + right2) / 2f;
        float endY = (n > 1) ? right2 : (left + right2) / 2f;
        long accent = this.$theme.accent;
        float graphH = bottom - top;
        float value2 = this.$maxVal.element;
        // The start dot uses $leftVal, not the first data value, scaled the same way as the line.
        float startOffset = bottom - ((this.$leftVal / value2) * graphH);
        long endVal = Float.floatToRawIntBits(startY);
        DrawOps.drawCircle(Canvas, accent, L, (endVal << 32) | (Float.floatToRawIntBits(startOffset) & 0xffffffffL));
        float value3 = this.$maxVal.element;
        DhColors theme = this.$theme;
        long line2 = theme.accent;
        long packedValue2 = Float.floatToRawIntBits(endY);
        // The end dot sits at x endY, with its height taken from $rightVal and the same scaling.
        DrawOps.drawCircle(Canvas, line2, L, (packedValue2 << 32) | (Float.floatToRawIntBits(bottom - ((this.$rightVal / value3) * (bottom - top))) & 0xffffffffL));
        return Unit.INSTANCE;
    }
}
