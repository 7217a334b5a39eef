package app.provider;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.memory.ApiConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of ProviderDialogs.showProviderEditor: draws the editor again with the same arguments. */
public final class EditorRestart implements Function2 {
    public final ProviderDialogs owner;
    public final Activity activity;
    public final String providerId;
    public final boolean showExtras;
    public final int pageIndex;
    public final int changed;

    public EditorRestart(ProviderDialogs owner, Activity activity, String providerId, boolean showExtras, int pageIndex, int changed) {
        this.owner = owner;
        this.activity = activity;
        this.providerId = providerId;
        this.showExtras = showExtras;
        this.pageIndex = pageIndex;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The incoming flags are only null-checked. Bit 1 on the captured flags forces the editor
        // to run again instead of skipping.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.owner.showProviderEditor(this.activity, this.providerId, this.showExtras, this.pageIndex, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
