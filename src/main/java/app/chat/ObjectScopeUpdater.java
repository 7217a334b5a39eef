package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of ChatScreens.drawThinking (kind 15) and drawSystemNotice (kind 16). */
public final class ObjectScopeUpdater implements Function2 {
    public final ChatScreens owner;
    public final Object value;
    public final int changed;
    public final int kind;

    public ObjectScopeUpdater(ChatScreens owner, Object value, int changed, int kind) {
        this.owner = owner;
        this.value = value;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Any kind other than 15 is taken as drawSystemNotice, so value must then be a String. A
        // mismatched pairing fails with ClassCastException.
        if (this.kind == 15) {
            this.owner.drawThinking((ThinkingBlock) this.value, composer, flags);
        } else {
            this.owner.drawSystemNotice((String) this.value, composer, flags);
        }
        return Unit.INSTANCE;
    }
}
