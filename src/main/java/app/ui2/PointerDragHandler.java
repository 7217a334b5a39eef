/*
 * Turns each drag event into updates of two fraction states. The Offset is unpacked into dx and
 * dy, each is divided by the stored pixel size, added to the current fraction and clamped. Both
 * parts run the same update and differ only in the invoke branch that selects them, and any part
 * other than 0 selects partOne.
 */
package app.ui2;

import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.geometry.Offset;
import kotlin.ranges.RangesKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Drag callback for a 2D pad: consumes the change and adds the drag amount,
// divided by the pad's width and height, to the x and y fractions, each kept
// within [0, 1].
public final class PointerDragHandler implements Function2 {
    public final int part;

    public final float wpx;

    public final float hpx;

    public final MutableState xPct;

    public final MutableState yPct;

    public PointerDragHandler(float f, float heightPx, MutableState mutableState, MutableState mutableState2, int i) {
        this.part = i;
        this.wpx = f;
        this.hpx = heightPx;
        this.xPct = mutableState;
        this.yPct = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (part) {
            case 0: return partZero((PointerInputChange) obj, (Offset) obj2);
            default: return partOne((PointerInputChange) obj, (Offset) obj2);
        }
    }

    private final Object partZero(PointerInputChange pointerChange, Offset dragAmount) {
        pointerChange.consume();
        // An Offset packs x as float bits in the high 32 bits of its long, and y in the low 32
        // bits.
        float dx = Float.intBitsToFloat((int) (dragAmount.getPackedValue() >> 32));
        float dy = Float.intBitsToFloat((int) (dragAmount.getPackedValue() & 4294967295L));
        float f = this.wpx;
        // A width or height of zero or below leaves both fractions untouched, which also avoids
        // dividing by zero.
        if (f > 0.0f && this.hpx > 0.0f) {
            ImportScreens importScreens = ImportScreens.INSTANCE;
            MutableState mutableState = this.xPct;
            // With wpx = 200 and x = 0.5, dx = 20 gives 0.6. dx = 200 gives 1.5, which is clamped
            // to 1.
            mutableState.setValue(Float.valueOf(RangesKt.coerceIn(((Number) mutableState.getValue()).floatValue() + (dx / f), 0.0f, 1.0f)));
            MutableState mutableState2 = this.yPct;
            // The state must hold a Number, and the result is stored boxed as a Float.
            mutableState2.setValue(Float.valueOf(RangesKt.coerceIn(((Number) mutableState2.getValue()).floatValue() + (dy / this.hpx), 0.0f, 1.0f)));
        }
        return Unit.INSTANCE;
    }

    private final Object partOne(PointerInputChange pointerChange, Offset dragAmount) {
        pointerChange.consume();
        float dx = Float.intBitsToFloat((int) (dragAmount.getPackedValue() >> 32));
        float dy = Float.intBitsToFloat((int) (dragAmount.getPackedValue() & 4294967295L));
        float f = this.wpx;
        // Same guard as partZero: nothing is updated until both sizes are positive.
        if (f > 0.0f && this.hpx > 0.0f) {
            MutableState mutableState = this.xPct;
            mutableState.setValue(Float.valueOf(RangesKt.coerceIn(((Number) mutableState.getValue()).floatValue() + (dx / f), 0.0f, 1.0f)));
            MutableState mutableState2 = this.yPct;
            mutableState2.setValue(Float.valueOf(RangesKt.coerceIn(((Number) mutableState2.getValue()).floatValue() + (dy / this.hpx), 0.0f, 1.0f)));
        }
        return Unit.INSTANCE;
    }
}
