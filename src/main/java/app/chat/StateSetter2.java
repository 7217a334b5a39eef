package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.TextUnitKt;

import app.ui.DhColors;
import app.ui.NorrorenTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import material.Texts;

/** Body text of a chat bubble inside its selection container: the user's own text on the accent colour, others in the title colour. */
public final class StateSetter2 implements Function2 {
    public final boolean isUser;
    public final ChatItem item;
    public final DhColors theme;

    public StateSetter2(boolean isUser, ChatItem item, DhColors theme) {
        this.isUser = isUser;
        this.item = item;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) changedArg).intValue();
        // Skips the body only when the composer reports no change (bits 3 equal 2) and no forced
        // run is requested.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            long color = this.isUser ? this.theme.onAccent : this.theme.title;
            // The type value 4294967296L is Compose's sp unit, so this is 15 sp.
            long fontSize = TextUnitKt.pack(4294967296L, 15.0F);
            // The font family is read from the theme's composition local, so it follows the app
            // theme.
            FontFamily bodyFont = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
            Texts.text(this.item.text, null, color, fontSize, null, bodyFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 261994);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
