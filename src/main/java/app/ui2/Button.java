package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of ActionEditorDialog.renderBubbleColorRow (kind 3): recomposes the row with the same arguments. */
public final class Button implements Function2 {
    public final int changed;
    public final int kind;
    public final ActionEditorDialog owner;
    public final MainActivity activity;
    public final String dollId;
    public final Function0 onChanged;

    public Button(int changed, int kind, ActionEditorDialog owner, MainActivity activity, String dollId, Function0 onChanged) {
        this.changed = changed;
        this.kind = kind;
        this.owner = owner;
        this.activity = activity;
        this.dollId = dollId;
        this.onChanged = onChanged;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // Setting bit 1 forces the row to run again. The same onChanged is passed on, so the
        // caller's callback is kept across restarts.
        owner.renderBubbleColorRow(activity, dollId, onChanged, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
