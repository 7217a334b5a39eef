/*
 * Restart lambda that re-runs ComponentStyle.Chip with the captured id, the long timestamp, the
 * text and the action.
 */
package app.ui;

public final class TimedEntry implements kotlin.jvm.functions.Function2 {
    public final ComponentStyle kind;
    public final int id;
    public final long timestamp;
    public final String text;
    public final kotlin.jvm.functions.Function0 action;

    public TimedEntry(ComponentStyle component, int queueId, long blocks, String text, kotlin.jvm.functions.Function0 action, int depth) {
        this.kind = component;
        this.id = queueId;
        this.timestamp = blocks;
        this.text = text;
        this.action = action;
    }

    @Override
    public final Object invoke(Object rawInput, Object invocationCount) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer)rawInput;
        ((Integer)invocationCount).intValue();
        // The flags come from the fixed odd constant 24967 rather than from depth, so every re-run
        // has bit 0 set.
        int $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24967);
        this.kind.Chip(this.id, this.timestamp, this.text, this.action, $composer, $dirty);
        return kotlin.Unit.INSTANCE;
    }
}
