/*
 * Bundles many small state-changing callbacks into one Function0 class. The constructor fixes an
 * id and two MutableState holders, and invoke switches on the id to write fixed values, step a
 * counter or refresh a view. Despite their names, the two states hold different types per id
 * (Boolean, String, numbers, a MemoryNote, a GraphView or a WizardStep), so each id must be paired
 * with states of matching types.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import app.doll.MemoryNote;
import app.cyvora.GraphView;
import app.cyvora.MemoryPage;
import app.ui3.UiStateFlags;

// Zero-argument callbacks sharing one class; actionId picks the state change to run.
public final class StateUpdateAction implements Function0 {
    /**
     * Any id not listed in the switch, including negative ones, falls to the default branch.
     */
    public final int actionId;
    public final MutableState textState;
    public final MutableState flagState;

    public StateUpdateAction(MutableState textState, MutableState flagState, int kind) {
        this.actionId = kind;
        this.textState = textState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        int actionId = this.actionId;
        switch (actionId) {
            case 0: {
                // Clears the boolean, then hands the numeric flagState, 1 and the state itself to
                // Counter.step.
                this.textState.setValue(Boolean.FALSE);
                MutableState mutableState = this.flagState;
                Counter.step((Number) mutableState.getValue(), 1, mutableState);
                return Unit.INSTANCE;
            }
            // Resets both states to null; id 9 has the same effect.
            case 1:
                this.textState.setValue(null);
                this.flagState.setValue(null);
                return Unit.INSTANCE;
            case 2:
                this.textState.setValue("\u624b\u52a8\u52a8\u4f5c");
                this.flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                this.textState.setValue("");
                this.flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Ids 4 and 5 have the same effect; id 6 makes the same two writes and then increments
            // ReloadCounter.
            case 4:
                this.textState.setValue(Boolean.FALSE);
                this.flagState.setValue(null);
                return Unit.INSTANCE;
            case 5:
                this.textState.setValue(Boolean.FALSE);
                this.flagState.setValue(null);
                return Unit.INSTANCE;
            case 6:
                this.textState.setValue(Boolean.FALSE);
                this.flagState.setValue(null);
                ReloadCounter.increment();
                return Unit.INSTANCE;
            case 7:
                this.textState.setValue(Boolean.FALSE);
                this.flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                this.textState.setValue(Boolean.FALSE);
                this.flagState.setValue(WizardStep.REVIEW);
                return Unit.INSTANCE;
            case 9:
                this.textState.setValue(null);
                this.flagState.setValue(null);
                return Unit.INSTANCE;
            case 10:
                // Unboxes the current value, so textState must hold a non-null Boolean here; the
                // flag is raised only while that value is false.
                if (!((Boolean) this.textState.getValue())) {
                    this.flagState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 11: {
                MutableState mutableState2 = this.textState;
                // Color as six hex digits without the leading '#', or empty when unset.
                String raw = UiStateFlags.getCurrentIndex() == 0 ? "" : String.format("#%06X", new Object[]{Integer.valueOf(UiStateFlags.getCurrentIndex() & 0xFFFFFF)}).substring(1);
                Intrinsics.checkNotNullExpressionValue(raw, "substring(...)");
                mutableState2.setValue(raw);
                MutableState flag = this.flagState;
                flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 12:
                // Mirror of id 10: lowers the flag only while textState holds false.
                if (!((Boolean) this.textState.getValue())) {
                    this.flagState.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 13:
                this.textState.setValue(Boolean.TRUE);
                // Marks textState true and starts a fresh MemoryNote in flagState.
                this.flagState.setValue(new MemoryNote());
                return Unit.INSTANCE;
            case 14: {
                Counter.step((Number) this.flagState.getValue(), 1, this.flagState);
                // The view is invalidated after the step so that it redraws; a null view is
                // skipped.
                GraphView graphView = (GraphView) this.textState.getValue();
                if (graphView != null) {
                    graphView.invalidate();
                }
                return Unit.INSTANCE;
            }
            case 15:
                this.textState.setValue(null);
                // Clears textState, then stores one more than the value MemoryPage.readInt reads
                // from flagState.
                this.flagState.setValue(MemoryPage.readInt(this.flagState) + 1);
                return Unit.INSTANCE;
            default:
                // Fallback for the other ids: two fixed float values.
                this.textState.setValue(0.5F);
                this.flagState.setValue(0.8F);
                return Unit.INSTANCE;
        }
    }
}
