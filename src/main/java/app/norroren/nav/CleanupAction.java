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

    public CleanupAction(Object obj, Object obj2, Object obj3, int id) {
        this.kind = id;
        this.target = obj;
        this.key = obj2;
        this.store = obj3;
    }

    @Override
    public final void dispose() {
        // Kind picks which dispose work runs; target, key and store change meaning with each kind.
        switch (this.kind) {
            case 0: {
                NavRoute r = (NavRoute) this.target;
                String keySnapshot = (String) this.key;
                Object scope = Navigation.navScope;
                // The pending callback for this route is removed before it runs, so it fires at
                // most once.
                String strFormatRoute = RouteCodec.formatRoute(r);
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
                // A null snapshot key leaves the store unchanged.
                if (keySnapshot != null) {
                    ((HashMap) this.store).remove(keySnapshot);
                }
                return;
            }
            case 1: {
                androidx.lifecycle.s_2 owner = (androidx.lifecycle.s_2) this.target;
                if (owner != null) {
                    // The observer is detached first, and then the holder is moved to ON_DESTROY.
                    androidx.lifecycle.u_2 lifecycle = owner.f();
                    if (lifecycle != null) {
                        lifecycle.f((F0.c1_2) this.key);
                    }
                }
                androidx.lifecycle.m_2 event = androidx.lifecycle.m_2.ON_DESTROY;
                G1.a_2 stateHolder = (G1.a_2) this.store;
                stateHolder.e = event.a();
                stateHolder.a();
                return;
            }
            case 2: {
                b0.c_2 holder = (b0.c_2) this.target;
                j.L_2 registries = holder.e;
                Object key = this.key;
                // Saves only when the registry still maps the key to this holder, so a replaced
                // holder cannot overwrite newer state. An empty map removes the entry.
                if (registries.k(key) == ((b0.h_2) this.store)) {
                    Map map = ((b0.h_2) this.store).d();
                    boolean empty = map.isEmpty();
                    Map saved = holder.d;
                    if (empty) {
                        saved.remove(key);
                    } else {
                        saved.put(key, map);
                    }
                }
                return;
            }
            default: {
                c0.r stateMap = (c0.r) this.target;
                Object objKey = this.key;
                stateMap.remove(objKey);
                ((l.r) this.store).d.k(objKey);
                return;
            }
        }
    }
}
