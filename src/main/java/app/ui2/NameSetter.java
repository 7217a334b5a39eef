/*
 * Click handler that writes the stored name into nameState first and groupNameState second. Both
 * kind values perform the same two writes. GroupSectionCard uses it to start a rename with both
 * fields preset to the group's current name.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NameSetter implements Function0 {
    public final String name;
    public final MutableState nameState;
    public final MutableState groupNameState;
    public final int kind;

    public NameSetter(String name, MutableState nameState, MutableState groupNameState, int kind) {
        this.kind = kind;
        this.name = name;
        this.nameState = nameState;
        this.groupNameState = groupNameState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.nameState.setValue(this.name);
                this.groupNameState.setValue(this.name);
                return Unit.INSTANCE;
            default:
                this.nameState.setValue(this.name);
                this.groupNameState.setValue(this.name);
                return Unit.INSTANCE;
        }
    }
}
