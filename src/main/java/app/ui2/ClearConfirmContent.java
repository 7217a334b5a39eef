package app.ui2;

import androidx.compose.runtime.Composer;

import app.ui.ComponentStyle;
import app.ui.DhColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Body of the action editor's "clear" confirm dialog (kind 0): says what clearing does, in the
 * error colour.
 */
public final class ClearConfirmContent implements Function3 {
    public final DhColors colors;
    public final int kind;

    public ClearConfirmContent(DhColors colors, int kind) {
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object c, Object flags) {
        // scope is unused and kind is not consulted.
        Composer composer = (Composer) c;
        int changed = ((Number) flags).intValue();
        // (changed & 17) != 16 is true whenever bit 4 is clear or bit 0 is set. So 17 always
        // renders, while 16 or 18 leave the choice to shouldExecute.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            ComponentStyle.OUTLINED.BodyText("这个动作的所有帧和资源文件都会被删除，删除后不能恢复。", null, this.colors.error, composer, 0, 2);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
