package app.cyvora;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart lambda of MemoryPage.SearchResultsPanel (kind 8), recomposing with the saved results and callbacks. */
public final class RestartCallList implements Function2 {
    public final int changed;
    public final int kind;
    public final MemoryPage page;
    public final List results;
    public final Function1 onSelect;
    public final Function0 onClose;

    public RestartCallList(int changed, int kind, MemoryPage page, List results, Function1 onSelect, Function0 onClose) {
        this.changed = changed;
        this.kind = kind;
        this.page = page;
        this.results = results;
        this.onSelect = onSelect;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // Replays the results list captured earlier, with bit 1 forcing the panel to run.
        this.page.SearchResultsPanel(this.results, this.onSelect, this.onClose, (Composer) composerArg,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
