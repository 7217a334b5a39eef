package app.chat;

import java.util.LinkedHashSet;

/** Multi-select mode of the chat list: whether it is on and the ids (message indices) picked so far. */
public final class SelectionState {
    public static volatile boolean active;
    /**
     * Insertion order is kept, so ids come back in pick order, and a duplicate id is stored only
     * once.
     */
    public static final LinkedHashSet<Integer> selectedIds = new LinkedHashSet<>();

    private SelectionState() {
    }
}
