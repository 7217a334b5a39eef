package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Capture-free click callbacks of the action page; kind 6 is the "来源模型包" row, which only
 * shows the pack's name, so a tap does nothing.
 */
public final class TaggedAction implements Function0 {
    public final int kind;

    public TaggedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kind 6 has a body; any other kind throws.
        switch (this.kind) {
            case 6:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("TaggedAction: no body for kind " + this.kind);
        }
    }
}
