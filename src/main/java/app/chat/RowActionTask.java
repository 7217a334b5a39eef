package app.chat;

import androidx.compose.runtime.MutableState;

import com.norroren.app.MainActivity;

import app.doll.AppPrefs;
import app.doll.ConversationState;
import app.doll.DollStore;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Runs one row menu action chosen by action, then clears state. Actions 0 through 4 also reset
 * ChatState; the default does not.
 */
public final class RowActionTask implements Function0 {
    public final int action;
    public final MainActivity activity;
    public final Row row;
    public final MutableState state;

    public RowActionTask(MainActivity activity, Row row, MutableState state, int action) {
        this.action = action;
        this.activity = activity;
        this.row = row;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0: {
                String id = row.id;
                // An empty id skips the mark-read write but still closes the menu.
                if (id.length() != 0) {
                    AppPrefs.markRead(activity, id, true);
                }
                state.setValue(null);
                ChatState.reset();
                return Unit.INSTANCE;
            }
            case 1: {
                String personaId = row.personaId;
                ConversationState current = DollStore.loadFriendState(activity, personaId);
                // Each toggle reads the stored state first and flips one flag, so two quick taps
                // return it to where it started.
                DollStore.saveFriendState(activity, personaId, ConversationState.copy(current, !current.pinned, false, false, 14));
                state.setValue(null);
                ChatState.reset();
                return Unit.INSTANCE;
            }
            case 2: {
                String id = row.id;
                // A row with unread messages gets a count derived from its position; otherwise the
                // count is set to 0 even when the id is empty.
                if (row.unread > 0) {
                    if (id.length() != 0) {
                        AppPrefs.setUnread(AlignAction.toUnreadCount(AlignAction.findIndex(activity, id)), activity, id);
                    }
                } else {
                    AppPrefs.setUnread(0, activity, id);
                }
                state.setValue(null);
                ChatState.reset();
                return Unit.INSTANCE;
            }
            case 3: {
                String personaId = row.personaId;
                ConversationState current = DollStore.loadFriendState(activity, personaId);
                DollStore.saveFriendState(activity, personaId, ConversationState.copy(current, false, false, !current.muted, 11));
                state.setValue(null);
                ChatState.reset();
                return Unit.INSTANCE;
            }
            case 4: {
                String personaId = row.personaId;
                ConversationState current = DollStore.loadFriendState(activity, personaId);
                DollStore.saveFriendState(activity, personaId, ConversationState.copy(current, false, !current.archived, false, 13));
                state.setValue(null);
                ChatState.reset();
                return Unit.INSTANCE;
            }
            default:
                ChatScreens.refreshConversations(activity, row.personaId);
                state.setValue(null);
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor always builds the unread action, action 2.
     */
    public RowActionTask(Row row, MainActivity activity, MutableState state) {
        this.action = 2;
        this.row = row;
        this.activity = activity;
        this.state = state;
    }
}
