/*
 * Renders the body text of an update alert from a GroupFilter result. Kind 0 treats the result as
 * UpToDate and states the current version and channel prefix. Any other kind treats it as Failed
 * and shows its error data as the message. Both texts take the subtitle colour from the theme
 * colours local and the font family from the typography local. Each is set at 15 sp with a 23 sp
 * line height.
 */
package app.cyvora;

import androidx.compose.ui.unit.TextUnitKt;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
import material.Texts;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontFamily;
import update.Failed;
import update.GroupFilter;
import update.UpToDate;
import update.UpdateResult;

public final class UpdateAlertContent implements Function3 {
    public final int kind;
    public final GroupFilter info;

    public UpdateAlertContent(GroupFilter groupFilter, int contentKind) {
        this.kind = contentKind;
        this.info = groupFilter;
    }

    @Override // functions.Function3
    public final Object invoke(Object obj, Object composerArg, Object changedArg) {
        // The kind must match the runtime subtype of info; pairing kind 0 with a Failed, or any
        // other kind with an UpToDate, ends in a ClassCastException at the cast below.
        switch (this.kind) {
            case 0:
                ColumnScope cardScope = (ColumnScope) obj;
                Composer composer = (Composer) composerArg;
                int iIntValue = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$Alert");
                // A masked value of exactly 16 lets the Composer skip; any other value, such as
                // 17, makes it draw the text.
                if (composer.shouldExecute((iIntValue & 17) != 16, iIntValue & 1)) {
                    UpToDate upToDate = (UpToDate) this.info;
                    DhColors dhColors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
                    // The sentence is joined from parts, so a currentVersion of "2.1" shows as "当前
                    // v2.1 已是「" followed by the channel prefix and the closing text.
                    Texts.text("当前 v" + upToDate.currentVersion + " 已是「" + upToDate.channel.prefix + "」的最新版本。", null, dhColors.subtitle, TextUnitKt.pack(0x100000000L, 15.0f), null, (FontFamily) composer.consume(NorrorenTheme.typographyLocal), 0L, null, TextUnitKt.pack(0x100000000L, 23.0f), 0, false, 0, 0, null, composer, 24576, 48, 259946);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ColumnScope cardScope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) composerArg;
                int iIntValue2 = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(cardScope2, "$this$Alert");
                if (composer2.shouldExecute((iIntValue2 & 17) != 16, iIntValue2 & 1)) {
                    // The error's data is cast to String and shown unchanged; data of another type
                    // would fail the cast here.
                    UpdateResult updateResult = ((Failed) this.info).error;
                    DhColors dhColors2 = (DhColors) composer2.consume(NorrorenTheme.dhColorsLocal);
                    Texts.text((String) updateResult.data, null, dhColors2.subtitle, TextUnitKt.pack(0x100000000L, 15.0f), null, (FontFamily) composer2.consume(NorrorenTheme.typographyLocal), 0L, null, TextUnitKt.pack(0x100000000L, 23.0f), 0, false, 0, 0, null, composer2, 24576, 48, 259946);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
