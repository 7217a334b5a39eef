/*
 * Copies the selected doll's id into a MutableState when invoked as a no-argument callback; both
 * classId values perform the same write and return Unit.
 */
package app.ui2;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.doll.Doll;

public final class ValueCopyAction implements Function0 {
    public final int classId;
    public final Doll selectedDoll;
    public final MutableState selectedId;

    public ValueCopyAction(Doll selectedDoll, MutableState selectedId, int i) {
        this.classId = i;
        this.selectedDoll = selectedDoll;
        this.selectedId = selectedId;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // selectedDoll is dereferenced at call time, so a null doll throws
                // NullPointerException then, not at construction.
                selectedId.setValue(selectedDoll.id);
                return Unit.INSTANCE;
            default:
                selectedId.setValue(selectedDoll.id);
                return Unit.INSTANCE;
        }
    }
}
