package app.ui2;

import androidx.compose.runtime.MutableState;

import app.core.OverlayHelper;
import app.doll.Action;
import app.doll.DollAnimations;
import com.norroren.app.MainActivity;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the merged frame list after picked pictures were appended to an action (AppendFramesTask):
 * shows the list, reloads the stored action and asks the overlay to reload. States (actionName,
 * frames, frameIndex, entry). Kind 0 ("添加帧") selects the last frame, kind 1 keeps the selection in range.
 */
public final class FrameAddCallback implements Function1 {
    public final MainActivity activity;
    public final String folder;
    public final MutableState nameState;
    public final MutableState framesState;
    public final MutableState indexState;
    public final MutableState entryState;
    public final int kind;

    public FrameAddCallback(MainActivity activity, String folder, MutableState nameState, MutableState framesState,
                            MutableState indexState, MutableState entryState, int kind) {
        this.activity = activity;
        this.folder = folder;
        this.nameState = nameState;
        this.framesState = framesState;
        this.indexState = indexState;
        this.entryState = entryState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object merged) {
        // merged is the whole frame list after the append, not only the new pictures.
        List frames = (List) merged;
        this.framesState.setValue(frames);
        // The action is looked up by the name in nameState. If it is not found, the previous entry
        // stays shown.
        Action stored = DollAnimations.findAction(this.activity, this.folder, (String) this.nameState.getValue());
        if (stored != null) {
            this.entryState.setValue(stored);
        }
        // Index of the last frame, with 0 for an empty list so the index never goes negative. For
        // example, 5 frames give 4.
        int last = Math.max(0, frames.size() - 1);
        switch (this.kind) {
            case 0:
                this.indexState.setValue(last);
                break;
            default:
                // Any kind other than 0 clamps the current index: index 6 with 5 frames becomes 4,
                // and a smaller index is kept.
                this.indexState.setValue(Math.min(((Number) this.indexState.getValue()).intValue(), last));
                break;
        }
        OverlayHelper.requestReload(this.activity);
        ReloadCounter.increment();
        return Unit.INSTANCE;
    }
}
