package app.chat;

import androidx.compose.runtime.MutableState;

import com.norroren.app.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * The chat list's load effect: reads the conversation rows off the main thread (ConversationListLoader on the IO
 * dispatcher), then publishes them into list and sets loaded.
 */
public final class DialogLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity host;
    public final MutableState list;
    public final MutableState loaded;
    public int label;

    public DialogLambda(MainActivity host, MutableState list, MutableState loaded, Continuation continuation) {
        super(2, continuation);
        this.host = host;
        this.list = list;
        this.loaded = loaded;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((DialogLambda) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the captured host and states and starts at label 0.
        return new DialogLambda(this.host, this.list, this.loaded, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object rows;
        // Label 0 starts the IO load and sets label 1 before it can suspend. The resume then lands
        // in case 1 with the loader's result. Any other label means resume was called without
        // invoke.
        switch (this.label) {
            case 0:
                // This rethrows a failure delivered in the result, such as an exception from the
                // loader.
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                rows = BuildersKt.withContext(Dispatchers.getIO(), new ConversationListLoader(this.host, null), this);
                if (rows == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                rows = obj;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // This runs after withContext returns, on the dispatcher the effect was launched on. The
        // loader's rows are stored unchanged, then loaded becomes true.
        this.list.setValue(rows);
        this.loaded.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
