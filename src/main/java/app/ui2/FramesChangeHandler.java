/*
 * Refreshes the shared editor states when a new frame list arrives. invoke sends part 0 to
 * onFramesChanged and any other part to onChanged, and both run the same steps in the same order.
 * The action and the list are written before the index is reset and the reload is requested.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import app.core.OverlayHelper;
import app.doll.Action;
import app.doll.DollAnimations;
import com.norroren.app.MainActivity;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// After the frames change: looks the action up again, stores it and the new
// frames, resets the frame index and requests a reload.
public final class FramesChangeHandler implements Function1 {
    public final int part;
    public final MainActivity act;
    public final MutableState act_;
    public final MutableState capture;
    public final String capture_;
    public final MutableState frames;
    public final MutableState frames_;

    /**
     * The action state goes to act_, the frame-index state to frames_, and the String to capture_.
     */
    public FramesChangeHandler(MainActivity activity, String s, MutableState capture, MutableState action, MutableState frames, MutableState frameIndex, int i) {
        this.part = i;
        this.act = activity;
        this.capture_ = s;
        this.capture = capture;
        this.act_ = action;
        this.frames = frames;
        this.frames_ = frameIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.part) {
            case 0: return onFramesChanged((List) obj);
            default: return onChanged((List) obj);
        }
    }

    private final Object onFramesChanged(List list) {
        // The capture state's value must be a String, and the lookup uses it together with
        // capture_.
        Action action = DollAnimations.findAction(this.act, this.capture_, (String) this.capture.getValue());
        this.act_.setValue(action);
        this.frames.setValue(list);
        // Resetting to 0 keeps the index from pointing past the end of a shorter new list.
        this.frames_.setValue(0);
        OverlayHelper.requestReload(this.act);
        ReloadCounter.increment();
        return Unit.INSTANCE;
    }

    private final Object onChanged(List list) {
        Action action = DollAnimations.findAction(this.act, this.capture_, (String) this.capture.getValue());
        this.act_.setValue(action);
        this.frames.setValue(list);
        this.frames_.setValue(0);
        OverlayHelper.requestReload(this.act);
        ReloadCounter.increment();
        return Unit.INSTANCE;
    }
}
