package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui2.ActionEditorDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of ActionEditorDialog.renderActionCard: recomposes the card row with the same arguments and default mask. */
public final class PhotoViewer implements Function2 {
    public final ActionEditorDialog owner;
    public final String label;
    public final String code;
    public final String arrow;
    public final int emoji;
    public final String trailing;
    public final Function0 onClick;
    public final int changed;
    /**
     * Passed back unchanged, so parameters left to their defaults on the first call stay defaulted
     * on restart.
     */
    public final int defaults;

    public PhotoViewer(ActionEditorDialog owner, String label, String code, String arrow, int emoji, String trailing,
            Function0 onClick, int changed, int defaults) {
        this.owner = owner;
        this.label = label;
        this.code = code;
        this.arrow = arrow;
        this.emoji = emoji;
        this.trailing = trailing;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // Bit 0 set on the saved bits forces renderActionCard to run rather than skip.
        owner.renderActionCard(label, code, arrow, emoji, trailing, onClick, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
