package app.cyvora;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import app.doll.MemoryNote;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/** Items of the search results panel: one row per found memory (its title), a tap handing it to onSelect. */
public final class SearchResultItems implements Function1 {
    public final List results;
    public final Function1 onSelect;
    public final DhColors palette;

    public SearchResultItems(List results, Function1 onSelect, DhColors palette) {
        this.results = results;
        this.onSelect = onSelect;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope scope = (LazyListScope) obj;
        Function4 row = (itemScope, index, composerArg, changedArg) -> {
            Composer composer = (Composer) composerArg;
            // Rows are read by position, and the size of results at invoke time sets the row
            // count.
            MemoryNote entry = (MemoryNote) this.results.get(((Integer) index).intValue());
            Function0 pick = () -> {
                this.onSelect.invoke(entry);
                return Unit.INSTANCE;
            };
            // Rows never show as selected. An empty title shows as （无标题）.
            ComponentStyle.OUTLINED.OptionItem(entry.title.length() == 0 ? "（无标题）" : entry.title, false, null, pick, composer, 0);
            return Unit.INSTANCE;
        };
        // With null keys, rows are keyed by position. The contentType lambda returns null for
        // every row.
        scope.items(this.results.size(), null, (Function1) index -> null, row);
        return Unit.INSTANCE;
    }
}
