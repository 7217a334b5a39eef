package app.ui2;

import androidx.compose.runtime.Composer;

import app.ui.ComponentStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Body of the one-message sheets of the action pages (kind 0 export result, 1 model-package
 * message, 2 model-package export message): the message as body text.
 */
public final class MessageContent implements Function3 {
    public final String message;
    public final int kind;

    public MessageContent(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object c, Object flags) {
        Composer composer = (Composer) c;
        int changed = ((Number) flags).intValue();
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            ComponentStyle.OUTLINED.BodyText(this.message, null, null, composer, 0, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
