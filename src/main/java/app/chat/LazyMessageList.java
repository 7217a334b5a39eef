/*
 * Fills the message LazyColumn in a fixed order. First comes a loadEarlier header item when
 * ChatState.busy is true, then one item per entry of items, rendered by MessageListContent. An
 * empty-state item follows when the list is empty and ChatState.errorMessage is null, and a
 * thinking item shows the error text when errorMessage is set. The empty-state and error items
 * never appear together, since both depend on errorMessage.
 */
package app.chat;

import app.norroren.KeyEventHandler;

import app.ui.ComposeLambdaSwitch;

import app.ui2.DialogTextContent;

import app.ui2.ListIndexAction;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.foundation.lazy.LazyListScope;




// 对话气泡列表 items{}
public final class LazyMessageList implements Function1 {
    public final List items;
    public final ChatView controller;
    /**
     * Forwarded to MessageListContent, which renders each item.
     */
    public final boolean isStreaming;

    public LazyMessageList(List list, ChatView chatView, boolean streaming) {
        this.items = list;
        this.controller = chatView;
        this.isStreaming = streaming;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyScope = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(lazyScope, "$this$LazyColumn");
        if ((Boolean) ChatState.busy.getValue()) {
            ComposeLambdaSwitch loadEarlier = new ComposeLambdaSwitch(this.controller, 15);
            lazyScope.item("loadEarlier", null, (Function3) new ComposableLambdaImpl(-1465645310, true, loadEarlier));
        }
        int count = items.size();
        final List list = this.items;
        // Item keys come from a KeyEventHandler over the list and content types from a
        // ListIndexAction, passed to items in that order.
        KeyEventHandler sourceIds = new KeyEventHandler(8, new MessageKey(5), list);
        final List list2 = this.items;
        ListIndexAction pending = new ListIndexAction(3, list2);
        final List list3 = this.items;
        MessageListContent isRecentIndex = new MessageListContent(list3, list3, this.isStreaming, this.controller);
        ComposableLambdaImpl callback = new ComposableLambdaImpl(2039820996, true, isRecentIndex);
        // All three callbacks close over the same list whose size gives count.
        lazyScope.items(count, sourceIds, pending, (Function4) callback);
        if (items.isEmpty() && ((String) ChatState.errorMessage.getValue()) == null) {
            lazyScope.item("empty", null, (Function3) ChatScreens.EMPTY_CONTENT);
        }
        String str = (String) ChatState.errorMessage.getValue();
        if (str != null) {
            DialogTextContent thinking = new DialogTextContent(str, 6);
            lazyScope.item("thinking", null, (Function3) new ComposableLambdaImpl(-1979143907, true, thinking));
        }
        return Unit.INSTANCE;
    }
}
