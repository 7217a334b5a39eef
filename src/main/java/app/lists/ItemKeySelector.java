package app.lists;

import app.chat.Row;
import kotlin.jvm.functions.Function1;

/**
 * Key selectors for lazy list items, as called by LazyListBuilder: kind 20 keys a chat-list row by its id, so a
 * row keeps its item state when the list is filtered or reordered.
 */
public final class ItemKeySelector implements Function1 {
    public final int kind;

    public ItemKeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        switch (this.kind) {
            case 20:
                // The row id is the item key; keys in one list must be unique.
                return ((Row) item).id;
            default:
                // Other kinds use the item itself as its key.
                return item;
        }
    }
}
