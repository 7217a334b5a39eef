package app.ui2;

import androidx.compose.runtime.MutableState;

import app.doll.Action;
import com.norroren.app.MainActivity;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * "前移一帧" / "后移一帧" on the action page (kind 0 earlier, 1 later): swaps the current frame with
 * its neighbour through ActionEditorDialog.moveFrame, then shows the stored action, the new order
 * and the moved frame's index.
 */
public final class FrameMoveAction implements Function0 {
    public final MainActivity activity;
    public final String id;
    public final MutableState entry;
    public final MutableState frames;
    public final MutableState frameIndex;
    public final int kind;

    public FrameMoveAction(MainActivity activity, String id, MutableState entry, MutableState frames, MutableState frameIndex, int kind) {
        this.activity = activity;
        this.id = id;
        this.entry = entry;
        this.frames = frames;
        this.frameIndex = frameIndex;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        final MutableState entryState = this.entry;
        final MutableState framesState = this.frames;
        final MutableState indexState = this.frameIndex;
        // Kind 0 moves the frame one place earlier (-1), and any other kind moves it one place
        // later (+1).
        ActionEditorDialog.moveFrame(this.activity, this.id, (Action) entryState.getValue(), (List) framesState.getValue(),
                ((Number) indexState.getValue()).intValue(), this.kind == 0 ? -1 : 1, new Function3() {
                    @Override
                    public Object invoke(Object updated, Object reordered, Object target) {
                        // These states change only when moveFrame calls back; otherwise the page
                        // keeps its current values.
                        entryState.setValue(updated);
                        framesState.setValue(reordered);
                        indexState.setValue(target);
                        return Unit.INSTANCE;
                    }
                });
        return Unit.INSTANCE;
    }
}
