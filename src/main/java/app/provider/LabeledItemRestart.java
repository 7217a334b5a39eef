package app.provider;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.memory.ApiConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of ProviderDialogs.showLabeledItem: draws the labelled switch row again with the same arguments. */
public final class LabeledItemRestart implements Function2 {
    public final ProviderDialogs owner;
    public final String label;
    public final String info;
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final int changed;

    public LabeledItemRestart(ProviderDialogs owner, String label, String info, boolean checked, Function1 onCheckedChange, int changed) {
        this.owner = owner;
        this.label = label;
        this.info = info;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        ((Integer) changedArg).getClass();
        // Only the null check uses the incoming flags. The captured flags with bit 1 set force the
        // switch row to run again.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.owner.showLabeledItem(this.label, this.info, this.checked, this.onCheckedChange, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
