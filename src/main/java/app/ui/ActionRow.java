/*
 * Restart lambda that re-runs ComponentStyle.Counter with the values captured at construction and
 * the composer it is invoked with. The constructor copies its arguments into the fields in order.
 * Title, subtitle, the two booleans, the modifier and both Function0 values therefore reach
 * Counter in the order they were given.
 */
package app.ui;

public final class ActionRow implements kotlin.jvm.functions.Function2 {
    public final ComponentStyle kind;
    public final String title;
    public final String subtitle;
    public final boolean primary;
    public final boolean secondary;
    public final androidx.compose.ui.Modifier style;
    public final kotlin.jvm.functions.Function0 leading;
    public final kotlin.jvm.functions.Function0 trailing;
    public final int level;

    public ActionRow(ComponentStyle component, String label, String text, boolean value, boolean modifier, androidx.compose.ui.Modifier trailingIcon, kotlin.jvm.functions.Function0 trailingIconVal, kotlin.jvm.functions.Function0 onClick, int satData) {
        this.kind = component;
        this.title = label;
        this.subtitle = text;
        this.primary = value;
        this.secondary = modifier;
        this.style = trailingIcon;
        this.leading = trailingIconVal;
        this.trailing = onClick;
        this.level = satData;
    }

    @Override
    public final Object invoke(Object rawInput, Object invocationCount) {
        // The second argument is unboxed only, so it must be an Integer. Its value is discarded,
        // and the flags come from level instead.
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer)rawInput;
        ((Integer)invocationCount).intValue();
        // OR-ing 1 into level sets bit 0, which the composer reads as a forced run, before
        // updateChangedFlags adjusts the value for this pass.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.level | 1);
        this.kind.Counter(this.title, this.subtitle, this.primary, this.secondary, this.style, this.leading, this.trailing, $composer, $changed);
        return kotlin.Unit.INSTANCE;
    }
}
