package app.cyvora;

import app.chat.ChatScreens;

/** Recomposes one captured composable call; the mode selects which one. */
public final class ContentLambda implements W3.e_2 {
    public final int mode;
    public final Object target;
    public final int index;
    public final Object label;
    public final K3.c_2 callback;
    public final int changedFlags;

    /**
     * mode 0 expects a MemoryPage target and String label, mode 1 a y.H_2 label and Y.e_2 content,
     * and mode 2 a ChatScreens target.
     */
    public ContentLambda(Object target, int index, Object label, K3.c_2 callback, int changedFlags, int mode) {
        this.mode = mode;
        this.target = target;
        this.index = index;
        this.label = label;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (mode) {
            case 0: {
                Q.q_2 composer = (Q.q_2) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is forced on in the changed mask so the recomposed call is not skipped.
                int i = Q.r.G(changedFlags | 1);
                String text = (String) label;
                W3.a_2 action = (W3.a_2) callback;
                ((MemoryPage) target).renderCaption(this.index, i, composer, action, text);
                return K3.o_2.a;
            }
            case 1: {
                Q.q_2 composer = (Q.q_2) obj;
                ((Integer) obj2).getClass();
                int i = Q.r.G(changedFlags | 1);
                Y.e_2 content = (Y.e_2) callback;
                y.m_2.b(target, this.index, (y.H_2) label, content, composer, i);
                return K3.o_2.a;
            }
            default: {
                Q.q_2 composer = (Q.q_2) obj;
                ((Integer) obj2).getClass();
                int i = Q.r.G(changedFlags | 1);
                int index = this.index;
                W3.a_2 action = (W3.a_2) callback;
                ((ChatScreens) target).renderEntry(index, i, composer, action, (String) label);
                return K3.o_2.a;
            }
        }
    }

    /**
     * Convenience constructor for the chat entry, always selecting mode 2.
     */
    public ContentLambda(ChatScreens chatScreens, String label, int index, W3.a_2 callback, int changedFlags) {
        mode = 2;
        this.target = chatScreens;
        this.label = label;
        this.index = index;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }
}
