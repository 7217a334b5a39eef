package app.norroren;

import app.ui2.ActionEditorDialog;

/**
 * Two-argument callback whose behaviour is picked by mode, fixed by the constructor used: 0 draws
 * the modifier content, 1 forwards to the dialog.
 */
public final class ContentLambda implements W3.e_2 {
    public final long stateKey;
    public final int mode;
    public final Object payload;

    public ContentLambda(long key, e0.p_2 modifier) {
        this.mode = 0;
        this.stateKey = key;
        this.payload = modifier;
    }

    /**
     * The third argument is ignored; only the argument types select this mode.
     */
    public ContentLambda(ActionEditorDialog dialog, long key, int unused) {
        this.mode = 1;
        this.payload = dialog;
        this.stateKey = key;
    }

    @Override
    public final Object f(Object left, Object right) {
        switch (this.mode) {
            case 1: {
                Q.q_2 composer = (Q.q_2) left;
                Integer rev = (Integer) right;
                rev.intValue();
                // The changed flags are computed fresh here rather than taken from the incoming
                // revision.
                int changed = Q.r.G(391);
                ((ActionEditorDialog) this.payload).content(this.stateKey, composer, changed);
                return K3.o_2.a;
            }
        }
        Q.q_2 composer = (Q.q_2) left;
        int rev = ((Integer) right).intValue();
        // Content is emitted only when the composer does not ask to skip; otherwise Y skips the
        // group.
        if (composer.V(rev & 1, (rev & 3) != 2)) {
            long key = this.stateKey;
            e0.p_2 modifier = (e0.p_2) this.payload;
            // 9205357640488583168L is the packed "unspecified" offset (both coordinates NaN)
            if (key != 9205357640488583168L) {
                // Each branch opens its own group key, and each closes it with q(false), so the
                // group structure stays balanced.
                composer.e0(-1244013944);
                e0.p_2 dragged = u.g0_2.i(modifier, b1.h_2.b(key), b1.h_2.a(key), 0.0f, 0.0f, 12);
                C0.O_2 boxLayout = u.n_2.d(e0.c_2.e, false);
                int periodHash = Long.hashCode(composer.T);
                Q.o0_2 scope = composer.l();
                e0.p_2 inner = e0.a_2.c(composer, dragged);
                E0.h_2.a.getClass();
                E0.B_2 factory = E0.g_2.b;
                composer.h0();
                boolean inserting = composer.S;
                // While inserting, the node is created through the factory; otherwise the existing
                // node is reused.
                if (inserting) {
                    composer.k(factory);
                } else {
                    composer.r0();
                }
                Q.r.D(composer, E0.g_2.e, boxLayout);
                Q.r.D(composer, E0.g_2.d, scope);
                Q.r.u(composer, periodHash, E0.g_2.f);
                Q.r.z(composer, E0.g_2.g);
                Q.r.D(composer, E0.g_2.c, inner);
                B.h_2.b(0, 1, composer, null);
                // The first q closes the node and the second closes the group opened above.
                composer.q(true);
                composer.q(false);
            } else {
                composer.e0(-1243644858);
                B.h_2.b(0, 0, composer, modifier);
                composer.q(false);
            }
        } else {
            composer.Y();
        }
        return K3.o_2.a;
    }
}
