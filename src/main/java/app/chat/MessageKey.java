package app.chat;

import kotlin.jvm.functions.Function2;

/**
 * Key of a row in the message list: the message's position in the conversation, or, for a row not stored yet (a
 * streaming placeholder, index below 0), its place in the list.
 */
public final class MessageKey implements Function2 {
    public final int kind;

    public MessageKey(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object position, Object item) {
        int index = ((ChatItem) item).index;
        // Stored rows get an Integer key and placeholders a String key, so the two can never
        // collide. Example: a placeholder at position 7 gets "pending:7".
        return index >= 0 ? (Object) Integer.valueOf(index) : "pending:" + position;
    }
}
