// Cases of app.ui.ScreenBinder that R8 merged from Compose foundation's internals (kind 6: the text context-menu anchor box, placing its content and calling the context-menu provider I.c_2); nothing in the app constructs this kind. Moved out unchanged; not compiled.
package app.ui.merged;

import androidx.compose.ui.layout.OnPlacedModifierKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.provider.ColorTextField;

abstract class ScreenBinder {
    /**
     * Only kind 6 has a body here; any other kind falls through and returns null.
     */
    Object kind6(int kind) {
        switch (kind) {
            case 6: {
                Q.q_2 composer = (Q.q_2) a;
                int pmask = (Integer) b;
                // The body runs unless pmask & 3 equals 2 and the shouldExecute check lets it
                // skip; otherwise the else branch runs instead.
                if (composer.shouldExecute((pmask & 3) != 2, pmask & 1)) {
                    // The ColorTextField callback is remembered once, with no keys, so it always
                    // captures the first state object it was given.
                    Object rm = composer.Q();
                    // A new ColorTextField is built and stored with o0 only when Q() returns
                    // Q.l_2.a; any other stored value is reused as is.
                    if (rm == Q.l_2.a) {
                        Q.Z_2 state = (Q.Z_2) owner;
                        rm = new ColorTextField(state, 2);
                        composer.o0(rm);
                    }
                    W3.c_2 onPlaced = (W3.c_2) rm;
                    e0.p_2 mod = C0.x_2.k((e0.p_2) extra, onPlaced);
                    C0.O_2 boxMeasure = u.n_2.d(e0.c_2.d, true);
                    // The long key hash is folded to an int as (int)(v ^ (v >>> 32)), so
                    // 0x1_00000002 becomes 1 ^ 2 = 3.
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    Q.o0_2 locals = composer.l();
                    e0.p_2 nodeModifier = e0.a_2.c(composer, mod);
                    E0.h_2.a.getClass();
                    E0.B_2 factory = E0.g_2.b;
                    // The node is opened first, built from factory when inserting and reused
                    // otherwise, so the Q.r calls below update this node before endNode closes it.
                    composer.h0();
                    if (composer.getInserting()) {
                        composer.k(factory);
                    } else {
                        composer.r0();
                    }
                    Q.r.D(composer, E0.g_2.e, boxMeasure);
                    Q.r.D(composer, E0.g_2.d, locals);
                    Q.r.u(composer, hashCode, E0.g_2.f);
                    Q.r.z(composer, E0.g_2.g);
                    Q.r.D(composer, E0.g_2.c, nodeModifier);
                    // The child content is invoked with flags of 0, and the I.c_2 content
                    // afterwards receives flags of 6, before the node is closed.
                    Integer zero = 0;
                    ((Y.e_2) context).f(composer, zero);
                    ((I.c_2) payload).b((W3.a_2) handler, composer, 6);
                    composer.endNode();
                } else {
                    composer.Y();
                }
                // K3.o_2.a is returned whether the body ran or was skipped.
                return K3.o_2.a;
            }
        }
        return null;
    }
    /**
     * Kind is fixed at 6; it wraps the box layout with an onPlaced callback that is bound to the
     * owner state.
     */
    public ScreenBinder(e0.p_2 extra, Q.Z_2 owner, Y.e_2 context, I.c_2 payload, W3.a_2 handler) {
        // kind6 only answers kind 6, so this constructor always sets that kind.
        this.kind = 6;
        this.extra = extra;
        this.owner = owner;
        this.context = context;
        this.payload = payload;
        this.handler = handler;
    }

}
