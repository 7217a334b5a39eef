package app.cyvora;

import app.core.ClickableKt;

import app.core.ColorAlpha;

import app.ui.ComponentStyle;

import app.ui.DhColors;

import app.ui.NorrorenTheme;

/**
 * Card row for a text-to-text streaming model: a weighted column with the title and chips, then a
 * 36-size trailing icon.
 */
public final class TextStreamCard implements W3.f_2 {
    public final boolean compact;
    public final W3.a_2 onClick;
    public final DhColors resources;
    public final String title;

    public TextStreamCard(boolean z, W3.a_2 function0, DhColors dhColors, String str) {
        this.compact = z;
        this.onClick = function0;
        this.resources = dhColors;
        this.title = str;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        u.v_2 Card = (u.v_2) obj;
        Q.q_2 composer = (Q.q_2) obj2;
        int iIntValue = ((Integer) obj3).intValue();
        X3.j_2.e(Card, "$this$Card");
        if (composer.V(iIntValue & 1, (iIntValue & 0x11) != 16)) {
            e0.m_2 fillModifiers = e0.m_2.a;
            u.y_2 fillMaxWidth = u.g0_2.a;
            e0.g_2 centerVertically = e0.c_2.n;
            u.r horizontalArrangement = u.h_2.a;
            u.d0_2 rowPolicy = u.c0_2.a(horizontalArrangement, centerVertically, composer, 48);
            int iHashCode = Long.hashCode(composer.T);
            Q.o0_2 compositionScopeL = composer.l();
            e0.p_2 modifierC = e0.a_2.c(composer, fillMaxWidth);
            E0.h_2.a.getClass();
            E0.B_2 composeKey = E0.g_2.b;
            composer.h0();
            if (composer.S) {
                composer.k(composeKey);
            } else {
                composer.r0();
            }
            E0.f_2 setMeasurePolicy = E0.g_2.e;
            Q.r.D(composer, setMeasurePolicy, rowPolicy);
            E0.f_2 setCompositionScope = E0.g_2.d;
            Q.r.D(composer, setCompositionScope, compositionScopeL);
            Integer hashKey = iHashCode;
            E0.f_2 setHash = E0.g_2.f;
            Q.r.u(composer, hashKey, setHash);
            E0.e_2 initializer = E0.g_2.g;
            Q.r.z(composer, initializer);
            E0.f_2 setModifier = E0.g_2.c;
            Q.r.D(composer, setModifier, modifierC);
            // Weight guard. With the constant 1.0F it never fires.
            if (!(1.0F > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill=true lets the column take all the width left over after the icon.
            u.N_2 weight = new u.N_2(1.0F, true);
            u.u_2 columnPolicy = u.t_2.a(u.h_2.c, e0.c_2.p, composer, 0);
            int iHashCode2 = Long.hashCode(composer.T);
            Q.o0_2 compositionScopeL2 = composer.l();
            e0.p_2 modifierC2 = e0.a_2.c(composer, weight);
            composer.h0();
            if (composer.S) {
                composer.k(composeKey);
            } else {
                composer.r0();
            }
            Q.r.D(composer, setMeasurePolicy, columnPolicy);
            Q.r.D(composer, setCompositionScope, compositionScopeL2);
            l.a_2.r(iHashCode2, composer, setHash, composer, initializer);
            Q.r.D(composer, setModifier, modifierC2);
            DhColors dhColors = this.resources;
            long j = dhColors.title;
            long titleSize = ColorAlpha.pack(4294967296L, 15.0F);
            T0.e_2 typography = (T0.e_2) composer.j(NorrorenTheme.typographyLocal);
            // The title is limited to one line, so long titles are cut short and do not wrap.
            N.j0_2.a(title, null, j, titleSize, null, typography, 0L, null, 0L, 2, false, 1, 0, null, composer, 24576,
                    24960, 241514);
            e0.p_2 modifierQ = u.b_2.q(fillModifiers, 0.0F, 5, 0.0F, 0.0F, 13);
            u.d0_2 chipRowPolicy = u.c0_2.a(horizontalArrangement, centerVertically, composer, 54);
            int iHashCode3 = Long.hashCode(composer.T);
            Q.o0_2 compositionScopeL3 = composer.l();
            e0.p_2 modifierC3 = e0.a_2.c(composer, modifierQ);
            composer.h0();
            if (composer.S) {
                composer.k(composeKey);
            } else {
                composer.r0();
            }
            Q.r.D(composer, setMeasurePolicy, chipRowPolicy);
            Q.r.D(composer, setCompositionScope, compositionScopeL3);
            l.a_2.r(iHashCode3, composer, setHash, composer, initializer);
            Q.r.D(composer, setModifier, modifierC3);
            ComponentStyle filled = ComponentStyle.FILLED;
            long chatChipBg = dhColors.chatChipBg;
            filled.Caption("文本 > 文本", dhColors.chatChipFg, chatChipBg, null, composer, 24582);
            u.b_2.c(composer, u.g0_2.n(fillModifiers, 6));
            long soft = dhColors.soft;
            filled.Caption("流式", dhColors.subtitle, soft, null, composer, 24582);
            // The first q(true) closes the chip row and the second closes the column, in the
            // reverse of the order they were opened.
            composer.q(true);
            composer.q(true);
            ComponentStyle outlined = ComponentStyle.OUTLINED;
            e0.h_2 center = e0.c_2.h;
            // In compact mode the trailing icon is static; otherwise it is clickable.
            if (compact) {
                composer.e0(801991340);
                e0.p_2 iconModifier = u.g0_2.j(fillModifiers, 36);
                C0.O_2 boxPolicy = u.n_2.d(center, false);
                int iHashCode4 = Long.hashCode(composer.T);
                Q.o0_2 compositionScopeL4 = composer.l();
                e0.p_2 modifierC4 = e0.a_2.c(composer, iconModifier);
                composer.h0();
                if (composer.S) {
                    composer.k(composeKey);
                } else {
                    composer.r0();
                }
                Q.r.D(composer, setMeasurePolicy, boxPolicy);
                Q.r.D(composer, setCompositionScope, compositionScopeL4);
                l.a_2.r(iHashCode4, composer, setHash, composer, initializer);
                Q.r.D(composer, setModifier, modifierC4);
                outlined.IconGlyph(2131165315, 20.0F, dhColors.hint, null, composer, 24630, 8);
                composer.q(true);
                composer.q(false);
            } else {
                composer.e0(802303169);
                e0.p_2 iconModifier = ClickableKt.clickable(u.g0_2.j(fillModifiers, 36), onClick, composer, 6);
                C0.O_2 boxPolicy = u.n_2.d(center, false);
                int iHashCode4 = Long.hashCode(composer.T);
                Q.o0_2 compositionScopeL4 = composer.l();
                e0.p_2 modifierC4 = e0.a_2.c(composer, iconModifier);
                composer.h0();
                if (composer.S) {
                    composer.k(composeKey);
                } else {
                    composer.r0();
                }
                Q.r.D(composer, setMeasurePolicy, boxPolicy);
                Q.r.D(composer, setCompositionScope, compositionScopeL4);
                l.a_2.r(iHashCode4, composer, setHash, composer, initializer);
                Q.r.D(composer, setModifier, modifierC4);
                outlined.IconGlyph(2131165388, 20.0F, dhColors.accent, null, composer, 24630, 8);
                composer.q(true);
                composer.q(false);
            }
            // Closes the outer row.
            composer.q(true);
        } else {
            composer.Y();
        }
        return K3.o_2.a;
    }
}
