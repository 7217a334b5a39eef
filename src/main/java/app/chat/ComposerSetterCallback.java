package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of ChatListUi.SectionCaption: draws the caption again with the same text. */
public final class ComposerSetterCallback implements Function2 {
    public final ChatListUi owner;
    public final String text;
    public final int changed;
    public final int kind;

    public ComposerSetterCallback(ChatListUi owner, String text, int changed, int kind) {
        this.owner = owner;
        this.text = text;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        ((Integer) changedArg).getClass();
        // Only the flags saved at construction are passed on, with bit 0 set so the caption is
        // drawn again rather than skipped. The runtime's own changed argument is not used.
        this.owner.SectionCaption(this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
