/*
 * Captures every argument of one RenderHelpers.basicText call so that the call can be replayed
 * later against a Composer supplied at invoke time. invoke casts its first argument to Composer
 * and ignores the second. It then normalises both changed masks and forwards the captured text,
 * modifier, style, layout callback, overflow, enabled, line limits and items map unchanged. The
 * object keeps no state of its own between calls, so repeated invokes repeat the same call.
 */
package app.norroren;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

public final class ComposeRenderLambda implements Function2 {
    public final AnnotatedString text;
    public final Modifier modifier;
    public final TextStyle style;
    public final Function1 onTextLayout;
    public final int overflow;
    public final boolean enabled;
    public final int maxLines;
    public final int minLines;
    public final Map items;
    /**
     * changed and changed1 are the caller's two flag masks; both pass through updateChangedFlags
     * on every invoke, never used raw.
     */
    public final int changed;
    public final int changed1;

    public ComposeRenderLambda(AnnotatedString text, Modifier mod, TextStyle style, Function1 onTextLayout, int overflow, boolean enabled, int maxLines, int minLines, Map items, int changed, int changed1) {
        this.text = text;
        this.modifier = mod;
        this.style = style;
        this.onTextLayout = onTextLayout;
        this.overflow = overflow;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.items = items;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object E, Object op) {
        Composer composer = (Composer) E;
        // OR-ing in 1 sets the lowest bit of the first mask before normalising, so a stored 0
        // becomes 1; changed1 is normalised as stored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int c = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int minLines = this.minLines;
        Map items = this.items;
        RenderHelpers.basicText(this.text, this.modifier, this.style, this.onTextLayout, this.overflow, this.enabled, this.maxLines, minLines, items, composer, changed, c);
        return Unit.INSTANCE;
    }
}
