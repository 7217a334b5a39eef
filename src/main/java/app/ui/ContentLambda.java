package app.ui;

/**
 * Restartable group body that re-invokes style.Badge with the captured arguments when the composer
 * asks this group to recompose.
 */
public final class ContentLambda implements W3.e_2 {
    public final ComponentStyle style;
    public final String text;
    public final e0.p_2 modifier;
    public final Integer number;
    public final String label;
    public final String description;
    public final boolean enabled;
    public final W3.a_2 onClick;
    public final int changed;
    public final int defaults;

    public ContentLambda(ComponentStyle style, String text, e0.p_2 modifier, Integer number, String label, String description, boolean enabled, W3.a_2 onClick, int changed, int defaults) {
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

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        Q.q_2 composer = (Q.q_2) composerArg;
        // The low bit is forced on in the changed mask before it is passed on. The incoming
        // changedArg is ignored in favour of the captured value.
        style.Badge(text, modifier, number, label, description, enabled, onClick, composer, Q.r.G(changed | 1), defaults);
        return K3.o_2.a;
    }
}
