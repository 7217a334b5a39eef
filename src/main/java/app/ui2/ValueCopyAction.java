package app.ui2;

import app.doll.Doll;

/**
 * Click handler that selects a doll by writing its id into the selection state; both classId
 * branches act the same.
 */
public final class ValueCopyAction implements W3.a_2 {
    public final int classId;
    public final Doll selectedDoll;
    public final Q.Z_2 selectedId;

    public ValueCopyAction(Doll selectedDoll, Q.Z_2 selectedId, int i) {
        this.classId = i;
        this.selectedDoll = selectedDoll;
        this.selectedId = selectedId;
    }

    @Override
    public final Object a() {
        switch (this.classId) {
            case 0:
                // Reads selectedDoll.id at click time, not when the action is built.
                selectedId.setValue(selectedDoll.id);
                return K3.o_2.a;
            default:
                selectedId.setValue(selectedDoll.id);
                return K3.o_2.a;
        }
    }
}
