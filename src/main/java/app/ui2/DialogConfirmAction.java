package app.ui2;

import androidx.compose.runtime.MutableState;

import app.core.OverlayHelper;
import app.doll.PlacementPrefs;
import app.doll.TriggerConfig;
import com.norroren.app.MainActivity;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirm buttons of the action editor's settings dialogs; kind 2 saves the edited trigger list of
 * the current action (keeping the stored priority), bumps the trigger version so the page reads
 * it again, and closes the dialog.
 */
public final class DialogConfirmAction implements Function0 {
    public final MainActivity activity;
    public final String dollId;
    public final TriggerConfig trigger;
    public final MutableState currentActionId;
    public final MutableState edited;
    public final MutableState version;
    public final MutableState showDialog;
    public final int kind;

    public DialogConfirmAction(MainActivity activity, String dollId, TriggerConfig trigger, MutableState currentActionId, MutableState edited,
            MutableState version, MutableState showDialog, int kind) {
        this.activity = activity;
        this.dollId = dollId;
        this.trigger = trigger;
        this.currentActionId = currentActionId;
        this.edited = edited;
        this.version = version;
        this.showDialog = showDialog;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2:
                // Only the trigger list comes from the edit; the priority is the one held in the
                // trigger given at construction.
                PlacementPrefs.saveTriggers(this.activity, this.dollId, (String) this.currentActionId.getValue(),
                        new TriggerConfig((List) this.edited.getValue(), this.trigger.priority));
                // The version bump makes the page read the triggers again from storage.
                this.version.setValue(((Number) this.version.getValue()).intValue() + 1);
                // The overlay reload follows the save, so it picks up the new triggers.
                OverlayHelper.requestReload(this.activity);
                this.showDialog.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Kind 2 is the only kind with a body; any other kind throws.
                throw new IllegalStateException("DialogConfirmAction: no body for kind " + this.kind);
        }
    }
}
