package app.ui2;

import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import com.norroren.app.R;

// Clickable card row: optional icon, title, subtitle, hint, optional note and a trailing arrow.
public final class ProfileInfoCard implements W3.f_2 {
    public final W3.a_2 onClick;
    public final int iconResId;
    public final DhColors colors;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final String note;

    public ProfileInfoCard(W3.a_2 function0, int i, DhColors dhColors, String str, String str2, String str3, String str4) {
        this.onClick = function0;
        this.iconResId = i;
        this.colors = dhColors;
        this.title = str;
        this.subtitle = str2;
        this.hint = str3;
        this.note = str4;
    }

    /**
     * Draws the card body inside a Card scope; the third argument carries change flags, and bit 0
     * plus the 17 mask decide whether composition can be skipped.
     */
    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        K3.o_2 unit;
        u.v_2 cardScope = (u.v_2) obj;
        Q.q_2 composer = (Q.q_2) obj2;
        int intValue = (Integer) obj3;
        X3.j_2.e(cardScope, "$this$Card");
        // When the flags show nothing changed and skipping is allowed, the else branch skips the
        // whole group instead of re-emitting it.
        if (composer.V(intValue & 1, (intValue & 17) != 16)) {
            e0.m_2 modifierCompanion = e0.m_2.a;
            u.y_2 fillMaxWidth = u.g0_2.a;
            // The same 12 is reused as the gap after the icon, so padding and icon spacing stay
            // equal when one is edited.
            float horizontalPadding = 12;
            e0.p_2 n = u.b_2.n(fillMaxWidth, horizontalPadding, 10);
            C0.O_2 measureResultD = u.n_2.d(e0.c_2.d, false);
            int i = Long.hashCode(composer.T);
            Q.o0_2 compositionScopeE = composer.l();
            e0.p_2 modifier2 = e0.a_2.c(composer, n);
            E0.h_2.a.getClass();
            E0.B_2 composeKey = E0.g_2.b;
            // Each layout node is opened by the same steps: start the node, create it on first
            // insert or reuse it, then set measure policy, locals, key hash and modifier. Dropping
            // or reordering a step breaks node reuse.
            composer.h0();
            if (composer.S) {
                composer.k(composeKey);
            } else {
                composer.r0();
            }
            E0.f_2 setMeasurePolicy = E0.g_2.e;
            Q.r.D(composer, setMeasurePolicy, measureResultD);
            E0.f_2 setLocalMap = E0.g_2.d;
            Q.r.D(composer, setLocalMap, compositionScopeE);
            E0.f_2 composerSetter = E0.g_2.f;
            Q.r.u(composer, Integer.valueOf(i), composerSetter);
            E0.e_2 composerUpdater = E0.g_2.g;
            Q.r.z(composer, composerUpdater);
            E0.f_2 composerSetter2 = E0.g_2.c;
            Q.r.D(composer, composerSetter2, modifier2);
            // The clickable modifier wraps the inner row, so the whole row width, not only the
            // text, responds to onClick.
            e0.p_2 modifierClickable = o3.y_2.a(fillMaxWidth, this.onClick, composer, 6);
            e0.g_2 verticalAlignment = e0.c_2.n;
            u.d0_2 measurePolicyA = u.c0_2.a(u.h_2.a, verticalAlignment, composer, 48);
            int i3 = Long.hashCode(composer.T);
            Q.o0_2 compositionScopeE2 = composer.l();
            e0.p_2 modifier3 = e0.a_2.c(composer, modifierClickable);
            composer.h0();
            if (composer.S) {
                composer.k(composeKey);
            } else {
                composer.r0();
            }
            Q.r.D(composer, setMeasurePolicy, measurePolicyA);
            Q.r.D(composer, setLocalMap, compositionScopeE2);
            l.a_2.r(i3, composer, composerSetter, composer, composerUpdater);
            Q.r.D(composer, composerSetter2, modifier3);
            ComponentStyle componentStyle = ComponentStyle.OUTLINED;
            int i5 = this.iconResId;
            DhColors obj9 = this.colors;
            // iconResId 0 means no icon; the row then starts directly with the text column and no
            // leading gap.
            if (i5 != 0) {
                // Both branches open a group with distinct keys so the composer can tell the icon
                // and no-icon layouts apart; the close at 89 matches either branch.
                composer.e0(1046214370);
                componentStyle.IconGlyph(i5, 20.0f, obj9.accent, null, composer, 24624, 8);
                u.b_2.c(composer, u.g0_2.n(modifierCompanion, horizontalPadding));
            } else {
                composer.e0(1043185360);
            }
            composer.q(false);
            // A constant weight of 1.0 always passes this check; it stays only as the guard the
            // weight call requires.
            if (!(1.0f > 0.0d)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill makes the text column take all space left between icon and arrow,
            // pushing the arrow to the trailing edge.
            u.N_2 weightModifier = new u.N_2(1.0f, true);
            u.u_2 measurePolicy2K = u.t_2.a(u.h_2.c, e0.c_2.p, composer, 0);
            int i6 = Long.hashCode(composer.T);
            Q.o0_2 compositionScopeE3 = composer.l();
            e0.p_2 modifier5 = e0.a_2.c(composer, weightModifier);
            composer.h0();
            if (composer.S) {
                composer.k(composeKey);
            } else {
                composer.r0();
            }
            Q.r.D(composer, setMeasurePolicy, measurePolicy2K);
            Q.r.D(composer, setLocalMap, compositionScopeE3);
            l.a_2.r(i6, composer, composerSetter, composer, composerUpdater);
            Q.r.D(composer, composerSetter2, modifier5);
            long accent = obj9.accent;
            // The 4294967296L argument marks the unit as sp, so these sizes are 12 sp title, 20 sp
            // subtitle and 12 sp hint.
            long titleSize = o3.r5.d(4294967296L, 12.0f);
            Q.B_2 titleFontLocal = NorrorenTheme.LocalTitleFont;
            T0.e_2 titleFont = (T0.e_2) composer.j(titleFontLocal);
            T0.l_2 fontWeight = T0.l_2.h;
            N.j0_2.a(this.title, null, accent, titleSize, fontWeight, titleFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261930);
            float smallGap = 2;
            u.b_2.c(composer, u.g0_2.f(modifierCompanion, smallGap));
            long subtitleSize = o3.r5.d(4294967296L, 20.0f);
            T0.e_2 subtitleFont = (T0.e_2) composer.j(titleFontLocal);
            N.j0_2.a(this.subtitle, null, obj9.title, subtitleSize, fontWeight, subtitleFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261930);
            u.b_2.c(composer, u.g0_2.f(modifierCompanion, 4));
            long hintSize = o3.r5.d(4294967296L, 12.0f);
            Q.B_2 bodyFontLocal = NorrorenTheme.LocalBodyFont;
            T0.e_2 hintFont = (T0.e_2) composer.j(bodyFontLocal);
            N.j0_2.a(this.hint, null, obj9.subtitle, hintSize, null, hintFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
            String note = this.note;
            // Note is drawn only when non-empty; a null note would throw here, so callers must
            // pass an empty string instead.
            if (note.length() > 0) {
                composer.e0(-1737333640);
                u.b_2.c(composer, u.g0_2.f(modifierCompanion, smallGap));
                long noteSize = o3.r5.d(4294967296L, 12.0f);
                T0.e_2 noteFont = (T0.e_2) composer.j(bodyFontLocal);
                N.j0_2.a(note, null, obj9.subtitle, noteSize, null, noteFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
            } else {
                composer.e0(-1741608230);
            }
            // Closes the note group, then the text column; the arrow is placed after so it sits in
            // the outer row.
            composer.q(false);
            composer.q(true);
            componentStyle.IconGlyph(R.drawable.arrow_forward_ios_24, 20.0f, obj9.subtitle, null, composer, 24630, 8);
            // These two closes end the clickable row and the outer padded box, in reverse order of
            // opening.
            composer.q(true);
            composer.q(true);
            unit = K3.o_2.a;
        } else {
            composer.Y();
            unit = K3.o_2.a;
        }
        return unit;
    }
}
