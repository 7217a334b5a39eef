package app.ui;

import runtime.Composer;
import runtime.ComposerUpdater;
import kotlin.jvm.functions.Function2;
import modifier.FillModifiers;
import kotlin.Unit;

/**
 * Replays a Caption call with a fixed key and time range; the millis values are passed as
 * captured, with no check that start precedes end.
 */
public final class TimedRequest implements Function2 {
    public final ComponentStyle owner;
    public final String key;
    public final long startMillis;
    public final long endMillis;
    public final FillModifiers bounds;
    public final int flags;

    public TimedRequest(ComponentStyle owner, String key, long startMillis, long endMillis, FillModifiers bounds, int flags) {
        this.owner = owner;
        this.key = key;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.bounds = bounds;
        this.flags = flags;
    }

    @Override // Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The force bit is set on top of the stored flags, so every replay recomposes Caption.
        int updateChangedFlags = ComposerUpdater.updateChangedFlags(this.flags | 1);
        this.owner.Caption(this.key, this.startMillis, this.endMillis, this.bounds, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
