package app.ui2;

import androidx.compose.runtime.MutableState;
import app.core.OverlayHelper;
import app.doll.AnchorLayout;
import app.doll.PlacementPrefs;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An anchor option of the layout dialog: saves the slot's layout with the chosen anchor (fit and
 * offsets kept), bumps the layout counter so readers reload it, refreshes the overlay and closes
 * the dialog.
 */
public final class AnchorChoiceAction implements Function0 {
    public final MainActivity activity;
    public final String dollId;
    public final String anchor;
    public final AnchorLayout layout;
    public final MutableState slotState;
    public final MutableState counter;
    public final MutableState dialogState;

    public AnchorChoiceAction(MainActivity activity, String dollId, String anchor, AnchorLayout layout, MutableState slotState,
                              MutableState counter, MutableState dialogState) {
        this.activity = activity;
        this.dollId = dollId;
        this.anchor = anchor;
        this.layout = layout;
        this.slotState = slotState;
        this.counter = counter;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        // The slot is read when the option is clicked, not when the action is built, so the slot
        // selected at that moment is the one saved.
        String slot = (String) this.slotState.getValue();
        // Fit and offsets come from the layout captured when this action was built, not from a
        // fresh read of the saved prefs.
        AnchorLayout updated = new AnchorLayout(this.anchor, this.layout.fit, this.layout.offsetX, this.layout.offsetY);
        PlacementPrefs.saveLayout(this.activity, this.dollId, slot, updated);
        // The save comes before the counter bump and overlay reload, so anything reloading on
        // either one reads the new layout.
        this.counter.setValue(ActionEditorDialog.readIntState(this.counter) + 1);
        OverlayHelper.requestReload(this.activity);
        this.dialogState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
