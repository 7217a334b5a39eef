package app.ui;

/**
 * Re-invokes ComponentStyle.Avatar with the captured arguments for recomposition.
 */
public final class DeferredRenderWithState implements W3.e_2 {
    public final ComponentStyle target;
    public final int alpha;
    public final float elevation;
    public final long color;
    public final e0.m_2 shape;
    public final String text;
    public final String hint;
    public final W3.a_2 onClick;
    public final int changed;
    public final int extraFlags;

    public DeferredRenderWithState(ComponentStyle target, int alpha, float elevation,
                                   long color, e0.m_2 shape, String text,
                                   String hint, W3.a_2 onClick, int changed, int extraFlags) {
        this.target = target;
        this.alpha = alpha;
        this.elevation = elevation;
        this.color = color;
        this.shape = shape;
        this.text = text;
        this.hint = hint;
        this.onClick = onClick;
        this.changed = changed;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object f(Object composer, Object tk) {
        Q.q_2 c = (Q.q_2) composer;
        ((Integer) tk).getClass();
        // Sets bit 0 of changed before re-deriving the flags; extraFlags is passed through
        // unchanged as the default mask.
        int q = Q.r.G(this.changed | 1);
        W3.a_2 cb = this.onClick;
        int flags = this.extraFlags;
        target.Avatar(alpha, elevation, color, shape, text, hint, cb, c, q, flags);
        return K3.o_2.a;
    }
}
