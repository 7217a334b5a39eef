/*
 * Captures the arguments of one ComponentStyle.Caption call and replays them when invoked with a
 * Composer. This lets the call be run again later with the same key, two long values and Modifier.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class TimedRequest implements Function2 {
    public final ComponentStyle owner;
    public final String key;
    public final long startMillis;
    public final long endMillis;
    public final Modifier bounds;
    public final int flags;

    public TimedRequest(ComponentStyle owner, String key, long startMillis, long endMillis, Modifier bounds, int flags) {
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
        // Sets the lowest bit of the stored flags before updateChangedFlags, e.g. 8 becomes 9.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        this.owner.Caption(this.key, this.startMillis, this.endMillis, this.bounds, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
