package app.ui2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

import app.ui.ScreenLambda;
import app.ui.StateSetterLambda;

// Runs drag-gesture detection with the captured states and gesture callback.
public final class PointerGestureHandler implements PointerInputEventHandler {
    public final Q.Z_2 pressState;
    public final List pointers;
    public final W3.e_2 onGesture;
    public final Q.Z_2 dragOffset;
    public final Q.Z_2 zoomState;
    public final Q.Z_2 isPressed;

    public PointerGestureHandler(Q.Z_2 pressState, List pointers, W3.e_2 onGesture, Q.Z_2 dragOffset, Q.Z_2 zoomState, Q.Z_2 isPressed) {
        this.pressState = pressState;
        this.pointers = pointers;
        this.onGesture = onGesture;
        this.dragOffset = dragOffset;
        this.zoomState = zoomState;
        this.isPressed = isPressed;
    }

    @Override
    public final Object invoke(y0.x_2 pointerScope, O3.c_2 continuation) {
        Q.Z_2 pressState = this.pressState;
        Q.Z_2 dragOffset = this.dragOffset;
        Q.Z_2 zoomState = this.zoomState;
        Q.Z_2 isPressed = this.isPressed;
        Object result = fling.K_2.f(pointerScope,
                new StateSetterLambda(pressState, 16),
                new AlignPointAction(pointerScope, this.pointers, this.onGesture, dragOffset, pressState, zoomState, isPressed),
                new ResetAction(dragOffset, isPressed, pressState, zoomState, 1),
                new ScreenLambda(7, dragOffset, isPressed),
                continuation);
        // If detection suspends, the suspended marker goes back to the caller; otherwise a
        // finished gesture returns Unit.
        if (result == P3.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return K3.o_2.a;
    }
}
