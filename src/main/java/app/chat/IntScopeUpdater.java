package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of ChatScreens.drawEmptyState. */
public final class IntScopeUpdater implements Function2 {
    public final ChatScreens owner;
    public final int changed;
    public final int kind;

    public IntScopeUpdater(ChatScreens owner, int changed, int kind) {
        this.owner = owner;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        ((Integer) changedArg).getClass();
        // Replays drawEmptyState with bit 0 forcing a run. This method takes the flags before the
        // composer, the reverse of the other draw methods.
        this.owner.drawEmptyState(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (Composer) obj);
        return Unit.INSTANCE;
    }
}
