package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** The chat input's value-change callback: stores the typed text as the input state. */
public final class InputChangeHandler implements Function1 {
    public final ChatView chatView;
    public final int kind;

    public InputChangeHandler(ChatView chatView, int kind) {
        this.chatView = chatView;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        String text = (String) obj;
        Intrinsics.checkNotNullParameter(text, "it");
        // Stores the whole current text on every change, so the state always matches the field.
        ChatState.setInputText(text);
        return Unit.INSTANCE;
    }
}
