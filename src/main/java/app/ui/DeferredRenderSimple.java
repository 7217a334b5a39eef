package app.ui;

/**
 * Re-invokes ComponentStyle.IconGlyph with the captured arguments for recomposition.
 */
public final class DeferredRenderSimple implements W3.e_2 {
    public final ComponentStyle target;
    public final int size;
    public final float weight;
    public final long color;
    public final e0.p_2 modifier;
    public final int changed;
    public final int mask;

    public DeferredRenderSimple(ComponentStyle target, int size, float weight,
                                long color, e0.p_2 modifier, int changed, int mask) {
        this.target = target;
        this.size = size;
        this.weight = weight;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public final Object f(Object composer, Object tk) {
        Q.q_2 c = (Q.q_2) composer;
        ((Integer) tk).getClass();
        // Sets bit 0 of changed; mask is forwarded as the default-argument mask.
        int q = Q.r.G(this.changed | 1);
        e0.p_2 m = this.modifier;
        int msk = this.mask;
        target.IconGlyph(size, weight, color, m, c, q, msk);
        return K3.o_2.a;
    }
}
