package app.ui2;

import java.util.List;

import app.norroren.ActionCallback;
import app.doll.DollAnimations;
import app.doll.PlacementPrefs;
import app.text.NumberText;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.core.r5;

/**
 * 动作设置弹窗的正文：kind 0 为触发条件勾选列表，其余为播放速度（帧/秒）的加减调节。
 */
public final class FrameOptionsDialog implements W3.f_2 {
    public final DhColors clip;
    public final Q.Z_2 selectedTags;
    public final int kind;

    public FrameOptionsDialog(DhColors clip, Q.Z_2 selectedTags, int kind) {
        this.kind = kind;
        this.clip = clip;
        this.selectedTags = selectedTags;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                u.v_2 Alert = (u.v_2) obj;
                Q.q_2 $composer = (Q.q_2) obj2;
                int $changed = ((Integer) obj3).intValue();
                X3.j_2.e(Alert, "$this$Alert");
                // When the composer reports nothing has changed, the body is skipped after Y() is
                // called.
                if (!$composer.V($changed & 1, ($changed & 17) != 16)) {
                    $composer.Y();
                    return K3.o_2.a;
                }
                N.j0_2.a("勾上「这个动作允许被哪些情况唤起」。全都不勾等于只保留手动触发（否则它永远播不到）。", null, clip.subtitle, r5.d(4294967296L, 12.0F), null, (T0.e_2) $composer.j(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, $composer, 24576, 0, 261994);
                ComponentStyle.FILLED.Gap(0, 48, $composer);
                // Each trigger in PlacementPrefs.TRIGGERS gets one option, checked when
                // selectedTags currently contains it.
                for (String tag : (List<String>) PlacementPrefs.TRIGGERS) {
                    Q.Z_2 mutableState = selectedTags;
                    boolean value = ((List) mutableState.getValue()).contains(tag);
                    ComponentStyle optionStyle = ComponentStyle.OUTLINED;
                    String triggerLabel = PlacementPrefs.triggerLabel(tag);
                    // The remembered toggle is rebuilt whenever the checked state or the tag
                    // changes. Otherwise it would capture a stale value.
                    boolean invalid$iv = $composer.g(value) | $composer.f(tag);
                    Object value2 = $composer.Q();
                    // Q.l_2.a marks an empty slot, which happens on the first composition.
                    if (invalid$iv || value2 == Q.l_2.a) {
                        value2 = new ToggleSetMembershipAction(value, tag, mutableState);
                        $composer.o0(value2);
                    }
                    optionStyle.OptionItem(triggerLabel, value, null, (W3.a_2) value2, $composer, 24576);
                }
                return K3.o_2.a;
            default:
                u.v_2 Alert2 = (u.v_2) obj;
                Q.q_2 $composer2 = (Q.q_2) obj2;
                int $changed2 = ((Integer) obj3).intValue();
                X3.j_2.e(Alert2, "$this$Alert");
                if (!$composer2.V($changed2 & 1, ($changed2 & 17) != 16)) {
                    $composer2.Y();
                    return K3.o_2.a;
                }
                ComponentStyle.FILLED.BodyText("每秒播多少帧（1～30）。数字越大动作越快。", null, null, $composer2, 3078, 6);
                e0.m_2 modifier = e0.m_2.a;
                u.y_2 horizontal = u.g0_2.a;
                e0.g_2 center = e0.c_2.n;
                u.d0_2 measurePolicy = u.c0_2.a(u.h_2.d, center, $composer2, 54);
                // The compositeKeyHash is taken before the node is opened. It is written to the
                // node with the measure policy and locals below.
                int compositeKeyHash = Long.hashCode($composer2.T);
                Q.o0_2 currentCompositionLocalScope = $composer2.l();
                e0.p_2 align = e0.a_2.c($composer2, horizontal);
                E0.h_2.a.getClass();
                E0.B_2 constructorKey = E0.g_2.b;
                // 手动展开的行布局节点：先建节点，再写入测量策略、局部值、key 与修饰符
                $composer2.h0();
                // S indicates inserting: a new node is created with constructorKey; otherwise the
                // existing node is reused.
                if ($composer2.S) {
                    $composer2.k(constructorKey);
                } else {
                    $composer2.r0();
                }
                Q.r.D($composer2, E0.g_2.e, measurePolicy);
                Q.r.D($composer2, E0.g_2.d, currentCompositionLocalScope);
                Q.r.u($composer2, compositeKeyHash, E0.g_2.f);
                Q.r.z($composer2, E0.g_2.g);
                Q.r.D($composer2, E0.g_2.c, align);
                ComponentStyle buttonStyle = ComponentStyle.OUTLINED;
                // Both buttons and the number use the title color so the row looks uniform.
                long titleColor = clip.title;
                Object value3 = $composer2.Q();
                Q.e_2 empty = Q.l_2.a;
                // Each callback is created once and kept in the composer slot, because it captures
                // only selectedTags.
                if (value3 == empty) {
                    value3 = new ActionCallback(selectedTags, 18);
                    $composer2.o0(value3);
                }
                buttonStyle.Avatar(2131165369, 20.0f, titleColor, null, null, null, (W3.a_2) value3, $composer2, 14155830, 56);
                // In this branch selectedTags holds a Number, the frames-per-second value, not a
                // tag list.
                String label = NumberText.withSuffix(((Number) selectedTags.getValue()).intValue(), " 帧/秒");
                // The 96-unit width keeps the buttons from shifting when the digit count changes.
                e0.p_2 size = u.g0_2.n(modifier, 96);
                long fontSize = r5.d(4294967296L, 15.0F);
                T0.e_2 font = (T0.e_2) $composer2.j(NorrorenTheme.fontLocal);
                T0.l_2 start = T0.l_2.h;
                a1.k_2 overflow = new a1.k_2(3);
                N.j0_2.a(label, size, titleColor, fontSize, start, font, 0L, overflow, 0L, 0, false, 0, 0, null, $composer2, 1597488, 0, 260904);
                Object value4 = $composer2.Q();
                if (value4 == empty) {
                    value4 = new ActionCallback(selectedTags, 22);
                    $composer2.o0(value4);
                }
                buttonStyle.Avatar(2131165388, 20.0f, titleColor, null, null, null, (W3.a_2) value4, $composer2, 14155830, 56);
                // This closes the row node opened by h0 above; it must come after the last child.
                $composer2.q(true);
                u.b_2.c($composer2, u.g0_2.f(modifier, 6));
                StringBuilder sb2 = new StringBuilder();
                sb2.append("单帧时长约 ");
                // The frame duration follows the current rate through DollAnimations.frameDelayMs.
                sb2.append(DollAnimations.frameDelayMs(((Number) selectedTags.getValue()).intValue()));
                sb2.append(" 毫秒。");
                ComponentStyle.FILLED.BodyText(sb2.toString(), null, null, $composer2, 3072, 6);
                return K3.o_2.a;
        }
    }
}
