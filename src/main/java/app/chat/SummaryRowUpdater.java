package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of ChatScreens.drawSummaryDivider. */
public final class SummaryRowUpdater implements Function2 {
    public final int count;
    public final int changed;
    public final int kind;
    public final ChatScreens owner;
    public final String summary;

    public SummaryRowUpdater(int count, int changed, int kind, ChatScreens owner, String summary) {
        this.count = count;
        this.changed = changed;
        this.kind = kind;
        this.owner = owner;
        this.summary = summary;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Replays drawSummaryDivider with the same summary and count, and bit 0 forces the body to
        // run.
        this.owner.drawSummaryDivider(this.summary, this.count, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
