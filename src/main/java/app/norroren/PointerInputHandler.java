/*
 * Runs gesture detection for text selection on a pointer-input scope. Mode 1 repeats the
 * clear-selection gesture for each new gesture. Every other mode runs GestureCoroutine inside
 * coroutineScope to drive the drag and tap handlers together.
 */
package app.norroren;

import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScopeKt;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import androidx.compose.foundation.gestures.ForEachGestureKt;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final Object target;
    public final Object source;
    public final int mode;

    public PointerInputHandler(int mode, Object target, Object source) {
        this.mode = mode;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke(PointerInputScope filter, Continuation continuation) {
        switch (this.mode) {
            case 1: {
                Function0 actions = (Function0) this.source;
                SelectionManager resources = (SelectionManager) this.target;
                Object result = ForEachGestureKt.awaitEachGesture(filter, TextGestures.clearSelectionGesture(resources, actions), continuation);
                // The suspension marker is passed back so the caller suspends. Any completed value
                // is reported as Unit.
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
        }
        TextFieldSelectionManager selection = (TextFieldSelectionManager) this.source;
        TextDragObserver editPet = (TextDragObserver) this.target;
        // coroutineScope returns only after both handlers launched inside it complete. Completion
        // is null because create supplies the real one.
        Object result = CoroutineScopeKt.coroutineScope(new GestureCoroutine(filter, editPet, selection, null), continuation);
        return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
    }
}
