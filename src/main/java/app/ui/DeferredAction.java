package app.ui;

/**
 * Deferred render call: valueHolder is set by the constructor used and selects between Hint and
 * Link.
 */
public final class DeferredAction implements W3.e_2 {

    public final int nodeId;

    public final ComponentStyle capturedSelf;

    public final int valueHolder;

    public final String text;

    public final e0.m_2 updater;

    public final W3.a_2 action;

    /**
     * nodeId here stores the last parameter, which is combined with 1 when invoked.
     */
    public DeferredAction(ComponentStyle parent, String text, e0.m_2 updater, W3.a_2 next, int depth) {
        valueHolder = 0;
        capturedSelf = parent;
        this.text = text;
        this.updater = updater;
        this.action = next;
        this.nodeId = depth;
    }

    /**
     * depth is not stored; only index is kept as nodeId and forwarded to Link as the binding id.
     */
    public DeferredAction(ComponentStyle component, String data, e0.m_2 id, W3.a_2 action, int depth, int index) {
        valueHolder = 1;
        capturedSelf = component;
        text = data;
        updater = id;
        this.action = action;
        nodeId = index;
    }

    @Override
    public final java.lang.Object f(java.lang.Object composer, java.lang.Object activeIndex) {
        switch (valueHolder) {
            case 0: {
                Q.q_2 addToken = (Q.q_2) composer;
                ((Integer) activeIndex).getClass();
                // OR-ing in 1 always sets bit 0 regardless of the stored value.
                int receiverId = Q.r.G(nodeId | 1);
                e0.m_2 modifier = updater;

                W3.a_2 highImpact = action;
                capturedSelf.Hint(text, modifier, highImpact, addToken, receiverId);
                return K3.o_2.a;
            }

            default: {
                Q.q_2 addToken = (Q.q_2) composer;
                ((Integer) activeIndex).getClass();
                // A fixed 3073 is used, independent of nodeId, which is passed separately below.
                int receiverId = Q.r.G(3073);
                W3.a_2 binder = action;

                int bindingId = this.nodeId;
                capturedSelf.Link(
                        text, updater, binder, addToken, receiverId, bindingId);
                return K3.o_2.a;
            }
        }
    }
}
