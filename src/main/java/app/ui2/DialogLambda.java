package app.ui2;

import app.core.PageRouter;
import app.ui.Navigation;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callbacks of the doll pages that need only the activity; kind picks the body: 11 builds the
 * doll list page (the "doll:list" route), 14 and 17 go back from the role-settings and talk-lines
 * pages; 4 and 9 dismiss the pet edit and initial-position dialogs, 22 ("add actions later") and 23
 * (model page) go back as well.
 */
public final class DialogLambda implements Function0 {
    public final MainActivity activity;
    public final int kind;

    public DialogLambda(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 11:
                return PageRouter.createScreen(this.activity, "doll:list");
            case 4:
            case 9:
            case 14:
            case 17:
            case 22:
            case 23:
                Navigation.popBack(this.activity);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("DialogLambda: no body for kind " + this.kind);
        }
    }
}
