/*
 * Canvas draw callbacks chosen by mode: mode 0 marks a vertical divider at a fraction of the
 * width, and mode 1 draws a horizontal rule of a given dp thickness. Sizes come from
 * DrawOps.drawSize, with the width's float bits in the high 32 bits and the height's in the low
 * 32, and points are packed the same way.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class OutlineDrawer implements Function1 {
    /**
     * Mode 0: the fraction of the canvas width where the divider sits. Mode 1: the rule's
     * thickness in dp.
     */
    public final float size;
    public final long color;
    public final int mode;

    public OutlineDrawer(float size, int mode, long color) {
        this.mode = mode;
        this.size = size;
        this.color = color;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                DrawScope scope = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
                int widthBits = (int) (DrawOps.drawSize(scope) >> 32);
                // For example, a width of 400 px and size 0.25 give x = 100.
                float x = Float.intBitsToFloat(widthBits) * this.size;
                long lineColor = this.color;
                // Shades the area from x to the right edge at 10% alpha: top-left (x, 0), extent
                // (width − x, height).
                DrawOps.drawRect(scope, DrawOps.withAlpha(lineColor, 0.1f), (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL, (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (DrawOps.drawSize(scope) >> 32)) - x) << 32 | Float.floatToRawIntBits(Float.intBitsToFloat((int) (DrawOps.drawSize(scope) & 0xffffffffL))) & 0xffffffffL);

                float strokeWidth = DrawOps.dpToPx(scope, 2);
                // A 2 dp line runs the full height at x.
                DrawOps.drawLine(scope, lineColor, (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL, (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(Float.intBitsToFloat((int) (DrawOps.drawSize(scope) & 0xffffffffL))) & 0xffffffffL, strokeWidth);

                float radius = DrawOps.dpToPx(scope, 5);
                float centerY = Float.intBitsToFloat((int) (DrawOps.drawSize(scope) & 0xffffffffL)) / 2.0f;
                // A 5 dp-radius circle at mid-height on the divider.
                DrawOps.drawCircle(scope, lineColor, radius, (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL);
                return Unit.INSTANCE;
            default:
                DrawScope scope2 = (DrawScope) obj;
                float lineWidth = DrawOps.dpToPx(scope2, this.size);
                float lineWidthForY = DrawOps.dpToPx(scope2, this.size);
                float two = 2;
                // The rule is placed half its thickness down, so the stroke's top edge touches y =
                // 0. For example, 1 dp at density 3 gives a 3 px stroke centred at y = 1.5.
                float lineY = lineWidthForY / two;
                DrawOps.drawLine(scope2, this.color, (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(lineY) & 0xffffffffL, (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (DrawOps.drawSize(scope2) >> 32))) << 32 | Float.floatToRawIntBits(DrawOps.dpToPx(scope2, this.size) / two) & 0xffffffffL, lineWidth);
                return Unit.INSTANCE;
        }
    }
}
