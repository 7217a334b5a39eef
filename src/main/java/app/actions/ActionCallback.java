package app.actions;

import app.core.PageRouter;
import app.telrelix.BubbleController;
import app.telrelix.BubbleView;

import com.norroren.app.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks of the pet overlay. Kind 7 (a Function1): plays the named action of the doll (second)
 * in the view (first) while that view still shows the doll. Kind 11 (a Function0): builds the
 * "doll:action:" page of the controller's (second) doll in the MainActivity (first).
 */
public final class ActionCallback implements Function1, Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 11:
                // The casts assume kind 11 was built with a MainActivity and a BubbleController.
                // Any other pairing throws ClassCastException.
                return PageRouter.createScreen((MainActivity) this.first, "doll:action:".concat(((BubbleController) this.second).doll.id));
            default:
                // Any other kind does nothing.
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object name) {
        switch (this.kind) {
            case 7:
                BubbleView view = (BubbleView) this.first;
                // The view may have switched dolls since this callback was made, so an action
                // meant for the old doll is dropped.
                if (((String) this.second).equals(view.dollId)) {
                    view.playAction((String) name);
                }
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
