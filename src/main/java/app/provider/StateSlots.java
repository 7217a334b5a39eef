/*
 * Pairs two MutableStates with a kind value; ProviderSaveAction uses it to hand its connecting and
 * status states to the background connection test.
 */
package app.provider;

import androidx.compose.runtime.MutableState;

public final class StateSlots {
    public final MutableState savingState;
    public final MutableState statusState;
    public final int kind;

    public StateSlots(MutableState savingState, MutableState statusState, int kind) {
        this.kind = kind;
        this.savingState = savingState;
        this.statusState = statusState;
    }
}
