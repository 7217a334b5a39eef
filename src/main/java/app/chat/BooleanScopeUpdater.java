package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of ChatScreens.drawAvatar. */
public final class BooleanScopeUpdater implements Function2 {
    public final ChatScreens owner;
    public final boolean value;
    public final int changed;
    public final int kind;

    public BooleanScopeUpdater(ChatScreens owner, boolean value, int changed, int kind) {
        this.owner = owner;
        this.value = value;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Setting bit 1 marks the restarted call as forced, the usual Compose restart pattern; the
        // remaining flags are rebuilt from the saved changed value.
        this.owner.drawAvatar(this.value, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
