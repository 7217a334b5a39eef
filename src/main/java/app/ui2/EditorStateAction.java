package app.ui2;

import androidx.compose.runtime.MutableState;

import app.doll.Action;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Three-state callbacks of the action page (actionEditorPage); kind picks the body: 1 and 2 step
 * to the previous / next frame (pausing playback), 3 and 4 open the name / description dialog
 * with its draft seeded from the current action.
 */
public final class EditorStateAction implements Function0 {
    public final MutableState first;
    public final MutableState second;
    public final MutableState third;
    public final int kind;

    public EditorStateAction(MutableState first, MutableState second, MutableState third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
            case 2: {
                int count = ((List) this.first.getValue()).size();
                // Playback is paused even when there are no frames.
                this.second.setValue(Boolean.FALSE);
                // With no frames, the index is left untouched.
                if (count == 0) {
                    return Unit.INSTANCE;
                }
                int index = ((Number) this.third.getValue()).intValue() + (this.kind == 1 ? -1 : 1);
                // Clamped, not wrapped. Example: with 5 frames, next from 4 stays at 4, and
                // previous from 0 stays at 0.
                this.third.setValue(Math.max(0, Math.min(count - 1, index)));
                return Unit.INSTANCE;
            }
            case 3:
            case 4: {
                Action action = (Action) this.first.getValue();
                // With no action, the draft starts empty. The draft is set before the dialog is
                // shown, so it opens with the text.
                this.third.setValue(action == null ? "" : this.kind == 3 ? action.name : action.desc);
                this.second.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("EditorStateAction: no body for kind " + this.kind);
        }
    }
}
