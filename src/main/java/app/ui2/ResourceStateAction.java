/*
 * Re-runs one card-drawing call with arguments captured at construction, taking the Composer as
 * its first argument. Mode 0 draws through ImportScreens.drawItem and any other mode through
 * EditorScreens.drawCard; the screens object is cast per mode, so its type must match the mode.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ResourceStateAction implements Function2 {
    public final Object screens;
    public final int iconId;
    public final long color;
    public final Function0 onClick;
    public final int mode;

    public ResourceStateAction(Object screens, int iconId, long color, Function0 onClick, int changed, int mode) {
        this.mode = mode;
        this.screens = screens;
        this.iconId = iconId;
        this.color = color;
        this.onClick = onClick;
    }

    @Override // Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.mode) {
            case 0:
                Composer $this$ImportCard = (Composer) p0;
                // The changed flags come from a fixed constant passed through updateChangedFlags,
                // not from p1.
                int changed = RecomposeScopeImplKt.updateChangedFlags(3079);
                ((ImportScreens) this.screens).drawItem(this.iconId, this.color, this.onClick, $this$ImportCard, changed);
                return Unit.INSTANCE;
            default:
                Composer $this$EditorCard = (Composer) p0;
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(3079);
                ((EditorScreens) this.screens).drawCard(this.iconId, this.color, this.onClick, $this$EditorCard, changed2);
                return Unit.INSTANCE;
        }
    }
}
