/*
 * Turns two fractional states into an integer pixel offset that centres a square handle of
 * handleSize on the point (x·width, y·height). Both mode branches compute the same value, and the
 * Density receiver is only null-checked.
 */
package app.ui2;

import kotlin.math.MathKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.MutableState;

public final class OffsetCalculator implements Function1 {
    public final float width;
    public final float handleSize;
    public final float height;
    public final MutableState xState;
    public final MutableState yState;
    public final int mode;

    public OffsetCalculator(float width, float handleSize, float height, MutableState xState, MutableState yState, int mode) {
        this.mode = mode;
        this.width = width;
        this.handleSize = handleSize;
        this.height = height;
        this.xState = xState;
        this.yState = yState;
    }

    @Override // Function1
    public final Object invoke(Object scope) {
        switch (this.mode) {
            case 0:
                Density $this$offset = (Density) scope;
                Intrinsics.checkNotNullParameter($this$offset, "$this$offset");
                // For example, x = 0.5, width 300 and handleSize 24 give 150 − 12 = 138, which
                // puts the handle's centre on the fraction.
                float x = ((Number) xState.getValue()).floatValue() * this.width - this.handleSize / 2.0f;
                int xPx = MathKt.roundToInt(x);
                // x goes into the high 32 bits and y into the low 32. Masking y with 0xffffffffL
                // stops a negative y such as −12, sign-extended to long, from overwriting the x
                // bits.
                return DrawOps.intOffset((long) xPx << 32 | MathKt.roundToInt(((Number) yState.getValue()).floatValue() * this.height - this.handleSize / 2.0f) & 0xffffffffL);
            default:
                Density $this$offset2 = (Density) scope;
                Intrinsics.checkNotNullParameter($this$offset2, "$this$offset");
                float x2 = ((Number) xState.getValue()).floatValue() * this.width - this.handleSize / 2.0f;
                int xPx2 = MathKt.roundToInt(x2);
                return DrawOps.intOffset((long) xPx2 << 32 | MathKt.roundToInt(((Number) yState.getValue()).floatValue() * this.height - this.handleSize / 2.0f) & 0xffffffffL);
        }
    }
}
