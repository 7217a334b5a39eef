/*
 * Draws the bodies of seven settings panels as Compose content lambdas: an action-creation dialog
 * for a character, a persona card, a current-model card, a provider preset picker, a card of
 * provider switches, a select-all header and a filterable model list. Each constructor stores the
 * objects its panel needs in seven untyped slots and fixes kind. invoke switches on kind and casts
 * the slots back to their real types. Most branches read MutableState values, build their click or
 * change callbacks through the composer's remembered slots, and pass them to shared
 * ComponentStyle, ProviderDialogs or SettingsPages widgets.
 */
package app.ui2;


import app.norroren.TextMeasures;

import kotlin.collections.CollectionsKt;

import app.ui.AlignmentValues;
import app.ui.ArrangementValues;
import app.core.ClickableKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import app.ui.ComposeCalls;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.ComposeValues;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.ui.LayoutShims;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import app.ui.NodeShims;
import androidx.compose.foundation.layout.RowScope;
import app.ui.RuntimeShims;
import kotlin.text.StringsKt;
import androidx.compose.ui.unit.TextUnitKt;
import material.Texts;
import kotlin.Unit;

import android.app.Activity;

import app.norroren.ActionHandler;
import app.norroren.MessageFormatter;
import app.norroren.StateAction;
import app.cyvora.SettingsPages;
import app.doll.Doll;
import app.doll.DollStore;
import app.doll.SlotRole;
import app.doll.SpriteSpec;
import app.memory.ApiConfig;
import app.provider.ProviderDialogs;
import app.provider.ProviderStateSetter;
import app.provider.SelectAllCallback;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTask;
import app.ui.NorrorenTheme;
import app.ui.StateSetterLambda;
import app.util.Counter;

import com.norroren.app.MainActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.doll.SlotAssigner;

/**
 * Implementing Function3 lets one instance be passed wherever a content lambda with a receiver
 * scope, a Composer and an int of changed flags is expected. One class covers every panel, so the
 * meaning of each slot depends on kind.
 */
public final class AvatarSettings implements Function3 {
    /**
     * Chooses the branch in invoke. The five specific constructors fix it at 4, 1, 0, 5 and 2. The
     * general constructor takes it as an argument, and invoke treats 3 as the preset picker and
     * any value outside 0–5 as the model list.
     */
    public final int kind;
    /**
     * These seven slots are typed Object because each panel puts different things in them:
     * MutableState holders, lists, arrays, a Doll, a map, an Activity, an ApiConfig or colours. A
     * branch must cast each slot to exactly what its constructor stored, or the cast throws
     * ClassCastException.
     */
    public final Object primaryState;
    public final Object secondaryState;
    public final Object tertiaryState;
    public final Object context;
    public final Object text;
    public final Object items;
    public final Object extraState;

    // Composable bodies of several settings screens; kind selects which one is drawn.
    public AvatarSettings(DhColors dhColors, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Object obj, Object obj2, MutableState mutableState4, int screenKind) {
        // The general constructor assigns its arguments to slots in a fixed order. Kinds 3 and the
        // model list rely on obj and obj2 being MutableState or Activity/ApiConfig, as their
        // branches cast them.
        this.kind = screenKind;
        this.context = dhColors;
        this.primaryState = mutableState;
        this.secondaryState = mutableState2;
        this.tertiaryState = mutableState3;
        this.text = obj;
        this.items = obj2;
        this.extraState = mutableState4;
    }

