package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of ChatListUi.ChatRow: draws the row again with the same arguments. */
public final class PageLambda implements Function2 {
    public final int changed;
    public final int kind;
    public final ChatListUi owner;
    public final Row row;
    public final Function0 onClick;
    public final Function0 onLongClick;

    public PageLambda(int changed, int kind, ChatListUi owner, Row row, Function0 onClick, Function0 onLongClick) {
        this.changed = changed;
        this.kind = kind;
        this.owner = owner;
        this.row = row;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Replays ChatRow with the captured row and click handlers. The composer's own changed
        // value is ignored, and bit 0 forces a full run.
        this.owner.ChatRow(this.row, this.onClick, this.onLongClick, (Composer) obj,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
