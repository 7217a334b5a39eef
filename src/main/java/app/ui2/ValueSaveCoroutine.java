/*
 * Wraps a single call to NorrorenUtilsKt.loadOrBakeFrames as a coroutine body. When it runs, it
 * passes the activity, path and target width along with the string currently in the state, and
 * returns that call's result. invoke and create follow the SuspendLambda pattern: create copies
 * the four captured values into a fresh instance bound to the new continuation, and invoke runs it
 * with Unit.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;

import app.telrelix.NorrorenUtilsKt;
import com.norroren.app.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ValueSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity value;
    public final String path;
    public final float targetWidthPx;
    public final MutableState validKeys;

    public ValueSaveCoroutine(MainActivity mainActivity, String str, float f, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.value = mainActivity;
        this.path = str;
        this.targetWidthPx = f;
        this.validKeys = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((ValueSaveCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ValueSaveCoroutine(this.value, this.path, this.targetWidthPx, this.validKeys, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(obj);
        // Read when the body runs rather than when the coroutine is created, so each launch uses
        // the state's latest value.
        String value = (String) this.validKeys.getValue();
        return NorrorenUtilsKt.loadOrBakeFrames(this.value, this.path, value, this.targetWidthPx);
    }
}
