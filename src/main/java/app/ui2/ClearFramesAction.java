package app.ui2;

import androidx.compose.runtime.MutableState;

import app.core.OverlayHelper;
import app.doll.DollAnimations;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Confirm button of the action editor's "clear" dialog: removes the action's frames, reloads the
 * action, resets the frame list, index and playback, and closes the dialog.
 */
public final class ClearFramesAction implements Function0 {
    public final MainActivity activity;
    public final String dollId;
    public final MutableState currentActionId;
    public final MutableState action;
    public final MutableState frames;
    public final MutableState frameIndex;
    public final MutableState playing;
    public final MutableState showDialog;

    public ClearFramesAction(MainActivity activity, String dollId, MutableState currentActionId, MutableState action, MutableState frames,
            MutableState frameIndex, MutableState playing, MutableState showDialog) {
        this.activity = activity;
        this.dollId = dollId;
        this.currentActionId = currentActionId;
        this.action = action;
        this.frames = frames;
        this.frameIndex = frameIndex;
        this.playing = playing;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke() {
        // The id is read once, so the clear and the reload below act on the same action even if
        // the state changes in between.
        String actionId = (String) this.currentActionId.getValue();
        DollAnimations.clearActionFrames(this.activity, this.dollId, actionId);
        // Reloaded after clearing, so the state holds the action as it is stored now, not the copy
        // that still had frames.
        this.action.setValue(DollAnimations.findAction(this.activity, this.dollId, actionId));
        this.frames.setValue(CollectionsKt.emptyList());
        // The list is now empty, so the index goes back to 0 and playback stops; an older index
        // would point past the end.
        this.frameIndex.setValue(0);
        this.playing.setValue(Boolean.FALSE);
        // The overlay reload and the counter bump come after the stored frames are gone.
        OverlayHelper.requestReload(this.activity);
        ReloadCounter.increment();
        this.showDialog.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
