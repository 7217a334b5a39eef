// Cases of app.ui.ScreenLambda that R8 merged from Compose foundation's internals (kinds 14-16, 28 and the default: text context-menu popup content and item restart lambdas, SelectionContainer/DisableSelection restart lambdas); nothing in the app constructs these kinds. Moved out unchanged; not compiled.
package app.ui.merged;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import android.graphics.drawable.Drawable;

abstract class ScreenLambda {
    /**
     * Kinds other than 14, 15 and 16 return null.
     */
    Object kind14_16(int kind) {
        switch (kind) {
            case 14: {
                Q.q_2 pVar = (Q.q_2) composer;
                int ch = (Integer) changed;
                if (pVar.shouldExecute((ch & 3) != 2, ch & 1)) {
                    I.d scope = (I.d) ownerRef;
                    // The cached value is rebuilt when f(scope) is true or the slot holds Q.l_2.a;
                    // otherwise the stored one is used.
                    boolean needed = pVar.f(scope);
                    Object existing = pVar.Q();
                    // The derived state reading the context menu data is created once per scope
                    // instance and cached in the slot table, so later recompositions read it
                    // without rebuilding it.
                    if (needed || existing == Q.l_2.a) {
                        F0.q_2 fn = new F0.q_2(0, scope, I.d.class, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, 1);
                        existing = Q.r.q(fn);
                        pVar.o0(existing);
                    }
                    a1_2 liveData = (a1_2) existing;
                    // getValue runs on every pass, so the menu content gets the data current at
                    // that moment.
                    Object contextMenuData = liveData.getValue();
                    E.c_2 menuData = (E.c_2) contextMenuData;
                    G.l_2.a((E.g_2) titleView, menuData, pVar, 0);
                } else {
                    pVar.Y();
                }
                return unit;
            }
            case 15: {
                Q.q_2 pVar = (Q.q_2) composer;
                ((Integer) changed).intValue();
                // Flags 1 force recomposition without asserting anything about parameter
                // stability, unlike 49 or 55 elsewhere.
                int flags = Q.r.G(1);
                int k = flags;
                E.c_2 menuData = (E.c_2) titleView;
                G.l_2.a((E.g_2) ownerRef, menuData, pVar, k);
                return K3.o_2.a;
            }
            case 16: {
                Q.q_2 pVar = (Q.q_2) composer;
                ((Integer) changed).intValue();
                int flags = Q.r.G(49);
                int k = flags;
                Drawable drawable = (Drawable) titleView;
                G.p_2 provider = (G.p_2) ownerRef;
                provider.a(drawable, pVar, k);
                return K3.o_2.a;
            }
        }
        return null;
    }
    Object kind28_default(int kind) {
        // Every kind other than 28, lower ones included, takes the default branch and casts
        // ownerRef to e0.p_2. A mismatched field therefore fails with a ClassCastException instead
        // of returning null.
        switch (kind) {
            case 28: {
                Q.q_2 composer2 = (Q.q_2) composer;
                ((Integer) changed).intValue();
                int changedInt = Q.r.G(49);
                e0.m_2 modifier = (e0.m_2) ownerRef;
                Y.e_2 content = (Y.e_2) titleView;
                M.o0_2.b(modifier, content, composer2, changedInt);
                return unit;
            }
            // Any kind above 28 lands here and expects arg0 to be a modifier and arg1 a
            // composable.
            default: {
                Q.q_2 composer2 = (Q.q_2) composer;
                ((Integer) changed).intValue();
                int keymapFlags = Q.r.G(49);
                e0.p_2 modifier = (e0.p_2) ownerRef;
                Y.e_2 composables = (Y.e_2) titleView;
                M.o0_2.f(modifier, composables, composer2, keymapFlags);
                return unit;
            }
        }
        return null;
    }
}
