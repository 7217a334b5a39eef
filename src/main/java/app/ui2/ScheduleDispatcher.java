/*
 * Re-runs ActionEditorDialog.showFrameActions with the same values captured at construction, as a
 * two-argument function taking a Composer and an Integer.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.doll.Action;

public final class ScheduleDispatcher implements Function2 {
    /**
     * The flags argument is not stored, so it has no effect on invoke.
     */
    public ScheduleDispatcher(ActionEditorDialog dialog, String str, String title, Action action, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int flags) {
        this.handler = dialog;
        this.name = str;
        this.key = title;
        this.config = action;
        this.onConfirm = function0;
        this.onCancel = function02;
        this.onReset = function03;
        this.onDismiss = function04;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        ((Integer) changedArg).getClass();
        // The changed flags passed on come from a fixed constant, not from the incoming argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(12582913);
        ActionEditorDialog dialog = this.handler;
        String str = this.name;
        String title = this.key;
        Action action = this.config;
        Function0 function0 = this.onConfirm;
        Function0 function02 = this.onCancel;
        Function0 function03 = this.onReset;
        Function0 function04 = this.onDismiss;
        // The four callbacks are passed in the same order they were received.
        dialog.showFrameActions(str, title, action, function0, function02, function03, function04, composer, changedFlags);
        return Unit.INSTANCE;
    }

    public final ActionEditorDialog handler;
    public final String name;
    public final String key;
    public final Action config;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onReset;
    public final Function0 onDismiss;
}
