package app.cyvora;

import android.app.Activity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart lambda of MemoryPage.FolderDialog (kind 5), recomposing with the saved doll and both callbacks. */
public final class RestartCallPair implements Function2 {
    public final MemoryPage page;
    public final Activity activity;
    public final String dollId;
    public final Function0 onDismiss;
    public final Function0 onChanged;
    public final int changed;
    public final int kind;

    public RestartCallPair(MemoryPage page, Activity activity, String dollId, Function0 onDismiss, Function0 onChanged, int changed, int kind) {
        this.page = page;
        this.activity = activity;
        this.dollId = dollId;
        this.onDismiss = onDismiss;
        this.onChanged = onChanged;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // Recomposes the folder dialog for the same activity and doll, with bit 1 set so it does
        // not skip.
        this.page.FolderDialog(this.activity, this.dollId, this.onDismiss, this.onChanged, (Composer) composerArg,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
