package app.ui;

/**
 * Composable lambda that forwards its captured fields to ComponentStyle.ModalSheet unchanged.
 */
public final class MessageContent implements W3.e_2 {

    public final ComponentStyle content;
    public final String contentDescription;
    public final W3.a_2 onAction;
    public final String actionLabel;
    public final W3.a_2 onDismissAction;
    public final String message;
    public final W3.a_2 onMessage;
    public final W3.f_2 slot;
    public final int flags;
    public final int count;

    public MessageContent(
            ComponentStyle content,
            String contentDescription,
            W3.a_2 onAction,
            String actionLabel,
            W3.a_2 onDismissAction,
            String message,
            W3.a_2 onMessage,
            W3.f_2 slot,
            int flags,
            int count) {
        this.content = content;
        this.contentDescription = contentDescription;
        this.onAction = onAction;
        this.actionLabel = actionLabel;
        this.onDismissAction = onDismissAction;
        this.message = message;
        this.onMessage = onMessage;
        this.slot = slot;
        this.flags = flags;
        this.count = count;
    }

    @Override
    public final Object f(Object composer, Object changed) {
        Q.q_2 pVar = (Q.q_2) composer;
        ((Integer) changed).intValue();

        // Sets bit 0 in the captured flags so the callee is forced to recompose rather than skip,
        // then updates them through Q.r.G. The incoming changed value is ignored for that reason.
        int keymapFlags = Q.r.G(flags | 1);
        W3.f_2 slotContent = slot;
        int vC = count;
        ComponentStyle panelNode = content;
        String panelUuid = contentDescription;
        W3.a_2 timestamp1 = onAction;
        String licenseRaw = actionLabel;
        W3.a_2 timestamp2 = onDismissAction;
        String keypairRaw = message;
        W3.a_2 timestamp3 = onMessage;
        panelNode.ModalSheet(
                panelUuid,
                timestamp1,
                licenseRaw,
                timestamp2,
                keypairRaw,
                timestamp3,
                slotContent,
                pVar,
                keymapFlags,
                vC);

        return K3.o_2.a;
    }
}
