// Cases of app.ui.ChatState that R8 merged from Compose foundation's and Material3's internals (variants 1 and 16: the text-field cursor modifier, a material3 labelled tooltip/menu item); nothing in the app constructs these variants. Moved out unchanged; not compiled.
package app.ui.merged;

import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * Each instance carries four captured values, first to fourth, which the variant methods cast to
 * the types they need. A value of the wrong type fails with a ClassCastException only when that
 * case runs.
 */
abstract class ChatState {
    /**
     * Returns the modifier for kind 1 and null for any other kind.
     */
    Object variant1(int kind) {
        switch (kind) {
            case 1: {
                e0.p_2 modifier = (e0.p_2) obj;
                Q.q_2 composer2 = (Q.q_2) obj2;
                ((Integer) obj3).intValue();
                composer2.e0(-84507373);
                // The cached K.m_2 is rebuilt whenever this local boolean flips, so it always
                // reflects the current value.
                boolean zBooleanValue = (Boolean) composer2.j(F0.u0_2.w);
                boolean zG = composer2.g(zBooleanValue);
                Object objQ = composer2.Q();
                Q.e_2 emptyMarker = Q.l_2.a;
                // A remembered slot is rebuilt when its key changed or when the slot is still
                // empty on first composition. Otherwise the stored object is reused.
                if (zG || objQ == emptyMarker) {
                    objQ = new K.m_2(zBooleanValue);
                    composer2.o0(objQ);
                }
                K.m_2 handleState = (K.m_2) objQ;
                l0.M_2 color = (l0.M_2) this.first;
                // A value of 16 in color.a is treated as "no color", and no drawing modifier is
                // attached in that case.
                boolean z = color.a != 16L;
                e0.p_2 modifierG;
                // A drawing modifier is produced only when all of these hold: the local flag is
                // true, textState.b() holds, P0.M_2.c(selection) holds and the color is set. Every
                // other path returns the plain modifier e0.m_2.a.
                if ((Boolean) ((F0.J0_2) composer2.j(F0.u0_2.t)).a.getValue()) {
                    B.u0_2 textState = (B.u0_2) this.second;
                    if (textState.b()) {
                        U0.x_2 textFieldValue = (U0.x_2) this.third;
                        long selection = textFieldValue.b;
                        if (P0.M_2.c(selection) && z) {
                            composer2.e0(-707487962);
                            P0.M_2 range = new P0.M_2(selection);
                            // The effect is keyed on handleState alone, so a new text or selection
                            // reuses it while a new handle state replaces it.
                            boolean handleChanged = composer2.h(handleState);
                            Object effect = composer2.Q();
                            if (handleChanged || effect == emptyMarker) {
                                effect = new B.J0_2(handleState, null);
                                composer2.o0(effect);
                            }
                            Q.r.g(textFieldValue.a, range, (W3.e_2) effect, composer2);
                            boolean handleChanged2 = composer2.h(handleState);
                            U0.q_2 offsetMapping = (U0.q_2) this.fourth;
                            // The draw block is keyed on all five inputs it captures. Dropping a
                            // key would leave it drawing with a stale value.
                            boolean changed = handleChanged2 | composer2.h(offsetMapping) | composer2.f(textFieldValue) | composer2.h(textState) | composer2.f(color);
                            Object block = composer2.Q();
                            if (changed || block == emptyMarker) {
                                B.I0_2 drawBlock = new B.I0_2(handleState, offsetMapping, textFieldValue, textState, color, 0);
                                composer2.o0(drawBlock);
                                block = drawBlock;
                            }
                            modifierG = i0.h_2.g(modifier, (W3.c_2) block);
                            // This closes the group opened with -707487962, before the outer group
                            // is closed below.
                            composer2.endReplaceGroup();
                        } else {
                            // All three fallback branches use the same group key so they share one
                            // slot layout.
                            composer2.e0(-705473241);
                            composer2.endReplaceGroup();
                            modifierG = e0.m_2.a;
                        }
                    } else {
                        composer2.e0(-705473241);
                        composer2.endReplaceGroup();
                        modifierG = e0.m_2.a;
                    }
                } else {
                    composer2.e0(-705473241);
                    composer2.endReplaceGroup();
                    modifierG = e0.m_2.a;
                }
                // This closes the group opened at the start of case 1, on every path.
                composer2.endReplaceGroup();
                return modifierG;
            }
        }
        return null;
    }
    Object variant16(int kind) {
        switch (kind) {
            case 16: {
                p.c_2 scope = (p.c_2) obj;
                Q.q_2 composer16 = (Q.q_2) obj2;
                int iIntValue15 = (Integer) obj3;
                // When the caller left the scope bits (mask 6) at zero, they are filled in here: 4
                // for changed, 2 for unchanged.
                if ((iIntValue15 & 6) == 0) {
                    iIntValue15 |= composer16.f(scope) ? 4 : 2;
                }
                // The body runs unless the flags mark the input as unchanged and the composer
                // allows skipping.
                if (composer16.shouldExecute((iIntValue15 & 19) != 18, iIntValue15 & 1)) {
                    // The label comes from invoking first with the composer. A blank label reaches
                    // t.b_2.c before anything is drawn.
                    String str10 = (String) ((W3.e_2) this.first).f(composer16, 0);
                    if (d4.i_2.v(str10)) {
                        t.b_2.c("Label must not be blank");
                    }
                    ((p.d) this.second).getClass();
                    // With scope flagged as changed (4), the value passed on below is 4 << 9 =
                    // 2048, which lies inside the 7168 mask.
                    Y.e_2 composableLambda = p.b_2.a;
                    // Shifting the flags left by 9 and masking with 7168 moves the scope's
                    // three-bit state into the slot the callee expects for its fourth argument.
                    composableLambda.j(str10, Boolean.TRUE, scope, (W3.f_2) this.third, (W3.a_2) this.fourth, composer16, (iIntValue15 << 9) & 7168);
                } else {
                    composer16.Y();
                }
                return K3.o_2.a;
            }
        }
        return null;
    }
    /**
     * This builds variant 16. label must yield a non-blank string when invoked.
     */
    public ChatState(W3.e_2 label, p.d owner, W3.f_2 content, W3.a_2 onClick) {
        // The four arguments land in first to fourth in this order, which is the order variant16
        // casts them back.
        this.variant = 16;
        this.first = label;
        this.second = owner;
        this.third = content;
        this.fourth = onClick;
    }

}
