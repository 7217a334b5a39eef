package app.provider;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.memory.ApiConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of ProviderDialogs.showModelList: draws the model list again with the same arguments. */
public final class ModelListRestart implements Function2 {
    public final ProviderDialogs owner;
    public final Activity activity;
    public final String providerId;
    public final int pageIndex;
    public final int changed;
    public final int kind;

    public ModelListRestart(ProviderDialogs owner, Activity activity, String providerId, int pageIndex, int changed, int kind) {
        this.owner = owner;
        this.activity = activity;
        this.providerId = providerId;
        this.pageIndex = pageIndex;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The incoming flags are only null-checked. Bit 1 added to the captured flags makes the
        // model list run again.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.owner.showModelList(this.activity, this.providerId, this.pageIndex, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
