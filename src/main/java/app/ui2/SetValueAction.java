package app.ui2;

import app.doll.Action;

/** 把动作的 actionId 写进目标状态。 */
public final class SetValueAction implements W3.a_2 {
    public final int mode;
    public final Action item;
    public final Q.Z_2 target;

    public SetValueAction(Action item, Q.Z_2 target, int mode) {
        this.mode = mode;
        this.item = item;
        this.target = target;
    }

    @Override public final Object a() {
        switch (this.mode) {
            case 0:
                // Modes 0 to 2 skip a null item. Modes 3 and above read item directly, so they
                // need it to be non-null.
                if (this.item != null) this.target.setValue(this.item.actionId);
                return K3.o_2.a;
            case 1:
                if (this.item != null) this.target.setValue(this.item.actionId);
                return K3.o_2.a;
            case 2:
                if (this.item != null) this.target.setValue(this.item.actionId);
                return K3.o_2.a;
            case 3:
                this.target.setValue(this.item.actionId);
                return K3.o_2.a;
            case 4:
                this.target.setValue(this.item.actionId);
                return K3.o_2.a;
            case 5:
                this.target.setValue(this.item.actionId);
                return K3.o_2.a;
            default:
                this.target.setValue(this.item.actionId);
                return K3.o_2.a;
        }
    }
}
