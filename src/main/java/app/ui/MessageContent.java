/*
 * Composable lambda that calls ComponentStyle.ModalSheet on the captured content. It passes the
 * captured description, action callbacks, labels, message and slot, then the adjusted flags and
 * the captured count. Nothing else is computed: the only change made before forwarding is to the
 * flags.
 */
package app.ui;

public final class MessageContent implements kotlin.jvm.functions.Function2 {

    /**
     * Receiver of ModalSheet. The other captured fields become its arguments in declaration order,
     * with the composer inserted between slot and the flags.
     */
    public final ComponentStyle content;
    public final String contentDescription;
    public final kotlin.jvm.functions.Function0 onAction;
    public final String actionLabel;
    public final kotlin.jvm.functions.Function0 onDismissAction;
    public final String message;
    public final kotlin.jvm.functions.Function0 onMessage;
    public final kotlin.jvm.functions.Function3 slot;
    /**
     * Example: a captured 48 becomes 49 before updateChangedFlags; a value that is already odd is
     * unchanged by the OR.
     */
    public final int flags;
    /**
     * Passed to ModalSheet unchanged as the last argument, after the updated flags.
     */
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
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).intValue();

        // Sets bit 0 in the captured flags so the callee is forced to recompose rather than skip,
        // then updates them through updateChangedFlags. The incoming changed value is ignored for that reason.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        content.ModalSheet(
                contentDescription,
                onAction,
                actionLabel,
                onDismissAction,
                message,
                onMessage,
                slot,
                currentComposer,
                updatedFlags,
                count);

        return kotlin.Unit.INSTANCE;
    }
}
