package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Click handler that hands the click on to the wrapped callback. */
public final class ClickForwarder implements Function0 {
    public final Function0 onClick;
    public final int kind;

    public ClickForwarder(Function0 onClick, int kind) {
        this.onClick = onClick;
        this.kind = kind;
    }

    /**
     * Each call runs onClick exactly once, whatever kind holds.
     */
    @Override
    public final Object invoke() {
        this.onClick.invoke();
        return Unit.INSTANCE;
    }
}
