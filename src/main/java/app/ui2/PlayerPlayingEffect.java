package app.ui2;

import android.os.SystemClock;

import androidx.compose.runtime.MutableState;

import anim.engine.AnimationEngine;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * Drives the action editor's media player while the playing flag is set: starts it and advances
 * it about every 16 ms until it ends (which clears the flag); with the flag cleared it pauses the
 * player. Restarted by LaunchedEffect whenever the flag or the player changes.
 */
public final class PlayerPlayingEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnimationEngine player;
    public final MutableState playing;
    public int label;

    public PlayerPlayingEffect(AnimationEngine player, MutableState playing, Continuation continuation) {
        super(2, continuation);
        this.player = player;
        this.playing = playing;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((PlayerPlayingEffect) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlayerPlayingEffect(this.player, this.playing, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Label 0 is the first run and label 1 is the resumption after a delay. Resuming never
        // calls start again.
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                if (this.player == null) {
                    return Unit.INSTANCE;
                }
                // With the flag cleared, the player is paused and the run ends. The same happens
                // on the restart that follows the end below.
                if (!((Boolean) this.playing.getValue()).booleanValue()) {
                    this.player.pause();
                    return Unit.INSTANCE;
                }
                this.player.start();
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (true) {
            // uptimeMillis is monotonic, so wall-clock changes do not make the player jump.
            this.player.update(SystemClock.uptimeMillis());
            if (this.player.isEnded()) {
                // Clearing the flag restarts the effect, which then takes the pause branch.
                this.playing.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            // The label is set before suspending so that resumption continues this loop.
            this.label = 1;
            // A delay of 16 ms gives about 60 updates a second. Cancelling the effect on a key
            // change ends the loop at this delay.
            if (DelayKt.delay(16L, this) == suspended) {
                return suspended;
            }
        }
    }
}
