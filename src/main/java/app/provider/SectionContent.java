package app.provider;

import Q.Z_2;

import app.core.ClickableKt;
import app.sheet.StateAction;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.ui2.StateSetterAction;

/**
 * Small composable lambdas for a section header. kind picks one: 0 is the show/hide text toggle, 1
 * is the character counter, and anything else is an icon button.
 */
public final class SectionContent implements W3.e_2 {
    public final int kind;
    public final DhColors theme;
    public final Z_2 hiddenState;

    public SectionContent(DhColors theme, Z_2 hiddenState, int kind) {
        this.kind = kind;
        this.theme = theme;
        this.hiddenState = hiddenState;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Q.q_2 composer = (Q.q_2) obj;
                    int intValue = (Integer) obj2;
                    // Low bits of the changed mask: rendering is skipped only when nothing changed
                    // and the composer allows skipping.
                    if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                        Z_2 hidden = this.hiddenState;
                        String label = ((Boolean) hidden.getValue()).booleanValue() ? "\u9690\u85cf" : "\u663e\u793a";
                        e0.m_2 modifier = e0.m_2.a;
                        Object toggle = composer.Q();
                        // The toggle action is created once and kept in the composer slot, so
                        // recomposition reuses the same instance.
                        if (toggle == Q.l_2.a) {
                            toggle = new StateSetterAction(hidden, 4);
                            composer.o0(toggle);
                        }
                        N.j0_2.a(label, ClickableKt.clickableWithPressIndication(modifier, (W3.a_2) toggle, composer, 54),
                                this.theme.accent, o3.r5.d(4294967296L, 12.0F), null,
                                (T0.e_2) composer.j(NorrorenTheme.accentFont), 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 24576, 0, 261992);
                    } else {
                        composer.Y();
                    }
                    return K3.o_2.a;
                }
            case 1:
                {
                    Q.q_2 composer = (Q.q_2) obj;
                    int intValue = (Integer) obj2;
                    if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                        // Shows the current length over 60, for example "12/60". This branch reads
                        // hiddenState as a String, not a Boolean.
                        N.j0_2.a(l.a_2.g(((String) this.hiddenState.getValue()).length(), "/60"), null, this.theme.hint,
                                o3.r5.d(4294967296L, 12.0F), null, (T0.e_2) composer.j(NorrorenTheme.hintFont), 0L,
                                null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
                    } else {
                        composer.Y();
                    }
                    return K3.o_2.a;
                }
            default:
                {
                    Q.q_2 composer = (Q.q_2) obj;
                    int intValue = (Integer) obj2;
                    if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                        ComponentStyle componentStyle = ComponentStyle.OUTLINED;
                        long tint = this.theme.subtitle;
                        Object toggle = composer.Q();
                        if (toggle == Q.l_2.a) {
                            // The action is remembered once per composition, like the toggle in
                            // case 0.
                            toggle = new StateAction(this.hiddenState, 12);
                            composer.o0(toggle);
                        }
                        componentStyle.Avatar(2131165326, 16.0F, tint, null, null, null, (W3.a_2) toggle, composer,
                                14155830, 56);
                    } else {
                        composer.Y();
                    }
                    return K3.o_2.a;
                }
        }
    }
}
