/*
 * Captures the arguments of one PrimaryButton call on a ComponentStyle so that the composable can
 * be run again later as a function of a Composer and a flags number.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class ComposeActionWrapper implements Function2 {
    public final ComponentStyle style;
    public final String text;
    public final boolean enabled;
    public final Modifier modifier;
    public final boolean loading;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public ComposeActionWrapper(ComponentStyle style, String text, boolean enabled, Modifier modifier, boolean loading, Function0 onClick, int changed, int defaults) {
        this.style = style;
        this.text = text;
        this.enabled = enabled;
        this.modifier = modifier;
        this.loading = loading;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer $composer = (Composer) obj;
        ((Number) changedArg).intValue();
        // The flags passed to invoke are only unboxed; the stored changed value, with bit 0 set,
        // goes through updateChangedFlags and is passed on with the stored defaults.
        int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 onClick = this.onClick;
        int defaults = this.defaults;
        this.style.PrimaryButton(this.text, this.enabled, this.modifier, this.loading, onClick, $composer, updated, defaults);
        return Unit.INSTANCE;
    }
}
