/*
 * Records every argument of one ComponentStyle.Badge call so that the call can be replayed with a
 * Composer. invoke ignores its second argument. It passes the stored changed flags with their
 * lowest bit set through updateChangedFlags, together with the stored defaults mask.
 */
package app.ui;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    public final ComponentStyle style;
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * A boxed Integer, so it may hold null.
     */
    public final Integer number;
    public final String label;
    public final String description;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;
    public final int defaults;

    public ContentLambda(ComponentStyle style, String text, androidx.compose.ui.Modifier modifier, Integer number, String label, String description, boolean enabled, kotlin.jvm.functions.Function0 onClick, int changed, int defaults) {
        this.style = style;
        this.text = text;
        this.modifier = modifier;
        this.number = number;
        this.label = label;
        this.description = description;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Returns Unit because Function2 must yield an object.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        style.Badge(text, modifier, number, label, description, enabled, onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
