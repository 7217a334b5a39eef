package app.ui2;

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
        b1.c_2 offset = (b1.c_2) obj;
        Intrinsics.checkNotNullParameter(offset, "$this$offset");
        // Packs the rounded x into the high 32 bits and the rounded y into the low 32 bits.
        return new b1.j_2((((long) Z3.a_2.b(this.y)) & 4294967295L) | ((long) Z3.a_2.b(this.x)) << 32);
    }
}
