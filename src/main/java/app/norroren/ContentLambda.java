/*
 * Compose calls this as the content of a recompose scope, and each call re-renders the
 * ActionEditorDialog colour swatch for the stored key. Only mode 1 exists, and any other mode
 * throws.
 */
package app.norroren;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.AlignmentValues;
import app.ui.NodeShims;
import app.ui.RuntimeShims;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


import app.ui2.ActionEditorDialog;

public final class ContentLambda implements Function2 {
    public final long stateKey;
    public final int mode;
    public final Object payload;

    /**
     * Mode is always 1, the dialog is kept as payload, and the long key is forwarded to
     * renderColorSwatch on every call.
     */
    public ContentLambda(ActionEditorDialog dialog, long key, int unused) {
        this.mode = 1;
        this.payload = dialog;
        this.stateKey = key;
    }

    @Override
    public final Object invoke(Object left, Object right) {
        switch (this.mode) {
            case 1: {
                Composer composer = (Composer) left;
                Integer rev = (Integer) right;
                rev.intValue();
                // A fixed constant is passed through updateChangedFlags to form the changed
                // bitmask for the swatch call.
                int changed = RecomposeScopeImplKt.updateChangedFlags(391);
                ((ActionEditorDialog) this.payload).renderColorSwatch(this.stateKey, composer, changed);
                return Unit.INSTANCE;
            }
        }
        // This is reached only when mode is not 1, which this constructor never produces.
        throw new IllegalArgumentException("mode " + this.mode);
    }
}
