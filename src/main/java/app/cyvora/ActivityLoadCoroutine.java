/*
 * A suspend lambda that collects a crash report for the captured activity and returns it, or null
 * if collecting threw. invoke builds a fresh copy through create, which keeps the activity and
 * records the coroutine scope. It then runs invokeSuspend with Unit. The body never suspends, so
 * the report or null comes back straight away.
 */
package app.cyvora;

import android.app.Activity;

import app.crashlog.CrashLogger;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ActivityLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;

    public final Activity activity;

    public ActivityLoadCoroutine(Activity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object data, Object response) {
        CoroutineScope coroutineScope = (CoroutineScope) data;
        return ((ActivityLoadCoroutine) create(coroutineScope, (Continuation) response)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ActivityLoadCoroutine loadCoroutine = new ActivityLoadCoroutine(activity, continuation);
        loadCoroutine.scope = obj;
        return loadCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object output) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Rethrows at once if the coroutine was resumed with a failure, before any report is
        // collected.
        kotlin.ResultKt.throwOnFailure(output);

        Object result;
        try {
            CrashLogger crashLogger = CrashLogger.INSTANCE;
            result = CrashLogger.collectReport(activity);
        } catch (Throwable th) {
            // Any throwable becomes a Result failure, and the next step turns that into null, so
            // callers get null instead of an exception.
            result = kotlin.ResultKt.createFailure(th);
        }

        if (result instanceof Result.Failure) {
            result = null;
        }

        return result;
    }
}
