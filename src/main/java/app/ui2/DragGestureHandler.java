/*
 * Installs drag detection on a pointer input scope. Each invoke creates fresh Ref cells and gives
 * the same cells to a GestureUpdater and a GestureHandler, so the two callbacks passed to
 * DragOps.detectDragGestures share one drag state. Because the cells are created inside invoke,
 * that state starts over whenever the pointer input block restarts.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import com.norroren.app.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Ref;

public final class DragGestureHandler implements PointerInputEventHandler {
    public final MainActivity activity;
    public final float initialValue;
    public final boolean enabled;
    public final String label;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;

    public DragGestureHandler(float initialValue, boolean enabled, MainActivity activity, String label, MutableState stateA, MutableState stateB, MutableState stateC) {
        this.initialValue = initialValue;
        this.enabled = enabled;
        this.activity = activity;
        this.label = label;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInput, Continuation continuation) {
        Ref.FloatRef animatedFloat = new Ref.FloatRef();
        Ref.FloatRef animatedFloat2 = new Ref.FloatRef();
        Ref.BooleanRef animatedBoolean = new Ref.BooleanRef();
        Ref.BooleanRef animatedBoolean2 = new Ref.BooleanRef();
        Ref.FloatRef animatedFloat3 = new Ref.FloatRef();
        // The third float cell starts at initialValue; GestureUpdater also receives that value
        // separately as a fixed copy, which later writes to the cell do not change.
        animatedFloat3.element = this.initialValue;
        Object result = DragOps.detectDragGestures(pointerInput, new GestureUpdater(animatedFloat, animatedFloat2, animatedBoolean, animatedFloat3, animatedFloat3.element, animatedBoolean2, this.enabled, pointerInput), new GestureHandler(animatedFloat, animatedFloat2, animatedBoolean, pointerInput, animatedBoolean2, animatedFloat3, this.activity, this.label, this.stateA, this.stateB, this.stateC), continuation);
        // The suspension marker is returned unchanged so the calling coroutine suspends; any other
        // result completes as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
