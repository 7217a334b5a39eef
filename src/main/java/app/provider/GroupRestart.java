package app.provider;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.memory.ApiConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of ProviderDialogs.showProviderItem: draws the provider row again with the same arguments. */
public final class GroupRestart implements Function2 {
    public final ProviderDialogs owner;
    public final ApiConfig cfg;
    public final int index;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int changed;
    public final int kind;

    public GroupRestart(ProviderDialogs owner, ApiConfig cfg, int index, Function0 onClick, Function0 onLongClick, int changed, int kind) {
        this.owner = owner;
        this.cfg = cfg;
        this.index = index;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The flags argument is only null-checked. Setting bit 1 on the captured flags forces the
        // row to redraw rather than skip.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.owner.showProviderItem(this.cfg, this.index, this.onClick, this.onLongClick, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
