/*
 * Draws the content of two action-settings alerts as a three-argument Compose lambda. Kind 0 lists
 * every trigger from PlacementPrefs as a checkable option backed by a list held in selectedTags.
 * Any other kind lays out a manually built row of minus/value/plus controls over a number held in
 * the same state field, then shows the approximate per-frame delay. Colours come from the captured
 * DhColors. Click handlers are remembered in composer slots, so the order of remember calls must
 * stay fixed.
 */
package app.ui2;

import app.util.Counter;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.Alignment;
import app.ui.AlignmentValues;
import app.ui.ArrangementValues;
import androidx.compose.foundation.layout.ColumnScope;
import app.ui.ComposeCalls;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.ComposeValues;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.ui.LayoutShims;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import app.ui.NodeShims;
import androidx.compose.foundation.layout.RowKt;
import app.ui.RuntimeShims;
import androidx.compose.ui.text.style.TextAlign;
import material.Texts;
import kotlin.Unit;
import java.util.List;

import app.norroren.ActionCallback;
import app.doll.DollAnimations;
import app.doll.PlacementPrefs;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;

/**
 * 动作设置弹窗的正文：kind 0 为触发条件勾选列表，其余为播放速度（帧/秒）的加减调节。
 */
public final class FrameOptionsDialog implements Function3 {
    /**
     * Despite its name, this holds the theme colours. Subtitle colours the hint text, and title
     * colours the speed controls.
     */
    public final DhColors clip;
    /**
     * Its type depends on the kind. Kind 0 reads it as a List of trigger tags, and the speed
     * branch reads it as a Number of frames per second.
     */
    public final MutableState selectedTags;
    public final int kind;

