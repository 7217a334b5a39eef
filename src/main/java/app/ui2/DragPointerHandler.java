package app.ui2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Pointer input handler that runs drag detection and passes the drags to a
// PointerDragHandler of the same part.
public final class DragPointerHandler implements PointerInputEventHandler {
    /**
     * Part is passed on to the PointerDragHandler; both of its parts behave the same.
     */
    public final int part;

    public final float wpx;

    public final float hpx;

    public final Q.Z_2 xPct;

    public final Q.Z_2 yPct;

    public DragPointerHandler(float f, float f2, Q.Z_2 mutableState, Q.Z_2 mutableState2, int i) {
        this.part = i;
        this.wpx = f;
        this.hpx = f2;
        this.xPct = mutableState;
        this.yPct = mutableState2;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        switch (part) {
            case 0: return partZero(pointerInputScope, continuation);
            default: return partOne(pointerInputScope, continuation);
        }
    }

    private final Object partZero(PointerInputScope pointerInputScope, Continuation continuation) {
        // The last argument 7 is a default-argument mask for the drag detector call; only the drag
        // callback is given.
        Object result = fling.K_2.g(pointerInputScope, null, new PointerDragHandler(this.wpx, this.hpx, this.xPct, this.yPct, 0), continuation, 7);
        // Passes through the suspension marker so the coroutine can resume; on completion returns
        // Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    private final Object partOne(PointerInputScope pointerInputScope, Continuation continuation) {
        Object result = fling.K_2.g(pointerInputScope, null, new PointerDragHandler(this.wpx, this.hpx, this.xPct, this.yPct, 1), continuation, 7);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
