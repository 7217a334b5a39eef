package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/** Restart block of ChatScreens.drawIconButton: draws the chip again with the same arguments. */
public final class IconLabelUpdater implements Function2 {
    public final ChatScreens owner;
    public final String label;
    public final int iconRes;
    public final Function0 onClick;
    public final int changed;
    public final int kind;

    public IconLabelUpdater(ChatScreens owner, String label, int iconRes, Function0 onClick, int changed, int kind) {
        this.owner = owner;
        this.label = label;
        this.iconRes = iconRes;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Arguments follow drawIconButton's order, not the constructor's. Bit 0 forces the chip to
        // be drawn again rather than skipped.
        this.owner.drawIconButton(this.iconRes, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (Composer) obj,
                this.onClick, this.label);
        return Unit.INSTANCE;
    }
}
