package app.screens;

/** A slot that a key is assigned to (the map key of KeyAssignments.keys). */
public final class KeySlot {
}
