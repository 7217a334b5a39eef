/*
 * Parses the text in selectionState through ActionEditorDialog.parseBoundedInt, together with
 * index and indexState. When that gives a number, the action stores it for groupName as either the
 * away or the return seconds, depending on enabled, and then runs onDone.
 */
package app.ui2;

import app.doll.SettingsReader;
import app.ui.ActionTask;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ToggleAndRefreshAction implements Function0 {
    public final ActionTask onDone;
    public final boolean enabled;
    public final MainActivity activity;
    public final String groupName;
    public final MutableState selectionState;
    public final int index;
    public final MutableState indexState;

    public ToggleAndRefreshAction(ActionTask refreshAction, boolean enabled, MainActivity activity, String groupName, MutableState mstSelectionState, int index, MutableState mstIndexState) {
        this.onDone = refreshAction;
        this.enabled = enabled;
        this.activity = activity;
        this.groupName = groupName;
        this.selectionState = mstSelectionState;
        this.index = index;
        this.indexState = mstIndexState;
    }

    @Override
    public final Object invoke() {
        Integer v = ActionEditorDialog.parseBoundedInt(this.index, this.indexState, (String) this.selectionState.getValue());
        // A null result saves nothing and skips onDone, so the refresh runs only after a value was
        // written.
        if (v != null) {
            int secs = v.intValue();
            // true writes the away seconds and false writes the return seconds, for the same
            // group.
            if (this.enabled) {
                SettingsReader.setAwaySeconds(secs, this.activity, this.groupName);
            } else {
                SettingsReader.setReturnSeconds(secs, this.activity, this.groupName);
            }
            this.onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
