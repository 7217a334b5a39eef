package app.screens;

import java.util.LinkedHashMap;
import java.util.Map;

/** The key string assigned to each slot; a new assignment for a slot replaces the old one. */
public final class KeyAssignments {
    /**
     * A LinkedHashMap keeps slots in the order they were first assigned. Assigning a slot again
     * replaces its key string but keeps its place.
     */
    public final Map keys = new LinkedHashMap();
}
