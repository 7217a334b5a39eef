/*
 * Performs one of several small writes to a single MutableState, chosen by classId, and serves as
 * a no-argument callback. Variants set a Boolean to false or true, or add 1 to the value read
 * through ActionEditorDialog.readIndexState. Others flip a Boolean, set a WizardStep to CHOOSE or
 * PREVIEW, or store a fixed status message. The type held in the state must match the variant,
 * because the toggle and comparison branches cast what they read.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
public final class StateToggleAction implements kotlin.jvm.functions.Function0 {
    /**
     * Chooses the branch; any value outside 0 to 28 falls to default, which sets true.
     */
    public final int classId;
    /**
     * Despite its name, this is the one state that every branch writes, and the type of its
     * content differs by classId.
     */
    public final androidx.compose.runtime.MutableState onConfirm;

    public StateToggleAction(androidx.compose.runtime.MutableState mutableState, int i) {
        this.classId = i;
        this.onConfirm = mutableState;
    }

    @Override
    public final Object invoke() {
        // Shared target for branches 18 to 20 and the comparison in branch 22.
        WizardStep wizardMode = WizardStep.CHOOSE;
        switch (this.classId) {
            case 0:
                this.onConfirm.setValue(Boolean.FALSE);
                break;
            case 1:
                this.onConfirm.setValue(Boolean.FALSE);
                break;
            case 2:
                this.onConfirm.setValue(Boolean.TRUE);
                break;
            case 3:
                MutableState mutableState17 = this.onConfirm;
                // Reads the current value through ActionEditorDialog.readIndexState and writes
                // back one more, so a value of 2 becomes 3.
                mutableState17.setValue(ActionEditorDialog.readIndexState(mutableState17) + 1);
                break;
            case 4:
                MutableState mutableState25 = this.onConfirm;
                mutableState25.setValue(ActionEditorDialog.readIndexState(mutableState25) + 1);
                break;
            case 5:
                MutableState mutableState22 = this.onConfirm;
                mutableState22.setValue(ActionEditorDialog.readIndexState(mutableState22) + 1);
                break;
            case 6:
                MutableState mutableState11 = this.onConfirm;
                mutableState11.setValue(ActionEditorDialog.readIndexState(mutableState11) + 1);
                break;
            case 7:
                MutableState mutableState = this.onConfirm;
                mutableState.setValue(ActionEditorDialog.readIndexState(mutableState) + 1);
                break;
            case 8:
                MutableState mutableState16 = this.onConfirm;
                mutableState16.setValue(ActionEditorDialog.readIndexState(mutableState16) + 1);
                break;
            case 9:
                MutableState mutableState13 = this.onConfirm;
                mutableState13.setValue(ActionEditorDialog.readIndexState(mutableState13) + 1);
                break;
            case 10:
                MutableState mutableState2 = this.onConfirm;
                // Flips the stored Boolean, so true becomes false; a non-Boolean value throws
                // ClassCastException at the cast.
                mutableState2.setValue(!((Boolean) mutableState2.getValue()).booleanValue());
                break;
            case 11:
                MutableState mutableState3 = this.onConfirm;
                mutableState3.setValue(!((Boolean) mutableState3.getValue()).booleanValue());
                break;
            case 12:
                this.onConfirm.setValue(Boolean.FALSE);
                break;
            case 13:
                this.onConfirm.setValue(Boolean.FALSE);
                break;
            case 14:
                this.onConfirm.setValue(Boolean.FALSE);
                break;
            case 15:
                this.onConfirm.setValue(Boolean.FALSE);
                break;
            case 16:
                this.onConfirm.setValue(Boolean.FALSE);
                break;
            case 17:
                this.onConfirm.setValue(Boolean.FALSE);
                break;
            case 18:
                this.onConfirm.setValue(wizardMode);
                break;
            case 19:
                this.onConfirm.setValue(wizardMode);
                break;
            case 20:
                this.onConfirm.setValue(wizardMode);
                break;
            case 21:
                this.onConfirm.setValue(Boolean.TRUE);
                break;
            case 22:
                // Reports whether the mode was switched back to CHOOSE
                MutableState mutableState4 = this.onConfirm;
                // Unlike the other branches, this returns a Boolean instead of Unit, and when the
                // state already holds CHOOSE it is not written at all.
                if (((WizardStep) mutableState4.getValue()) != wizardMode) {
                    mutableState4.setValue(wizardMode);
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 23:
                this.onConfirm.setValue(Boolean.TRUE);
                break;
            case 24:
                // Branches 24 to 27 store fixed status messages in a String state.
                this.onConfirm.setValue("已对齐脚底");
                break;
            case 25:
                this.onConfirm.setValue("已对齐头顶");
                break;
            case 26:
                this.onConfirm.setValue("已恢复自动");
                break;
            case 27:
                this.onConfirm.setValue("已按待机统一大小");
                break;
            case 28:
                // Advances the wizard to PREVIEW, the only WizardStep write here that does not use
                // CHOOSE.
                this.onConfirm.setValue(WizardStep.PREVIEW);
                break;
            default:
                this.onConfirm.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
