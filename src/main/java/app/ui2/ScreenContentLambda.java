/*
 * Wraps a call to ActionEditorDialog.renderGroupHeader as a Compose restart lambda: it keeps the
 * arguments and, when invoked with a Composer, calls renderGroupHeader again with them. The index
 * field is turned into the flags argument, and count is passed through as the last argument.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import com.norroren.app.MainActivity;

import app.doll.Doll;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs {@link ActionEditorDialog#renderGroupHeader} when it is recomposed.
 */
public final class ScreenContentLambda implements Function2 {
    public final ActionEditorDialog screen;
    public final MainActivity activity;
    public final Doll folder;
    public final boolean enabled;
    public final Function0 onDone;
    public final int index;
    public final int count;

    public ScreenContentLambda(ActionEditorDialog screen, MainActivity activity, Doll folder, boolean enabled, Function0 onDone, int index, int count) {
        this.screen = screen;
        this.activity = activity;
        this.folder = folder;
        this.enabled = enabled;
        this.onDone = onDone;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The second argument only has to be an Integer, since the cast fails otherwise; its value
        // is not used.
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        // Sets the lowest bit of index before it goes through RecomposeScopeImplKt.updateChangedFlags. The result is the flags
        // argument.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
        MainActivity activity = this.activity;
        Function0 onDone = this.onDone;
        int count = this.count;
        screen.renderGroupHeader(activity, folder, enabled, onDone, composer, n, count);
        return Unit.INSTANCE;
    }
}
