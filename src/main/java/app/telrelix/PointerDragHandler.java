/*
 * Pointer-input handler that starts a fresh PointerDragCoroutine for every gesture, passing in the
 * same state objects and touch slop each time, so all gestures work on shared state.
 */
package app.telrelix;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import androidx.compose.foundation.gestures.ForEachGestureKt;

import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Holds the states by reference and keeps no per-gesture data of its own.
 */
public final class PointerDragHandler implements PointerInputEventHandler {

    public final MutableState xState;

    public final MutableState yState;

    public final MutableState widthState;

    public final MutableState heightState;

    /**
     * Passed unchanged to each gesture coroutine.
     */
    public final float touchSlop;

    public final MutableState startXState;

    public final MutableState startYState;

    public final MutableState startWidthState;

    public final MutableState blend;

    public PointerDragHandler(MutableState xState,
                              MutableState yState,
                              MutableState widthState,
                              MutableState heightState,
                              float touchSlop,
                              MutableState startXState,
                              MutableState startYState,
                              MutableState startWidthState,
                              MutableState blend) {
        this.xState = xState;
        this.yState = yState;
        this.widthState = widthState;
        this.heightState = heightState;
        this.touchSlop = touchSlop;
        this.startXState = startXState;
        this.startYState = startYState;
        this.startWidthState = startWidthState;
        this.blend = blend;
    }

    /**
     * awaitEachGesture waits for each gesture to finish before starting the next; the method
     * returns the suspension marker while suspended and Unit once the loop returns.
     */
    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        Object objC = ForEachGestureKt.awaitEachGesture(pointerInputScope, new PointerDragCoroutine(this.xState, this.yState, this.widthState, this.heightState, this.touchSlop, this.startXState, this.startYState, this.startWidthState, this.blend, null), continuation);
        return objC == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objC : Unit.INSTANCE;
    }
}
