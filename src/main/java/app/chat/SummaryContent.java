package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.TextUnitKt;

import app.ui.ComposeCalls;
import app.ui.DhColors;
import app.ui.LayoutShims;
import app.ui.NorrorenTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import material.Texts;

/** Content of the summary sheet: how many messages the summary covers, then the summary text. */
public final class SummaryContent implements Function3 {
    public final String summary;
    public final DhColors theme;
    public final int count;
    public final int kind;

    public SummaryContent(String summary, DhColors theme, int count, int kind) {
        this.summary = summary;
        this.theme = theme;
        this.count = count;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        // The body is skipped only when bit 16 reports no change and no forced run (bit 1) is set.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            FontFamily bodyFont = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
            // Example: a count of 12 shows "已总结 12 条消息" ("summarised 12 messages") at 12 sp in the
            // subtitle colour.
            Texts.text("已总结 " + this.count + " 条消息", null, this.theme.subtitle, TextUnitKt.pack(4294967296L, 12.0F), null, bodyFont,
                    0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 261994);
            // An 8 dp gap separates the count line from the summary, which follows at 14 sp in the
            // title colour.
            ComposeCalls.Spacer(composer, LayoutShims.height(Modifier.Companion, 8));
            Texts.text(this.summary, null, this.theme.title, TextUnitKt.pack(4294967296L, 14.0F), null, bodyFont,
                    0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 261994);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
