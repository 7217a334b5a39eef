package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Click of one slot chip (kind 6): hands the chip's slot to the row's onClick. */
public final class SlotClick implements Function0 {
    public final int kind;
    public final Function1 onClick;
    public final Object slot;

    public SlotClick(int kind, Function1 onClick, Object slot) {
        this.kind = kind;
        this.onClick = onClick;
        this.slot = slot;
    }

    @Override
    public final Object invoke() {
        // The slot fixed at construction is passed on every click; the row's onClick decides what
        // it means.
        onClick.invoke(slot);
        return Unit.INSTANCE;
    }
}
