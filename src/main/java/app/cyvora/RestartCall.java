package app.cyvora;

import android.app.Activity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.doll.MemoryNote;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of MemoryPage composables taking two values: kind 20 MemoryDetailDialog(entry,
 * onDismiss), 21 InfoRow(label, value), 22 MemoryGraphScreen(activity, dollId).
 */
public final class RestartCall implements Function2 {
    public final MemoryPage page;
    public final Object first;
    public final Object second;
    public final int changed;
    public final int kind;

    public RestartCall(MemoryPage page, Object first, Object second, int changed, int kind) {
        this.page = page;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        Composer composer = (Composer) composerArg;
        // Setting bit 1 forces the call to run rather than skip. updateChangedFlags adapts the
        // saved bits for the restart.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (this.kind) {
            case 20:
                this.page.MemoryDetailDialog((MemoryNote) this.first, (Function0) this.second, composer, flags);
                break;
            case 21:
                this.page.InfoRow((String) this.first, (String) this.second, composer, flags);
                break;
            // Any kind other than 20 or 21 restarts MemoryGraphScreen.
            default:
                this.page.MemoryGraphScreen((Activity) this.first, (String) this.second, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
