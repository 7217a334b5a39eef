package app.ui;

/**
 * Composable lambda that forwards its captured fields to ComponentStyle.ModalSheet unchanged.
 */
public final class MessageContent implements kotlin.jvm.functions.Function2 {

    public final ComponentStyle content;
    public final String contentDescription;
    public final kotlin.jvm.functions.Function0 onAction;
    public final String actionLabel;
    public final kotlin.jvm.functions.Function0 onDismissAction;
    public final String message;
    public final kotlin.jvm.functions.Function0 onMessage;
    public final kotlin.jvm.functions.Function3 slot;
    public final int flags;
    public final int count;

    public MessageContent(
            ComponentStyle content,
            String contentDescription,
            kotlin.jvm.functions.Function0 onAction,
            String actionLabel,
            kotlin.jvm.functions.Function0 onDismissAction,
            String message,
            kotlin.jvm.functions.Function0 onMessage,
            kotlin.jvm.functions.Function3 slot,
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
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer pVar = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).intValue();

        // Sets bit 0 in the captured flags so the callee is forced to recompose rather than skip,
        // then updates them through Q.r.G. The incoming changed value is ignored for that reason.
        int keymapFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        kotlin.jvm.functions.Function3 slotContent = slot;
        int vC = count;
        ComponentStyle panelNode = content;
        String panelUuid = contentDescription;
        kotlin.jvm.functions.Function0 timestamp1 = onAction;
        String licenseRaw = actionLabel;
        kotlin.jvm.functions.Function0 timestamp2 = onDismissAction;
        String keypairRaw = message;
        kotlin.jvm.functions.Function0 timestamp3 = onMessage;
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

        return kotlin.Unit.INSTANCE;
    }
}
