// Mode 0 of app.norroren.ContentLambda, which R8 merged from Compose foundation's internals (the private DefaultCursorHandle content of the text cursor handle); nothing in the app constructs this mode. Moved out unchanged; not compiled.
package app.norroren.merged;

import app.ui2.ActionEditorDialog;

abstract class ContentLambda {
    long stateKey;
    int mode;
    Object payload;

    /**
     * This constructor only builds mode 0; key is a packed offset and payload is the modifier for
     * the handle.
     */
    public ContentLambda(long key, e0.p_2 modifier) {
        this.mode = 0;
        this.stateKey = key;
        this.payload = modifier;
    }

    Object invoke(Object left, Object right) {
        Q.q_2 composer = (Q.q_2) left;
        // rev & 1 forces execution, and the call may be skipped only when the low two bits of rev
        // are exactly 2.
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
                // The box is offset by the two coordinates unpacked from key, so an unspecified
                // key must never reach this branch.
                e0.p_2 dragged = u.g0_2.i(modifier, b1.h_2.b(key), b1.h_2.a(key), 0.0f, 0.0f, 12);
                C0.O_2 boxLayout = u.n_2.d(e0.c_2.e, false);
                // The composer's compound hash is stored into the node by Q.r.u below, and it must
                // be read before the node is started.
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
                // With an unspecified offset, the handle is drawn from the modifier alone, without
                // the offset box.
                B.h_2.b(0, 0, composer, modifier);
                composer.q(false);
            }
        } else {
            composer.Y();
        }
        return K3.o_2.a;
    }
}
