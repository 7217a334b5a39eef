package app.cyvora;

import android.app.Activity;

import app.crashlog.CrashLogger;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that loads the crash report for the activity and returns null rather than failing.
 */
public final class ActivityLoadCoroutine extends Q3.j_2 implements Function2 {

    public Object scope;

    public final Activity activity;

    public ActivityLoadCoroutine(Activity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object data, Object response) {
        CoroutineScope coroutineScope = (CoroutineScope) data;
        return ((ActivityLoadCoroutine) l((Continuation) response, coroutineScope)).n(Unit.INSTANCE);
    }

    @Override
    public final Continuation l(Continuation continuation, Object obj) {
        ActivityLoadCoroutine loadCoroutine = new ActivityLoadCoroutine(activity, continuation);
        loadCoroutine.scope = obj;
        return loadCoroutine;
    }

    @Override
    public final Object n(Object output) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Rethrows if the coroutine resumed with an error.
        o3.c0_2.b(output);

        Object result;
        try {
            CrashLogger crashLogger = CrashLogger.INSTANCE;
            result = CrashLogger.collectReport(activity);
        } catch (Throwable th) {
            // Any throwable from collecting the report is wrapped and then turned into null below.
            result = o3.c0_2.a(th);
        }

        if (result instanceof Result.Failure) {
            result = null;
        }

        return result;
    }
}
