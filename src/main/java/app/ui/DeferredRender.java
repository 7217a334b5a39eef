package app.ui;

/**
 * Re-invokes ComponentStyle.LabeledTextField with its captured arguments, so the call can be
 * recomposed on its own.
 */
public final class DeferredRender implements W3.e_2 {
    public final ComponentStyle target;
    public final String name;
    public final String title;
    public final int width;
    public final int height;
    public final int style;
    public final e0.p_2 modifier;
    public final W3.e_2 content;
    public final int changed;
    public final int extraFlags;

    public DeferredRender(ComponentStyle target, String name, String title,
                          int width, int height, int style, e0.p_2 modifier,
                          W3.e_2 content, int changed, int extraFlags) {
        this.target = target;
        this.name = name;
        this.title = title;
        this.width = width;
        this.height = height;
        this.style = style;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object f(Object composer, Object tk) {
        Q.q_2 c = (Q.q_2) composer;
        ((Integer) tk).getClass();
        // Sets bit 0 of changed before re-deriving the flags, and passes extraFlags through
        // unchanged as the default mask.
        int q = Q.r.G(this.changed | 1);
        String n = this.name;
        W3.e_2 cb = this.content;
        int flags = this.extraFlags;
        target.LabeledTextField(n, title, width, height, style, modifier, cb, c, q, flags);
        return K3.o_2.a;
    }
}
