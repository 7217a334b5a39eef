// Cases of app.norroren.nav.CleanupAction that R8 merged from Compose's and androidx internals (kinds 1, 2 and default: lifecycle-observer effect disposal, SaveableStateHolder registry disposal, state-map entry removal); nothing in the app constructs these kinds. Moved out unchanged; not compiled.
package app.norroren.nav.merged;

import app.core.RouteCodec;
import app.ui.Navigation;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.functions.Function0;

/**
 * dispose casts target, key and store according to kind, so a value of another type throws
 * ClassCastException.
 */
abstract class CleanupAction {
    int kind;
    Object key;
    Object store;
    Object target;

    void dispose() {
        // Each case returns on its own; any kind other than 1 or 2 goes to the default case.
        switch (this.kind) {
            case 1: {
                androidx.lifecycle.s_2 owner = (androidx.lifecycle.s_2) this.target;
                // A null owner or lifecycle only skips the detach; the state holder still gets the
                // ON_DESTROY value.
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
                // The key leaves the state map before it is passed to the store.
                stateMap.remove(objKey);
                ((l.r) this.store).d.k(objKey);
                return;
            }
        }
    }
}
