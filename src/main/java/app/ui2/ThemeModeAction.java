package app.ui2;

import com.norroren.app.MainActivity;

import K3.Unit;

import Q.Z_2;

import W3.Function0;

/**
 * Sets the theme mode to "system" in mode 0 or "user" in any other mode, then saves the resident
 * entry.
 */
public final class ThemeModeAction implements Function0 {
    public final int mode;

    public final Z_2 themeModeState;

    public final MainActivity activity;

    public final String dollId;
    public final String actionId;

    public final Z_2 displayState;
    public final Z_2 bindingState;
    public final Z_2 framesState;
    public final Z_2 layoutState;
    public final Z_2 busyState;

    public ThemeModeAction(Z_2 themeModeState, MainActivity activity, String dollId, String actionId, Z_2 displayState, Z_2 bindingState, Z_2 framesState, Z_2 layoutState, Z_2 busyState, int mode) {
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
    public final Object a() {
        switch (this.mode) {
            case 0:
                Z_2 themeModeState = this.themeModeState;
                // The value is set before the save, so saveResidentEntry reads the new mode from
                // the same state object it receives.
                themeModeState.setValue("system");
                // themeModeState is passed in the seventh argument position, between layoutState
                // and busyState. That order must match saveResidentEntry.
                ActionEditorDialog.saveResidentEntry(this.activity, this.dollId, this.actionId, this.displayState, this.bindingState, this.framesState, this.layoutState, themeModeState, this.busyState);
                return Unit.a;
            default:
                Z_2 themeModeState2 = this.themeModeState;
                themeModeState2.setValue("user");
                ActionEditorDialog.saveResidentEntry(this.activity, this.dollId, this.actionId, this.displayState, this.bindingState, this.framesState, this.layoutState, themeModeState2, this.busyState);
                return Unit.a;
        }
    }
}
