package app.ui2;

import app.doll.AppPrefs;
import app.doll.NorrorenStore;
import app.doll.SlotLabels;
import app.doll.SlotRole;
import app.norroren.ContentLambda;
import app.norroren.DrawLambda;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.ui.PhotoViewer;
import app.ui.ScreenLambda;
import app.ui.SlotClick;
import app.ui.StickerCutout;
import com.norroren.app.MainActivity;
import java.util.List;
import app.core.r5;

public final class ActionEditorDialog {

    public static volatile String demoLabel = "";
    public static final ActionEditorDialog STYLE_ZERO = new ActionEditorDialog(0);
    public static final ActionEditorDialog COMPACT = new ActionEditorDialog(1);
    public static final ActionEditorDialog EXPANDED = new ActionEditorDialog(3);
    public static final ActionEditorDialog FOUR = new ActionEditorDialog(4);
    public static final ActionEditorDialog DEFAULT = new ActionEditorDialog(5);
    public static final ActionEditorDialog HIDDEN = new ActionEditorDialog(6);
    public static final ActionEditorDialog EIGHT = new ActionEditorDialog(8);

    /** 预设气泡颜色:名称 → 颜色值。 */
    public static final K3.g_2[] BUBBLE_COLORS;
    public static final ActionEditorDialog LAYOUT;
    public static final ActionEditorDialog DEFAULT3;
    public static final ActionEditorDialog ALTERNATE;
    public static final ActionEditorDialog Expanded;
    public static final ActionEditorDialog EMPTY;

    public final int slotOrdinal;

