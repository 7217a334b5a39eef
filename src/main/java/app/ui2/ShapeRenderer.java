/*
 * Calls renderColorSwatch on the captured ActionEditorDialog with the stored size, colour and draw
 * callback, taking the Composer from p0.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
public final class ShapeRenderer implements Function2 {
    public final ActionEditorDialog formatter;
    public final float size;
    public final long color;
    public final Function1 onDraw;

    public ShapeRenderer(ActionEditorDialog formatter, float size, long color, Function1 onDraw, int changed) {
        this.formatter = formatter;
        this.size = size;
        this.color = color;
        this.onDraw = onDraw;
    }

    @Override // Function2
    public final Object invoke(Object p0, Object p1) {
        Composer $this$EditorCard = (Composer) p0;
        // The flags are recomputed on each call from a constant through updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(27655);
        this.formatter.renderColorSwatch(this.size, this.color, this.onDraw, $this$EditorCard, changed);
        return Unit.INSTANCE;
    }
}
