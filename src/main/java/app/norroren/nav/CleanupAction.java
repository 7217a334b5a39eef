/*
 * Holds the cleanup a Compose DisposableEffect runs when it leaves composition. For kind 0,
 * dispose formats the target route, then removes and runs any callback pending under that route
 * string, then drops the key from the store map. Every other kind throws.
 */
package app.norroren.nav;

import androidx.compose.runtime.DisposableEffectResult;
import app.core.RouteCodec;
import app.navigation.NavRoute;
import app.ui.Navigation;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class CleanupAction implements DisposableEffectResult {
    public final int kind;
    public final Object key;
    public final Object store;
    public final Object target;

    /**
     * Arguments land in target, key, store, then kind, which is not the field order. Kind 0 needs
     * a NavRoute, a String or null, and a HashMap.
     */
    public CleanupAction(Object obj, Object obj2, Object obj3, int id) {
        this.kind = id;
        this.target = obj;
        this.key = obj2;
        this.store = obj3;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0: {
                NavRoute r = (NavRoute) this.target;
                String keySnapshot = (String) this.key;
                Object scope = Navigation.navScope;
                String strFormatRoute = RouteCodec.formatRoute(r);
                // With no formatted route the callback step is skipped, but the key is still
                // removed.
                if (strFormatRoute != null) {
                    Function0 function0 = (Function0) Navigation.pendingCallbacks.remove(strFormatRoute);
                    if (function0 != null) {
                        // Errors from the pending callback are ignored.
                        try {
                            function0.invoke();
                        } catch (Throwable unused) {
                        }
                    }
                }
                // The key is removed only after the callback has run, so the store entry outlives
                // the callback.
                if (keySnapshot != null) {
                    ((HashMap) this.store).remove(keySnapshot);
                }
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
