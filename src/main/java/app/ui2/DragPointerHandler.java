/*
 * Starts drag detection for a pointer-input block. invoke picks a branch by part, and each branch
 * hands DragOps.detectDragGestures a new PointerDragHandler with the same part, built from this
 * object's width, height and two fraction states. The coroutine result is passed through: a
 * suspended detection returns the suspension marker, and a finished one returns Unit.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Pointer input handler that runs drag detection and passes the drags to a
// PointerDragHandler of the same part.
public final class DragPointerHandler implements PointerInputEventHandler {
    public final int part;

    public final float wpx;

    public final float hpx;

    public final MutableState xPct;

    public final MutableState yPct;

    public DragPointerHandler(float f, float heightPx, MutableState mutableState, MutableState mutableState2, int i) {
        this.part = i;
        this.wpx = f;
        this.hpx = heightPx;
        this.xPct = mutableState;
        this.yPct = mutableState2;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // Part 0 selects partZero, and every other value, not just 1, selects partOne.
        switch (part) {
            case 0: return partZero(pointerInputScope, continuation);
            default: return partOne(pointerInputScope, continuation);
        }
    }

    private final Object partZero(PointerInputScope pointerInputScope, Continuation continuation) {
        // A new handler is made on each call from the final wpx and hpx stored here, so a new size
        // needs a new DragPointerHandler.
        Object result = DragOps.detectDragGestures(pointerInputScope, new PointerDragHandler(this.wpx, this.hpx, this.xPct, this.yPct, 0), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    private final Object partOne(PointerInputScope pointerInputScope, Continuation continuation) {
        Object result = DragOps.detectDragGestures(pointerInputScope, new PointerDragHandler(this.wpx, this.hpx, this.xPct, this.yPct, 1), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
