package app.cyvora;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of MemoryPage.GraphLegend (kind 21), recomposing with the saved modifier. */
public final class RestartCallSingle implements Function2 {
    public final MemoryPage page;
    public final Modifier modifier;
    public final int changed;
    public final int kind;

    public RestartCallSingle(MemoryPage page, Modifier modifier, int changed, int kind) {
        this.page = page;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // Bit 1 forces the legend to run again with the saved modifier.
        this.page.GraphLegend(this.modifier, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
