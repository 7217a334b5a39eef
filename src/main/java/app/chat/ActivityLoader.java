/*
 * Loads a doll's cover image at size 192 as a coroutine body and returns null instead of throwing
 * when loading fails. invoke builds a fresh instance bound to the given scope through create and
 * runs its body straight away with Unit as the resume value. invokeSuspend passes the captured
 * activity and doll to DollStore.loadDollCover.
 */
package app.chat;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.norroren.app.MainActivity;


import app.doll.Doll;
import app.doll.DollStore;

public final class ActivityLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final MainActivity $activity;
    public final Doll $doll;

    public ActivityLoader(MainActivity mainActivity, Doll doll, Continuation continuation) {
        super(2, continuation);
        this.$activity = mainActivity;
        this.$doll = doll;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ActivityLoader) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ActivityLoader loadHeaderBitmap = new ActivityLoader(this.$activity, this.$doll, continuation);
        loadHeaderBitmap.scope = obj;
        return loadHeaderBitmap;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineScope loadHeaderBitmap$await = (CoroutineScope) this.scope;
        // Rethrows at once if the coroutine was resumed with a failure, before any loading is
        // attempted.
        ResultKt.throwOnFailure($result);
        Object loaded;
        try {
            loaded = DollStore.loadDollCover(this.$activity, this.$doll, 192);
        } catch (Throwable e) {
            // Every throwable, errors included, is wrapped as a Result failure so the return below
            // can map it to null.
            loaded = ResultKt.createFailure(e);
        }
        return loaded instanceof Result.Failure ? null : loaded;
    }
}
