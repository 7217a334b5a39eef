/*
 * This suspend lambda runs inside coroutineScope and starts the cursor drag and tap gesture
 * handlers on one pointer-input scope. create makes a fresh copy holding the coroutine scope, and
 * invokeSuspend reads that scope, so create must run first. invoke performs both steps in order.
 */
package app.norroren;

import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class GestureCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final TextDragObserver editPet;
    public final TextFieldSelectionManager selection;
    public final PointerInputScope pointerInput;
    /**
     * This is set only by create, so an instance built directly by the constructor has a null
     * scope.
     */
    public Object scope;

    public GestureCoroutine(PointerInputScope modifier, TextDragObserver editPet, TextFieldSelectionManager selection, Continuation completion) {
        super(2, completion);
        this.pointerInput = modifier;
        this.editPet = editPet;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object holder, Object c) {
        Continuation continuation = (Continuation) c;
        CoroutineScope p1 = (CoroutineScope) holder;
        // A new instance per call keeps each invocation's scope separate from the template
        // object's.
        GestureCoroutine coroutine = (GestureCoroutine) create(p1, continuation);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object holder, Continuation completion) {
        TextDragObserver editPet = this.editPet;
        TextFieldSelectionManager selection = this.selection;

        GestureCoroutine p1;
        p1 = new GestureCoroutine(this.pointerInput, editPet, selection, completion);
        p1.scope = holder;
        return p1;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before any handler is launched.
        ResultKt.throwOnFailure(result);
        CoroutineScope launchScope = (CoroutineScope) this.scope;
        // both gesture handlers run as sibling child coroutines
        BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, TextGestures.cursorDragGestures(pointerInput, this.editPet));
        BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, TextGestures.cursorTapGestures(pointerInput, this.selection));
        return Unit.INSTANCE;
    }
}
