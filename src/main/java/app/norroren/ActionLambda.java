/*
 * Compose calls this callback to re-run one composable with the same captured modifier when its
 * scope is recomposed. The constructor that is used fixes the mode, and with it how the stored
 * integer is used.
 */
package app.norroren;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.text.CursorHandleParts;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Mode 1 forwards to BoxKt.Box and mode 0 to CursorHandleParts.DefaultCursorHandle; both use the captured modifier.
 */
public final class ActionLambda implements Function2 {
    public final Modifier modifier;
    /**
     * In mode 1 this value is OR'd with 1 and becomes the changed flags. In mode 0 it holds the
     * trailing constructor argument and is passed as the last argument of DefaultCursorHandle.
     */
    public final int index;
    public final int mode;

    public ActionLambda(Modifier modifier, int index) {
        mode = 1;
        this.modifier = modifier;
        this.index = index;
    }

    /**
     * Only the trailing argument is kept, stored as index, and the mode is set to 0.
     */
    public ActionLambda(Modifier modifier, int header, int trailing) {
        mode = 0;
        this.modifier = modifier;
        this.index = trailing;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        ((Integer) unused).intValue();
        switch (mode) {
            case 1: {
                // Setting the lowest bit before the update means an index of 4 enters
                // updateChangedFlags as 5.
                int changed = RecomposeScopeImplKt.updateChangedFlags(index | 1);
                BoxKt.Box(modifier, (Composer) composer, changed);
                break;
            }
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                CursorHandleParts.DefaultCursorHandle(modifier, (Composer) composer, changed, index);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
