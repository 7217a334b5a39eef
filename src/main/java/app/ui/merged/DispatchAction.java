// Cases of app.ui.DispatchAction that R8 merged from Compose foundation's internals (variants 1 and 26: the SelectionContainer restart lambda over the selection manager, ScrollingLogic's scroll-by-remainder step); nothing in the app constructs these variants. Moved out unchanged; not compiled.
package app.ui.merged;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import M.H0;
import fling.e1_2;
import fling.h1_2;

abstract class DispatchAction {
    /**
     * Each case casts the shared fields to the types its kind stored; using a field from another
     * kind throws ClassCastException.
     */
    Object variant1(int kind) {
        switch (kind) {
            case 1: {
                Q.q_2 adapter = (Q.q_2) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int changed = Q.r.G(385);
                H0 wrapperLambda = (H0) value;
                Y.e_2 content = (Y.e_2) extra;
                B.r0_2.h((e0.p_2) owner, wrapperLambda, content, adapter, changed);
                return K3.o_2.a;
            }

        }
        // Kinds not handled here return null rather than the unit value K3.o_2.a.
        return null;
    }
    Object variant26(int kind) {
        switch (kind) {
            case 26: {
                // target is unboxed from a Float, so a null richAdapter throws
                // NullPointerException here.
                float target = (Float) richAdapter;
                ((Float) resourceCleaner).getClass();
                X3.q_2 consumed = (X3.q_2) owner;
                // Scrolls only the part of the target not yet consumed; e.g. target 30 with 12
                // already consumed requests 18.
                float delta = target - consumed.d;
                h1_2 policy = (h1_2) value;
                long offset = policy.h(policy.d(delta));
                h1_2 scope = ((e1_2) extra).a;
                // The scope's result goes back through the same policy, so scrolled is in the
                // units of target and consumed.d.
                float scrolled = policy.d(policy.g(scope.c(scope.k, offset, 1)));
                // Adds what the scope actually scrolled, which may be less than requested, so the
                // next call retries the remainder.
                consumed.d += scrolled;
                return K3.o_2.a;
            }

        }
        return null;
    }
}
