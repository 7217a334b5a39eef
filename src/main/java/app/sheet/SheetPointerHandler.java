/*
 * Sets up tap detection on the chart area. Each completed tap goes to a kind-0 SheetRenderer,
 * which turns the tap position into a point index and reports it through $onValueSet. The press
 * handler does nothing.
 */
package app.sheet;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;

public final class SheetPointerHandler implements PointerInputEventHandler {
    public final int $count;
    public final Function3 $onValueSet;
    public final String[] $labels;
    public final float[] $vals;

    public SheetPointerHandler(Function3 cb, int c, String[] l, float[] v) {
        this.$onValueSet = cb;
        this.$count = c;
        this.$labels = l;
        this.$vals = v;
    }

    @Override
    public final Object invoke(PointerInputScope filter, Continuation continuation) {
        String[] lbl = this.$labels;
        float[] vls = this.$vals;
        Function3 cb = this.$onValueSet;
        int cnt = this.$count;
        // detectTapGestures keeps suspending until the pointer scope is cancelled. Its suspended
        // marker is passed straight back to the coroutine machinery, and Unit is returned only
        // once it finishes.
        Object result = TapGestureDetectorKt.detectTapGestures(filter, null, null, (Function3) (press, offset, cont) -> Unit.INSTANCE, new SheetRenderer(cnt, 0, cb, filter, lbl, vls), (Continuation) continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
