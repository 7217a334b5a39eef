package app.cyvora;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.doll.Relation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart lambda of MemoryPage.RelationDialog (kind 5), recomposing with the saved relation and handlers. */
public final class RestartCallWithHandlers implements Function2 {
    public final int changed;
    public final int kind;
    public final MemoryPage page;
    public final Relation relation;
    public final Function0 onDismiss;
    public final Function0 onDelete;

    public RestartCallWithHandlers(int changed, int kind, MemoryPage page, Relation relation, Function0 onDismiss, Function0 onDelete) {
        this.changed = changed;
        this.kind = kind;
        this.page = page;
        this.relation = relation;
        this.onDismiss = onDismiss;
        this.onDelete = onDelete;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // Replays the saved relation and both handlers, with bit 1 forcing the dialog to run.
        this.page.RelationDialog(this.relation, this.onDismiss, this.onDelete, (Composer) composerArg,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
