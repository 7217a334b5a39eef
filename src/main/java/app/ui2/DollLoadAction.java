package app.ui2;

import app.crop.PickFileLauncher;

import com.norroren.app.MainActivity;

import K3.Unit;

import Q.Z_2;

import W3.Function0;

/**
 * Function0 with two behaviours. Mode 0 stores a chosen string and saves the entry. Mode 1 opens a
 * file picker whose result goes to a FileSelectListener.
 */
public final class DollLoadAction implements Function0 {
    public final int mode;

    public final MainActivity activity;

    public final Z_2 fileState;
    public final Z_2 pathState;
    public final Z_2 framesState;
    public final Z_2 busyState;
    public final Z_2 sourceState;
    public final Z_2 layoutState;

    // strings in mode 0, states in mode 1
    public final Object selection;
    public final Object dollRef;
    public final Object actionRef;

    /**
     * Mode 1 constructor: selection, dollRef and actionRef must be Z_2 states, because the casts
     * in a() depend on it.
     */
    public DollLoadAction(Z_2 fileState, Z_2 pathState, Z_2 framesState, Z_2 busyState, Z_2 sourceState, Z_2 layoutState, Z_2 selection, Z_2 dollRef, Z_2 actionRef, MainActivity activity) {
        this.mode = 1;
        this.activity = activity;
        this.fileState = fileState;
        this.pathState = pathState;
        this.framesState = framesState;
        this.busyState = busyState;
        this.sourceState = sourceState;
        this.layoutState = layoutState;
        this.selection = selection;
        this.dollRef = dollRef;
        this.actionRef = actionRef;
    }

    @Override
    public final Object a() {
        Unit unit = Unit.a;
        switch (this.mode) {
            case 0:
                // The new value is set before saveResidentEntry, so the save sees the selection.
                this.fileState.setValue((String)this.selection);
                ActionEditorDialog.saveResidentEntry(this.activity, (String)this.dollRef, (String)this.actionRef, this.pathState, this.framesState, this.fileState, this.busyState, this.sourceState, this.layoutState);
                return unit;
            default:
                // The callback is registered before the picker starts, so the result has a
                // listener to deliver to.
                PickFileLauncher.setCallback(new FileSelectListener(this.fileState, this.pathState, this.framesState, this.busyState, this.sourceState, this.layoutState, (Z_2)this.selection, (Z_2)this.dollRef, (Z_2)this.actionRef, this.activity));
                PickFileLauncher.startPickActivity(this.activity, true);
                return unit;
        }
    }

    /**
     * Mode 0 constructor: selection, dollRef and actionRef must be strings, because a() casts them
     * to String.
     */
    public DollLoadAction(String selection, Z_2 fileState, MainActivity activity, String dollRef, String actionRef, Z_2 pathState, Z_2 framesState, Z_2 busyState, Z_2 sourceState, Z_2 layoutState) {
        this.mode = 0;
        this.selection = selection;
        this.fileState = fileState;
        this.activity = activity;
        this.dollRef = dollRef;
        this.actionRef = actionRef;
        this.pathState = pathState;
        this.framesState = framesState;
        this.busyState = busyState;
        this.sourceState = sourceState;
        this.layoutState = layoutState;
    }
}
