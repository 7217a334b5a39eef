package app.cyvora;

import app.doll.MemoryNote;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Kind 0: the memory editor's delete button, handing the edited entry to onDelete. */
public final class DeleteEntryAction implements Function0 {
    public final Function1 onDelete;
    public final MemoryNote entry;
    public final int kind;

    public DeleteEntryAction(Function1 onDelete, MemoryNote entry, int kind) {
        this.onDelete = onDelete;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every instance, whatever its kind, passes to onDelete the entry it was built with.
        this.onDelete.invoke(this.entry);
        return Unit.INSTANCE;
    }
}
