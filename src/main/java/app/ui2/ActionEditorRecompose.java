package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of ActionEditorDialog.actionEditor (kind 0): recomposes the editor with the same arguments. */
public final class ActionEditorRecompose implements Function2 {
    public final int changed;
    public final int kind;
    public final ActionEditorDialog owner;
    public final MainActivity activity;
    public final String dollId;
    public final String actionId;

    public ActionEditorRecompose(int changed, int kind, ActionEditorDialog owner, MainActivity activity, String dollId,
            String actionId) {
        this.changed = changed;
        this.kind = kind;
        this.owner = owner;
        this.activity = activity;
        this.dollId = dollId;
        this.actionId = actionId;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // OR-ing in 1 sets the force bit, so the editor body runs again instead of skipping on
        // unchanged arguments.
        owner.actionEditor(activity, dollId, actionId, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
