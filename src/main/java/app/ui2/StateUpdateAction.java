package app.ui2;

import app.doll.MemoryNote;
import app.cyvora.GraphView;
import app.cyvora.MemoryPage;
import app.ui3.UiStateFlags;

// Zero-argument callbacks sharing one class; actionId picks the state change to run.
public final class StateUpdateAction implements W3.a_2 {
    public final int actionId;
    public final Q.Z_2 textState;
    public final Q.Z_2 flagState;

    public StateUpdateAction(Q.Z_2 textState, Q.Z_2 flagState, int kind) {
        this.actionId = kind;
        this.textState = textState;
        this.flagState = flagState;
    }

    @Override
    public final Object a() {
        int actionId = this.actionId;
        switch (actionId) {
            case 0: {
                this.textState.setValue(Boolean.FALSE);
                Q.Z_2 mutableState = this.flagState;
                // Reads the number in flagState and stores it plus one, bumping a counter that
                // observers can key on.
                l.a_2.t((Number) mutableState.getValue(), 1, mutableState);
                return K3.o_2.a;
            }
            case 1:
                this.textState.setValue(null);
                this.flagState.setValue(null);
                return K3.o_2.a;
            case 2:
                this.textState.setValue("\u624b\u52a8\u52a8\u4f5c");
                this.flagState.setValue(Boolean.TRUE);
                return K3.o_2.a;
            case 3:
                this.textState.setValue("");
                this.flagState.setValue(Boolean.TRUE);
                return K3.o_2.a;
            case 4:
                this.textState.setValue(Boolean.FALSE);
                this.flagState.setValue(null);
                return K3.o_2.a;
            case 5:
                this.textState.setValue(Boolean.FALSE);
                this.flagState.setValue(null);
                return K3.o_2.a;
            case 6:
                this.textState.setValue(Boolean.FALSE);
                this.flagState.setValue(null);
                // Same state reset as ids 4 and 5, plus a clock refresh after the states change.
                ReloadCounter.increment();
                return K3.o_2.a;
            case 7:
                this.textState.setValue(Boolean.FALSE);
                this.flagState.setValue(Boolean.TRUE);
                return K3.o_2.a;
            case 8:
                this.textState.setValue(Boolean.FALSE);
                this.flagState.setValue(WizardStep.REVIEW);
                return K3.o_2.a;
            case 9:
                this.textState.setValue(null);
                this.flagState.setValue(null);
                return K3.o_2.a;
            case 10:
                // Ids 10 and 12 act only while textState holds false; textState must hold a
                // Boolean or the cast fails.
                if (!((Boolean) this.textState.getValue())) {
                    this.flagState.setValue(Boolean.TRUE);
                }
                return K3.o_2.a;
            case 11: {
                Q.Z_2 mutableState2 = this.textState;
                // Color as six hex digits without the leading '#', or empty when unset.
                String raw = UiStateFlags.getCurrentIndex() == 0 ? "" : String.format("#%06X", new Object[]{Integer.valueOf(UiStateFlags.getCurrentIndex() & 0xFFFFFF)}).substring(1);
                X3.j_2.d(raw, "substring(...)");
                mutableState2.setValue(raw);
                Q.Z_2 flag = this.flagState;
                flag.setValue(Boolean.TRUE);
                return K3.o_2.a;
            }
            case 12:
                if (!((Boolean) this.textState.getValue())) {
                    this.flagState.setValue(Boolean.FALSE);
                }
                return K3.o_2.a;
            case 13:
                this.textState.setValue(Boolean.TRUE);
                this.flagState.setValue(new MemoryNote());
                return K3.o_2.a;
            case 14: {
                l.a_2.t((Number) this.flagState.getValue(), 1, this.flagState);
                GraphView graphView = (GraphView) this.textState.getValue();
                if (graphView != null) {
                    graphView.refresh();
                }
                return K3.o_2.a;
            }
            case 15:
                this.textState.setValue(null);
                // Increments the page number derived from flagState after clearing textState.
                this.flagState.setValue(MemoryPage.stateInt(this.flagState) + 1);
                return K3.o_2.a;
            default:
                // Any id outside 0 to 15 lands here and sets the two fixed floats 0.5 and 0.8.
                this.textState.setValue(0.5F);
                this.flagState.setValue(0.8F);
                return K3.o_2.a;
        }
    }
}
