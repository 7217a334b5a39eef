/*
 * Renders the body text of an action-card confirmation alert as a three-argument Compose lambda
 * taking the column scope, composer and change flags. The kind value picks one of three messages.
 * Each message is built from the captured action's name and frame count. A null action, or null
 * name or frame list, falls back to an empty name and zero frames. The copy message adds a second,
 * smaller note when the action belongs to an interactive group.
 */
package app.ui2;


import androidx.compose.foundation.layout.ColumnScope;
import app.ui.ComposeCalls;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.ui.LayoutShims;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

import app.doll.Action;
import app.doll.DollAnimations;
import material.Texts;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.norroren.MessageFormatter;

/**
 * 动作卡片确认弹窗的正文：kind 0 为导出 zip 的说明，kind 1 为清空帧的说明，其余为复制动作的说明。
 */
public final class ClipActionDialog implements Function3 {
    /**
     * May be null. Every branch checks it before reading name, frames or group.
     */
    public final Action clip;
    public final int kind;

    public ClipActionDialog(Action clip, int kind) {
        this.kind = kind;
        this.clip = clip;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String name;
        switch (kind) {
            case 0:
                ColumnScope Alert = (ColumnScope) obj;
                Composer $composer = (Composer) obj2;
                int $changed = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(Alert, "$this$Alert");
                // The same skip rule is used in all three branches. When the composer reports
                // nothing changed, the body returns early without emitting text.
                if (!$composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Action action = clip;
                // A missing action or name becomes an empty string, so the message still reads
                // cleanly inside the brackets.
                String displayName = action != null ? action.name : null;
                if (displayName == null) displayName = "";
                int frameCount = 0;
                // The frame count stays 0 unless both the action and its frame list exist. For
                // example, an action "wave" with 12 frames yields a message naming "wave" and 12
                // frames.
                if (action != null && action.frames != null) {
                    frameCount = action.frames.size();
                }
                StringBuilder sb = new StringBuilder();
                sb.append("会打包成 zip：「");
                sb.append(displayName);
                sb.append("」的 ");
                sb.append(frameCount);
                sb.append(" 帧、播放参数、锚点与触发设置都带上。");
                // Main line at size 15 in the theme's subtitle colour and typography font. The
                // follow-up note below uses size 12.
                Texts.text(sb.toString(), null, ((DhColors) $composer.consume(NorrorenTheme.dhColorsLocal)).subtitle, TextUnitKt.pack(4294967296L, 15.0F), null, (FontFamily) $composer.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, $composer, 24576, 0, 261994);
                ComposeCalls.Spacer($composer, LayoutShims.height(Modifier.Companion, 6));
                Texts.text("导出位置：应用文件目录 / export/。帧图会按播放顺序重命名，别人拿到包不用猜顺序。", null, ((DhColors) $composer.consume(NorrorenTheme.dhColorsLocal)).subtitle, TextUnitKt.pack(4294967296L, 12.0F), null, (FontFamily) $composer.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, $composer, 24576, 0, 261994);
                return Unit.INSTANCE;
            case 1:
                ColumnScope Alert2 = (ColumnScope) obj;
                Composer $composer2 = (Composer) obj2;
                int $changed2 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(Alert2, "$this$Alert");
                if (!$composer2.shouldExecute(($changed2 & 17) != 16, $changed2 & 1)) {
                    $composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Same null-tolerant counting as the export branch. The formatter then combines
                // the count with the two fixed text pieces.
                int frameCount2 = 0;
                if (clip != null && clip.frames != null) {
                    frameCount2 = clip.frames.size();
                }
                Texts.text(MessageFormatter.format(frameCount2, "会把这一格里的 ", " 帧全部删掉，之后你可以导入新的一组图。\n\n名字、描述、播放速度都会保留。"), null, ((DhColors) $composer2.consume(NorrorenTheme.dhColorsLocal)).subtitle, TextUnitKt.pack(4294967296L, 15.0F), null, (FontFamily) $composer2.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, $composer2, 24576, 0, 261994);
                return Unit.INSTANCE;
            default:
                ColumnScope Alert3 = (ColumnScope) obj;
                Composer $composer3 = (Composer) obj2;
                int $changed3 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(Alert3, "$this$Alert");
                if (!$composer3.shouldExecute(($changed3 & 17) != 16, $changed3 & 1)) {
                    $composer3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Action action2 = clip;
                // The assignment inside the condition leaves name set to the action's name only
                // when both the action and its name are non-null. Otherwise the name is empty.
                if (action2 == null || (name = action2.name) == null) {
                    name = "";
                }
                int frameCount3 = 0;
                if (action2 != null && action2.frames != null) {
                    frameCount3 = action2.frames.size();
                }
                StringBuilder sb2 = new StringBuilder();
                sb2.append("会把「");
                sb2.append(name);
                sb2.append("」连同它的 ");
                sb2.append(frameCount3);
                sb2.append(" 帧、播放速度、显示设置一起复制一份。");
                Texts.text(sb2.toString(), null, ((DhColors) $composer3.consume(NorrorenTheme.dhColorsLocal)).subtitle, TextUnitKt.pack(4294967296L, 15.0F), null, (FontFamily) $composer3.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, $composer3, 24576, 0, 261994);
                String str;
                // The group is read only when the action is non-null. The extra note appears only
                // when DollAnimations reports that group as interactive, and it repeats the group
                // name in brackets.
                if (action2 != null && DollAnimations.isInteractiveGroup(str = action2.group)) {
                    // Each path opens its own replace group under a distinct key. This keeps the
                    // extra spacer and text in a separate slot range, so switching between the
                    // cases does not mix up remembered state.
                    $composer3.startReplaceGroup(-1861312175);
                    ComposeCalls.Spacer($composer3, LayoutShims.height(Modifier.Companion, 6));
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("「");
                    sb3.append(str);
                    sb3.append("」是固定位，副本会放进「手动动作」组（固定位只能有一个）。");
                    String text = sb3.toString();
                    Texts.text(text, null, ((DhColors) $composer3.consume(NorrorenTheme.dhColorsLocal)).subtitle, TextUnitKt.pack(4294967296L, 12.0F), null, (FontFamily) $composer3.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, $composer3, 24576, 0, 261994);
                } else {
                    $composer3.startReplaceGroup(-1883041842);
                }
                // Closes whichever replace group was opened above. Both paths must reach this
                // call.
                $composer3.endReplaceGroup();
                return Unit.INSTANCE;
        }
    }
}
