package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both kinds do the same thing: set the name state and the group name state to the captured name.
 */
public final class NameSetter implements Function0 {
    public final String name;
    public final Q.Z_2 nameState;
    public final Q.Z_2 groupNameState;
    public final int kind;

    public NameSetter(String name, Q.Z_2 nameState, Q.Z_2 groupNameState, int kind) {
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
