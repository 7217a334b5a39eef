package app.cyvora;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 5: the memory editor's delete button; the editor closes and the entry goes to the delete confirmation. */
public final class StateCallback implements Function1 {
    public final MutableState editing;
    public final MutableState deleting;
    public final int kind;

    public StateCallback(MutableState editing, MutableState deleting, int kind) {
        this.editing = editing;
        this.deleting = deleting;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object entry) {
        // The editor is cleared and the same entry becomes the pending deletion in one call, so
        // only the confirmation shows.
        this.editing.setValue(null);
        this.deleting.setValue(entry);
        return Unit.INSTANCE;
    }
}
