/*
 * Adapts a two-argument call of composer and changed flags into a call on a captured
 * ComponentStyle, and the constructor that was used decides the target. The five-argument
 * constructor sets mode 0, which calls Hint. The six-argument one sets mode 1, which calls Link
 * and passes the stored int through as its last argument.
 */
package app.ui;

public final class DeferredAction implements kotlin.jvm.functions.Function2 {

    public final int nodeId;

    public final ComponentStyle capturedSelf;

    /**
     * Mode selector fixed by the constructor: 0 sends invoke to Hint, and any other value sends it
     * to Link.
     */
    public final int valueHolder;

    public final String text;

    public final androidx.compose.ui.Modifier updater;

    public final kotlin.jvm.functions.Function0 action;

    public DeferredAction(ComponentStyle parent, String text, androidx.compose.ui.Modifier updater, kotlin.jvm.functions.Function0 next, int depth) {
        valueHolder = 0;
        capturedSelf = parent;
        this.text = text;
        this.updater = updater;
        this.action = next;
        this.nodeId = depth;
    }

    /**
     * Only index is kept in nodeId; depth is accepted but not stored.
     */
    public DeferredAction(ComponentStyle component, String data, androidx.compose.ui.Modifier id, kotlin.jvm.functions.Function0 action, int depth, int index) {
        valueHolder = 1;
        capturedSelf = component;
        text = data;
        updater = id;
        this.action = action;
        nodeId = index;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composer, java.lang.Object activeIndex) {
        switch (valueHolder) {
            case 0: {
                androidx.compose.runtime.Composer addToken = (androidx.compose.runtime.Composer) composer;
                ((Integer) activeIndex).getClass();
                // Sets the lowest bit of the stored int before handing it to the runtime, so a
                // stored 6 goes on as 7, while 7 stays 7.
                int receiverId = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(nodeId | 1);
                androidx.compose.ui.Modifier modifier = updater;

                kotlin.jvm.functions.Function0 highImpact = action;
                capturedSelf.Hint(text, modifier, highImpact, addToken, receiverId);
                return kotlin.Unit.INSTANCE;
            }

            default: {
                androidx.compose.runtime.Composer addToken = (androidx.compose.runtime.Composer) composer;
                ((Integer) activeIndex).getClass();
                // This mode does not use nodeId for the flags and passes a fixed value instead;
                // nodeId reaches Link as a separate argument.
                int receiverId = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073);
                kotlin.jvm.functions.Function0 binder = action;

                int bindingId = this.nodeId;
                capturedSelf.Link(
                        text, updater, binder, addToken, receiverId, bindingId);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
