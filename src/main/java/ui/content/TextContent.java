package ui.content;

import K3.o_2;

import N.j0_2;

import Q.q_2;
import Q.r;

import W3.e_2;

import app.chat.ConversationStore;

public final class TextContent implements e_2 {
    public final int kind;
    public final String text;

    public TextContent(String string) {
        this.kind = 0;
        this.text = string;
    }

    /**
     * The int argument is ignored; this constructor always sets kind to 1, the ConversationStore
     * path.
     */
    public TextContent(String string, int n) {
        this.kind = 1;
        this.text = string;
    }

    @Override
    public final Object f(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                q_2 composer = (q_2)object;
                int n = (Integer)object2;
                // The text is drawn only when composer.V accepts; otherwise composer.Y is called
                // and nothing is drawn.
                if (composer.V(n & 1, (n & 3) != 2)) {
                    j0_2.a(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return o_2.a;
                }
                composer.Y();
                return o_2.a;
            }
        }
        object = (q_2)object;
        object2 = (Integer)object2;
        // r.G is always given the fixed value 49 here, whatever the caller passed in object2.
        ConversationStore.show(this.text, (q_2)object, r.G(49));
        return o_2.a;
    }
}
