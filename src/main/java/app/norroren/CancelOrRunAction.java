/*
 * Adapts a TextDragObserver into a no-argument callback whose stored index picks which drag-ending
 * method runs on each invoke.
 */
package app.norroren;

import androidx.compose.foundation.text.TextDragObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelOrRunAction implements Function0 {
    public final TextDragObserver handler;
    public final int caseIndex;

    public CancelOrRunAction(TextDragObserver handler, int op) {
        this.caseIndex = op;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                this.handler.onStop();
                return Unit.INSTANCE;
            }
        }
        // Every index except 0, including negatives, reaches here and cancels the drag.
        this.handler.onCancel();
        return Unit.INSTANCE;
    }
}
