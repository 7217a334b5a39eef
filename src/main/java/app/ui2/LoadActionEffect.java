package app.ui2;

import androidx.compose.runtime.MutableState;

import app.doll.Action;
import app.doll.DollAnimations;
import com.norroren.app.MainActivity;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Loads the tracked action of the action editor (run again when its id changes): the stored
 * action goes into action, its frames into frames, the frame index is kept inside the new list,
 * playback stops and framesLoaded (the page's generating flag) is cleared.
 */
public final class LoadActionEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final String dollId;
    public final MutableState frames;
    public final MutableState frameIndex;
    public final MutableState playing;
    public final MutableState framesLoaded;
    public final MutableState currentActionId;
    public final MutableState action;

    public LoadActionEffect(MainActivity activity, String dollId, MutableState frames, MutableState frameIndex, MutableState playing,
            MutableState framesLoaded, MutableState currentActionId, MutableState action, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.dollId = dollId;
        this.frames = frames;
        this.frameIndex = frameIndex;
        this.playing = playing;
        this.framesLoaded = framesLoaded;
        this.currentActionId = currentActionId;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Each run gets a fresh copy bound to the given continuation, so a relaunch never reuses
        // state from an earlier run.
        return ((LoadActionEffect) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadActionEffect(this.activity, this.dollId, this.frames, this.frameIndex, this.playing, this.framesLoaded,
                this.currentActionId, this.action, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // No stored action for the current id leaves action null and gives an empty frame list, so
        // the page never holds frames from the previous action.
        Action loaded = DollAnimations.findAction(this.activity, this.dollId, (String) this.currentActionId.getValue());
        List list = loaded != null ? loaded.frames : CollectionsKt.emptyList();
        this.action.setValue(loaded);
        this.frames.setValue(list);
        int index = ((Number) this.frameIndex.getValue()).intValue();
        // An index outside the new list goes back to 0. For example, 7 with a 5-frame list becomes
        // 0, and with an empty list every index becomes 0.
        if (index < 0 || index >= list.size()) {
            this.frameIndex.setValue(0);
        }
        // Playback stops on every load, even if the id resolves to the same action.
        this.playing.setValue(Boolean.FALSE);
        this.framesLoaded.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
