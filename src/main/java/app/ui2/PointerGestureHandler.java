/*
 * Builds a pointer-input handler from captured Compose state holders. invoke hands the pointer
 * scope to the library drag detector together with four callback objects built from those states,
 * and the detector drives them as gestures arrive. The same state objects are handed to several
 * callbacks, so they share one view of the drag.
 */
package app.ui2;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

import app.ui.ScreenLambda;
import app.ui.StateSetterLambda;

// Runs drag-gesture detection with the captured states and gesture callback.
public final class PointerGestureHandler implements PointerInputEventHandler {
    public final MutableState pressState;
    public final List pointers;
    public final Function2 onGesture;
    public final MutableState dragOffset;
    public final MutableState zoomState;
    public final MutableState isPressed;

    public PointerGestureHandler(MutableState pressState, List pointers, Function2 onGesture, MutableState dragOffset, MutableState zoomState, MutableState isPressed) {
        this.pressState = pressState;
        this.pointers = pointers;
        this.onGesture = onGesture;
        this.dragOffset = dragOffset;
        this.zoomState = zoomState;
        this.isPressed = isPressed;
    }

    @Override
    public final Object invoke(PointerInputScope pointerScope, Continuation continuation) {
        MutableState pressState = this.pressState;
        MutableState dragOffset = this.dragOffset;
        MutableState zoomState = this.zoomState;
        MutableState isPressed = this.isPressed;
        // Callbacks go in the detector's order: drag start, drag end, drag cancel, then per-move
        // drag. Only the end callback also gets the pointer scope, the pointers list and
        // onGesture.
        Object result = DragGestureDetectorKt.detectDragGestures(pointerScope,
                new StateSetterLambda(pressState, 16),
                new DollActionTask3(pointerScope, this.pointers, this.onGesture, dragOffset, pressState, zoomState, isPressed),
                new ResetAction(dragOffset, isPressed, pressState, zoomState, 1),
                new ScreenLambda(7, dragOffset, isPressed),
                continuation);
        // When the detector suspends, the marker must be returned unchanged so the coroutine
        // machinery resumes this call later. Otherwise detection has finished and Unit is the
        // result.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
