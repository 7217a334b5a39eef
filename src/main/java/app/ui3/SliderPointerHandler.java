/*
 * Pointer-input block for the drawer panel. It runs horizontal drag detection with two
 * ProfileDrawerAction callbacks and a SliderDragHandler built from the stored sensitivity, so each
 * drag step updates the shared progress.
 */
package app.ui3;

import app.ui.ThemeSupplier;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;

import app.ui2.DragOps;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import androidx.compose.ui.input.pointer.PointerInputScope;

public final class SliderPointerHandler implements PointerInputEventHandler {
    public final float sensitivity;

    public SliderPointerHandler(float sensitivity) {
        this.sensitivity = sensitivity;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(final PointerInputScope scope, final Continuation continuation) {
        // Returns the suspended marker when detection suspends and Unit otherwise; each time this
        // block starts, it creates a new SliderDragHandler.
        final Object t = DragOps.detectHorizontalDragGestures(scope, new ProfileDrawerAction(10), new ProfileDrawerAction(11), new SliderDragHandler(sensitivity), continuation)
                == CoroutineSingletons.COROUTINE_SUSPENDED
                ? CoroutineSingletons.COROUTINE_SUSPENDED
                : Unit.INSTANCE;
        return t;
    }
}
