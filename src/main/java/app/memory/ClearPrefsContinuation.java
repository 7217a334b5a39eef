/*
 * Coroutine body that clears a SharedPreferences object through PetManager.clearPreferences. Each
 * invoke call first uses create to make a fresh instance bound to the given continuation, so the
 * captured preferences carry over to every copy, and then runs invokeSuspend. The body never
 * suspends and always finishes with Unit.
 */
package app.memory;

import android.content.SharedPreferences;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ClearPrefsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SharedPreferences preferences;

    public ClearPrefsContinuation(SharedPreferences sharedPreferences, Continuation continuation) {
        super(2, continuation);
        this.preferences = sharedPreferences;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // The first argument is cast to CoroutineScope; passing anything else fails before the
        // preferences are touched.
        return ((ClearPrefsContinuation) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearPrefsContinuation(this.preferences, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PetManager.clearPreferences(this.preferences);
        return Unit.INSTANCE;
    }
}
