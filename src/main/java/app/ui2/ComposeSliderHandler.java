/*
 * Runs one of five behaviours picked by caseId, all over the single MutableState it holds. Case 0
 * and the default branch are composable bodies that take a Composer and change flags and draw from
 * the state: a length counter and a colour swatch. Cases 1 to 3 are value callbacks. Each one
 * reads the SpriteSpec in the state and writes back a copy with one field replaced. Every branch
 * returns Unit.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.TextUnitKt;
import app.core.StringCharUtils;
import app.doll.SpriteSpec;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import app.ui.LayoutShims;
import material.Texts;

public final class ComposeSliderHandler implements Function2 {
    /**
     * Holds a String for case 0 and the default branch, and a SpriteSpec for cases 1 to 3; a value
     * of the other type makes the cast in that branch throw ClassCastException.
     */
    public final MutableState valueState;
    /**
     * Any value other than 0 to 3 falls through to the swatch branch.
     */
    public final int caseId;

    public ComposeSliderHandler(MutableState state, int caseId) {

        this.caseId = caseId;
        this.valueState = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseId) {
            case 0:
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                // When the low two change bits equal 2, the composer may skip this call, and the
                // else branch keeps what was emitted last time.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Shows the current length over a fixed 12, so "hello" gives "5/12"; the
                    // colour is the theme's line colour and the font comes from the typography
                    // local.
                    Texts.text(((String) this.valueState.getValue()).length() + "/12", null, ((DhColors) composer.consume(NorrorenTheme.dhColorsLocal)).line, TextUnitKt.pack(4294967296L, 12.0f), null, (FontFamily) composer.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                int size = ((Number) p1).intValue();
                SpriteSpec s = (SpriteSpec) this.valueState.getValue();
                MutableState state = this.valueState;
                // The size is clamped to 30..400, so 10 becomes 30, 500 becomes 400 and 120 stays
                // 120; mask 6 leaves the second and third fields at their copy defaults, the
                // values already in s.
                state.setValue(SpriteSpec.copy$default(s, Math.max(30, Math.min(400, size)), 0.0f, 0.0f, 6));
                return Unit.INSTANCE;
            case 2:
                int value = ((Number) p1).intValue();
                SpriteSpec s2 = (SpriteSpec) this.valueState.getValue();
                MutableState state2 = this.valueState;
                // 50 maps to 0, 0 to -0.5, 100 to 0.5 and 80 to 0.3; 120 gives 0.7, which the
                // clamp below cuts to 0.5.
                float offset = (value - 50) / 100.0f;
                // Only a NaN or infinite offset fails this test, and it is reset to 0 instead of
                // clamped.
                if (!(Math.abs(offset) <= Float.MAX_VALUE)) {
                    offset = 0.0f;
                } else {
                    offset = Math.max(-0.5f, Math.min(0.5f, offset));
                }
                // Mask 5 keeps the first and third fields from s, so only the second field takes
                // the new offset.
                state2.setValue(SpriteSpec.copy$default(s2, 0, offset, 0.0f, 5));
                return Unit.INSTANCE;
            case 3:
                int value2 = ((Number) p1).intValue();
                SpriteSpec s3 = (SpriteSpec) this.valueState.getValue();
                MutableState state3 = this.valueState;
                float offset2 = (value2 - 50) / 100.0f;
                if (!(Math.abs(offset2) <= Float.MAX_VALUE)) {
                    offset2 = 0.0f;
                } else {
                    offset2 = Math.max(-0.5f, Math.min(0.5f, offset2));
                }
                // Mask 3 keeps the first and second fields, so only the third field changes; the
                // mapping and clamp match case 2.
                state3.setValue(SpriteSpec.copy$default(s3, 0, 0.0f, offset2, 3));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                int changed2 = ((Number) p2).intValue();
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    // A 26-unit square clipped to corners of radius 10; the same radius is reused
                    // for the border below.
                    Modifier m = LayoutShims.size(Modifier.Companion, 26);
                    float pad = 10;
                    Modifier mod = ClipKt.clip(m, LayoutShims.roundedCorners(pad));
                    String raw = (String) this.valueState.getValue();
                    long color;
                    // An empty string gives an unspecified colour instead of being parsed.
                    if (raw.length() == 0) {
                        color = CardOps.unspecifiedColor();
                    } else {
                        // Pads the hex digits to six and forces a fully opaque colour.
                        String like = raw.concat("000000");
                        // Short input is right-padded with zeros and long input is cut to six
                        // digits, so "ab" gives "ab0000" and "1234567" gives "123456"; a non-hex
                        // character makes parseLong throw.
                        String hex6 = like.substring(0, 6);
                        Intrinsics.checkNotNullExpressionValue(hex6, "substring(...)");
                        StringCharUtils.checkRadix(16);
                        // For example "ff8800" parses to 0xFF8800, and the OR turns it into
                        // 0xFFFF8800.
                        color = ColorKt.Color((int) Long.parseLong(hex6, 16) | -16777216);
                    }
                    // The swatch has no content: a background fill in the parsed colour, then a
                    // 1-unit border in the theme's line colour with the same rounded shape.
                    BoxKt.Box(CardOps.border(CardOps.background(mod, color, RectangleShapeKt.getRectangleShape()), 1, ((DhColors) composer2.consume(NorrorenTheme.dhColorsLocal)).line, LayoutShims.roundedCorners(pad)), composer2, 0);

                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
