package app.chat;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.ui2.DragOps;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Tap handler of the chat screen's background: a tap outside a message drops the selected message. */
public final class DismissSelectionHandler implements PointerInputEventHandler {
    public final ChatView chatView;
    public final int kind;

    public DismissSelectionHandler(ChatView chatView, int kind) {
        this.chatView = chatView;
        this.kind = kind;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        return DragOps.detectTapGestures(scope, offset -> {
            this.chatView.selectedIndex = -1;
            ChatState.resetSelection();
            return Unit.INSTANCE;
        }, continuation);
    }
}
