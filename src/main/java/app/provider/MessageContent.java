package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.TextUnitKt;

import app.ui.DhColors;
import app.ui.NorrorenTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import material.Texts;

/** Body of a message dialog in the provider pages: the message text in the subtitle colour. */
public final class MessageContent implements Function3 {
    public final String message;
    public final DhColors colors;
    public final int kind;

    public MessageContent(String message, DhColors colors, int kind) {
        this.message = message;
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // The text is skipped only when bit 16 is set and bit 1 is clear. For example, changed 16
        // skips, while 17 or 0 draws.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            // The font is read from NorrorenTheme.typographyLocal here, so it follows the nearest
            // provider of that local.
            FontFamily bodyFont = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
            Texts.text(this.message, null, this.colors.subtitle, TextUnitKt.pack(4294967296L, 14.0F), null, bodyFont,
                    0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 261994);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
