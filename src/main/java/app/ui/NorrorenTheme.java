package app.ui;

import M.O0_2;
import M.P0_2;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Provides the theme's colors, two text styles and a selection style to everything composed inside
 * applyTheme.
 */
public abstract class NorrorenTheme {
    public static final Q.B_2 typographyLocal = new Q.B_2(new ThemeSupplier(1));
    public static final Q.B_2 fontLocal = new Q.B_2(new ThemeSupplier(1));
    /**
     * Its default throws, so reading the colors only works under applyTheme.
     */
    public static final Q.B_2 dhColorsLocal = new Q.B_2(new ThemeSupplier(0));

    public static final void applyTheme(Y.e_2 content, Q.q_2 composer, int changed) {
        DhColors dhColors;
        composer.f0(-902259833);
        // When the caller reports nothing changed and skipping is allowed, the whole body is
        // skipped.
        if (composer.V(changed & 1, (changed & 3) != 2)) {
            Context context = (Context) composer.j(F0.T_2.b);
            // Rebuilds the colors whenever the recomposition counter changes, so a counter bump
            // re-reads every color constant.
            boolean invalidate = composer.d(((Number) RecompositionCounter.counter.getValue()).intValue());
            Object rememberedValue = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            if (invalidate || rememberedValue == empty) {
                // The two masked entries keep RGB and replace alpha: 0x40 is about 25% opacity and
                // 0x66 is 40%.
                dhColors = new DhColors(l0.z_2.c(OverlayUtils.AnimConstants.a), l0.z_2.c(OverlayUtils.AnimConstants.b), l0.z_2.c(OverlayUtils.AnimConstants.d()), l0.z_2.c(OverlayUtils.AnimConstants.e()), l0.z_2.c(OverlayUtils.AnimConstants.u()), l0.z_2.c(OverlayUtils.AnimConstants.o(OverlayUtils.AnimConstants.c, 0.5f)), l0.z_2.c((OverlayUtils.AnimConstants.c & 0xFFFFFF) | 0x40000000), l0.z_2.c((OverlayUtils.AnimConstants.a & 0xFFFFFF) | 0x66000000), l0.z_2.c(OverlayUtils.AnimConstants.d), l0.z_2.c(OverlayUtils.AnimConstants.e), l0.z_2.c(OverlayUtils.AnimConstants.f), l0.z_2.c(OverlayUtils.AnimConstants.g), l0.z_2.c(OverlayUtils.AnimConstants.q(OverlayUtils.AnimConstants.h)), l0.z_2.c(OverlayUtils.AnimConstants.q(OverlayUtils.AnimConstants.i)), l0.z_2.c(OverlayUtils.AnimConstants.q(OverlayUtils.AnimConstants.j)), l0.z_2.c(OverlayUtils.AnimConstants.k), l0.z_2.c(OverlayUtils.AnimConstants.l), l0.z_2.c(OverlayUtils.AnimConstants.m), l0.z_2.c(OverlayUtils.AnimConstants.n), l0.z_2.c(OverlayUtils.AnimConstants.o), l0.z_2.c(OverlayUtils.AnimConstants.p), l0.z_2.c(OverlayUtils.AnimConstants.q), l0.z_2.c(OverlayUtils.AnimConstants.r), l0.z_2.c(OverlayUtils.AnimConstants.s), l0.z_2.c(OverlayUtils.AnimConstants.t), l0.z_2.c(OverlayUtils.AnimConstants.u), l0.z_2.c(OverlayUtils.AnimConstants.v), l0.z_2.c(OverlayUtils.AnimConstants.w), l0.z_2.c(OverlayUtils.AnimConstants.x), l0.z_2.c(-12660832), l0.z_2.c(OverlayUtils.AnimConstants.y), l0.z_2.c(OverlayUtils.AnimConstants.z), l0.z_2.c(OverlayUtils.AnimConstants.A), l0.z_2.c(OverlayUtils.AnimConstants.B), l0.z_2.c(OverlayUtils.AnimConstants.C));
                composer.o0(dhColors);
            } else {
                dhColors = (DhColors) rememberedValue;
            }
            // The font results are remembered per Context, so a new Context loads the typefaces
            // again.
            boolean invalidate2 = composer.f(context);
            Object rememberedValue2 = composer.Q();
            if (invalidate2 || rememberedValue2 == empty) {
                rememberedValue2 = createFontFamily(context, false);
                composer.o0(rememberedValue2);
            }
            T0.e_2 typographyValue = (T0.e_2) rememberedValue2;
            boolean invalidate3 = composer.f(context);
            Object rememberedValue3 = composer.Q();
            if (invalidate3 || rememberedValue3 == empty) {
                rememberedValue3 = createFontFamily(context, true);
                composer.o0(rememberedValue3);
            }
            T0.e_2 fontValue = (T0.e_2) rememberedValue3;
            // Keyed on the color object, so the selection colors follow any new accent.
            boolean invalidate4 = composer.f(dhColors);
            Object rememberedValue4 = composer.Q();
            if (invalidate4 || rememberedValue4 == empty) {
                long accent = dhColors.accent;
                // Holds the accent as-is and a 0.4-alpha copy of it.
                rememberedValue4 = new O0_2(accent, l0.t_2.b(accent, 0.4f));
                composer.o0(rememberedValue4);
            }
            Q.s0_2[] values = new Q.s0_2[4];
            O0_2 brushValue = (O0_2) rememberedValue4;
            values[0] = dhColorsLocal.a(dhColors);
            values[1] = typographyLocal.a(typographyValue);
            values[2] = fontLocal.a(fontValue);
            // The provided values must stay in the same order as the remember slots above, since
            // slot order is how the composer matches them up.
            values[3] = P0_2.a.a(brushValue);
            Q.r.b(values, content, composer, 56);
        } else {
            composer.Y();
        }
        // Registers a restart so this group can be recomposed alone with the same content and
        // changed bits.
        Q.t0_2 endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ScreenSwitchLambda(content, changed, 3);
        }
    }

    public static final T0.e_2 createFontFamily(Context context, boolean alternate) {
        try {
            Typeface typeface = alternate ? OverlayUtils.ThemeTypefaces.b(context) : OverlayUtils.ThemeTypefaces.a(context);
            return new T0.o_2(new A3.c_2(typeface, 22));
        } catch (Throwable unused) {
            return T0.e_2.a;
        }
    }
}
