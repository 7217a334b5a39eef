package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.chat.ChatState;
import app.chat.Row;
import app.doll.ConversationState;
import app.doll.DollStore;
import app.ui.ComponentStyle;

import com.norroren.app.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Body of the chat list's conversation menu (opened by a long press on a row): pin, mute and archive toggles for the
 * row's friend, and rename (which hands the row to the rename dialog). Each action closes the menu.
 */
public final class ConversationMenuContent implements Function3 {
    public final MainActivity host;
    public final Row target;
    public final MutableState menuTarget;
    public final MutableState selectedId;
    public final MutableState renameDraft;

    public ConversationMenuContent(MainActivity host, Row target, MutableState menuTarget, MutableState selectedId,
                                   MutableState renameDraft) {
        this.host = host;
        this.target = target;
        this.menuTarget = menuTarget;
        this.selectedId = selectedId;
        this.renameDraft = renameDraft;
    }

    /** Stores the friend's flags with one of them changed, then closes the menu and reloads the list. */
    private Function0 toggle(boolean pinned, boolean archived, boolean muted) {
        return () -> {
            // The stored state is loaded so its unread count is kept; only the three flags come
            // from the arguments.
            ConversationState old = DollStore.loadFriendState(this.host, this.target.personaId);
            // The two flags a button does not change come from the row as drawn, not from the
            // loaded state.
            DollStore.saveFriendState(this.host, this.target.personaId, new ConversationState(old.unread, pinned, archived, muted));
            // A null target closes the menu.
            this.menuTarget.setValue(null);
            ChatState.reset();
            return Unit.INSTANCE;
        };
    }

    @Override
    public final Object invoke(Object obj, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // The body runs unless the flags say nothing changed and skipping is allowed; otherwise
        // the group is skipped and its earlier content is kept.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            Row row = this.target;
            ComponentStyle style = ComponentStyle.OUTLINED;
            // Each toggle flips only its own flag and passes the row's other two as they are.
            style.Badge(row.pinned ? "取消置顶" : "置顶", null, null, null, null, true,
                    toggle(!row.pinned, row.archived, row.muted), composer, 0, 0);
            style.Badge(row.muted ? "取消免打扰" : "免打扰", null, null, null, null, true,
                    toggle(row.pinned, row.archived, !row.muted), composer, 0, 0);
            style.Badge(row.archived ? "取消归档" : "归档", null, null, null, null, true,
                    toggle(row.pinned, !row.archived, row.muted), composer, 0, 0);
            // The draft gets the current title before the row is selected, so the rename dialog
            // opens with that text.
            Function0 rename = () -> {
                this.renameDraft.setValue(row.title);
                this.selectedId.setValue(row.id);
                this.menuTarget.setValue(null);
                return Unit.INSTANCE;
            };
            style.Badge("重命名", null, null, null, null, true, rename, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
