package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui2.ActionEditorDialog;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of ActionEditorDialog.showAddActionDialog (kind 1): recomposes the dialog with the same arguments. */
public final class DialogRestartLambda implements Function2 {
    public final ActionEditorDialog owner;
    public final MainActivity activity;
    public final String dollId;
    public final String group;
    public final Function0 onDismiss;
    public final Function0 onCreated;
    public final int changed;
    public final int kind;

    /**
     * invoke calls showAddActionDialog whatever kind holds.
     */
    public DialogRestartLambda(ActionEditorDialog owner, MainActivity activity, String dollId, String group,
            Function0 onDismiss, Function0 onCreated, int changed, int kind) {
        this.owner = owner;
        this.activity = activity;
        this.dollId = dollId;
        this.group = group;
        this.onDismiss = onDismiss;
        this.onCreated = onCreated;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // The runtime's changed argument is discarded. Bit 0 is set on the saved flags so the
        // restarted dialog cannot skip; the invalidated scope is the reason it runs at all.
        owner.showAddActionDialog(activity, dollId, group, onDismiss, onCreated, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
