package app.core;

import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.ui.ScreenSwitchLambda;
import ui.content.LabeledContent;
import ui.content.StyledComponent;

public abstract class LabeledText {
    /**
     * Shows the label content alone when the text is blank, otherwise wraps it in a tooltip showing the text.
     */
    public static final void showLabel(String text, Y.e_2 labelContent, Q.q_2 composer, int flags) {
        X3.j_2.e(text, "text");
        composer.f0(329661581);
        int updateParameterChanges = flags;
        // The flag bits are filled in only when the caller left them unset: 4 means the value
        // changed, 2 means it did not. Bits 32 and 16 do the same for labelContent.
        if ((flags & 6) == 0) {
            updateParameterChanges |= composer.f(text) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            updateParameterChanges |= composer.h(labelContent) ? 32 : 16;
        }
        // Skips when nothing changed and bit 1 is clear; otherwise it recomposes.
        boolean shouldCompute = composer.V(updateParameterChanges & 1, (updateParameterChanges & 19) != 18);
        if (!shouldCompute) {
            composer.Y();
        } else if (d4.i_2.v(text)) {
            composer.e0(-1641905267);
            labelContent.f(composer, (updateParameterChanges >> 3) & 14);
            composer.q(false);
            Q.t0_2 blankScope = composer.u();
            if (blankScope != null) {
                blankScope.d = new LabeledContent(text, labelContent, flags, 0);
                return;
            }
            return;
        } else {
            composer.e0(-1643742699);
            composer.q(false);

            DhColors norrorenColors = (DhColors) composer.j(NorrorenTheme.dhColorsLocal);
            float defaultSpacing = N.l0_2.a;
            float anchorSpacing = N.r0_2.a;
            int spacingPx = ((b1.c_2) composer.j(F0.u0_2.h)).i(anchorSpacing);
            boolean spacingChanged = composer.d(spacingPx);
            Object positionProvider = composer.Q();
            // The position provider is cached and rebuilt only when the spacing in pixels changes
            // or nothing is stored yet.
            if (spacingChanged || positionProvider == Q.l_2.a) {
                positionProvider = new N.k0_2(spacingPx);
                composer.o0(positionProvider);
            }
            N.r0_2.b((N.k0_2) positionProvider, Y.j_2.d(1181124408, new StyledComponent(norrorenColors, text), composer),
                    N.r0_2.c(composer), null, false,
                    Y.j_2.d(2014143312, new ScreenSwitchLambda(4, labelContent), composer), composer, 100663344);
        }
        // The non-blank path restarts with variant 1.
        Q.t0_2 updateScope = composer.u();
        if (updateScope != null) {
            updateScope.d = new LabeledContent(text, labelContent, flags, 1);
        }
    }
}
