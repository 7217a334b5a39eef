package app.ui2;

import androidx.compose.runtime.MutableState;

import app.core.OverlayHelper;
import app.doll.Action;
import app.doll.DollAnimations;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The loop switch of the action page: stores the new loop flag on the current action and shows
 * the stored action. Fixed slots always loop, so the switch changes nothing for them.
 */
public final class LoopToggleAction implements Function1 {
    public final boolean fixedSlot;
    public final MainActivity activity;
    public final String slotLabel;
    public final String id;
    public final MutableState entry;

    public LoopToggleAction(boolean fixedSlot, MainActivity activity, String slotLabel, String id, MutableState entry) {
        this.fixedSlot = fixedSlot;
        this.activity = activity;
        this.slotLabel = slotLabel;
        this.id = id;
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object checked) {
        Action current = (Action) this.entry.getValue();
        // Fixed slots and a missing action return before anything is written, so the switch has no
        // effect for them.
        if (this.fixedSlot || current == null) {
            return Unit.INSTANCE;
        }
        // In the mask 16319, only the bit for 64 is clear, so only the seventh argument, the
        // checked flag, is taken and every other field keeps the current action's value.
        Action updated = Action.copy$default(current, null, null, null, null, null, 0, ((Boolean) checked).booleanValue(), false, null, null, 0.0F, null, 16319);
        // The action is stored before the state is updated and the overlay reload is requested, so
        // the reload reads the new loop flag.
        DollAnimations.updateAction(this.activity, this.id, updated);
        this.entry.setValue(updated);
        OverlayHelper.requestReload(this.activity);
        return Unit.INSTANCE;
    }
}
