package app.events;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSeparator;

import androidx.collection.MutableObjectList;

/**
 * Holds a primary and a secondary {@link MutableObjectList}.
 */
public final class EventRegistry {

    public final MutableObjectList primary = new MutableObjectList(16);
    public final MutableObjectList secondary = new MutableObjectList(16);

    /**
     * Adds {@link TextContextMenuSeparator#INSTANCE} to {@link #primary}.
     */
    public final void register() {
        TextContextMenuSeparator events = TextContextMenuSeparator.INSTANCE;

        primary.add(events);
    }
}
