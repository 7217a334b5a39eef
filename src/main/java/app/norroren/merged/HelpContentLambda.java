// Cases of app.norroren.HelpContentLambda that R8 merged from Compose/Material3 internals (kinds 0, 18: a content-colour draw-behind modifier and a divider box drawn from a library style object); nothing in the app constructs these kinds. Moved out unchanged; not compiled.
package app.norroren.merged;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.ComposeValues;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

abstract class HelpContentLambda {
    /**
     * obj3 is read only by case 18. Any index other than 0 or 18 returns null.
     */
    Object kinds(int caseIndex, Object obj, Object obj2, Object obj3) {
        switch (caseIndex) {
            case 0:
                // Adds a draw block tinted with the current content colour; the block is remembered per colour.
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                // The start group key must be matched by the q(false) call before the return; an
                // early return between the two would leave the group unbalanced.
                composer.startReplaceGroup(-2126899193);
                // The colour is read from the composition local on every composition, so the
                // changed check below compares against the current value.
                long color = ((M.O0_2) composer.consume(M.P0_2.a)).a;
                Modifier.Companion emptyModifier = Modifier.Companion;
                // The remembered draw block is rebuilt when the colour changes or when the slot is
                // still empty (ComposeValues.Empty). Otherwise the block captured at first composition would
                // keep drawing in the old colour after a theme switch.
                boolean colorChanged = composer.changed(color);
                Object drawBlock = composer.rememberedValue();
                if (colorChanged || drawBlock == ComposeValues.Empty) {
                    drawBlock = new DrawLambda(0, color);
                    composer.updateRememberedValue(drawBlock);
                }
                // The draw block is attached to the empty modifier and then chained after the
                // incoming modifier, so it runs after whatever that modifier already does.
                Modifier result = modifier.d(i0.h_2.f(emptyModifier, (Function1) drawBlock));
                composer.endReplaceGroup();
                return result;
            case 18:
                p.c_2 style = (p.c_2) obj;
                Composer composer18 = (Composer) obj2;
                int changed17 = (Integer) obj3;
                // Same stability check as case 17, but it uses f on the style object rather than
                // h, so the comparison goes through that method and not through the one used for
                // content.
                if ((changed17 & 6) == 0) {
                    changed17 |= composer18.changed(style) ? 4 : 2;
                }
                // The body may be skipped only when the masked flags equal exactly 18; a set bit 0
                // always forces it to run.
                if (composer18.shouldExecute((changed17 & 19) != 18, changed17 & 1)) {
                    u.n_2.a(o.A_2.e(u.g0_2.f(u.b_2.o(Modifier.Companion, 0.0F, p.e_2.l, 1).d(u.g0_2.a), p.e_2.k), style.c, l0.z_2.b), composer18, 0);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
        return null;
    }
}
