package app.norroren;

import androidx.compose.runtime.MutableState;
import app.cyvora.GraphView;
import app.doll.MemoryNote;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 2: a memory picked in the graph page's search results; its node is highlighted (in the
 * state and on the graph view) and the results list closes.
 */
public final class SearchCallback implements Function1 {
    public final MutableState highlighted;
    public final MutableState graphView;
    public final MutableState query;
    public final MutableState showList;
    public final int kind;

    public SearchCallback(MutableState highlighted, MutableState graphView, MutableState query, MutableState showList, int kind) {
        this.highlighted = highlighted;
        this.graphView = graphView;
        this.query = query;
        this.showList = showList;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object picked) {
        String title = ((MemoryNote) picked).title;
        this.highlighted.setValue(title);
        GraphView view = (GraphView) this.graphView.getValue();
        // The graph view state may still be null. In that case only the state highlight is set,
        // and the view is left alone.
        if (view != null) {
            view.setHighlight(title);
        }
        // The list closes last, and the query text is left unchanged.
        this.showList.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
