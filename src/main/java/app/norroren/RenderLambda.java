/*
 * Compose invokes this each time the cursor handle's scope recomposes, redrawing it with the same
 * captured arguments.
 */
package app.norroren;

import androidx.compose.foundation.text.CursorHandleParts;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Forwards a recomposition call to CursorHandleParts.CursorHandle with the captured state, modifier and token.
 */
public final class RenderLambda implements Function2 {
    public final OffsetProvider chatState;
    public final Modifier modifier;
    public final long tokenId;

    public RenderLambda(OffsetProvider chatState, Modifier modifier, long tokenId, int unused) {
        this.chatState = chatState;
        this.modifier = modifier;
        this.tokenId = tokenId;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        ((Integer) unused).intValue();
        // A fixed value of 1 is passed through updateChangedFlags to form the changed bitmask.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        CursorHandleParts.CursorHandle(this.chatState, this.modifier, this.tokenId, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
