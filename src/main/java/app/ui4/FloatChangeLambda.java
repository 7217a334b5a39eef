/*
 * Adapts a three-argument suspend-style lambda, taking a scope, a number and a continuation, into
 * a plain call of a Function1 with the number as a boxed Float. The scope argument is ignored, and
 * the body finishes in one synchronous step.
 */
package app.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FloatChangeLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final Function1 callback;
    public float value;

    public FloatChangeLambda(Function1 callback, Continuation continuation) {
        super(3, continuation);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scopeArg, Object valueArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        float newValue = ((Number) valueArg).floatValue();
        Continuation continuation = (Continuation) continuationArg;
        // A fresh instance per call gives each invocation its own value field, so this template
        // instance is never mutated.
        FloatChangeLambda lambda = new FloatChangeLambda(this.callback, continuation);
        lambda.value = newValue;
        Unit unit = Unit.INSTANCE;
        // The body runs immediately on the caller's thread; the callback has already been called
        // when invoke returns.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result is a failure; otherwise the stored value, e.g. 0.5f, is
        // passed to the callback as Float 0.5.
        ResultKt.throwOnFailure(result);
        float current = this.value;
        Float boxed = new Float(current);
        this.callback.invoke(boxed);
        return Unit.INSTANCE;
    }
}
