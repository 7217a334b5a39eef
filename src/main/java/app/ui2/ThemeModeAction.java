/*
 * Sets the theme-mode state to system (mode 0) or user (any other mode). It then saves the whole
 * entry through ActionEditorDialog.saveResidentEntry, passing the state just changed along with
 * the other editor states.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import com.norroren.app.MainActivity;




public final class ThemeModeAction implements Function0 {
    /**
     * 0 selects system, and every other value selects user.
     */
    public final int mode;

    public final MutableState themeModeState;

    public final MainActivity activity;

    public final String dollId;
    public final String actionId;

    public final MutableState displayState;
    public final MutableState bindingState;
    public final MutableState framesState;
    public final MutableState layoutState;
    public final MutableState busyState;

    public ThemeModeAction(MutableState themeModeState, MainActivity activity, String dollId, String actionId, MutableState displayState, MutableState bindingState, MutableState framesState, MutableState layoutState, MutableState busyState, int mode) {
        this.mode = mode;
        this.themeModeState = themeModeState;
        this.activity = activity;
        this.dollId = dollId;
        this.actionId = actionId;
        this.displayState = displayState;
        this.bindingState = bindingState;
        this.framesState = framesState;
        this.layoutState = layoutState;
        this.busyState = busyState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MutableState themeModeState = this.themeModeState;
                // The state is written before saving, so the object passed to saveResidentEntry
                // already holds the new value.
                themeModeState.setValue("system");
                ActionEditorDialog.saveResidentEntry(this.activity, this.dollId, this.actionId, this.displayState, this.bindingState, this.framesState, this.layoutState, themeModeState, this.busyState);
                return Unit.INSTANCE;
            default:
                MutableState themeModeState2 = this.themeModeState;
                themeModeState2.setValue("user");
                ActionEditorDialog.saveResidentEntry(this.activity, this.dollId, this.actionId, this.displayState, this.bindingState, this.framesState, this.layoutState, themeModeState2, this.busyState);
                return Unit.INSTANCE;
        }
    }
}
