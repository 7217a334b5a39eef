package app.ui2;

import app.core.PageRouter;
import com.norroren.app.MainActivity;
import kotlin.jvm.functions.Function0;

/**
 * Page builder pushed with a doll route: builds the view of that route for the doll id through
 * PageRouter. kind 8 is the doll edit page ("doll:edit:"), kind 17 the model page ("doll:model:").
 */
public final class DollIdAction implements Function0 {
    public final MainActivity activity;
    public final String dollId;
    public final int kind;

    public DollIdAction(MainActivity activity, String dollId, int kind) {
        this.activity = activity;
        this.dollId = dollId;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 8 gives the model page. Example: kind 8 and dollId "a" give
        // "doll:edit:a".
        String prefix = this.kind == 8 ? "doll:edit:" : "doll:model:";
        return PageRouter.createScreen(this.activity, prefix.concat(this.dollId));
    }
}
