/*
 * Gives a Function0 click callback that writes the id of the given Action into the target state
 * when invoked.
 */
package app.ui2;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.doll.Action;

/** 把动作的 actionId 写进目标状态。 */
public final class SetValueAction implements Function0 {
    public final int mode;
    public final Action item;
    public final MutableState target;

    public SetValueAction(Action item, MutableState target, int mode) {
        this.mode = mode;
        this.item = item;
        this.target = target;
    }

    @Override public final Object invoke() {
        // Every mode writes the same value; modes 0–2 do nothing when item is null, while mode 3
        // and above read item.id directly and so need a non-null item.
        switch (this.mode) {
            case 0:
                if (this.item != null) this.target.setValue(this.item.id);
                return Unit.INSTANCE;
            case 1:
                if (this.item != null) this.target.setValue(this.item.id);
                return Unit.INSTANCE;
            case 2:
                if (this.item != null) this.target.setValue(this.item.id);
                return Unit.INSTANCE;
            case 3:
                this.target.setValue(this.item.id);
                return Unit.INSTANCE;
            case 4:
                this.target.setValue(this.item.id);
                return Unit.INSTANCE;
            case 5:
                this.target.setValue(this.item.id);
                return Unit.INSTANCE;
            default:
                this.target.setValue(this.item.id);
                return Unit.INSTANCE;
        }
    }
}
