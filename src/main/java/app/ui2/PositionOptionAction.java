package app.ui2;

import androidx.compose.runtime.MutableState;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Picks one insert position in the resident-injection editor and saves the entry with it. */
public final class PositionOptionAction implements Function0 {
    public final String position;
    public final MutableState positionState;
    public final MainActivity activity;
    public final String dollId;
    public final String injectionId;
    public final MutableState nameState;
    public final MutableState contentState;
    public final MutableState priorityState;
    public final MutableState roleState;
    public final MutableState enabledState;

    public PositionOptionAction(String position, MutableState positionState, MainActivity activity, String dollId,
            String injectionId, MutableState nameState, MutableState contentState, MutableState priorityState,
            MutableState roleState, MutableState enabledState) {
        this.position = position;
        this.positionState = positionState;
        this.activity = activity;
        this.dollId = dollId;
        this.injectionId = injectionId;
        this.nameState = nameState;
        this.contentState = contentState;
        this.priorityState = priorityState;
        this.roleState = roleState;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke() {
        // The position state is set first because saveResidentEntry reads the position from
        // positionState.
        positionState.setValue(position);
        // Every pick saves the entry at once, with the current values of all the other fields, and
        // there is no separate confirm step.
        ActionEditorDialog.saveResidentEntry(activity, dollId, injectionId, nameState, contentState, positionState,
                priorityState, roleState, enabledState);
        return Unit.INSTANCE;
    }
}
