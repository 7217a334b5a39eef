package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/** Restart block of ChatScreens.drawMessageList. */
public final class ModifierScopeUpdater implements Function2 {
    public final ChatScreens owner;
    public final ChatView chatView;
    public final Modifier modifier;
    public final int changed;
    public final int kind;

    public ModifierScopeUpdater(ChatScreens owner, ChatView chatView, Modifier modifier, int changed, int kind) {
        this.owner = owner;
        this.chatView = chatView;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        ((Integer) changedArg).getClass();
        // Replays drawMessageList with the same view and modifier. The composer's changed argument
        // is ignored, and bit 0 forces the body to run.
        this.owner.drawMessageList(this.chatView, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
