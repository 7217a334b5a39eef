/*
 * Coroutine lambda that publishes the activity's overlay state through OverlayHelper when run.
 * invoke builds a fresh instance through create and runs its body at once with Unit. The body
 * never suspends, so it always finishes within that call and invoke returns Unit. throwOnFailure
 * rethrows if the resumed value is a failed result.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import app.core.OverlayHelper;
import com.norroren.app.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public SuspendAction(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Carries only the activity over, so each run gets its own continuation.
        return new SuspendAction(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) obj;
        SuspendAction action = (SuspendAction) create(scope, (Continuation) continuationArg);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        OverlayHelper.publishState(this.activity);
        return Unit.INSTANCE;
    }
}
