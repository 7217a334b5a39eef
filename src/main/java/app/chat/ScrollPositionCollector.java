package app.chat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects the message list's first visible row: while no reply is streaming (streaming 0) the chat view keeps it as
 * its active index, so the list comes back to the same place; during a stream the list follows the reply instead.
 */
public final class ScrollPositionCollector implements FlowCollector<Object> {
    public final ChatView chatView;
    public final int streaming;

    public ScrollPositionCollector(ChatView chatView, int streaming) {
        this.chatView = chatView;
        this.streaming = streaming;
    }

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        // streaming is fixed when this collector is made, so it only changes by building a new
        // collector. Each value is the first visible row's index.
        if (this.streaming == 0) {
            this.chatView.activeIndex = ((Number) value).intValue();
        }
        return Unit.INSTANCE;
    }
}
