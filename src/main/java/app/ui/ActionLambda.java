package app.ui;

public final class ActionLambda implements W3.e_2 {
    public final ComponentStyle style;
    public final String title;
    public final String message;
    public final W3.a_2 onConfirm;
    public final boolean enabled;
    public final Y.e_2 icon;
    public final int variant;
    public final Y.e_2 actions;
    public final int changed;
    public final int defaults;

    public ActionLambda(ComponentStyle style, String title, String message, W3.a_2 onConfirm, boolean enabled, Y.e_2 icon, int variant, Y.e_2 actions, int changed, int defaults) {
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

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        Q.q_2 composer = (Q.q_2) composerArg;
        style.AlertPrompt(title, message, onConfirm, enabled, icon, variant, actions, composer, Q.r.G(changed | 1), defaults);
        return K3.o_2.a;
    }
}
