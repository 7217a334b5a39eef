/*
 * Resets an ImportSession's offsets when invoked. Kind 0 sets them to (0, 0) and any other kind
 * sets them to (0, 0.5).
 */
package app.ui2;

import app.doll.ImportSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    /**
     * The session is passed first and kind second, the reverse of the field order.
     */
    public ResetStateAction(ImportSession importSession, int kind) {
        this.kind = kind;
        this.state = importSession;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ImportSession importSession = this.state;
                importSession.offsetX = 0.0f;
                importSession.offsetY = 0.0f;
                return Unit.INSTANCE;
            // Every kind other than 0 ends here, leaving offsetY at 0.5 instead of 0.
            default:
                ImportSession importSession2 = this.state;
                importSession2.offsetX = 0.0f;
                importSession2.offsetY = 0.5f;
                return Unit.INSTANCE;
        }
    }

    public final int kind;
    public final ImportSession state;
}
