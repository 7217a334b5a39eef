package app.ui2;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * Cycles index through 0..frameCount-1 at 12 frames a second (never faster than one step per 40 ms);
 * with zero or one frame the index stays at 0 and no loop runs.
 */
public final class ImageRotator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int frameCount;
    public final MutableState index;
    public int label;

    public ImageRotator(int frameCount, MutableState index, Continuation continuation) {
        super(2, continuation);
        this.frameCount = frameCount;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageRotator) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageRotator(this.frameCount, this.index, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.index.setValue(0);
                if (this.frameCount <= 1) {
                    return Unit.INSTANCE;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                this.index.setValue((((Number) this.index.getValue()).intValue() + 1) % this.frameCount);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (true) {
            long frameMs = Math.max(40L, 1000L / Math.max(1, 12));
            this.label = 1;
            if (DelayKt.delay(frameMs, this) == suspended) {
                return suspended;
            }
            this.index.setValue((((Number) this.index.getValue()).intValue() + 1) % this.frameCount);
        }
    }
}
