/*
 * Captures every argument of one ComponentStyle.AlertPrompt call so that Compose can replay that
 * call later with a Composer. The constructor stores the values. When invoke runs, it casts its
 * first argument to a Composer and makes the same call again, passing the stored defaults mask
 * unchanged.
 */
package app.ui;

public final class ActionLambda implements kotlin.jvm.functions.Function2 {
    public final ComponentStyle style;
    public final String title;
    public final String message;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final boolean enabled;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl icon;
    public final int variant;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl actions;
    public final int changed;
    public final int defaults;

    public ActionLambda(ComponentStyle style, String title, String message, kotlin.jvm.functions.Function0 onConfirm, boolean enabled, androidx.compose.runtime.internal.ComposableLambdaImpl icon, int variant, androidx.compose.runtime.internal.ComposableLambdaImpl actions, int changed, int defaults) {
        this.style = style;
        this.title = title;
        this.message = message;
        this.onConfirm = onConfirm;
        this.enabled = enabled;
        this.icon = icon;
        this.variant = variant;
        this.actions = actions;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The second argument is ignored. The flags come from the stored changed value, with its
     * lowest bit set by changed | 1 before updateChangedFlags adjusts them.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        style.AlertPrompt(title, message, onConfirm, enabled, icon, variant, actions, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