    /** 槽位一排（等宽片格）。 */
    public void renderSlots(
            List slots,
            SlotRole selected,
            W3.c_2 hasOf,
            W3.c_2 onClick,
            Q.q_2 $composer,
            int $changed
    ) {
        X3.j_2.e(slots, "slots");
        X3.j_2.e(selected, "selected");
        X3.j_2.e(hasOf, "hasOf");
        X3.j_2.e(onClick, "onClick");
        $composer.f0(1077429139);
        // Each parameter takes two bits: the higher value (4, 32, 256, 2048) marks it as changed
        // and the lower (2, 16, 128, 1024) as unchanged. The mask 0x493 with 1170 then means every
        // parameter reported unchanged, so the body can be skipped.
        int $dirty = $changed | ($composer.h(slots) ? 4 : 2) | ($composer.d(selected.ordinal()) ? 32 : 16)
                | ($composer.h(hasOf) ? 256 : 128) | ($composer.h(onClick) ? 2048 : 1024);
        // When nothing changed and skipping is allowed, the else branch skips the whole row
        // instead of emitting it again.
        if ($composer.V($dirty & 1, ($dirty & 0x493) != 1170)) {
            u.y_2 fillWidth = u.g0_2.a;
            u.d0_2 measurePolicy = u.c0_2.a(u.h_2.g(6), e0.c_2.m, $composer, 6);
            int compositeKeyHash = Long.hashCode($composer.T);
            Q.o0_2 localMap = $composer.l();
            e0.p_2 materialized = e0.a_2.c($composer, fillWidth);
            E0.h_2.a.getClass();
            E0.B_2 constructor = E0.g_2.b;
            $composer.h0();
            // When the composer is inserting, the layout node is created with this constructor;
            // otherwise the existing node is reused. Either way measure policy, locals, key hash
            // and modifier are applied after this, in that order.
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.r0();
            }
            Q.r.D($composer, E0.g_2.e, measurePolicy);
            Q.r.D($composer, E0.g_2.d, localMap);
            Q.r.u($composer, compositeKeyHash, E0.g_2.f);
            Q.r.z($composer, E0.g_2.g);
            Q.r.D($composer, E0.g_2.c, materialized);
            $composer.e0(-529551296);
            // Each chip gets the same weight, so with N slots every chip takes 1/N of the row
            // width, e.g. 3 slots give 1/3 each.
            for (SlotRole slot : (List<SlotRole>) slots) {
                ActionEditorDialog chipRenderer = ActionEditorDialog.EMPTY;
                // Weight 1.0 is a constant above zero, so this guard never fires; a weight of zero
                // or less would fail here before the chip is built.
                if (!(1.0F > 0.0)) {
                    v.a_2.a("invalid weight; must be greater than zero");
                }
                boolean isSelected = false;
                u.N_2 weight = new u.N_2(1.0F, true);
                String label = SlotLabels.label(slot);
                boolean has = (Boolean) hasOf.h(slot);
                if (selected == slot) {
                    isSelected = true;
                }
                // The click lambda is rebuilt when onClick changed (its dirty bits equal 2048) or
                // when this slot's ordinal differs from the last pass; otherwise the remembered
                // lambda is reused so the chip does not see a new callback on every recomposition.
                boolean changed = ($dirty & 0x1c00) == 2048 | $composer.d(slot.ordinal());
                Object onChipClick = $composer.Q();
                if (changed || onChipClick == Q.l_2.a) {
                    onChipClick = new SlotClick(6, onClick, slot);
                    $composer.o0(onChipClick);
                }
                chipRenderer.renderSlotChip(weight, label, has, isSelected, (W3.a_2) onChipClick, $composer, 196608);
            }
            $composer.q(false);
            $composer.q(true);
        } else {
            $composer.Y();
        }
        // The restart scope re-runs this call with the same arguments when state read inside it
        // changes; if there is no scope, no restart is registered.
        Q.t0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new StickerCutout(this, slots, selected, hasOf, onClick, $changed);
        }
    }

    /** 气泡颜色:色块预览 + 选色对话框。 */
    public void renderBubbleColorRow(
            MainActivity activity,
            String dollId,
            W3.a_2 onChanged,
            Q.q_2 $composer,
            int $changed
    ) {
        $composer.f0(312462554);
        int $dirty = $changed | ($composer.h(activity) ? 4 : 2) | ($composer.f(dollId) ? 32 : 16)
                | ($composer.h(onChanged) ? 256 : 128) | ($composer.h(this) ? 2048 : 1024);
        if ($composer.V($dirty & 1, ($dirty & 0x493) != 1170)) {
            DhColors dhColors = (DhColors) $composer.j(NorrorenTheme.dhColorsLocal);
            Object showPickerSlot = $composer.Q();
            Q.e_2 empty = Q.l_2.a;
            // The picker's open flag is remembered once and starts out closed; the click handler
            // and the dismiss action below both share this same state object.
            if (showPickerSlot == empty) {
                showPickerSlot = Q.r.w(Boolean.FALSE);
                $composer.o0(showPickerSlot);
            }
            Q.Z_2 showPicker = (Q.Z_2) showPickerSlot;
            Object refreshSlot = $composer.Q();
            Q.Z_2 refreshTick = (Q.Z_2) (refreshSlot == empty ? l.a_2.e(0, $composer) : refreshSlot);
            // The stored color is read again when dollId changed (dirty bits equal 32) or when
            // refreshTick holds a new value. The picker bumps the tick after saving, so the
            // preview picks up the new color without needing a new dollId.
            boolean changed = ($dirty & 0x70) == 32 | $composer.d(((Number) refreshTick.getValue()).intValue());
            Object colorSlot = $composer.Q();
            if (changed || colorSlot == empty) {
                X3.j_2.e(activity, "ctx");
                int stored = 0;
                // Any failure while reading prefs is swallowed and leaves the value at 0, which
                // the code below treats as "follow the theme".
                try {
                    stored = AppPrefs.prefs(activity).getInt(NorrorenStore.scopedKey(dollId, "bubble_color"), 0);
                } catch (Throwable ignored) {}
                colorSlot = stored;
                $composer.o0(colorSlot);
            }
            int bubbleColor = ((Number) colorSlot).intValue();
            ComponentStyle outlined = ComponentStyle.OUTLINED;
            String colorName;
            // A stored color of 0 means no custom color was chosen. Any other value is looked up
            // among the presets by its color value.
            if (bubbleColor != 0) {
                // 在预设色中查找当前颜色的名称
                K3.g_2[] colors = ActionEditorDialog.BUBBLE_COLORS;
                int index = 0;
                K3.g_2 match;
                while (true) {
                    // The scan stops at index 6, so only the first six entries of BUBBLE_COLORS
                    // are compared; an array shorter than six would throw here.
                    if (index >= 6) {
                        match = null;
                        break;
                    }
                    match = colors[index];
                    if (((Number) match.e).intValue() == bubbleColor) {
                        break;
                    }
                    index++;
                }
                // A color with no preset match, or a preset whose name is null, is shown as
                // custom.
                if (match == null || (colorName = (String) match.d) == null) {
                    colorName = "自定义";
                }
            } else {
                colorName = "跟随主题";
            }
            Object showSlot = $composer.Q();
            if (showSlot == empty) {
                showSlot = new StickerPicker(showPicker, 29);
                $composer.o0(showSlot);
            }
            outlined.settingItem("气泡颜色", colorName, null, null, 2131165365, null, (W3.a_2) showSlot, $composer, 14180358, 44);
            e0.m_2 modifierCompanion = e0.m_2.a;
            e0.p_2 rowModifier = u.b_2.q(modifierCompanion, 0.0F, 8, 0.0F, 0.0F, 13);
            e0.g_2 centerVertically = e0.c_2.n;
            u.d0_2 measurePolicy = u.c0_2.a(u.h_2.a, centerVertically, $composer, 48);
            int compositeKeyHash = Long.hashCode($composer.T);
            Q.o0_2 localMap = $composer.l();
            e0.p_2 materialized = e0.a_2.c($composer, rowModifier);
            E0.h_2.a.getClass();
            E0.B_2 constructor = E0.g_2.b;
            $composer.h0();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.r0();
            }
            Q.r.D($composer, E0.g_2.e, measurePolicy);
            Q.r.D($composer, E0.g_2.d, localMap);
            Q.r.u($composer, compositeKeyHash, E0.g_2.f);
            Q.r.z($composer, E0.g_2.g);
            Q.r.D($composer, E0.g_2.c, materialized);
            outlined.icon(2131165331, 14.0F, dhColors.line, null, $composer, 24630, 8);
            u.b_2.c($composer, u.g0_2.n(modifierCompanion, 6));
            e0.p_2 swatchSize = u.g0_2.j(modifierCompanion, 20);
            // A radius of 10 on a 20-unit square gives a fully round swatch; the same shape is
            // used for the clip and for the border.
            float cornerRadius = 10;
            // With color 0 the swatch uses the theme's user bubble color, so the preview matches
            // what chat bubbles actually draw.
            e0.p_2 swatch = o.A_2.e(i0.h_2.c(swatchSize, A.e_2.a(cornerRadius)),
                    bubbleColor == 0 ? dhColors.chatBubbleUser : l0.z_2.c(bubbleColor), l0.z_2.b);
            A.d shape = A.e_2.a(cornerRadius);
            u.n_2.a(o.A_2.g(swatch, 1, dhColors.line, shape), $composer, 0);
            $composer.q(true);
            // The dialog exists in the composition only while showPicker is true. The two
            // different group keys keep the open and closed branches apart.
            if ((Boolean) showPicker.getValue()) {
                $composer.e0(1379184589);
                ComponentStyle filled = ComponentStyle.FILLED;
                Object dismissSlot = $composer.Q();
                Q.Z_2 pickerState;
                if (dismissSlot == empty) {
                    // The dismiss lambda is remembered once and captures the same showPicker state
                    // that the row click sets.
                    dismissSlot = new DismissDialog(pickerState = showPicker, 0);
                    $composer.o0(dismissSlot);
                } else {
                    pickerState = showPicker;
                }
                filled.dialog("气泡颜色", (W3.a_2) dismissSlot, null, null, "取消", null,
                        Y.j_2.d(-413652976, new SettingsRow(bubbleColor, activity, dollId, onChanged, refreshTick, pickerState), $composer),
                        $composer, 14180406, 44);
            } else {
                $composer.e0(1368171560);
            }
            $composer.q(false);
        } else {
            $composer.Y();
        }
        Q.t0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new Button($changed, 3, this, activity, dollId, onChanged);
        }
    }

    public void renderToggleRow(String label, boolean enabled, Q.q_2 $composer, int $changed) {
        $composer.f0(998307911);
        int $dirty = $changed | ($composer.f(label) ? 4 : 2) | ($composer.g(enabled) ? 32 : 16);
        // The mask 0x13 compared with 18 covers the label and enabled bits; the row is skipped
        // only when both are unchanged.
        if ($composer.V($dirty & 1, ($dirty & 0x13) != 18)) {
            DhColors dhColors = (DhColors) $composer.j(NorrorenTheme.dhColorsLocal);
            e0.m_2 modifierCompanion = e0.m_2.a;
            e0.p_2 rowModifier = u.b_2.m(o.A_2.e(i0.h_2.c(u.b_2.q(u.g0_2.a, 0.0F, 6, 0.0F, 0.0F, 13), A.e_2.a(10)), dhColors.soft,
                    l0.z_2.b), 12);
            e0.g_2 centerVertically = e0.c_2.n;
            u.d0_2 measurePolicy = u.c0_2.a(u.h_2.a, centerVertically, $composer, 48);
            int compositeKeyHash = Long.hashCode($composer.T);
            Q.o0_2 localMap = $composer.l();
            e0.p_2 materialized = e0.a_2.c($composer, rowModifier);
            E0.h_2.a.getClass();
            E0.B_2 constructor = E0.g_2.b;
            $composer.h0();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.r0();
            }
            Q.r.D($composer, E0.g_2.e, measurePolicy);
            Q.r.D($composer, E0.g_2.d, localMap);
            Q.r.u($composer, compositeKeyHash, E0.g_2.f);
            Q.r.z($composer, E0.g_2.g);
            Q.r.D($composer, E0.g_2.c, materialized);
            // The icon and its tint follow the enabled flag, using the accent color when on and
            // the subtitle color when off.
            ComponentStyle.OUTLINED.icon(enabled ? 2131165316 : 2131165321, 16.0F, enabled ? dhColors.accent : dhColors.subtitle, null, $composer, 24624, 8);
            u.b_2.c($composer, u.g0_2.n(modifierCompanion, 8));
            long fontSize = r5.d(4294967296L, 15.0F);
            T0.e_2 typography = (T0.e_2) $composer.j(NorrorenTheme.typographyLocal);
            N.j0_2.a(label, null, dhColors.title, fontSize, null, typography, 0L, null, 0L, 0, false, 0, 0, null, $composer, $dirty & 0xe | 0x6000, 0, 261994);
            $composer.q(true);
        } else {
            $composer.Y();
        }
        Q.t0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new PersonaLabelContent(this, label, enabled, $changed);
            return;
        }
    }

    /** 带图标的说明文字。 */
    public void renderCaption(String text, Q.q_2 $composer, int $changed) {
        X3.j_2.e(text, "text");
        $composer.f0(-1794457769);
        int $dirty = $changed | ($composer.f(text) ? 4 : 2);
        if ($composer.V($dirty & 1, ($dirty & 3) != 2)) {
            DhColors dhColors = (DhColors) $composer.j(NorrorenTheme.dhColorsLocal);
            e0.m_2 modifierCompanion = e0.m_2.a;
            e0.p_2 rowModifier = u.b_2.q(u.g0_2.a, 0.0F, 10, 0.0F, 0.0F, 13);
            e0.g_2 centerVertically = e0.c_2.n;
            u.d0_2 measurePolicy = u.c0_2.a(u.h_2.a, centerVertically, $composer, 48);
            int compositeKeyHash = Long.hashCode($composer.T);
            Q.o0_2 localMap = $composer.l();
            e0.p_2 materialized = e0.a_2.c($composer, rowModifier);
            E0.h_2.a.getClass();
            E0.B_2 constructor = E0.g_2.b;
            $composer.h0();
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.r0();
            }
            Q.r.D($composer, E0.g_2.e, measurePolicy);
            Q.r.D($composer, E0.g_2.d, localMap);
            Q.r.u($composer, compositeKeyHash, E0.g_2.f);
            Q.r.z($composer, E0.g_2.g);
            Q.r.D($composer, E0.g_2.c, materialized);
            ComponentStyle.OUTLINED.icon(2131165405, 16.0F, dhColors.accent, null, $composer, 24630, 8);
            u.b_2.c($composer, u.g0_2.n(modifierCompanion, 8));
            long fontSize = r5.d(4294967296L, 12.0F);
            T0.e_2 typography = (T0.e_2) $composer.j(NorrorenTheme.typographyLocal);
            N.j0_2.a(text, null, dhColors.subtitle, fontSize, null, typography, 0L, null, 0L, 0, false, 0, 0, null, $composer, $dirty & 0xe | 0x6000, 0,
                    261994);
            $composer.q(true);
        } else {
            $composer.Y();
        }
        Q.t0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new ScreenLambda($changed, 5, this, text);
            return;
        }
    }

    /** 色块预览（纯色）。 */
    public void renderColorSwatch(long colorInt, Q.q_2 $composer, int $changed) {
        u.r boxScope = u.r.b;
        $composer.f0(-32830907);
        int $dirty = ($composer.e(colorInt) ? 32 : 16) | $changed;
        int changedFlag = 1;
        if ($composer.V($dirty & 1, ($dirty & 0x13) != 18)) {
            e0.p_2 modifier = boxScope.h();
            // The draw lambda is rebuilt only when the colorInt bits show a change (equal 32);
            // otherwise the cached lambda is reused.
            int colorChanged = ($dirty & 0x70) != 32 ? 0 : changedFlag;
            Object drawSlot = $composer.Q();
            if (colorChanged != 0 || drawSlot == Q.l_2.a) {
                drawSlot = new DrawLambda(2, colorInt);
                $composer.o0(drawSlot);
            }
            o.A_2.a(modifier, (W3.c_2) drawSlot, $composer, 0);
        } else {
            $composer.Y();
        }
        Q.t0_2 scope = $composer.u();
        if (scope != null) {
            scope.d = new ContentLambda(this, colorInt, $changed);
        }
    }

    /** 可点击的卡片行;emoji2 缺省为空串。 */
    public void renderActionCard(
            String label, String code, String arrow,
            int emoji, String emoji2,
            W3.a_2 onClick, Q.q_2 $composer,
            int $changed,
            int arrow2
    ) {
        X3.j_2.e(onClick, "onClick");
        $composer.f0(659514806);
        // Bit 0x10 of arrow2 marks emoji2 as omitted. In that case it is treated as unchanged
        // (0x6000) and replaced with an empty string before use.
        int defaultsMask = arrow2 & 0x10;
        int $dirty;
        String trailing;
        if (defaultsMask != 0) {
            $dirty = $changed | 0x6000;
            trailing = emoji2;
        } else if (($changed & 0x6000) == 0) {
            trailing = emoji2;
            $dirty = ($composer.f(emoji2) ? 16384 : 8192) | $changed;
        } else {
            trailing = emoji2;
            $dirty = $changed;
        }
        // The mask 0x12493 compared with 74898 requires all tracked parameters to be unchanged
        // before the card is skipped. Only emoji2's bits are computed here; the other bits come
        // from $changed as passed in.
        if ($composer.V($dirty & 1, (0x12493 & $dirty) != 74898)) {
            if (defaultsMask != 0) {
                trailing = "";
            }
            DhColors dhColors = (DhColors) $composer.j(NorrorenTheme.dhColorsLocal);
            ComponentStyle.OUTLINED.card(null, false, null, 0,
                    Y.j_2.d(-1804243032, new Navigator(onClick, emoji, dhColors, label, code, arrow, trailing), $composer), $composer, 1769472,
                    31);
        } else {
            $composer.Y();
        }
        Q.t0_2 scope = $composer.u();
        if (scope != null) {
            // The restart passes trailing, which is still the caller's emoji2 when the body was
            // skipped. It is "" only after a default was applied in the body, and arrow2 is passed
            // along so the default still applies on restart.
            scope.d = new PhotoViewer(this, label, code, arrow, emoji, trailing, onClick, $changed, arrow2);
        }
    }
}
