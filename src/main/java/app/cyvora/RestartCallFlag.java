package app.cyvora;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart lambda of MemoryPage.FilterChip (kind 9), recomposing with the saved label, selection and click. */
public final class RestartCallFlag implements Function2 {
    public final MemoryPage page;
    public final String label;
    public final boolean selected;
    public final Function0 onClick;
    public final int changed;
    public final int kind;

    public RestartCallFlag(MemoryPage page, String label, boolean selected, Function0 onClick, int changed, int kind) {
        this.page = page;
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // changed | 1 forces the chip to run again with the label, selection and click saved at
        // first composition.
        this.page.FilterChip(this.label, this.selected, this.onClick, (Composer) composerArg,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
