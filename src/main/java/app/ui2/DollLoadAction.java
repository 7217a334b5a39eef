/*
 * A no-argument callback returning Unit, with two modes fixed by which constructor is used. Mode 0
 * stores a chosen file into the editor's state and saves the entry. Mode 1 opens a file picker
 * with a FileSelectListener that carries all the same states. The listener lets the picked file
 * flow back into those states later.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import app.crop.PickFileLauncher;

import com.norroren.app.MainActivity;




public final class DollLoadAction implements Function0 {
    public final int mode;

    public final MainActivity activity;

    public final MutableState fileState;
    public final MutableState pathState;
    public final MutableState framesState;
    public final MutableState busyState;
    public final MutableState sourceState;
    public final MutableState layoutState;

    // strings in mode 0, states in mode 1
    public final Object selection;
    public final Object dollRef;
    public final Object actionRef;

    /**
     * Mode 1 constructor: selection, dollRef and actionRef must be MutableState states, because the casts
     * in a() depend on it.
     */
    public DollLoadAction(MutableState fileState, MutableState pathState, MutableState framesState, MutableState busyState, MutableState sourceState, MutableState layoutState, MutableState selection, MutableState dollRef, MutableState actionRef, MainActivity activity) {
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
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // fileState is updated before saveResidentEntry is called and is passed to it
                // among the other states. The doll and action ids are cast to String, which the
                // mode 0 constructor guarantees.
                this.fileState.setValue((String)this.selection);
                ActionEditorDialog.saveResidentEntry(this.activity, (String)this.dollRef, (String)this.actionRef, this.pathState, this.framesState, this.fileState, this.busyState, this.sourceState, this.layoutState);
                return unit;
            default:
                // The listener is registered with PickFileLauncher before startPickActivity
                // launches the picker. The listener receives the same ten references, with
                // selection, dollRef and actionRef cast to MutableState.
                PickFileLauncher.setCallback(new FileSelectListener(this.fileState, this.pathState, this.framesState, this.busyState, this.sourceState, this.layoutState, (MutableState)this.selection, (MutableState)this.dollRef, (MutableState)this.actionRef, this.activity));
                PickFileLauncher.startPickActivity(this.activity, true);
                return unit;
        }
    }

    /**
     * Mode 0 constructor, where selection, dollRef and actionRef are plain strings. Its parameter
     * order differs from the mode 1 constructor, so arguments must be matched by type and name.
     */
    public DollLoadAction(String selection, MutableState fileState, MainActivity activity, String dollRef, String actionRef, MutableState pathState, MutableState framesState, MutableState busyState, MutableState sourceState, MutableState layoutState) {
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
