package app.ui;

import app.core.r5;

public final class LabeledIcon implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 content;
    public final int size;
    public final float width;
    public final long color;
    public final String label;

    public LabeledIcon(boolean enabled, kotlin.jvm.functions.Function0 content, int size, float width, long color, String label) {
        this.enabled = enabled;
        this.content = content;
        this.size = size;
        this.width = width;
        this.color = color;
        this.label = label;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
        int changed = (Integer) b;
        // Skips the whole body when the composer reports that nothing changed and skipping is
        // allowed, in which case composer.Y() runs instead.
        if (composer.V(changed & 1, (changed & 3) != 2)) {
            float boxSize = 48;
            androidx.compose.ui.Modifier sized = u.g0_2.m(boxSize, boxSize, 0.0F, 12);
            androidx.compose.ui.Modifier base = androidx.compose.ui.Modifier.a;
            boolean z = this.enabled;
            // The enabled state picks which 48-unit size modifier is used and whether 8 units of
            // horizontal padding are added after the clip and content wrapper.
            androidx.compose.ui.Modifier padded = o3.y_2.a(i0.h_2.c(sized.d(z ? u.g0_2.f(base, boxSize) : u.g0_2.j(base, boxSize)), A.e_2.a(999)), content, composer, 0)
                    .d(z ? u.b_2.o(base, 8, 0.0F, 2) : base);
            // Row node holding the icon and, when enabled, the label
            e0.g_2 verticalAlignment = e0.c_2.n;
            u.d0_2 rowMeasure = u.c0_2.a(u.h_2.a, verticalAlignment, composer, 48);
            int hashCode = Long.hashCode(composer.T);
            Q.o0_2 locals = composer.l();
            androidx.compose.ui.Modifier nodeModifier = e0.a_2.c(composer, padded);
            E0.h_2.a.getClass();
            E0.B_2 factory = E0.g_2.b;
            // Starts a layout node, creating it on first composition and reusing the existing one
            // otherwise; the setters below must run before the children are emitted.
            composer.h0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.r0();
            }
            Q.r.D(composer, E0.g_2.e, rowMeasure);
            Q.r.D(composer, E0.g_2.d, locals);
            Q.r.u(composer, hashCode, E0.g_2.f);
            Q.r.z(composer, E0.g_2.g);
            Q.r.D(composer, E0.g_2.c, nodeModifier);
            ComponentStyle style = ComponentStyle.INSTANCE;
            int iconSize = this.size;
            float iconWidth = this.width;
            long iconColor = this.color;
            style.IconGlyph(iconSize, iconWidth, iconColor, null, composer, 24576, 8);
            if (z) {
                // Each branch opens a group with its own key so that enabled and disabled
                // compositions stay distinct, and the group is closed by q(false).
                composer.e0(-89258391);
                u.b_2.c(composer, u.g0_2.n(base, 5));
                String text = this.label;
                X3.j_2.b(text);
                long fontSize = r5.d(4294967296L, 12.0F);
                T0.e_2 fontFamily = (T0.e_2) composer.j(AppFonts.LocalFontFamily);
                N.j0_2.a(text, null, iconColor, fontSize, T0.l_2.g, fontFamily, 0L, null, 0L, 0, false, 1, 0, null, composer, 1597440, 24576, 245546);
            } else {
                composer.e0(-126758037);
            }
            composer.q(false);
            // Closes the row node opened by h0().
            composer.q(true);
        } else {
            composer.Y();
        }
        return kotlin.Unit.INSTANCE;
    }
}
