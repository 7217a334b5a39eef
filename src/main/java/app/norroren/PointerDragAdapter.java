package app.norroren;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import app.sheet.SheetDraw;
import app.ui2.DragOps;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Pointer input of a draggable knob: each drag step is consumed and handed to onDrag as (dx, dy) in
 * pixels (Float, Float). kind 1 is the only form in use.
 */
public final class PointerDragAdapter implements PointerInputEventHandler {
    public final Function2 onDrag;
    public final int kind;

    public PointerDragAdapter(Function2 onDrag, int kind) {
        this.onDrag = onDrag;
        this.kind = kind;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        return DragOps.detectDragGestures(scope, (PointerInputChange change, Offset amount) -> {
            // Consuming the change keeps other pointer handlers from acting on the same drag step.
            change.consume();
            long packed = SheetDraw.offsetValue(amount);
            // The offset is packed with x in the high 32 bits and y in the low 32 bits, each
            // stored as raw float bits.
            this.onDrag.invoke(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) packed));
            return Unit.INSTANCE;
        }, continuation);
    }
}
