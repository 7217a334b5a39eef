package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import androidx.compose.runtime.DisposableEffectResult;
import app.ui.Navigation;

/**
 * Clears the route only when it is still "doll:add", so any other route is kept.
 */
public final class ClearDollAddRequest implements DisposableEffectResult {
    // Drops the pending "doll:add" route when the effect is disposed
    @Override
    public final void dispose() {
        Pair arg$iv = Navigation.navScope;
        if (Intrinsics.areEqual(arg$iv != null ? (String) arg$iv.getFirst() : null, "doll:add")) {
            Navigation.navScope = null;
        }
    }
}
