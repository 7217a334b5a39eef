/*
 * One Function3 class serves several composable content slots, chosen by the branch number given
 * to the constructor. Each slot renders the stored text or builds a message around it. invoke
 * never reads its first argument. The second argument is the Composer and the third is the
 * changed-flags int. Branches 0, 1, 2 and 4 draw the text in the theme's subtitle color, and
 * branch 2 adds a fixed paragraph below it. Branch 3 embeds the text in a group-deletion sentence,
 * branch 5 draws a padded caption, and any other value shows the text as a system notice.
 */
package app.ui2;

import androidx.compose.ui.unit.TextUnitKt;
import app.ui.ComposeValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.functions.Function3;
import app.ui.LayoutShims;
import androidx.compose.ui.Modifier;
import material.Texts;
import kotlin.Unit;
import app.chat.ChatScreens;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;


public final class DialogTextContent implements Function3 {
    /**
     * Fixed at construction. Any value outside 0 to 5, negatives included, reaches the default
     * branch.
     */
    public final int branch;
    public final String text;

    public DialogTextContent(String str, int i) {
        this.branch = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.branch) {
            case 0: {
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                // shouldExecute decides from the changed flags whether this content runs. When it
                // returns false, skipToGroupEnd skips the group instead of emitting it again.
                if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    long subtitle = ((DhColors) composer.consume(NorrorenTheme.dhColorsLocal)).subtitle;
                    // Every text size in this class except branch 5's line height is built with
                    // the same TextUnitKt.pack first argument; only the float differs, 15 here and
                    // 12 in branches 2 and 5.
                    long fontSize = TextUnitKt.pack(4294967296L, 15.0F);
                    // The font family is read from the theme's composition local, so the text
                    // follows whatever typography the surrounding theme provides.
                    FontFamily typography = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
                    Texts.text(this.text, null, subtitle, fontSize, null, typography, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same body as branch 0, so slots 0 and 1 currently render identically.
            case 1: {
                Composer composer2 = (Composer) obj2;
                int flags2 = (Integer) obj3;
                if (composer2.shouldExecute((flags2 & 0x11) != 16, flags2 & 1)) {
                    long subtitle2 = ((DhColors) composer2.consume(NorrorenTheme.dhColorsLocal)).subtitle;
                    long fontSize2 = TextUnitKt.pack(4294967296L, 15.0F);
                    FontFamily typography2 = (FontFamily) composer2.consume(NorrorenTheme.typographyLocal);
                    Texts.text(this.text, null, subtitle2, fontSize2, null, typography2, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24576, 0, 261994);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) obj2;
                int flags3 = (Integer) obj3;
                if (composer3.shouldExecute((flags3 & 0x11) != 16, flags3 & 1)) {
                    long subtitle3 = ((DhColors) composer3.consume(NorrorenTheme.dhColorsLocal)).subtitle;
                    long fontSize3 = TextUnitKt.pack(4294967296L, 12.0F);
                    FontFamily typography3 = (FontFamily) composer3.consume(NorrorenTheme.typographyLocal);
                    Texts.text(this.text, null, subtitle3, fontSize3, null, typography3, 0L, null, 0L, 0, false, 0, 0, null, composer3, 24576, 0, 261994);
                    // The fixed paragraph comes after the smaller text, in the same scope. It
                    // explains that the exported package holds only this doll's action assets and
                    // where the file is written.
                    ComponentStyle.FILLED.BodyText("包内只有这只人偶的动作素材，不含聊天记录与个人信息。\n路径在 /sdcard/Download/Dollhouse模型/，可以直接发给别人导入。", null, null, composer3, 3072, 6);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) obj2;
                int flags4 = (Integer) obj3;
                if (composer4.shouldExecute((flags4 & 0x11) != 16, flags4 & 1)) {
                    // The group name is passed with two fixed fragments to Counter.join to form
                    // the confirmation sentence. The sentence says that only this group is
                    // removed, its dolls go back to the ungrouped list, and everything else is
                    // kept.
                    ComponentStyle.FILLED.BodyText(Counter.join(new StringBuilder("只会删掉「"), this.text,
                            "」这个分组，组里的人偶会回到「未分组」，人偶本身、聊天记录、角色设定全部保留。"),
                            null, null, composer4, 3072, 6);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer5 = (Composer) obj2;
                int flags5 = (Integer) obj3;
                if (composer5.shouldExecute((flags5 & 0x11) != 16, flags5 & 1)) {
                    long subtitle4 = ((DhColors) composer5.consume(NorrorenTheme.dhColorsLocal)).subtitle;
                    long fontSize4 = TextUnitKt.pack(4294967296L, 15.0F);
                    // Unlike branches 0 to 2, no font family is passed here and the last mask
                    // argument differs, so the default family is used.
                    Texts.text(this.text, null, subtitle4, fontSize4, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 24576, 0, 262122);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // This branch reads no changed flags and calls no shouldExecute, so it renders on
                // every invocation.
                Composer composer6 = (Composer) obj2;
                Modifier base = ComposeValues.FillWholeMaxWidth;
                float padding = 12;
                // Starts from a full-width modifier and adds 12 of padding through
                // LayoutShims.padding, with 0 in the second position.
                Modifier modifier = LayoutShims.padding(base, padding, 0.0F, padding, padding, 2);
                long subtitle5 = ((DhColors) composer6.consume(NorrorenTheme.dhColorsLocal)).subtitle;
                long fontSize5 = TextUnitKt.pack(4294967296L, 12.0F);
                // An 18 sp line height with 12 sp text gives the caption extra spacing between
                // lines.
                long lineHeight = TextUnitKt.getSp(18);
                Texts.text(this.text, modifier, subtitle5, fontSize5, null, null, 0L, null, lineHeight, 0, false, 0, 0, null, composer6, 24624, 48, 260072);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer7 = (Composer) obj2;
                int flags6 = (Integer) obj3;
                if (composer7.shouldExecute((flags6 & 0x11) != 16, flags6 & 1)) {
                    // Any other branch hands the text to the chat screens' system-notice renderer,
                    // which reads the composer with a fixed flag value.
                    ChatScreens.MODE_ROOT.drawSystemNotice(this.text, composer7, 48);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
