/*
 * Handles each drag delta: it consumes the pointer change, then clamps the animated offset plus
 * the delta into the range from -maxOffset to 0. It sets revealed once that offset reaches
 * -threshold and launches a SwipeSnapJob on the scope to move the Animatable there.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.animation.core.Animatable;
import app.core.CoroutineLauncher;

public final class DragGestureHandler implements Function2 {
    public final Animatable offsetAnim;
    public final float maxOffset;
    public final float threshold;
    public final CoroutineScope scope;
    public final MutableState revealed;

    public DragGestureHandler(float maxOffset, float threshold, MutableState revealed, CoroutineScope scope, Animatable offsetAnim) {
        this.offsetAnim = offsetAnim;
        this.maxOffset = maxOffset;
        this.threshold = threshold;
        this.scope = scope;
        this.revealed = revealed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PointerInputChange change = (PointerInputChange) obj;
        float dragAmount = ((Number) obj2).floatValue();
        Intrinsics.checkNotNullParameter(change, "change");
        change.consume();
        Animatable offsetAnim = this.offsetAnim;
        // Example: maxOffset 80, current -30 and delta -70 give -100, which is clamped to -80; a
        // positive delta from 0 stays at 0.
        float offset = RangesKt.coerceIn(((Number) offsetAnim.getValue()).floatValue() + dragAmount, -this.maxOffset, 0.0f);
        // With threshold 40, an offset of -80 sets revealed to true, while -39 sets it to false.
        this.revealed.setValue(Boolean.valueOf(offset <= (-this.threshold)));
        CoroutineLauncher.launch(this.scope, null, new SwipeSnapJob(offsetAnim, offset, null), 3);
        return Unit.INSTANCE;
    }
}
