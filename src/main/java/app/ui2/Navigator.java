package app.ui2;

import androidx.compose.runtime.Composer;

import app.ui.ComponentStyle;
import app.ui.DhColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Body of renderActionCard's card: one clickable setting row with the icon, the label, code as
 * its second line and, on the right, the trailing text (or arrow when there is none).
 */
public final class Navigator implements Function3 {
    public final Function0 onClick;
    public final int icon;
    public final DhColors colors;
    public final String label;
    public final String code;
    public final String arrow;
    public final String trailing;

    public Navigator(Function0 onClick, int icon, DhColors colors, String label, String code, String arrow, String trailing) {
        this.onClick = onClick;
        this.icon = icon;
        this.colors = colors;
        this.label = label;
        this.code = code;
        this.arrow = arrow;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object scope, Object c, Object flags) {
        Composer composer = (Composer) c;
        int changed = ((Number) flags).intValue();
        // The row is skipped only when the flags report no change (bits 1 and 16 read 16) and the
        // composer allows skipping.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            // A null or empty trailing text falls back to the arrow, so the row never shows a
            // blank value.
            String value = this.trailing != null && this.trailing.length() > 0 ? this.trailing : this.arrow;
            // The code string is passed as the row's second line, under the label.
            ComponentStyle.OUTLINED.SettingRow(this.label, value, this.colors.subtitle, null, this.icon, this.code, this.onClick, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
