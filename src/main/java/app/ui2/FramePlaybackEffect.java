package app.ui2;

import android.os.SystemClock;

import androidx.compose.runtime.MutableState;

import app.doll.Action;
import app.doll.DollAnimations;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * Plays the action's frames in the editor preview while playing is set: steps frameIndex at the
 * action's fps and stamps frameTimestamp; at the last frame it wraps around for a looping action
 * and otherwise stops (clears playing).
 */
public final class FramePlaybackEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState action;
    public final MutableState playing;
    public final MutableState frames;
    public final MutableState frameTimestamp;
    public final MutableState frameIndex;
    public int label;

    public FramePlaybackEffect(MutableState action, MutableState playing, MutableState frames, MutableState frameTimestamp, MutableState frameIndex,
            Continuation continuation) {
        super(2, continuation);
        this.action = action;
        this.playing = playing;
        this.frames = frames;
        this.frameTimestamp = frameTimestamp;
        this.frameIndex = frameIndex;
    }

    @Override
    public final Object invoke(Object obj, Object continuationArg) {
        return ((FramePlaybackEffect) create(obj, (Continuation) continuationArg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FramePlaybackEffect(this.action, this.playing, this.frames, this.frameTimestamp, this.frameIndex, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // label 0 is the first entry. label 1 is a resume after the delay, which advances one
        // frame before scheduling the next.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                break;
            case 1: {
                ResultKt.throwOnFailure(obj);
                // The frame count is read after the delay, so edits to the list made during the
                // wait are honoured.
                int count = ((List) this.frames.getValue()).size();
                int next = ((Number) this.frameIndex.getValue()).intValue() + 1;
                // The >= check also catches a list that shrank below the current index during the
                // wait.
                if (next >= count) {
                    Action current = (Action) this.action.getValue();
                    // A null or non-looping action stops with the index left on the last frame.
                    if (current == null || !current.loop) {
                        this.playing.setValue(Boolean.FALSE);
                        return Unit.INSTANCE;
                    }
                    next = 0;
                }
                this.frameIndex.setValue(next);
                // The uptime clock counts from boot and skips deep sleep, so it is not wall-clock
                // time.
                this.frameTimestamp.setValue(SystemClock.uptimeMillis());
                break;
            }
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Action current = (Action) this.action.getValue();
        // These checks run before every delay. Clearing playing or the action, or emptying the
        // frames, ends the loop.
        if (!((Boolean) this.playing.getValue()).booleanValue() || current == null || ((List) this.frames.getValue()).isEmpty()) {
            return Unit.INSTANCE;
        }
        this.label = 1;
        // The delay is recomputed from fps on every tick, so an fps change applies from the next
        // frame.
        if (DelayKt.delay(DollAnimations.frameDelayMs(current.fps), this) == suspended) {
            return suspended;
        }
        // If delay returns without suspending, the next step runs through a direct recursive call
        // with label already set to 1.
        return invokeSuspend(Unit.INSTANCE);
    }
}
