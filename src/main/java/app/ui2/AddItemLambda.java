package app.ui2;

import androidx.compose.runtime.MutableState;

import com.norroren.app.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "Add" buttons of a persona's lists: opens the list's editor dialog with no entry id, so it
 * creates a new one, and bumps the refresh counter once it is saved. Kind 12 adds a resident
 * injection, 13 a world-book entry, 14 a replace rule.
 */
public final class AddItemLambda implements Function0 {
    public final MainActivity activity;
    public final String dollId;
    public final MutableState refresh;
    public final int kind;

    public AddItemLambda(MainActivity activity, String dollId, MutableState refresh, int kind) {
        this.activity = activity;
        this.dollId = dollId;
        this.refresh = refresh;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 12 and 13 opens the replace-rule dialog.
        switch (this.kind) {
            case 12:
                // Each dialog gets a StateToggleAction over the same refresh state but with its
                // own kind: 4, 9 or 7.
                ActionEditorDialog.showResidentInjectDialog(this.activity, this.dollId, null, new StateToggleAction(this.refresh, 4));
                break;
            case 13:
                ActionEditorDialog.showWorldBookEntryDialog(this.activity, this.dollId, null, new StateToggleAction(this.refresh, 9));
                break;
            default:
                ActionEditorDialog.showReplaceRuleDialog(this.activity, this.dollId, null, new StateToggleAction(this.refresh, 7));
                break;
        }
        return Unit.INSTANCE;
    }
}
