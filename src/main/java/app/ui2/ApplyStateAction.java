/*
 * Recomposes ActionEditorDialog.renderDollSection for one Doll, passing the nine captured
 * Function0 callbacks in constructor order together with the Composer that invoke receives.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.doll.Doll;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ApplyStateAction implements Function2 {
    public final ActionEditorDialog repository;
    public final Doll entry;
    public final Function0 onStart;
    public final Function0 onEnd;
    public final Function0 onCancel;
    public final Function0 onProgress;
    public final Function0 onSuccess;
    public final Function0 onFailure;
    public final Function0 onReset;
    public final Function0 onCommit;
    public final Function0 onDismiss;
    /**
     * Raw changed mask for the second flags argument of renderDollSection; invoke runs it through
     * updateChangedFlags each time, while the first flags argument always uses the constant 49
     * handled the same way.
     */
    public final int flags;

    /**
     * The int i argument is accepted but not stored, so only flags affects the call.
     */
    public ApplyStateAction(ActionEditorDialog actionEditorDialog, Doll doll, Function0 onStart, Function0 onEnd, Function0 onCancel, Function0 onProgress, Function0 onSuccess, Function0 onFailure, Function0 onReset, Function0 onCommit, Function0 onDismiss, int i, int flags) {
        this.repository = actionEditorDialog;
        this.entry = doll;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.onCancel = onCancel;
        this.onProgress = onProgress;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.onReset = onReset;
        this.onCommit = onCommit;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        ActionEditorDialog repository = this.repository;
        Doll entry = this.entry;
        Function0 onCommit = this.onCommit;
        Function0 onDismiss = this.onDismiss;
        repository.renderDollSection(entry, this.onStart, this.onEnd, this.onCancel, this.onProgress, this.onSuccess, this.onFailure, this.onReset, onCommit, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(49), RecomposeScopeImplKt.updateChangedFlags(this.flags));
        return Unit.INSTANCE;
    }
}
