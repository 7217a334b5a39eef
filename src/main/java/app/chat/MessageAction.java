package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Long press on a chat bubble: selects the message (opening its actions), or drops the selection when it is already selected. */
public final class MessageAction implements Function0 {
    public final ChatItem item;
    public final int kind;

    public MessageAction(ChatItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int selected = ((Number) ChatState.selectedIndex.getValue()).intValue();
        // This is a toggle. Pressing the selected bubble again stores -1 (none), and pressing any
        // other bubble moves the selection to it.
        ChatState.selectedIndex.setValue(selected == this.item.index ? -1 : this.item.index);
        return Unit.INSTANCE;
    }
}
