package app.ui2;

import kotlin.math.MathKt;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Turns the stored float offset into a packed integer offset when applied.
 */
public final class OffsetConverter implements Function1 {
    public final float x;
    public final float y;

    public OffsetConverter(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final Object invoke(Object obj) {
        Density offset = (Density) obj;
        Intrinsics.checkNotNullParameter(offset, "$this$offset");
        // Packs the rounded x into the high 32 bits and the rounded y into the low 32 bits.
        return DrawOps.intOffset((((long) MathKt.roundToInt(this.y)) & 4294967295L) | ((long) MathKt.roundToInt(this.x)) << 32);
    }
}
