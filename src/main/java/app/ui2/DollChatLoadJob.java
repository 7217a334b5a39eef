package app.ui2;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Loads the thumbnail on the IO dispatcher, then writes it into output; a null key returns at once and leaves output as it is.
 */
public final class DollChatLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String key;
    public final MutableState output;
    public int label;

    public DollChatLoadJob(String key, MutableState output, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.output = output;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DollChatLoadJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DollChatLoadJob(this.key, this.output, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object bitmap;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                if (this.key == null) {
                    return Unit.INSTANCE;
                }
                this.label = 1;
                bitmap = BuildersKt.withContext(Dispatchers.getIO(), new ThumbnailBitmapLoader(this.key, null), this);
                if (bitmap == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                bitmap = obj;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.output.setValue(bitmap);
        return Unit.INSTANCE;
    }
}
