package app.ui;

import app.core.r5;

/**
 * Composable body for a rounded sheet card showing a title, a leading icon, and optional label and
 * subtitle rows. Each node group opened here must be closed in the same order on every path.
 */
public final class LabeledItemContent implements W3.e_2 {

    public final DhColors item;
    public final String title;
    public final String subtitle;
    public final String label;
    public final ui.content.ContentColors colors;
    public final W3.f_2 leadingIcon;
    public final W3.a_2 onClick;
    public final W3.a_2 onLongClick;
    public final W3.a_2 onRemove;

    public LabeledItemContent(
            DhColors item,
            String title,
            String subtitle,
            String label,
            W3.f_2 leadingIcon,
            W3.a_2 onClick,
            W3.a_2 onLongClick,
            ui.content.ContentColors colors,
            W3.a_2 onRemove) {
        this.item = item;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.colors = colors;
        this.onRemove = onRemove;
    }

    @Override
    public final Object f(Object composer, Object changed) {
        Q.q_2 pVar = (Q.q_2) composer;
        int ch = (Integer) changed;
        // Skips the whole body when the changed bits say nothing changed and the composer allows
        // skipping: bit 0 forces a run, and (ch & 3) == 2 means unchanged.
        if (!pVar.V(ch & 1, (ch & 3) != 2)) {
            pVar.Y();
            return K3.o_2.a;
        }

        e0.m_2 fill = e0.m_2.a;
        u.y_2 aVar = u.g0_2.a;
        // Builds the card modifier: 16dp rounded clip, the item's sheet colour as background, then
        // padding of 18 on left, top and right and 14 at the bottom.
        e0.p_2 rowMod = i0.h_2.c(aVar, A.e_2.a(16));
        rowMod = o.A_2.e(rowMod, item.sheet, l0.z_2.b);
        rowMod = u.b_2.p(rowMod, 18, 18, 18, 14);
        u.c_2 dVar = u.h_2.c;
        e0.f_2 cVar = e0.c_2.p;
        u.u_2 rowMeasure = u.t_2.a(dVar, cVar, pVar, 0);
        int rowUuid = Long.hashCode(pVar.T);
        Q.o0_2 rowUuidSource = pVar.l();
        e0.p_2 rowModifier = e0.a_2.c(pVar, rowMod);
        E0.B_2 yVar = E0.g_2.b;
        // Starts a reusable node. On first composition it is created with yVar, otherwise the
        // existing node is reused; the setters below then push measure policy, locals, hash and
        // modifier.
        pVar.h0();
        if (pVar.S) {
            pVar.k(yVar);
        } else {
            pVar.r0();
        }
        Q.r.D(pVar, E0.g_2.e, rowMeasure);
        Q.r.D(pVar, E0.g_2.d, rowUuidSource);
        E0.f_2 dep = E0.g_2.f;
        Q.r.u(pVar, rowUuid, dep);
        E0.e_2 reuseDep = E0.g_2.g;
        Q.r.z(pVar, reuseDep);
        Q.r.D(pVar, E0.g_2.c, rowModifier);
        e0.m_2 rowContent = fill;
        N.j0_2.a(
                title,
                null,
                item.title,
                r5.c(16),
                T0.l_2.h,
                (T0.e_2) pVar.j(NorrorenTheme.fontLocal),
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                pVar,
                1597440,
                0,
                261930);
        // The icon column gets 12 top padding. The mask 13 leaves only the top value as given, so
        // the other sides keep their defaults.
        e0.p_2 column2Mod = u.b_2.q(rowContent, 0f, 12, 0f, 0f, 13);
        u.u_2 column2Measure = u.t_2.a(dVar, cVar, pVar, 0);
        int column2Uuid = Long.hashCode(pVar.T);
        Q.o0_2 column2UuidSource = pVar.l();
        e0.p_2 column2Modifier = e0.a_2.c(pVar, column2Mod);
        pVar.h0();
        if (pVar.S) {
            pVar.k(yVar);
        } else {
            pVar.r0();
        }
        Q.r.D(pVar, E0.g_2.e, column2Measure);
        Q.r.D(pVar, E0.g_2.d, column2UuidSource);
        l.a_2.r(column2Uuid, pVar, dep, pVar, reuseDep);
        Q.r.D(pVar, E0.g_2.c, column2Modifier);
        leadingIcon.e(u.v_2.a, pVar, 6);
        // Closes the icon column opened at line 98.
        pVar.q(true);

        // With neither subtitle nor label there is no trailing column. The extra q calls close the
        // open group and the outer row, so the early return stays balanced.
        if (subtitle == null && label == null) {
            pVar.e0(-89909017);
            pVar.q(false);
            pVar.q(true);
            return K3.o_2.a;
        }

        pVar.e0(-72844509);
        e0.p_2 titleMod = u.b_2.q(aVar, 0f, 18, 0f, 0f, 13);
        e0.g_2 dVar2 = e0.c_2.n;
        u.d0_2 column3Measure = u.c0_2.a(u.h_2.a, dVar2, pVar, 48);
        int column3Uuid = Long.hashCode(pVar.T);
        Q.o0_2 column3UuidSource = pVar.l();
        e0.p_2 column3Modifier = e0.a_2.c(pVar, titleMod);
        pVar.h0();
        if (pVar.S) {
            pVar.k(yVar);
        } else {
            pVar.r0();
        }
        Q.r.D(pVar, E0.g_2.e, column3Measure);
        Q.r.D(pVar, E0.g_2.d, column3UuidSource);
        l.a_2.r(column3Uuid, pVar, dep, pVar, reuseDep);
        Q.r.D(pVar, E0.g_2.c, column3Modifier);

        // The weight is the constant 1.0, so this check never fires.
        if (!(1.0f > 0.0f)) {
            v.a_2.a("invalid weight; must be greater than zero");
        }
        u.b_2.c(pVar, new u.N_2(1.0f, true));

        Q.e_2 emptyCompanion = Q.l_2.a;
        ComponentStyle radioStyle = ComponentStyle.FILLED;

        if (label != null) {
            pVar.e0(-1681116839);
            // The click lambda is remembered and rebuilt only when onClick or onLongClick changes
            // identity, or on first composition when the slot still holds the empty marker.
            boolean radioChanged = pVar.f(onClick) | pVar.f(onLongClick);
            Object radioCallback = pVar.Q();
            if (radioChanged || radioCallback == emptyCompanion) {
                radioCallback = new ActionTask(0, onClick, onLongClick);
                pVar.o0(radioCallback);
            }
            radioStyle.RadioRow(label, false, (W3.a_2) radioCallback, pVar, 3120);
        } else {
            pVar.e0(-1698510970);
        }
        pVar.q(false);

        if (subtitle != null) {
            pVar.e0(-1680585685);
            u.b_2.c(pVar, u.g0_2.n(rowContent, 10));
            // The remove row callback is keyed on colors, onLongClick and onRemove. A change to
            // any of them replaces the remembered DispatchAction2.
            boolean subChanged = pVar.h(colors) | pVar.f(onLongClick);
            W3.a_2 subCallback = onRemove;
            subChanged |= pVar.f(subCallback);
            Object subCb = pVar.Q();
            if (subChanged || subCb == emptyCompanion) {
                subCb = new DispatchAction2(colors, onLongClick, subCallback, 0);
                pVar.o0(subCb);
            }
            radioStyle.RadioRow(subtitle, true, (W3.a_2) subCb, pVar, 3120);
        } else {
            pVar.e0(-1698510970);
        }
        pVar.q(false);

        // Closes, in order, the label/subtitle column, its enclosing group and the outer card row.
        pVar.q(true);
        pVar.q(false);
        pVar.q(true);
        return K3.o_2.a;
    }
}
