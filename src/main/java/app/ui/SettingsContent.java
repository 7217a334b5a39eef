/*
 * Restart lambda that re-runs ComponentStyle.CheckboxRow with the label, the boolean, the
 * modifier, the second string, the int, the second boolean and the Function1 callback stored at
 * construction. Constructor arguments map to the fields in order, so level holds the original
 * changed flags and count the trailing int.
 */
package app.ui;

public final class SettingsContent implements kotlin.jvm.functions.Function2 {
    public final ComponentStyle kind;
    public final String tag;
    public final boolean enabled;
    public final androidx.compose.ui.Modifier source;
    public final String label;
    public final int size;
    public final boolean visible;
    public final kotlin.jvm.functions.Function1 onAction;
    public final int level;
    public final int count;

    public SettingsContent(ComponentStyle component, String label, boolean value, androidx.compose.ui.Modifier display, String level, int edit, boolean targetRowIndex, kotlin.jvm.functions.Function1 callback, int satData, int depth) {
        this.kind = component;
        this.tag = label;
        this.enabled = value;
        this.source = display;
        this.label = level;
        this.size = edit;
        this.visible = targetRowIndex;
        this.onAction = callback;
        this.level = satData;
        this.count = depth;
    }

    @Override
    public final Object invoke(Object rawInput, Object invocationCount) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer)rawInput;
        ((Integer)invocationCount).intValue();
        // Bit 0 is set on the stored level, which forces the re-run, before updateChangedFlags
        // adjusts it.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.level | 1);
        // count is passed after the changed flags, as CheckboxRow's final argument.
        this.kind.CheckboxRow(this.tag, this.enabled, this.source, this.label, this.size, this.visible, this.onAction, $composer, $changed, this.count);
        return kotlin.Unit.INSTANCE;
    }
}
