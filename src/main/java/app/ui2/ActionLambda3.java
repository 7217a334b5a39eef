/*
 * Recomposes one of two ActionEditorDialog composables with arguments captured at construction:
 * mode 0 calls renderItemCard with an Action payload, and every other mode calls FixAllMenu with
 * an ImportSession payload. Both branches pass the four captured Function0 callbacks in the same
 * order and build the changed flags from a fixed constant, so only the Composer comes from the
 * invoke arguments.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.doll.Action;
import app.doll.ImportSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda3 implements Function2 {
    public final int mode;
    public final Object receiver;
    /**
     * Must be an Action when mode is 0 and an ImportSession otherwise; a mismatch shows up as a
     * ClassCastException inside invoke, not at construction.
     */
    public final Object payload;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;

    public ActionLambda3(Object receiver, Object payload, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, int i, int mode) {
        this.mode = mode;
        this.receiver = receiver;
        this.payload = payload;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                ActionEditorDialog dialog = (ActionEditorDialog) this.receiver;
                int changed = RecomposeScopeImplKt.updateChangedFlags(196609);
                Function0 thirdAction = this.thirdAction;
                Function0 fourthAction = this.fourthAction;
                dialog.renderItemCard((Action) this.payload, this.firstAction, this.secondAction, thirdAction, fourthAction, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) arg1;
                ((Integer) arg2).intValue();
                ActionEditorDialog repository = (ActionEditorDialog) this.receiver;
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(224689);
                Function0 thirdAction2 = this.thirdAction;
                Function0 fourthAction2 = this.fourthAction;
                repository.FixAllMenu((ImportSession) this.payload, this.firstAction, this.secondAction, thirdAction2, fourthAction2, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
