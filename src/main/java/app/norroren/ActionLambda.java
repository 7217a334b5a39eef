package app.norroren;

/**
 * Mode 1 forwards to u.n_2.a and mode 0 to B.h_2.b; both use the captured modifier.
 */
public final class ActionLambda implements W3.e_2 {
    public final e0.p_2 modifier;
    public final int index;
    public final int mode;

    public ActionLambda(e0.p_2 modifier, int index) {
        mode = 1;
        this.modifier = modifier;
        this.index = index;
    }

    /**
     * The header argument is not stored; only trailing is kept, in index.
     */
    public ActionLambda(e0.p_2 modifier, int header, int trailing) {
        mode = 0;
        this.modifier = modifier;
        this.index = trailing;
    }

    @Override
    public final Object f(Object composer, Object unused) {
        ((Integer) unused).intValue();
        switch (mode) {
            case 1: {
                // Bit 1 is forced on in the flags derived from index.
                int changed = Q.r.G(index | 1);
                u.n_2.a(modifier, (Q.q_2) composer, changed);
                break;
            }
            case 0: {
                int changed = Q.r.G(1);
                B.h_2.b(changed, index, (Q.q_2) composer, modifier);
                break;
            }
        }
        return K3.o_2.a;
    }
}
