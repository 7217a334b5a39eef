package app.ui2;

import androidx.compose.runtime.MutableState;

import app.core.OverlayHelper;
import app.doll.Action;
import app.doll.DollAnimations;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Save button of the action editor's one-field dialogs; kind picks the field: 2 the name, 3 the
 * description, 4 the playback speed (fps). The edited action is stored, put back into the action
 * state and the overlay is asked to reload.
 */
public final class SaveFieldAction implements Function0 {
    public final int kind;
    public final MutableState action;
    public final MutableState value;
    public final MainActivity activity;
    public final String dollId;

    public SaveFieldAction(int kind, MutableState action, MutableState value, MainActivity activity, String dollId) {
        this.kind = kind;
        this.action = action;
        this.value = value;
        this.activity = activity;
        this.dollId = dollId;
    }

    @Override
    public final Object invoke() {
        Action current = (Action) this.action.getValue();
        // With no action loaded there is nothing to edit, so nothing is saved.
        if (current == null) {
            return Unit.INSTANCE;
        }
        Action updated;
        switch (this.kind) {
            case 2: {
                // Trimming first means a name of only spaces counts as empty.
                String name = StringsKt.trim((CharSequence) this.value.getValue()).toString();
                // An empty name is not stored; the old one stays.
                if (name.length() == 0) {
                    return Unit.INSTANCE;
                }
                // Only the name is replaced; every other field of the action is kept.
                updated = Action.copy$default(current, null, name, null, null, null, 0, false, false, null, null, 0.0F, null, 16381);
                break;
            }
            case 3:
                // The trimmed description is stored even when empty, so an empty value clears it.
                updated = Action.copy$default(current, null, null, StringsKt.trim((CharSequence) this.value.getValue()).toString(), null, null, 0, false, false, null, null, 0.0F, null, 16379);
                break;
            case 4:
                // The entered speed is passed through clampFps before it is stored.
                updated = Action.copy$default(current, null, null, null, null, null, DollAnimations.clampFps(((Number) this.value.getValue()).intValue()), false, false, null, null, 0.0F, null, 16351);
                break;
            default:
                // Only kinds 2 to 4 have a body; any other kind is a wiring error.
                throw new IllegalStateException("SaveFieldAction: no body for kind " + this.kind);
        }
        // The action is stored first, then put back into the state, and only then is the reload
        // requested.
        DollAnimations.updateAction(this.activity, this.dollId, updated);
        this.action.setValue(updated);
        OverlayHelper.requestReload(this.activity);
        ReloadCounter.increment();
        return Unit.INSTANCE;
    }
}
