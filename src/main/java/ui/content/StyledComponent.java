/*
 * Renders a label in one of three styled layouts as a Compose three-argument function taking a
 * receiver scope, the Composer and the changed bits. kind picks the layout: 0 builds a plain
 * tooltip whose text comes from a TextContent, 1 draws subtitle-coloured text inside an alert
 * column, and any other value draws title-coloured text inside a card column. Colours come from
 * the stored DhColors and the font family from the theme's typography local.
 */
package ui.content;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.TextUnitKt;

import app.ui.DhColors;
import app.ui.NorrorenTheme;

import androidx.compose.material3.TooltipScope;
import app.core.Tooltips;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import material.Texts;

public final class StyledComponent implements Function3 {
    public final int kind;
    public final DhColors style;
    public final String label;

    /**
     * The two-argument form always selects the tooltip layout.
     */
    public StyledComponent(DhColors dhColors, String string) {
        this.kind = 0;
        this.style = dhColors;
        this.label = string;
    }

    public StyledComponent(String string, DhColors dhColors, int n) {
        this.kind = n;
        this.label = string;
        this.style = dhColors;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.kind) {
            case 0: {
                TooltipScope scope = (TooltipScope)object;
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                Intrinsics.checkNotNullParameter(scope, "$this$TooltipBox");
                DhColors colors = this.style;
                long l = colors.sheetUp;
                // The tooltip body is remembered under a fixed key, so recomposition reuses one
                // wrapper around TextContent kind 0.
                ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1409279270, true, new TextContent(this.label), composer, 0);
                // Only bits 1 to 3 of n (n & 0xE) are forwarded, ORed with fixed flags.
                Tooltips.plainTooltip(scope, null, 0.0f, null, colors.title, l, 0.0f, 0.0f, content, composer, n & 0xE | 805306368, 207);
                return Unit.INSTANCE;
            }
            case 1: {
                ColumnScope scope = (ColumnScope)object;
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                Intrinsics.checkNotNullParameter(scope, "$this$Alert");
                // The body runs unless n masked with 0x11 is exactly 16: n = 16 lets shouldExecute
                // skip, while n = 17 or n = 0 runs.
                boolean bl = (n & 0x11) != 16;
                if (composer.shouldExecute(bl, n & 1)) {
                    long color = this.style.subtitle;
                    // Packing with 4294967296L (1L << 32, the sp unit type) gives 12.sp; the 17.0f
                    // value below likewise gives 17.sp.
                    long textUnit = TextUnitKt.pack(4294967296L, 12.0f);
                    FontFamily local = (FontFamily)composer.consume(NorrorenTheme.typographyLocal);
                    long textUnit2 = TextUnitKt.pack(4294967296L, 17.0f);
                    Texts.text(this.label, null, color, textUnit, null, local, 0L, null, textUnit2, 0, false, 0, 0, null, composer, 24576, 48, 259946);
                } else {
                    // Skipping keeps the previously composed output of this group.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for every kind other than 0 and 1; it makes the same text call as the alert
            // layout but with title colour, 15.sp and 21.sp.
            default: {
                ColumnScope scope = (ColumnScope)object;
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                Intrinsics.checkNotNullParameter(scope, "$this$Card");
                boolean bl = (n & 0x11) != 16;
                if (composer.shouldExecute(bl, n & 1)) {
                    long color = this.style.title;
                    long textUnit = TextUnitKt.pack(4294967296L, 15.0f);
                    FontFamily local = (FontFamily)composer.consume(NorrorenTheme.typographyLocal);
                    long textUnit2 = TextUnitKt.pack(4294967296L, 21.0f);
                    Texts.text(this.label, null, color, textUnit, null, local, 0L, null, textUnit2, 0, false, 0, 0, null, composer, 24576, 48, 259946);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
