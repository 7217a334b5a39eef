// Cases of app.ui2.ActionLambda2 that R8 merged from Compose foundation's internals (kind 10 and its constructor: the text context menu's anchored popup box, a Box that tracks its layout coordinates and hands a dismiss callback to the private context-menu host I.c_2); nothing in the app constructs this kind. Moved out unchanged; not compiled.
package app.ui2.merged;

import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import app.ui.AlignmentValues;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.ComposeValues;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import app.ui.NodeShims;
import app.ui.RuntimeShims;
import kotlin.Unit;
import app.cyvora.StateAction;
import provider.StateLambda;

abstract class ActionLambda2 {
    /**
     * This constructor always sets kind 10. It fills the slots with a modifier, a state, the
     * content lambda and a host whose b(...) is called after the content.
     */
    public ActionLambda2(e0.p_2 modifier, Q.Z_2 mutableState, Y.e_2 composableLambda, I.c_2 contentHost) {
        this.kind = 10;
        this.target = modifier;
        this.payload = mutableState;
        this.label = composableLambda;
        this.callback = contentHost;
    }

    Object kind10(Object obj, Object obj2) {
        switch (kind) {
            case 10:
                Q.q_2 composer4 = (Q.q_2) obj;
                int intValue3 = ((Number) obj2).intValue();
                // When bits 0-1 equal 2, the group may be skipped and Y() jumps to its end. Bit 0
                // is passed to V separately.
                if (!composer4.V(intValue3 & 1, (intValue3 & 3) != 2)) {
                    composer4.Y();
                    break;
                } else {
                    // Remember pattern. A slot equal to the empty marker means first composition,
                    // so the lambda is built once and stored with o0. Later passes reuse the
                    // stored instance.
                    Object remembered = composer4.Q();
                    Q.e_2 emptyMarker = Q.l_2.a;
                    Q.Z_2 state = (Q.Z_2) payload;
                    if (remembered == emptyMarker) {
                        // Built with no keys, so this lambda keeps the first state instance for as
                        // long as this slot lives.
                        remembered = new StateLambda(state, 26);
                        composer4.o0(remembered);
                    }
                    e0.p_2 modifier = C0.x_2.k((e0.p_2) target, (W3.c_2) remembered);
                    C0.O_2 measurePolicy = u.n_2.d(e0.c_2.d, true);
                    // The node setup below runs in a fixed order: h0, then create (k) or reuse
                    // (r0) depending on S, then the properties. Calls must stay in this order and
                    // be closed by q(true).
                    int hashCode = Long.hashCode(composer4.T);
                    Q.o0_2 scope = composer4.l();
                    e0.p_2 materialized = e0.a_2.c(composer4, modifier);
                    E0.h_2.a.getClass();
                    E0.B_2 factory = E0.g_2.b;
                    composer4.h0();
                    // S set means the node is being inserted and is created from the factory.
                    // Otherwise the existing node is reused and only its properties are updated
                    // below.
                    if (composer4.S) {
                        composer4.k(factory);
                    } else {
                        composer4.r0();
                    }
                    Q.r.D(composer4, E0.g_2.e, measurePolicy);
                    Q.r.D(composer4, E0.g_2.d, scope);
                    Q.r.u(composer4, hashCode, E0.g_2.f);
                    Q.r.z(composer4, E0.g_2.g);
                    Q.r.D(composer4, E0.g_2.c, materialized);
                    ((Y.e_2) label).f(composer4, 0);
                    // This second slot is read after the content has composed. Moving it before
                    // the content would swap which slot each remembered value comes from.
                    Object remembered2 = composer4.Q();
                    if (remembered2 == emptyMarker) {
                        remembered2 = new StateAction(state, 22);
                        composer4.o0(remembered2);
                    }
                    ((I.c_2) callback).b((W3.a_2) remembered2, composer4, 6);
                    // Closes the node group opened by h0. The content and the host call both sit
                    // inside it.
                    composer4.q(true);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
