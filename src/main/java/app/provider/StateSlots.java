package app.provider;

import Q.Z_2;

/**
 * Holder for the two states passed to the background connection test. kind is stored but never
 * read here.
 */
public final class StateSlots {
    public final Z_2 savingState;
    public final Z_2 statusState;
    public final int kind;

    public StateSlots(Z_2 savingState, Z_2 statusState, int kind) {
        this.kind = kind;
        this.savingState = savingState;
        this.statusState = statusState;
    }
}
