package app.norroren;

import core.Unit;
import functions.Function0;

/**
 * Case 0 stops the handler; every other index cancels it.
 */
public final class CancelOrRunAction implements Function0 {
    public final EditPetLambda handler;
    public final int caseIndex;

    public CancelOrRunAction(EditPetLambda handler, int op) {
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
        this.handler.onCancel();
        return Unit.INSTANCE;
    }
}
