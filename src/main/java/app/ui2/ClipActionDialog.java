package app.ui2;

import app.doll.Action;
import app.doll.DollAnimations;
import app.norroren.Texts;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.core.r5;

/**
 * 动作卡片确认弹窗的正文：kind 0 为导出 zip 的说明，kind 1 为清空帧的说明，其余为复制动作的说明。
 */
public final class ClipActionDialog implements W3.f_2 {
    public final Action clip;
    public final int kind;

    public ClipActionDialog(Action clip, int kind) {
        this.kind = kind;
        this.clip = clip;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        String name;
        // Each branch uses the same skip check: when the composer reports nothing has changed, it
        // calls Y() and returns before building any text.
        switch (kind) {
            case 0:
                u.v_2 Alert = (u.v_2) obj;
                Q.q_2 $composer = (Q.q_2) obj2;
                int $changed = ((Integer) obj3).intValue();
                X3.j_2.e(Alert, "$this$Alert");
                if (!$composer.V($changed & 1, ($changed & 17) != 16)) {
                    $composer.Y();
                    return K3.o_2.a;
                }
                Action action = clip;
                String displayName = action != null ? action.name : null;
                // A null clip or a null name is shown as an empty name inside the quotes. The
                // count still renders, e.g. 「」的 0 帧.
                if (displayName == null) displayName = "";
                // The frame count defaults to 0 when the clip or its frame list is null, so the
                // sentence is always complete.
                int frameCount = 0;
                if (action != null && action.frames != null) {
                    frameCount = action.frames.size();
                }
                StringBuilder sb = new StringBuilder();
                sb.append("会打包成 zip：「");
                sb.append(displayName);
                sb.append("」的 ");
                sb.append(frameCount);
                sb.append(" 帧、播放参数、锚点与触发设置都带上。");
                N.j0_2.a(sb.toString(), null, ((DhColors) $composer.j(NorrorenTheme.dhColorsLocal)).subtitle, r5.d(4294967296L, 15.0F), null, (T0.e_2) $composer.j(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, $composer, 24576, 0, 261994);
                // This adds a 6-unit vertical gap between the 15-size main line and the 12-size
                // note about the export location.
                u.b_2.c($composer, u.g0_2.f(e0.m_2.a, 6));
                N.j0_2.a("导出位置：应用文件目录 / export/。帧图会按播放顺序重命名，别人拿到包不用猜顺序。", null, ((DhColors) $composer.j(NorrorenTheme.dhColorsLocal)).subtitle, r5.d(4294967296L, 12.0F), null, (T0.e_2) $composer.j(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, $composer, 24576, 0, 261994);
                return K3.o_2.a;
            case 1:
                u.v_2 Alert2 = (u.v_2) obj;
                Q.q_2 $composer2 = (Q.q_2) obj2;
                int $changed2 = ((Integer) obj3).intValue();
                X3.j_2.e(Alert2, "$this$Alert");
                if (!$composer2.V($changed2 & 1, ($changed2 & 17) != 16)) {
                    $composer2.Y();
                    return K3.o_2.a;
                }
                // Clearing can be confirmed on a clip with no frame list, in which case the text
                // says 0 frames will be deleted.
                int frameCount2 = 0;
                if (clip != null && clip.frames != null) {
                    frameCount2 = clip.frames.size();
                }
                N.j0_2.a(Texts.between(frameCount2, "会把这一格里的 ", " 帧全部删掉，之后你可以导入新的一组图。\n\n名字、描述、播放速度都会保留。"), null, ((DhColors) $composer2.j(NorrorenTheme.dhColorsLocal)).subtitle, r5.d(4294967296L, 15.0F), null, (T0.e_2) $composer2.j(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, $composer2, 24576, 0, 261994);
                return K3.o_2.a;
            default:
                u.v_2 Alert3 = (u.v_2) obj;
                Q.q_2 $composer3 = (Q.q_2) obj2;
                int $changed3 = ((Integer) obj3).intValue();
                X3.j_2.e(Alert3, "$this$Alert");
                if (!$composer3.V($changed3 & 1, ($changed3 & 17) != 16)) {
                    $composer3.Y();
                    return K3.o_2.a;
                }
                Action action2 = clip;
                // The assignment inside the condition binds name only when action2 is non-null.
                // Otherwise name falls back to an empty string.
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
                N.j0_2.a(sb2.toString(), null, ((DhColors) $composer3.j(NorrorenTheme.dhColorsLocal)).subtitle, r5.d(4294967296L, 15.0F), null, (T0.e_2) $composer3.j(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, $composer3, 24576, 0, 261994);
                String str;
                // str is read only when action2 is non-null. The note about the fixed slot appears
                // only for groups that isInteractiveGroup accepts.
                if (action2 != null && DollAnimations.isInteractiveGroup(str = action2.group)) {
                    // The two group keys differ per branch so that showing and hiding the note
                    // starts a different group. Both branches are closed by the q(false) below.
                    $composer3.e0(-1861312175);
                    u.b_2.c($composer3, u.g0_2.f(e0.m_2.a, 6));
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("「");
                    sb3.append(str);
                    sb3.append("」是固定位，副本会放进「手动动作」组（固定位只能有一个）。");
                    String text = sb3.toString();
                    N.j0_2.a(text, null, ((DhColors) $composer3.j(NorrorenTheme.dhColorsLocal)).subtitle, r5.d(4294967296L, 12.0F), null, (T0.e_2) $composer3.j(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, $composer3, 24576, 0, 261994);
                } else {
                    $composer3.e0(-1883041842);
                }
                // This closes the group opened by either e0 call, so it must stay outside the
                // if/else.
                $composer3.q(false);
                return K3.o_2.a;
        }
    }
}
