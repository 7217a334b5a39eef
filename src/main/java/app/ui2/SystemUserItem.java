package app.ui2;

import androidx.compose.runtime.MutableState;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Picks the role of a resident injection (kind 0 "system", kind 1 "user") and saves the entry with it. */
public final class SystemUserItem implements Function0 {
    public final MutableState roleState;
    public final MainActivity activity;
    public final String dollId;
    public final String injectionId;
    public final MutableState nameState;
    public final MutableState contentState;
    public final MutableState positionState;
    public final MutableState priorityState;
    public final MutableState enabledState;
    public final int kind;

    public SystemUserItem(MutableState roleState, MainActivity activity, String dollId, String injectionId,
            MutableState nameState, MutableState contentState, MutableState positionState, MutableState priorityState,
            MutableState enabledState, int kind) {
        this.roleState = roleState;
        this.activity = activity;
        this.dollId = dollId;
        this.injectionId = injectionId;
        this.nameState = nameState;
        this.contentState = contentState;
        this.positionState = positionState;
        this.priorityState = priorityState;
        this.enabledState = enabledState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The role is set before the save so the saved entry carries it. Any kind other than 0
        // gives "user".
        roleState.setValue(kind == 0 ? "system" : "user");
        // The whole entry is saved from all its states, not just the role.
        ActionEditorDialog.saveResidentEntry(activity, dollId, injectionId, nameState, contentState, positionState,
                priorityState, roleState, enabledState);
        return Unit.INSTANCE;
    }
}
