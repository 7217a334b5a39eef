package app.ui4;

import continuation.Continuation;
import core.Unit;
import coroutines.CoroutineScopeHolder;
import functions.Function1;
import functions.Function3;
import app.core.CoroutineUtils;
import suspension.ContinuationImpl;

/**
 * Suspend lambda taking a scope and a float. It hands the float to callback and never suspends.
 */
public final class FloatChangeLambda extends ContinuationImpl implements Function3 {
    public final Function1 callback;
    public float value;

    public FloatChangeLambda(Function1 callback, Continuation continuation) {
        super(3, continuation);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scopeArg, Object valueArg, Object continuationArg) {
        CoroutineScopeHolder scope = (CoroutineScopeHolder) scopeArg;
        float newValue = ((Number) valueArg).floatValue();
        Continuation continuation = (Continuation) continuationArg;
        // A fresh instance per call holds its own value, so separate invocations do not overwrite
        // each other's float.
        FloatChangeLambda lambda = new FloatChangeLambda(this.callback, continuation);
        lambda.value = newValue;
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resumed result carries a failure, before the callback is reached.
        CoroutineUtils.throwOnFailure(result);
        float current = this.value;
        Float boxed = new Float(current);
        this.callback.invoke(boxed);
        return Unit.INSTANCE;
    }
}
