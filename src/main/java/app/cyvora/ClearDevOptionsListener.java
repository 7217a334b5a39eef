/*
 * Runs when its Compose effect is disposed. It clears Navigation.pendingResult only when the key
 * stored first is "nova_dev_options_page". Results for other pages, or a null pending result, stay
 * as they are.
 */
package app.cyvora;

import androidx.compose.runtime.DisposableEffectResult;

import app.ui.Navigation;

import kotlin.jvm.internal.Intrinsics;

public final class ClearDevOptionsListener implements DisposableEffectResult {
    @Override
    public final void dispose() {
        kotlin.Pair pending = Navigation.pendingResult;
        boolean shouldClear = Intrinsics.areEqual(pending != null ? (String) pending.getFirst() : null, "nova_dev_options_page");
        if (shouldClear) {
            Navigation.pendingResult = null;
        }
    }
}
