/*
 * Moves one end of a two-value range during a drag. The chosen part divides the drag delta by px,
 * adds it to lo, and clamps so lo stays at least 0.1 from hi on one side. Each call reads hi
 * fresh, so the gap follows the other end as it moves.
 */
package app.ui2;

import kotlin.ranges.RangesKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Drag handler for one end of a range: `lo` moves by delta / px. Parts 0 and 2
// keep it within [0, hi - 0.1], parts 1 and 3 within [hi + 0.1, 1]. Parts 0 and 1
// take the delta from the second argument, parts 2 and 3 from the first.
public final class SliderDragHandler implements Function2 {
    public final int part;

    public final float px;

    public final MutableState lo;

    public final MutableState hi;

    public SliderDragHandler(float px, MutableState lo, MutableState hi, int part) {
        this.part = part;
        this.px = px;
        this.lo = lo;
        this.hi = hi;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (part) {
            case 0: return partZero((Float) obj, (Float) obj2);
            case 1: return partOne((Float) obj, (Float) obj2);
            case 2: return defaultDrag((Float) obj, (Float) obj2);
            default: return singleDrag((Float) obj, (Float) obj2);
        }
    }

    private final Object partZero(Float f, Float dragDelta) {
        float floatValue = dragDelta.floatValue();
        // A px of zero or below leaves lo unchanged, which avoids a division by zero.
        if (this.px > 0.0f) {
            MutableState mutableState = this.lo;
            // With px = 300, lo = 0.2 and hi = 0.8, a delta of 30 gives 0.3 against an upper bound
            // of 0.7. If hi is below 0.1, the range is empty and coerceIn throws.
            mutableState.setValue(Float.valueOf(RangesKt.coerceIn(EditorScreens.currentFloatAlt(mutableState) + (floatValue / this.px), 0.0f, ((Number) this.hi.getValue()).floatValue() - 0.1f)));
        }
        return Unit.INSTANCE;
    }

    private final Object partOne(Float f, Float dragDelta) {
        float floatValue = dragDelta.floatValue();
        if (this.px > 0.0f) {
            MutableState mutableState = this.lo;
            // Here the lower bound is hi + 0.1, so an hi above 0.9 gives an empty range and
            // coerceIn throws.
            mutableState.setValue(Float.valueOf(RangesKt.coerceIn(((Number) mutableState.getValue()).floatValue() + (floatValue / this.px), EditorScreens.currentFloatAlt(this.hi) + 0.1f, 1.0f)));
        }
        return Unit.INSTANCE;
    }

    /**
     * The first argument is unboxed into a float, so a null there fails. The second argument is
     * ignored.
     */
    private final Object defaultDrag(float f, Float f2) {
        float px = this.px;
        if (px > 0.0f) {
            MutableState mutableState = this.lo;
            mutableState.setValue(Float.valueOf(RangesKt.coerceIn(EditorScreens.currentFloat(mutableState) + (f / px), 0.0f, ((Number) this.hi.getValue()).floatValue() - 0.1f)));
        }
        return Unit.INSTANCE;
    }

    private final Object singleDrag(float f, Float f2) {
        float px = this.px;
        if (px > 0.0f) {
            MutableState mutableState = this.lo;
            mutableState.setValue(Float.valueOf(RangesKt.coerceIn(((Number) mutableState.getValue()).floatValue() + (f / px), EditorScreens.currentFloat(this.hi) + 0.1f, 1.0f)));
        }
        return Unit.INSTANCE;
    }
}