    public FrameOptionsDialog(DhColors clip, MutableState selectedTags, int kind) {
        this.kind = kind;
        this.clip = clip;
        this.selectedTags = selectedTags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                ColumnScope Alert = (ColumnScope) obj;
                Composer $composer = (Composer) obj2;
                int $changed = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(Alert, "$this$Alert");
                // Both branches skip when the composer reports no relevant change. The
                // column-scope receiver is only null-checked.
                if (!$composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Texts.text("勾上「这个动作允许被哪些情况唤起」。全都不勾等于只保留手动触发（否则它永远播不到）。", null, clip.subtitle, TextUnitKt.pack(4294967296L, 12.0F), null, (FontFamily) $composer.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, $composer, 24576, 0, 261994);
                ComponentStyle.FILLED.Gap(0, 48, $composer);
                // Each trigger consumes one remembered slot per pass, so the slot sequence follows
                // the order of TRIGGERS.
                for (String tag : (List<String>) PlacementPrefs.TRIGGERS) {
                    MutableState mutableState = selectedTags;
                    // The checked state is whether the current list contains this tag, so a
                    // duplicate in the list still shows as a single checked option.
                    boolean value = ((List) mutableState.getValue()).contains(tag);
                    ComponentStyle optionStyle = ComponentStyle.OUTLINED;
                    String triggerLabel = PlacementPrefs.triggerLabel(tag);
                    // The handler is rebuilt when the checked state or the tag changes. Otherwise
                    // the remembered instance from the previous pass is reused, so the handler
                    // always sees the current checked value.
                    boolean invalid$iv = $composer.changed(value) | $composer.changed(tag);
                    Object value2 = $composer.rememberedValue();
                    // ComposeValues.Empty marks an empty slot, which happens on the first composition.
                    if (invalid$iv || value2 == ComposeValues.Empty) {
                        // The new handler captures the checked flag, the tag and the shared state
                        // at creation time.
                        value2 = new ToggleSetMembershipAction(value, tag, mutableState);
                        $composer.updateRememberedValue(value2);
                    }
                    optionStyle.OptionItem(triggerLabel, value, null, (Function0) value2, $composer, 24576);
                }
                return Unit.INSTANCE;
            default:
                ColumnScope Alert2 = (ColumnScope) obj;
                Composer $composer2 = (Composer) obj2;
                int $changed2 = ((Integer) obj3).intValue();
                Intrinsics.checkNotNullParameter(Alert2, "$this$Alert");
                if (!$composer2.shouldExecute(($changed2 & 17) != 16, $changed2 & 1)) {
                    $composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                ComponentStyle.FILLED.BodyText("每秒播多少帧（1～30）。数字越大动作越快。", null, null, $composer2, 3078, 6);
                Modifier.Companion modifier = Modifier.Companion;
                Modifier horizontal = ComposeValues.FillWholeMaxWidth;
                Alignment.Vertical center = AlignmentValues.CenterVertically;
                // Centres the children horizontally and vertically in a row that fills the full
                // width.
                MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(ArrangementValues.Center, center, $composer2, 54);
                int compositeKeyHash = Long.hashCode($composer2.getCompositeKeyHashCode());
                CompositionLocalMap currentCompositionLocalScope = $composer2.getCurrentCompositionLocalMap();
                Modifier align = ComposedModifierKt.materializeModifier($composer2, horizontal);
                ComposeUiNode.Companion.getClass();
                Function0 constructorKey = NodeShims.Constructor;
                // 手动展开的行布局节点：先建节点，再写入测量策略、局部值、key 与修饰符
                $composer2.startReusableNode();
                // A node is created only while the composer is inserting for the first time. On
                // recomposition, the existing node is reused.
                if ($composer2.getInserting()) {
                    $composer2.createNode(constructorKey);
                } else {
                    $composer2.useNode();
                }
                RuntimeShims.set($composer2, NodeShims.SetMeasurePolicy, measurePolicy);
                RuntimeShims.set($composer2, NodeShims.SetResolvedCompositionLocals, currentCompositionLocalScope);
                RuntimeShims.set($composer2, compositeKeyHash, NodeShims.SetCompositeKeyHash);
                RuntimeShims.init($composer2, NodeShims.ApplyOnDeactivatedNodeAssertion);
                RuntimeShims.set($composer2, NodeShims.SetModifier, align);
                ComponentStyle buttonStyle = ComponentStyle.OUTLINED;
                long titleColor = clip.title;
                // Both speed button handlers are created only when their slot is empty. After that
                // they are never rebuilt, which works because each one holds the state object
                // rather than a copy of its value.
                Object value3 = $composer2.rememberedValue();
                Object empty = ComposeValues.Empty;
                if (value3 == empty) {
                    value3 = new ActionCallback(selectedTags, 18);
                    $composer2.updateRememberedValue(value3);
                }
                buttonStyle.Avatar(2131165369, 20.0f, titleColor, null, null, null, (Function0) value3, $composer2, 14155830, 56);
                // Shows the current number with the frames-per-second suffix in a 96-wide bold
                // label between the two buttons.
                String label = Counter.withSuffix(((Number) selectedTags.getValue()).intValue(), " 帧/秒");
                Modifier size = LayoutShims.width(modifier, 96);
                long fontSize = TextUnitKt.pack(4294967296L, 15.0F);
                FontFamily font = (FontFamily) $composer2.consume(NorrorenTheme.fontLocal);
                FontWeight start = ComposeValues.Bold;
                TextAlign overflow = TextAlignShims.textAlign(3);
                Texts.text(label, size, titleColor, fontSize, start, font, 0L, overflow, 0L, 0, false, 0, 0, null, $composer2, 1597488, 0, 260904);
                Object value4 = $composer2.rememberedValue();
                // This is the second slot read in this branch. Moving it before the first remember
                // call would swap the two handlers between the buttons.
                if (value4 == empty) {
                    value4 = new ActionCallback(selectedTags, 22);
                    $composer2.updateRememberedValue(value4);
                }
                buttonStyle.Avatar(2131165388, 20.0f, titleColor, null, null, null, (Function0) value4, $composer2, 14155830, 56);
                // Closes the row node. The spacer and the delay text that follow are laid out
                // below the row, not inside it.
                $composer2.endNode();
                ComposeCalls.Spacer($composer2, LayoutShims.height(modifier, 6));
                StringBuilder sb2 = new StringBuilder();
                sb2.append("单帧时长约 ");
                // The delay text is recomputed from the same state value, so it changes together
                // with the label above.
                sb2.append(DollAnimations.frameDelayMs(((Number) selectedTags.getValue()).intValue()));
                sb2.append(" 毫秒。");
                ComponentStyle.FILLED.BodyText(sb2.toString(), null, null, $composer2, 3072, 6);
                return Unit.INSTANCE;
        }
    }
}
