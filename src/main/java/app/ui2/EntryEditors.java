package app.ui2;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

/** Editors of a list of text entries held in one state (app.ui.MultiActionLambda kind 2 hands each edit on). */
public final class EntryEditors {
    private EntryEditors() {
    }

    /**
     * Stores text as entry index of the list that entries holds. A new list is written, so the
     * state sees the change; an index outside the list changes nothing.
     */
    public static void onEntryChanged(int index, MutableState entries, String text) {
        List current = (List) entries.getValue();
        // A null list also changes nothing.
        if (current == null || index < 0 || index >= current.size()) {
            return;
        }
        // The old list is copied, not changed in place, and the state gets a new list object.
        ArrayList updated = new ArrayList(current);
        updated.set(index, text);
        entries.setValue(updated);
    }
}
