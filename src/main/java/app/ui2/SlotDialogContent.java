/*
 * Restart callback for a choice button. When Compose calls it again with a composer, it redraws
 * the host's showChoiceButton with the captured modifier, label, enabled and selected flags, and
 * done callback.
 */
package app.ui2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SlotDialogContent implements Function2 {
    public final ActionEditorDialog host;
    public final Modifier modifier;
    public final String label;
    public final boolean enabled;
    public final boolean selected;
    public final Function0<Unit> onDone;

    public SlotDialogContent(ActionEditorDialog host, Modifier modifier, String label,
                             boolean enabled, boolean selected, Function0<Unit> onDone, int changed) {
        this.host = host; this.modifier = modifier; this.label = label;
        this.enabled = enabled; this.selected = selected; this.onDone = onDone;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The flags are a fixed constant passed through updateChangedFlags rather than taken from
        // the changed argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(196609);
        host.showChoiceButton(modifier, label, enabled, selected, onDone,
            (Composer) composer, flags);
        return Unit.INSTANCE;
    }
}
