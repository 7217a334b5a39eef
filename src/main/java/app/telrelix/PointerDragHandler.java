package app.telrelix;

import kotlin.Unit;

import Q.Z_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.core.p6;

import pointer.input.PointerInputScope;

import O3.Continuation;

import K3.Unit;

import P3.CoroutineSingletons;

public final class PointerDragHandler implements PointerInputEventHandler {

    public final Z_2 xState;

    public final Z_2 yState;

    public final Z_2 widthState;

    public final Z_2 heightState;

    public final float touchSlop;

    public final Z_2 startXState;

    public final Z_2 startYState;

    public final Z_2 startWidthState;

    public final Z_2 blend;

    public PointerDragHandler(Z_2 xState,
                              Z_2 yState,
                              Z_2 widthState,
                              Z_2 heightState,
                              float touchSlop,
                              Z_2 startXState,
                              Z_2 startYState,
                              Z_2 startWidthState,
                              Z_2 blend) {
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

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        Object objC = p6.c(pointerInputScope, new PointerDragCoroutine(this.xState, this.yState, this.widthState, this.heightState, this.touchSlop, this.startXState, this.startYState, this.startWidthState, this.blend, null), continuation);
        return objC == CoroutineSingletons.COROUTINE_SUSPENDED ? objC : Unit.INSTANCE;
    }
}
