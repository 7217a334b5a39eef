package app.chat;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** The top bar's avatar effect: loads the open conversation's avatar off the main thread (LoadAvatarCoroutine on the IO dispatcher) into avatarState. */
public final class HeaderAvatarEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Object scopeKey;
    public final app.doll.Doll doll;
    public final MutableState avatarState;
    public int label;

    public HeaderAvatarEffect(Context context, Object scopeKey, app.doll.Doll doll, MutableState avatarState, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.scopeKey = scopeKey;
        this.doll = doll;
        this.avatarState = avatarState;
    }

    @Override
    public final Object invoke(Object obj, Object continuationArg) {
        return ((HeaderAvatarEffect) create(obj, (Continuation) continuationArg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the captured context, key, doll and state and starts at label 0.
        return new HeaderAvatarEffect(this.context, this.scopeKey, this.doll, this.avatarState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object bitmap;
        // Label 0 starts the IO load and sets label 1 before it can suspend. The resume lands in
        // case 1 with the loader's result. Any other label means resume was called without invoke.
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                // Only the context and the flag false go to the loader.
                bitmap = BuildersKt.withContext(Dispatchers.getIO(), new LoadAvatarCoroutine(false, this.context, null), this);
                if (bitmap == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // This rethrows a failure the loader delivered through the result.
                ResultKt.throwOnFailure(obj);
                bitmap = obj;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Whatever the loader returned is stored as-is.
        this.avatarState.setValue(bitmap);
        return Unit.INSTANCE;
    }
}
