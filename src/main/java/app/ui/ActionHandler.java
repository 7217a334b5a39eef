package app.ui;

import app.doll.ImportSession;
import app.doll.SlotRole;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callbacks of the import wizard; kind selects the action. Kind 3 records the file
 * group key picked for a slot of the import session.
 */
public final class ActionHandler implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        // Every kind reaches default. Any handler therefore writes into slotSelections, and the
        // casts throw ClassCastException unless first is an ImportSession, second a SlotRole and
        // arg a String.
        switch (this.kind) {
            default: {
                // The chosen group's key replaces any earlier choice for the slot; findSelected
                // reads it back.
                ((ImportSession) this.first).slotSelections.put((SlotRole) this.second, (String) arg);
                return Unit.INSTANCE;
            }
        }
    }
}
