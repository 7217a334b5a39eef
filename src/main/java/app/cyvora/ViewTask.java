package app.cyvora;

import kotlin.jvm.functions.Function1;

/**
 * GraphView's long press (kind 0): fired 500 ms after a press on node index unless released first;
 * the node is no longer dragged, its release is no click, and the long-click listener gets its title.
 */
public final class ViewTask implements Runnable {
    public final GraphView view;
    public final int index;
    public final FrameSet graph;
    public final int kind;

    public ViewTask(GraphView view, int index, FrameSet graph, int kind) {
        this.view = view;
        this.index = index;
        this.graph = graph;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Bails out if a drag already took over or the node list shrank since the press, which
        // would leave index stale.
        if (this.view.dragged || this.index >= this.graph.items.size()) {
            return;
        }
        // Ends the node drag so later finger moves no longer shift it.
        this.view.draggedIndex = -1;
        // the release after a long press is no click
        this.view.dragged = true;
        Function1 listener = this.view.nodeLongClickListener;
        if (listener != null) {
            listener.invoke(this.graph.items.get(this.index).title);
        }
    }
}
