package ui.content;

import K3.o_2;

import Q.q_2;
import Q.r;

import W3.e_2;

import app.core.F_2;

/**
 * Both branches of f run the same call, so kind changes nothing about what is drawn; any value
 * other than 0 takes the fallthrough path.
 */
public final class LabeledContent implements e_2 {
    public final int kind;
    public final String label;
    public final Y.e_2 content;
    public final int flags;

    public LabeledContent(String string, Y.e_2 composableLambda, int n, int n2) {
        this.kind = n2;
        this.label = string;
        this.content = composableLambda;
        this.flags = n;
    }

    @Override
    public final Object f(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                object = (q_2)object;
                object2 = (Integer)object2;
                // The low bit of flags is always set before r.G, so a caller passing 0 still hands
                // F_2.a an odd value.
                F_2.a(this.label, this.content, (q_2)object, r.G(this.flags | 1));
                return o_2.a;
            }
        }
        object = (q_2)object;
        object2 = (Integer)object2;
        F_2.a(this.label, this.content, (q_2)object, r.G(this.flags | 1));
        return o_2.a;
    }
}
