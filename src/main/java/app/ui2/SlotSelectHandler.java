/*
 * Handles choosing an animation slot in an ImportSession. A slot becomes the selection only when
 * its selected file group has at least one file. In that case the message state is cleared.
 * Otherwise the previous selection stays and the message explains that the idle animation stands
 * in. The two kinds differ only in that message's wording.
 */
package app.ui2;

import app.doll.FileGroup;
import app.doll.ImportSession;
import app.doll.SlotRole;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SlotSelectHandler implements Function1 {
    public final int kind;
    public final ImportSession slots;
    public final MutableState selected;
    public final MutableState message;

    public SlotSelectHandler(ImportSession importSession, MutableState mutableState, MutableState mutableState2, int kind) {
        this.kind = kind;
        this.slots = importSession;
        this.selected = mutableState;
        this.message = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        SlotRole slotRole = (SlotRole) obj;
        switch (kind) {
            case 0:
                // A null slot fails here, before any lookup.
                Intrinsics.checkNotNullParameter(slotRole, "slot");
                FileGroup group = this.slots.findSelected(slotRole);
                MutableState mutableState = this.message;
                // A missing group, a null file list and an empty file list are all treated as no
                // action.
                if (group == null || group.files == null || group.files.isEmpty()) {
                    // The message says the action does not exist yet and idle will be used in its
                    // place after import.
                    mutableState.setValue("还没有这个动作，导入后会用待机代替。");
                } else {
                    // The selection is set and the message cleared together, so a stale warning
                    // does not stay beside a valid choice.
                    this.selected.setValue(slotRole);
                    mutableState.setValue(null);
                }
                return Unit.INSTANCE;
            // Every kind other than 0 runs here. Only the message differs, saying idle is used for
            // now.
            default:
                Intrinsics.checkNotNullParameter(slotRole, "slot");
                FileGroup group2 = this.slots.findSelected(slotRole);
                MutableState mutableState2 = this.message;
                if (group2 == null || group2.files == null || group2.files.isEmpty()) {
                    // The message says the action does not exist yet and idle stands in for now.
                    mutableState2.setValue("还没有这个动作，先用待机代替。");
                } else {
                    this.selected.setValue(slotRole);
                    mutableState2.setValue(null);
                }
                return Unit.INSTANCE;
        }
    }
}
