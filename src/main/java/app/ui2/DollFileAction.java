/*
 * Kind-tagged callback whose two untyped slots, first and second, are cast differently for each
 * kind. Kind 0 stores a doll's id into a state and 1 opens that doll's chat. Kind 2 saves and
 * opens a conversation row, 3 stores a row into a state, and 4 marks a conversation read and then
 * opens it. The default stores a Triple's first value into a state. Callers must pass the types
 * each branch casts to, or invoke throws ClassCastException.
 */
package app.ui2;

import kotlin.Triple;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import com.norroren.app.MainActivity;

import app.chat.ChatListUi;
import app.chat.ChatState;
import app.chat.ConversationStore;
import app.chat.Row;
import app.doll.AppPrefs;
import app.doll.Doll;

public final class DollFileAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DollFileAction(int variant, Object obj, Object obj2) {
        this.kind = variant;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                {
                    String id = ((Doll) first).id;
                    ((MutableState) second).setValue(id);
                    return unit;
                }
            case 1:
                {
                    MainActivity act = (MainActivity) second;
                    String id = ((Doll) first).id;
                    // Any failure while ensuring the "pet" conversation, resolving the id or
                    // opening the chat is swallowed, so the action does nothing rather than crash.
                    try {
                        ConversationStore.ensureConversation(act, "pet");
                        String convId = ConversationStore.conversationIdFor(act, id);
                        ChatListUi chatListUi = ChatListUi.INSTANCE;
                        ChatListUi.openChat(act, convId);
                    } catch (Throwable th) {}
                    return unit;
                }
            case 2:
                {
                    Row it2 = (Row) second;
                    String id2 = it2.id;
                    MainActivity act2 = (MainActivity) first;
                    // An empty row id skips the state save, but the refresh tick is still bumped
                    // and openChat is still called with that empty id.
                    if (id2.length() != 0) {
                        AppPrefs.saveConversationState(ConversationStore.toRow(ConversationStore.findConversation(act2, id2)), act2, id2);
                    }
                    ChatState.bumpRefreshTick();
                    ChatListUi chatListUi = ChatListUi.INSTANCE;
                    ChatListUi.openChat(act2, it2.id);
                    return unit;
                }
            case 3:
                {
                    ChatListUi chatListUi = ChatListUi.INSTANCE;
                    ((MutableState) second).setValue((Row) first);
                    return unit;
                }
            case 4:
                {
                    Object id3 = ((Triple) second).getFirst();
                    String convId = (String) id3;
                    MainActivity act3 = (MainActivity) first;
                    // The conversation is marked read before it is opened. The Triple's first
                    // element is used both as the conversation id to mark and as the id to open.
                    ConversationStore.markRead(act3, convId);
                    ChatListUi chatListUi = ChatListUi.INSTANCE;
                    ChatListUi.openChat(act3, (String) id3);
                    return unit;
                }
            default:
                {
                    String value = (String) ((Triple) first).getFirst();
                    ((MutableState) second).setValue(value);
                    return unit;
                }
        }
    }

    /**
     * Shortcut for kind 1. The activity goes in second and the doll in first, matching the casts
     * in that branch.
     */
    public DollFileAction(MainActivity mainActivity, Doll doll) {
        this.kind = 1;
        this.second = mainActivity;
        this.first = doll;
    }
}
