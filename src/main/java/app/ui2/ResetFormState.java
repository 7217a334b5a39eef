/*
 * Resets three Compose states from a Doll when invoked: the first always gets the doll's id and
 * the third always gets null.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;

import app.doll.Doll;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFormState implements Function0 {
    /**
     * Mode 0 puts the doll's name into the second state; any other mode puts Boolean.TRUE there
     * instead.
     */
    public final int mode;
    public final MutableState backgroundState;
    public final MutableState nsfwState;
    public final MutableState notesState;
    /**
     * Read on each invoke and not null-checked, so a null Doll throws when the callback runs.
     */
    public final Doll texturePath;

    public ResetFormState(Doll doll, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.mode = i;
        this.texturePath = doll;
        this.backgroundState = mutableState;
        this.nsfwState = mutableState2;
        this.notesState = mutableState3;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.notesState;
        MutableState mutableState2 = this.nsfwState;
        MutableState mutableState3 = this.backgroundState;
        Doll doll = this.texturePath;
        switch (this.mode) {
            case 0:
                mutableState3.setValue(doll.id);
                mutableState2.setValue(doll.name);
                mutableState.setValue(null);
                break;
            default:
                mutableState3.setValue(doll.id);
                mutableState2.setValue(Boolean.TRUE);
                mutableState.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
