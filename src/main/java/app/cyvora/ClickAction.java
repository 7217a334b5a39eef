package app.cyvora;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 11: the search results panel's close button, running onClose. */
public final class ClickAction implements Function0 {
    public final Function0 onClick;
    public final int kind;

    public ClickAction(Function0 onClick, int kind) {
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // kind is not read: every instance just runs onClick.
        this.onClick.invoke();
        return Unit.INSTANCE;
    }
}
