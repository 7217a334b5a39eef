package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/** Restart block of ChatScreens.drawSummaryDialog. */
public final class SummaryDialogUpdater implements Function2 {
    public final ChatScreens owner;
    public final String summary;
    public final int count;
    public final Function0 onDismiss;
    public final int changed;

    public SummaryDialogUpdater(ChatScreens owner, String summary, int count, Function0 onDismiss, int changed) {
        this.owner = owner;
        this.summary = summary;
        this.count = count;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        ((Integer) changedArg).getClass();
        // drawSummaryDialog takes count and flags first and the summary last. Swapping count and
        // flags would still compile, because both are int.
        this.owner.drawSummaryDialog(this.count, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (Composer) obj,
                this.onDismiss, this.summary);
        return Unit.INSTANCE;
    }
}
