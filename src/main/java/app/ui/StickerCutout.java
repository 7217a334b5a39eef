package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.doll.SlotRole;
import app.ui2.ActionEditorDialog;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of ActionEditorDialog.renderSlots: recomposes the slot row with the same arguments. */
public final class StickerCutout implements Function2 {
    public final ActionEditorDialog owner;
    public final List slots;
    public final SlotRole selected;
    public final Function1 hasOf;
    public final Function1 onClick;
    public final int changed;

    public StickerCutout(ActionEditorDialog owner, List slots, SlotRole selected, Function1 hasOf, Function1 onClick,
            int changed) {
        this.owner = owner;
        this.slots = slots;
        this.selected = selected;
        this.hasOf = hasOf;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // Restarts with the list, selection and callbacks captured when the block was made; bit 0
        // forces renderSlots to run rather than skip.
        owner.renderSlots(slots, selected, hasOf, onClick, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
