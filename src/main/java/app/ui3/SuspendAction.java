package app.ui3;

import kotlin.ResultKt;
import app.core.OverlayHelper;
import com.norroren.app.MainActivity;

import K3.Unit;
import O3.Continuation;
import Q3.SuspendLambda;
import W3.Function2;
import f4.CoroutineScope;

/**
 * This coroutine body publishes the overlay state for the activity once and then finishes.
 */
public final class SuspendAction extends SuspendLambda implements Function2 {
    public final MainActivity activity;

    public SuspendAction(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new SuspendAction(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // invoke builds a fresh instance bound to the supplied continuation, because the lambda
        // object itself may be shared.
        SuspendAction action = (SuspendAction) create((Continuation) obj2, scope);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(obj);
        OverlayHelper.publishState(this.activity);
        return Unit.INSTANCE;
    }
}