    /**
     * obj is the receiver scope (ColumnScope, or RowScope for kind 5), composerArg the Composer
     * and changedArg a boxed Integer of change flags. Every branch returns Unit.INSTANCE whether
     * it draws or skips.
     */
    @Override
    public final Object invoke(Object obj, Object composerArg, Object changedArg) {
        // Each case is wrapped in its own block so local names such as mainActivity or filled can
        // be reused per branch without clashing.
        switch (this.kind) {
            case 0:
                {
                    ColumnScope ColumnScope = (ColumnScope) obj;
                    Composer composer = (Composer) composerArg;
                    // Unboxing changedArg throws if the caller passes null. The flags only feed
                    // the skip decision below.
                    int alertChanged = (Integer) changedArg;
                    // Throws if the receiver scope is null. The second argument is only the label
                    // used in the exception message.
                    Intrinsics.checkNotNullParameter(ColumnScope, "$this$Alert");
                    // The mask 17 keeps bit 0 and bit 4. For example, flags 16 give false, so the
                    // composer may skip, while 0 or 17 give true and force the body to run. When
                    // shouldExecute returns false, skipToGroupEnd keeps the previously emitted UI.
                    if (composer.shouldExecute((alertChanged & 17) != 16, alertChanged & 1)) {
                        ComponentStyle filled = ComponentStyle.FILLED;
                        MainActivity mainActivity = (MainActivity) this.context;
                        // The doll is looked up by the id held in text. Either a missing doll or a
                        // doll with a null name falls back to the generic label "这个角色" ("this
                        // character").
                        Doll doll = DollStore.findDoll(mainActivity, (String) this.text);
                        String dollName;
                        if (doll == null || (dollName = doll.name) == null) {
                            dollName = "这个角色";
                        }
                        filled.BodyText("给 ".concat(dollName), null, null, composer, 3072, 6);
                        ComponentStyle outlined = ComponentStyle.OUTLINED;
                        outlined.ItemText("什么时候播放", null, 0, composer, 3078, 6);
                        MutableState mutableState = (MutableState) this.primaryState;
                        // primaryState holds the playback mode as a Number: 0 marks the automatic
                        // option as selected and 1 the manual one. Any other value leaves both
                        // unselected.
                        boolean z = ((Number) mutableState.getValue()).intValue() == 0;
                        boolean h2 = composer.changed(mutableState);
                        Object h02 = composer.rememberedValue();
                        Object emptyMarker = ComposeValues.Empty;
                        // The callback is rebuilt only when the state holder itself changed or the
                        // slot is still empty on first composition. Otherwise the same instance is
                        // reused, so OptionItem sees a stable lambda across recompositions.
                        if (h2 || h02 == emptyMarker) {
                            h02 = new StateAction(mutableState, 10);
                            composer.updateRememberedValue(h02);
                        }
                        outlined.OptionItem("自动：待机时每隔 15–60 秒自己播放一次", z, null, (Function0) h02, composer, 24582);
                        // This is the same comparison as for the automatic option, against 1. The
                        // two StateAction instances differ only in their tag argument, which
                        // decides what each one writes.
                        boolean manualSelected = ((Number) mutableState.getValue()).intValue() == 1;
                        boolean h4 = composer.changed(mutableState);
                        Object h03 = composer.rememberedValue();
                        if (h4 || h03 == emptyMarker) {
                            h03 = new StateAction(mutableState, 11);
                            composer.updateRememberedValue(h03);
                        }
                        outlined.OptionItem("手动：点击角色时随机播放", manualSelected, null, (Function0) h03, composer, 24582);
                        filled.BodyText("待机、拖拽和贴边在「状态动画」里设置。", null, null, composer, 3078, 6);
                        filled.Gap(0, 48, composer);
                        outlined.ItemText("来源", null, 0, composer, 3078, 6);
                        // A replace group with its own key wraps the loop so the repeated
                        // OptionItem calls keep their slot positions apart from the surrounding
                        // widgets.
                        composer.startReplaceGroup(1127720523);
                        String[] strArr = (String[]) this.items;
                        MutableState mutableState2 = (MutableState) this.secondaryState;
                        // Exactly three entries of items are drawn, so the sources array must hold
                        // at least three. A source is selected when secondaryState equals its
                        // index; for example, state 1 highlights strArr[1].
                        for (int sourceIndex = 0; sourceIndex < 3; sourceIndex++) {
                            String str = strArr[sourceIndex];
                            boolean sourceSelected = ((Number) mutableState2.getValue()).intValue() == sourceIndex;
                            // The remembered ToggleTask is keyed only on the loop index. It
                            // captures secondaryState and the index, so each row's callback
                            // targets its own position.
                            boolean d1 = composer.changed(sourceIndex);
                            Object h04 = composer.rememberedValue();
                            if (d1 || h04 == emptyMarker) {
                                h04 = new ToggleTask(sourceIndex, mutableState2, 0);
                                composer.updateRememberedValue(h04);
                            }
                            outlined.OptionItem(str, sourceSelected, null, (Function0) h04, composer, 24576);
                        }
                        composer.endReplaceGroup();
                        // The hint under the list is picked from the sourceHints array by the
                        // current source value. For example, source 2 shows sourceHints[2], so
                        // that array must cover every value the state can hold.
                        filled.BodyText(((String[]) this.extraState)[((Number) mutableState2.getValue()).intValue()], null, null, composer, 3072, 6);
                        filled.Gap(0, 48, composer);
                        MutableState mutableState3 = (MutableState) this.tertiaryState;
                        String actionName = (String) mutableState3.getValue();
                        // This setter has no change key: it is built only while the slot is empty
                        // and then reused for the life of the composition. It stays bound to the
                        // tertiaryState holder seen the first time.
                        Object h05 = composer.rememberedValue();
                        if (h05 == emptyMarker) {
                            h05 = new StateSetterLambda(mutableState3, 7);
                            composer.updateRememberedValue(h05);
                        }
                        filled.TextInput(actionName, (Function1) h05, null, "名称", "例如：挥手、转圈", false, false, 0, 0, null, composer, 27696, 996);
                        // The note depends on the source. 0 explains the detail page for image
                        // sets, 1 the image import wizard, and every other value the Lottie JSON
                        // check. Each path uses a distinct group key so switching sources replaces
                        // the group instead of misaligning slots.
                        int intValue3 = ((Number) mutableState2.getValue()).intValue();
                        if (intValue3 == 0) {
                            composer.startReplaceGroup(1127734106);
                            filled.BodyText("创建后进入详情页：可以一次导入整组图，也可以逐张添加、删除、调顺序。", null, null, composer, 3078, 6);
                            composer.endReplaceGroup();
                        } else if (intValue3 != 1) {
                            composer.startReplaceGroup(1127738490);
                            filled.BodyText("选择自包含的 Lottie .json；校验和保存成功后才创建动作。", null, null, composer, 3078, 6);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1127736370);
                            filled.BodyText("打开图片导入向导：选择并检查资源后，再确认创建动作。", null, null, composer, 3078, 6);
                            composer.endReplaceGroup();
                        }
                        // This closing note is shown for every source, after the source-specific
                        // text.
                        filled.BodyText("整套模型请到「模型 → 更换模型」导入。", null, null, composer, 3078, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ColumnScope CollapsibleCard = (ColumnScope) obj;
                    Composer composer2 = (Composer) composerArg;
                    int personaChanged = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(CollapsibleCard, "$this$Card");
                    if (composer2.shouldExecute((personaChanged & 17) != 16, personaChanged & 1)) {
                        ComponentStyle filled = ComponentStyle.FILLED;
                        // The subtitle says persona fields change how she first speaks, not who
                        // she is.
                        filled.BodyText("影响「一开口」的样子，不改变她是谁。", null, null, composer2, 3078, 6);
                        MutableState mutableState4 = (MutableState) this.primaryState;
                        String openerText = (String) mutableState4.getValue();
                        // The key joins changed() results with the non-short-circuit | so that
                        // every changed() call runs and updates its slot. With ||, a true early
                        // result would skip later slot reads and shift the ones that follow.
                        boolean h6 = composer2.changed(mutableState4);
                        MainActivity mainActivity = (MainActivity) this.context;
                        boolean h7 = h6 | composer2.changedInstance(mainActivity);
                        String dollId = (String) this.text;
                        boolean h8 = h7 | composer2.changed(dollId);
                        MutableState mutableState5 = (MutableState) this.secondaryState;
                        boolean h9 = h8 | composer2.changed(mutableState5);
                        Object h04 = composer2.rememberedValue();
                        Object emptyMarker2 = ComposeValues.Empty;
                        if (h9 || h04 == emptyMarker2) {
                            // ConfigInputHandler gets the field's state, the shared
                            // secondaryState, the activity and the doll id. The leading number
                            // selects which field it handles: 3 here, 4 for example dialogue, 5
                            // for tags.
                            h04 = new ConfigInputHandler(3, mutableState4, mutableState5, mainActivity, dollId);
                            composer2.updateRememberedValue(h04);
                        }
                        filled.OutlinedTextInput(openerText, (Function1) h04, null, "开场白", "新建对话时她说的第一句；留空则不自动开口", 90, composer2, 1797120, 4);
                        // The replay badge appears only when Counter.count of the opener text is
                        // above zero. The else path still opens a group, with a different key, so
                        // both paths are balanced by the single endReplaceGroup that follows.
                        if (Counter.count((String) mutableState4.getValue()) > 0) {
                            composer2.startReplaceGroup(-186665893);
                            ComponentStyle outlined = ComponentStyle.OUTLINED;
                            Integer valueOf = 2131165314;
                            MutableState mutableState7 = (MutableState) this.tertiaryState;
                            // tertiaryState is a Boolean. When it is true the badge shows the
                            // label "已重放" ("replayed"); when false it passes null and no label is
                            // drawn.
                            String replayLabel = ((Boolean) mutableState7.getValue()).booleanValue() ? "已重放" : null;
                            // The replay callback is keyed on the activity, the doll id and the
                            // replay-flag state, and is rebuilt when any of them changes.
                            boolean h10 = composer2.changedInstance(mainActivity) | composer2.changed(dollId) | composer2.changed(mutableState7);
                            Object h05 = composer2.rememberedValue();
                            if (h10 || h05 == emptyMarker2) {
                                h05 = new DollActionTask2(mainActivity, dollId, mutableState7, 11);
                                composer2.updateRememberedValue(h05);
                            }
                            outlined.Badge("在聊天里重放开场白", null, valueOf, null, replayLabel, false, (Function0) h05, composer2, 100663686, 106);
                        } else {
                            composer2.startReplaceGroup(-194775214);
                        }
                        composer2.endReplaceGroup();
                        // The example-dialogue field follows the same pattern as the opener. The
                        // state is in items, and the key also covers the activity, doll id and
                        // secondaryState.
                        MutableState mutableState8 = (MutableState) this.items;
                        String exampleDialogue = (String) mutableState8.getValue();
                        boolean h6Var = composer2.changed(mutableState8) | composer2.changedInstance(mainActivity) | composer2.changed(dollId) | composer2.changed(mutableState5);
                        Object h7Var = composer2.rememberedValue();
                        if (h6Var || h7Var == emptyMarker2) {
                            h7Var = new ConfigInputHandler(4, mutableState8, mutableState5, mainActivity, dollId);
                            composer2.updateRememberedValue(h7Var);
                        }
                        filled.OutlinedTextInput(exampleDialogue, (Function1) h7Var, null, "示例对话", "写两三句示范语气，模型会照着这个调子说话", 120, composer2, 1797120, 4);
                        // Tags are typed as one comma-separated string in extraState. The hint
                        // shows the expected separator.
                        MutableState mutableState9 = (MutableState) this.extraState;
                        String tagsText = (String) mutableState9.getValue();
                        boolean h7Var2 = composer2.changed(mutableState9) | composer2.changedInstance(mainActivity) | composer2.changed(dollId) | composer2.changed(mutableState5);
                        Object h06 = composer2.rememberedValue();
                        if (h7Var2 || h06 == emptyMarker2) {
                            h06 = new ConfigInputHandler(5, mutableState9, mutableState5, mainActivity, dollId);
                            composer2.updateRememberedValue(h06);
                        }
                        filled.TextInput(tagsText, (Function1) h06, null, "标签", "用逗号分隔，例：日常，治愈，傲娇", false, false, 0, 0, null, composer2, 27648, 996);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ColumnScope CardScope2 = (ColumnScope) obj;
                    Composer composer3 = (Composer) composerArg;
                    int modelCardChanged = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(CardScope2, "$this$Card");
                    if (composer3.shouldExecute((modelCardChanged & 17) != 16, modelCardChanged & 1)) {
                        ComponentStyle.OUTLINED.Icon("当前模型", null, 2131165349, composer3, 3462, 2);
                        // primaryState is the frame list. When it is empty, a hint replaces the
                        // photo preview, and each branch uses its own group key.
                        if (((List) this.primaryState).isEmpty()) {
                            composer3.startReplaceGroup(-969391946);
                            ComponentStyle.FILLED.BodyText("还没有可以显示的图。下面选一个动作素材换上就能看到。", null, null, composer3, 3078, 6);
                            composer3.endReplaceGroup();
                        } else {
                            composer3.startReplaceGroup(-969250152);
                            ActionEditorDialog.INSTANCE.ShowPhotoPreview((List) this.primaryState, composer3, 28080);
                            composer3.endReplaceGroup();
                        }
                        ComposeCalls.Spacer(composer3, LayoutShims.height(Modifier.Companion, 8));
                        // The doll may be null. Either a null doll or a null name shows "未命名"
                        // ("unnamed").
                        Doll doll2 = (Doll) this.secondaryState;
                        String dollName;
                        if (doll2 == null || (dollName = doll2.name) == null) {
                            dollName = "未命名";
                        }
                        ComponentStyle.OUTLINED.LabeledField("名字", dollName, null, null, 0, null, null, composer3, 12582918, 124);
                        ComponentStyle.OUTLINED.ItemText("状态", null, 0, composer3, 3078, 6);
                        composer3.startReplaceGroup(-31248563);
                        // Rows follow SlotAssigner.slotOrder. areEqual against Boolean.TRUE treats
                        // a missing key or a null value in the slot map as not set, so every role
                        // still gets a row.
                        for (SlotRole slotRole : (List<SlotRole>) SlotAssigner.slotOrder) {
                            boolean a = Intrinsics.areEqual(((HashMap) this.tertiaryState).get(slotRole), Boolean.TRUE);
                            ActionEditorDialog.INSTANCE.renderToggleRow(ActionEditorDialog.describeSlotState(slotRole, a), a, composer3, 384);
                        }
                        composer3.endReplaceGroup();
                        MainActivity mainActivity = (MainActivity) this.context;
                        // The callback for the snap-to-edge tile is keyed on the activity instance
                        // and the doll id, so it is rebuilt when the card is shown for a different
                        // doll.
                        boolean h4 = composer3.changedInstance(mainActivity) | composer3.changed((String) this.text);
                        Object h08 = composer3.rememberedValue();
                        if (h4 || h08 == ComposeValues.Empty) {
                            h08 = new DollActionRunnable(mainActivity, (String) this.text, 16);
                            composer3.updateRememberedValue(h08);
                        }
                        ComponentStyle.OUTLINED.Tile("设置贴边", null, 2131165381, false, (Function0) h08, composer3, 196998, 10);
                        ComponentStyle.FILLED.BodyText("贴边循环必选；贴入瞬间可在同一页面选补。", null, null, composer3, 3078, 6);
                        // items holds the name of a substitute action, or null. A non-null name
                        // explains that the substitute stands in for idle. Otherwise the IDLE
                        // entry of the slot map decides between the "no idle and no substitute"
                        // notice and an empty group.
                        String borrowedName = (String) this.items;
                        if (borrowedName != null) {
                            composer3.startReplaceGroup(-968188526);
                            ComponentStyle.FILLED.BodyText("现在没有专门的待机动作，会先用「" + borrowedName + "」代替。以后补上待机图就会自动换回来。", null, null, composer3, 3072, 6);
                            composer3.endReplaceGroup();
                        } else if (!((Boolean) ((HashMap) this.tertiaryState).get(SlotRole.IDLE)).booleanValue()) {
                            composer3.startReplaceGroup(-967917555);
                            ComponentStyle.FILLED.BodyText("现在没有待机动作，也没有可以代替的动作。她会保持原来的姿势，补一套图就能动起来。", null, null, composer3, 3072, 6);
                            composer3.endReplaceGroup();
                        } else {
                            composer3.startReplaceGroup(-974099141);
                            composer3.endReplaceGroup();
                        }
                        SpriteSpec spriteSpec = (SpriteSpec) this.extraState;
                        // The size label is the sprite size followed by "%", built by
                        // Counter.withSuffix.
                        ComponentStyle.OUTLINED.LabeledField("大小", Counter.withSuffix(spriteSpec.size, "%"), null, null, 0, null, null, composer3, 12582918, 124);
                        int spriteSize = spriteSpec.size;
                        float f = spriteSpec.offsetX;
                        float spriteOffsetY = spriteSpec.offsetY;
                        // "默认（居中）" ("default, centred") appears only when size is 100 and both
                        // offsets are 0. For example, size 120 with zero offsets still formats
                        // both offsets, joined by "、", because size is part of the test.
                        ComponentStyle.OUTLINED.LabeledField("位置", (spriteSize == 100 && f == 0.0f && spriteOffsetY == 0.0f) ? "默认（居中）" : MessageFormatter.concat(ActionEditorDialog.formatOffset2(f, true), "、", ActionEditorDialog.formatOffset2(spriteOffsetY, false)), null, null, 0, null, null, composer3, 12582918, 124);
                    } else {
                        composer3.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ColumnScope CardScope3 = (ColumnScope) obj;
                    Composer composer4 = (Composer) composerArg;
                    int presetChanged = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(CardScope3, "$this$Alert");
                    if (composer4.shouldExecute((presetChanged & 17) != 16, presetChanged & 1)) {
                        // Inlined scrollable column node
                        Modifier modifier = ComposeCalls.verticalScroll(TextMeasures.heightIn(ComposeValues.FillWholeMaxWidth, 0.0f, 400), ComposeCalls.rememberScrollState(composer4), true);
                        // The Column is written out inline. The measure policy stacks children
                        // from the top, aligned to the start.
                        MeasurePolicy a5 = ColumnKt.columnMeasurePolicy(ArrangementValues.Top, AlignmentValues.Start, composer4, 0);
                        int compositeKeyHash = Long.hashCode(composer4.getCompositeKeyHashCode());
                        CompositionLocalMap composerC = composer4.getCurrentCompositionLocalMap();
                        Modifier modifier2 = ComposedModifierKt.materializeModifier(composer4, modifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 key = NodeShims.Constructor;
                        // On first insertion a new layout node is created; on recomposition the
                        // existing one is reused. The sets that follow push the policy,
                        // composition locals, key hash and modifier into that node, and endNode
                        // must close it.
                        composer4.startReusableNode();
                        if (composer4.getInserting()) {
                            composer4.createNode(key);
                        } else {
                            composer4.useNode();
                        }
                        RuntimeShims.set(composer4, NodeShims.SetMeasurePolicy, a5);
                        RuntimeShims.set(composer4, NodeShims.SetResolvedCompositionLocals, composerC);
                        RuntimeShims.set(composer4, compositeKeyHash, NodeShims.SetCompositeKeyHash);
                        RuntimeShims.init(composer4, NodeShims.ApplyOnDeactivatedNodeAssertion);
                        RuntimeShims.set(composer4, NodeShims.SetModifier, modifier2);
                        composer4.startReplaceGroup(-518752356);
                        // Exactly twelve preset rows are drawn, so providerPresets must hold at
                        // least twelve. Each row is read as [0] display name and [1] subtitle.
                        String[][] presets = ProviderDialogs.providerPresets;
                        ComponentStyle outlined = ComponentStyle.OUTLINED;
                        DhColors dhColors = (DhColors) this.context;
                        MutableState mutableState = (MutableState) this.primaryState;
                        MutableState mutableState2 = (MutableState) this.secondaryState;
                        MutableState mutableState10 = (MutableState) this.text;
                        MutableState mutableState11 = (MutableState) this.items;
                        MutableState mutableState12 = (MutableState) this.extraState;
                        for (int i = 0; i < 12; i++) {
                            String[] strArr2 = presets[i];
                            // A preset counts as selected when its name equals the string in
                            // secondaryState. That flips the "已选" ("selected") label and chooses
                            // between the two icon resources.
                            boolean a6 = Intrinsics.areEqual(strArr2[0], (String) mutableState2.getValue());
                            String selectedLabel = a6 ? "已选" : null;
                            Long colorValue = new Long(dhColors.accent);
                            int iconRes = a6 ? 2131165315 : 2131165387;
                            boolean h11 = composer4.changed(mutableState) | composer4.changedInstance(strArr2) | composer4.changed(mutableState2);
                            Object presetAction = composer4.rememberedValue();
                            if (h11 || presetAction == ComposeValues.Empty) {
                                // ActionLambda captures the row together with the five state
                                // holders. It is keyed on the row array instance and two of the
                                // states.
                                presetAction = new ActionLambda(strArr2, mutableState, mutableState2, mutableState10, mutableState11, mutableState12);
                                composer4.updateRememberedValue(presetAction);
                            }
                            outlined.LabeledField(strArr2[0], selectedLabel, colorValue, null, iconRes, strArr2[1], (Function0) presetAction, composer4, 12582912, 8);
                        }
                        composer4.endReplaceGroup();
                        // The blank template is marked "当前" ("current") only while secondaryState
                        // is null, that is, while no preset name is selected.
                        String blankLabel = (String) mutableState2.getValue() == null ? "当前" : null;
                        Long colorValue2 = new Long(dhColors.accent);
                        MutableState mutableState3 = (MutableState) this.tertiaryState;
                        boolean h12 = composer4.changed(mutableState) | composer4.changed(mutableState3) | composer4.changed(mutableState2);
                        Object blankAction = composer4.rememberedValue();
                        if (h12 || blankAction == ComposeValues.Empty) {
                            // This ActionLambda receives tertiaryState where the preset rows pass
                            // their row array. That uses a separate overload for the blank
                            // template.
                            blankAction = new ActionLambda(mutableState, mutableState3, mutableState2, mutableState10, mutableState11, mutableState12);
                            composer4.updateRememberedValue(blankAction);
                        }
                        outlined.LabeledField("空白模板", blankLabel, colorValue2, null, 2131165387, "清空地址自己填，适合第三方中转站或自建服务", (Function0) blankAction, composer4, 12804102, 8);
                        // Closes the Column node opened by startReusableNode. Without it, the
                        // composer's node stack would stay unbalanced for the rest of the dialog.
                        composer4.endNode();
                    } else {
                        composer4.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ColumnScope CollapsibleCard2 = (ColumnScope) obj;
                    Composer composer5 = (Composer) composerArg;
                    int switchesChanged = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(CollapsibleCard2, "$this$Card");
                    if (composer5.shouldExecute((switchesChanged & 17) != 16, switchesChanged & 1)) {
                        ComponentStyle.OUTLINED.ItemText("开关", null, 2131165403, composer5, 3462, 2);
                        ProviderDialogs providerDialogs = ProviderDialogs.INSTANCE;
                        MutableState mutableState18 = (MutableState) this.primaryState;
                        // Each switch reads a Boolean from its own state. The enable switch's
                        // handler also captures the activity and the extraState holder, but its
                        // key covers only the two states and the activity.
                        boolean booleanValue = ((Boolean) mutableState18.getValue()).booleanValue();
                        boolean h6 = composer5.changed(mutableState18);
                        MutableState mutableState19 = (MutableState) this.secondaryState;
                        boolean h7 = h6 | composer5.changed(mutableState19);
                        Activity activity = (Activity) this.context;
                        boolean h8 = h7 | composer5.changedInstance(activity);
                        Object enabledSetter = composer5.rememberedValue();
                        if (h8 || enabledSetter == ComposeValues.Empty) {
                            ActionHandler actionHandler = new ActionHandler(activity, mutableState18, (MutableState) this.extraState, mutableState19, 1);
                            composer5.updateRememberedValue(actionHandler);
                            enabledSetter = actionHandler;
                        }
                        providerDialogs.showLabeledItem("启用", "关掉后它名下的模型不会出现在聊天页选择器里（数据保留）", booleanValue, (Function1) enabledSetter, composer5, 54);
                        MutableState mutableState20 = (MutableState) this.tertiaryState;
                        boolean booleanValue2 = ((Boolean) mutableState20.getValue()).booleanValue();
                        boolean h9 = composer5.changed(mutableState20);
                        Object h10 = composer5.rememberedValue();
                        if (h9 || h10 == ComposeValues.Empty) {
                            // The three plain toggles use StateSetterLambda with tags 22, 23 and
                            // 24. Each is rebuilt only when its own state holder changes.
                            h10 = new StateSetterLambda(mutableState20, 22);
                            composer5.updateRememberedValue(h10);
                        }
                        // The switch text says that turning it on sends conversations to
                        // /responses instead of chat completions.
                        providerDialogs.showLabeledItem("Response API", "开启后对话走 /responses 而不是 chat completions", booleanValue2, (Function1) h10, composer5, 54);
                        MutableState mutableState21 = (MutableState) this.text;
                        boolean booleanValue3 = ((Boolean) mutableState21.getValue()).booleanValue();
                        boolean h11 = composer5.changed(mutableState21);
                        Object h12 = composer5.rememberedValue();
                        if (h11 || h12 == ComposeValues.Empty) {
                            h12 = new StateSetterLambda(mutableState21, 23);
                            composer5.updateRememberedValue(h12);
                        }
                        // This switch decides whether reasoning content from earlier messages is
                        // sent again with each request or stripped.
                        providerDialogs.showLabeledItem("回传历史思考过程", "把历史消息里的思考内容再次随请求发出；关掉则剥离", booleanValue3, (Function1) h12, composer5, 54);
                        MutableState mutableState22 = (MutableState) this.items;
                        boolean booleanValue4 = ((Boolean) mutableState22.getValue()).booleanValue();
                        boolean h13 = composer5.changed(mutableState22);
                        Object h14 = composer5.rememberedValue();
                        if (h13 || h14 == ComposeValues.Empty) {
                            h14 = new StateSetterLambda(mutableState22, 24);
                            composer5.updateRememberedValue(h14);
                        }
                        // The help text warns that plain HTTP sends keys and chat content
                        // unencrypted and is only meant for services that support nothing else.
                        providerDialogs.showLabeledItem("允许明文 HTTP", "仅在你这台服务只支持 http:// 时打开。开启后密钥与聊天内容会明文传输，同一网络下的其他人可能读到。https:// 地址无需打开。", booleanValue4, (Function1) h14, composer5, 6);
                    } else {
                        composer5.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    RowScope Page = (RowScope) obj;
                    Composer composer6 = (Composer) composerArg;
                    int headerChanged = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(Page, "$this$Page");
                    if (composer6.shouldExecute((headerChanged & 17) != 16, headerChanged & 1)) {
                        // The select-all label is built by MessageFormatter from the size of the
                        // list in context and the given prefix and suffix. It is recomputed on
                        // every run, so it follows the list length.
                        String strFormatCount = MessageFormatter.format(((List) this.context).size(), "全选 (", ")");
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        Activity activity = (Activity) this.text;
                        boolean h15 = composer6.changedInstance(activity);
                        ApiConfig apiConfig = (ApiConfig) this.items;
                        boolean h16 = h15 | composer6.changedInstance(apiConfig);
                        Object selectAllAction = composer6.rememberedValue();
                        if (h16 || selectAllAction == ComposeValues.Empty) {
                            // SelectAllCallback gets the activity, the ApiConfig and three state
                            // holders. Its key covers only the activity and the config instance.
                            selectAllAction = new SelectAllCallback(activity, apiConfig, (MutableState) this.primaryState, (MutableState) this.secondaryState, (MutableState) this.tertiaryState);
                            composer6.updateRememberedValue(selectAllAction);
                        }
                        // The clickable modifier is applied before the padding of 8, which adds
                        // space around the label.
                        Modifier modifierQ = LayoutShims.padding(ClickableKt.clickableWithPressIndication(modifierCompanion, (Function0) selectAllAction, composer6, 6), 8);
                        long colorValue3 = ((DhColors) this.extraState).accent;
                        long fontSize = TextUnitKt.pack(4294967296L, 15.0f);
                        FontFamily font = (FontFamily) composer6.consume(NorrorenTheme.fontLocal);
                        // The label is drawn in bold, in the theme's accent colour, at size 15,
                        // using the font read from NorrorenTheme.fontLocal.
                        Texts.text(strFormatCount, modifierQ, colorValue3, fontSize, ComposeValues.Bold, font, 0L, null, 0L, 0, false, 0, 0, null, composer6, 1597440, 0, 261928);
                    } else {
                        composer6.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ColumnScope Page2 = (ColumnScope) obj;
                    Composer composer7 = (Composer) composerArg;
                    int modelListChanged = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(Page2, "$this$Page");
                    if (composer7.shouldExecute((modelListChanged & 17) != 16, modelListChanged & 1)) {
                        ComponentStyle filled = ComponentStyle.FILLED;
                        MutableState mutableState26 = (MutableState) this.primaryState;
                        String filterText = (String) mutableState26.getValue();
                        Object objQ = composer7.rememberedValue();
                        if (objQ == ComposeValues.Empty) {
                            // The filter setter is remembered without a key, so the first
                            // ProviderStateSetter stays bound to primaryState for the whole
                            // composition.
                            objQ = new ProviderStateSetter(mutableState26, 23);
                            composer7.updateRememberedValue(objQ);
                        }
                        filled.TextInput(filterText, (Function1) objQ, null, null, "按名称筛选", false, false, 0, 0, null, composer7, 24624, 1004);
                        // secondaryState holds a status string, shown at size 12 in the subtitle
                        // colour, between the filter and the list.
                        Texts.text((String) ((MutableState) this.secondaryState).getValue(), LayoutShims.padding(Modifier.Companion, 2, 8, 0.0f, 0.0f, 12), ((DhColors) this.context).subtitle, TextUnitKt.pack(4294967296L, 12.0f), null, (FontFamily) composer7.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, composer7, 24624, 0, 261992);
                        composer7.startReplaceGroup(548868718);
                        // A null model list is treated as empty, so the loop draws nothing.
                        Iterable iterable = (List) ((MutableState) this.tertiaryState).getValue();
                        if (iterable == null) {
                            iterable = CollectionsKt.emptyList();
                        }
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            String modelName = (String) it.next();
                            // The filter is trimmed and lowercased with Locale.ROOT, so the result
                            // does not depend on the device language. An empty filter shows every
                            // model. Otherwise a model matches when its lowercased name contains
                            // the filter; for example, " Chat " becomes "chat" and matches
                            // "my-chat-model".
                            String lowerCase = StringsKt.trim((String) mutableState26.getValue()).toString().toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                            if (lowerCase.length() <= 0 || StringsKt.contains(modelName.toLowerCase(Locale.ROOT), lowerCase, false)) {
                                SettingsPages debugPage = SettingsPages.debugPage;
                                MutableState addedModels = (MutableState) this.extraState;
                                // A row is drawn as added when extraState's list already contains
                                // the model name.
                                boolean zContains = ((List) addedModels.getValue()).contains(modelName);
                                Activity activity2 = (Activity) this.text;
                                ApiConfig apiConfig2 = (ApiConfig) this.items;
                                boolean h17 = composer7.changedInstance(activity2) | composer7.changedInstance(apiConfig2) | composer7.changed(modelName);
                                Object rowAction = composer7.rememberedValue();
                                if (h17 || rowAction == ComposeValues.Empty) {
                                    // NorrorenTask captures the activity, config, model name and
                                    // the added-models state. It is keyed per model name, so each
                                    // row keeps its own callback.
                                    rowAction = new NorrorenTask(activity2, apiConfig2, modelName, addedModels, 14);
                                    composer7.updateRememberedValue(rowAction);
                                }
                                debugPage.ModelRow(modelName, zContains, (Function0) rowAction, composer7, 3072);
                            }
                        }
                        composer7.endReplaceGroup();
                        // The footer says that tapping + adds the model to this provider right
                        // away and that added models show as ticked.
                        filled.BodyText("点 + 立即加入本供应商；已加入的显示为勾选。", null, null, composer7, 3078, 6);
                    } else {
                        composer7.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds the switches card (kind 4). The enable toggle also needs the Activity and extraState,
     * and every slot except context must hold a Boolean MutableState or the holder the handler
     * expects.
     */
    public AvatarSettings(MutableState mutableState, MutableState mutableState2, Activity activity, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.kind = 4;
        this.primaryState = mutableState;
        this.secondaryState = mutableState2;
        this.context = activity;
        this.tertiaryState = mutableState3;
        this.text = mutableState4;
        this.items = mutableState5;
        this.extraState = mutableState6;
    }

    /**
     * Builds the persona card (kind 1). Four string states feed the text fields, secondaryState is
     * shared by every field handler, and tertiaryState holds the replay flag.
     */
    public AvatarSettings(MutableState mutableState, MainActivity mainActivity, String dollId, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.kind = 1;
        this.primaryState = mutableState;
        this.context = mainActivity;
        this.text = dollId;
        this.secondaryState = mutableState2;
        this.tertiaryState = mutableState3;
        this.items = mutableState4;
        this.extraState = mutableState5;
    }

    /**
     * Builds the action-creation dialog (kind 0). Both arrays are read by index: sources at 0–2,
     * and sourceHints at whatever value the source state holds.
     */
    public AvatarSettings(MainActivity mainActivity, String dollId, MutableState mutableState, String[] sources, String[] sourceHints, MutableState mutableState2, MutableState mutableState3) {
        this.kind = 0;
        this.context = mainActivity;
        this.text = dollId;
        this.primaryState = mutableState;
        this.items = sources;
        this.extraState = sourceHints;
        this.secondaryState = mutableState2;
        this.tertiaryState = mutableState3;
    }

    /**
     * Builds the select-all header (kind 5). The list is used only for its size, while the
     * Activity, ApiConfig and three states go to the select-all callback.
     */
    public AvatarSettings(List list, Activity activity, ApiConfig apiConfig, DhColors dhColors, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.kind = 5;
        this.context = list;
        this.text = activity;
        this.items = apiConfig;
        this.extraState = dhColors;
        this.primaryState = mutableState;
        this.secondaryState = mutableState2;
        this.tertiaryState = mutableState3;
    }

    /**
     * Builds the current-model card (kind 2). Doll and fallbackName may be null. slotStates is
     * read once per SlotRole, and spriteSpec must be non-null because its size and offsets are
     * read directly.
     */
    public AvatarSettings(List frames, Doll doll, HashMap slotStates, MainActivity mainActivity, String dollId, String fallbackName, SpriteSpec spriteSpec) {
        this.kind = 2;
        this.primaryState = frames;
        this.secondaryState = doll;
        this.tertiaryState = slotStates;
        this.context = mainActivity;
        this.text = dollId;
        this.items = fallbackName;
        this.extraState = spriteSpec;
    }
}
