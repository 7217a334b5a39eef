/*
 * Draws the body of two composable slots from one Function3 class, chosen by a mode fixed at
 * construction: mode 0 lays out the calibration page and mode 1 the collapsible size-check card.
 * Both constructors fill the same nine fields, so what a field holds depends on the mode; the card
 * constructor puts its callbacks and the import session into fields named for the page's states.
 * invoke casts its arguments to a ColumnScope, a Composer and the changed flags, then emits UI
 * straight through the composer. For each row or box it starts a reusable node, writes the measure
 * policy, locals, key hash and modifier, emits the children and ends the node. Click handlers are
 * kept in the composer's remembered slots and rebuilt only when the inputs they capture change.
 */
package app.ui2;


import androidx.compose.ui.Alignment;
import app.ui.AlignmentValues;
import androidx.compose.foundation.layout.Arrangement;
import app.ui.ArrangementValues;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.draw.ClipKt;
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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.ui.LayoutShims;
import kotlin.math.MathKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import app.ui.NodeShims;
import androidx.compose.foundation.layout.RowKt;
import app.ui.RuntimeShims;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.TextUnitKt;
import material.Texts;
import kotlin.Unit;

import app.core.ClickableKt;
import app.doll.ImportSession;
import app.ui.ClickWrapper;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import com.norroren.app.MainActivity;

import app.norroren.MessageFormatter;

/**
 * 校准页内容（mode 0）与大小检查卡片内容（mode 1）。
 */
public final class CalibrationContent implements Function3 {
    /**
     * Colours used by both modes: soft fills the page panel, subtitle and accent tint the action
     * cards and icons, and title colours the card heading.
     */
    public final DhColors colors;
    /**
     * Mode 0: the current horizontal value, shown as a percentage and shared with the drag area
     * and the actions. Mode 1: the Boolean that says whether the card is expanded.
     */
    public final MutableState widthState;
    /**
     * Mode 0: the current vertical value. Mode 1: the Boolean that decides whether the standby
     * outline is shown.
     */
    public final MutableState heightState;
    /**
     * Typed Object because it holds the target-height MutableState in mode 0 and the standby
     * Function0 in mode 1; invoke casts it per mode.
     */
    public final Object targetHeightState;
    /**
     * Mode 0: the target-width MutableState. Mode 1: the ImportSession whose limit feeds the size
     * field.
     */
    public final Object targetWidthState;
    /**
     * Mode 0: the MainActivity handed to the first and third action objects. Mode 1: the Function0
     * behind the restore tile.
     */
    public final Object activity;
    /**
     * Mode 0: the title string passed to the third card's task. Mode 1: the align-feet callback.
     */
    public final Object titleText;
    /**
     * Mode 0: the subtitle string for that same task. Mode 1: the align-head callback.
     */
    public final Object subtitleText;
    /**
     * 0 from the page constructor, 1 from the card constructor; invoke's default branch handles
     * every value other than 0.
     */
    public final int mode;

    // PageContent
    public CalibrationContent(DhColors colors, MutableState widthState, MutableState heightState, MutableState targetHeightState, MutableState targetWidthState, MainActivity activity, String titleText, String subtitleText) {
        this.mode = 0;
        this.colors = colors;
        this.widthState = widthState;
        this.heightState = heightState;
        this.targetHeightState = targetHeightState;
        this.targetWidthState = targetWidthState;
        this.activity = activity;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    // CardContent
    public CalibrationContent(Function0 standbyAction, ImportSession importSession, Function0 unifyCallback, MutableState expandedState, DhColors colors, MutableState outlineState, Function0 alignFeetAction, Function0 alignHeadAction) {
        // The card arguments are stored out of name order, into the Object-typed fields, so the
        // mode 1 branch must cast each one back to the type given here.
        this.mode = 1;
        this.targetHeightState = standbyAction;
        this.targetWidthState = importSession;
        this.activity = unifyCallback;
        this.widthState = expandedState;
        this.colors = colors;
        this.heightState = outlineState;
        this.titleText = alignFeetAction;
        this.subtitleText = alignHeadAction;
    }

    @Override
    public Object invoke(Object scope, Object $composer, Object $changed) {
        switch (this.mode) {
            case 0:
                ColumnScope $this$Page = (ColumnScope) scope;
                Composer $this$PageLambda = (Composer) $composer;
                int changed = (Integer) $changed;
                Intrinsics.checkNotNullParameter($this$Page, "$this$Page");
                // When the bits under mask 6 are zero, the caller has not said whether the scope
                // changed, so the composer is asked and the answer is recorded as 4 (changed) or 2
                // (unchanged).
                if ((changed & 6) == 0) {
                    changed |= $this$PageLambda.changed($this$Page) ? 4 : 2;
                }
                // The body runs unless the masked bits say nothing changed. With changed = 16 and
                // an unchanged scope the value becomes 18, and 18 & 19 == 18 passes false, so the
                // composer may skip to the else branch. changed & 1 goes along as the second
                // argument.
                if ($this$PageLambda.shouldExecute((changed & 19) != 18, changed & 1)) {
                    ComponentStyle style = ComponentStyle.FILLED;
                    style.BodyText("拖动四条边，框内就是人偶可活动的范围。横屏与竖屏各存一套，转屏自动切换。", null, null, $this$PageLambda, 3078, 6);
                    Modifier.Companion modifier = Modifier.Companion;
                    Modifier fillWidth = ComposeValues.FillWholeMaxWidth;
                    // The panel takes the column's remaining height through weight and is clipped
                    // to rounded corners of 10 before the background is applied, so the soft fill
                    // follows the rounded clip.
                    Modifier panel = ClipKt.clip(ComposeCalls.weight($this$Page, fillWidth), LayoutShims.roundedCorners(10));
                    DhColors pageColors = this.colors;
                    MutableState state = this.widthState;
                    MutableState heightState = this.heightState;
                    MutableState targetHeight = (MutableState) this.targetHeightState;
                    MutableState targetWidth = (MutableState) this.targetWidthState;
                    // The drag area is a BoxWithConstraints whose content is a PageLambda
                    // remembered under a fixed key. It gets all four states and the colours, so
                    // dragging writes to the same states that the text below and the reset and
                    // task actions read.
                    ComposeCalls.BoxWithConstraints(CardOps.background(panel, pageColors.soft, ComposeValues.RectangleShape), null, ComposeCalls.rememberComposableLambda(55897155, new PageLambda(state, heightState, pageColors, targetHeight, targetWidth), $this$PageLambda), $this$PageLambda, 3072);
                    EditorScreens editorScreens = EditorScreens.instance;
                    // Current values go through EditorScreens helpers and targets are read raw.
                    // Each is multiplied by 100 and rounded, so 0.256 gives 26 and the text reads
                    // like 当前：26% , 30%  →  90% , 95%.
                    style.BodyText("当前：" + String.valueOf(MathKt.roundToInt(EditorScreens.currentFloat(state) * 100.0F)) + "% , "
                            + String.valueOf(MathKt.roundToInt(EditorScreens.currentFloatAlt(heightState) * 100.0F)) + "%  →  "
                            + String.valueOf(MathKt.roundToInt(((Number) targetWidth.getValue()).floatValue() * 100.0F)) + "% , "
                            + String.valueOf(MathKt.roundToInt(((Number) targetHeight.getValue()).floatValue() * 100.0F)) + "%", null, null, $this$PageLambda, 3072, 6);
                    Modifier rowPadding = LayoutShims.padding(fillWidth, 0.0F, 12, 0.0F, 0.0F, 13);
                    // The three action cards are centred both horizontally and vertically in this
                    // row.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementValues.Center, AlignmentValues.CenterVertically, $this$PageLambda, 54);
                    int keyHash = Long.hashCode($this$PageLambda.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = $this$PageLambda.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier($this$PageLambda, rowPadding);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeKey = NodeShims.Constructor;
                    // The key hash, locals and materialized modifier are read before the node
                    // starts. The node is created on first composition (getInserting) and reused
                    // afterwards, and the endNode at the end of this branch closes it, so every
                    // card emitted in between is a child of this row.
                    $this$PageLambda.startReusableNode();
                    if ($this$PageLambda.getInserting()) {
                        $this$PageLambda.createNode(composeKey);
                    } else {
                        $this$PageLambda.useNode();
                    }
                    // The node properties are written in the same order in both branches, with the
                    // deactivated-node check run between the key hash and the modifier.
                    RuntimeShims.set($this$PageLambda, NodeShims.SetMeasurePolicy, rowPolicy);
                    RuntimeShims.set($this$PageLambda, NodeShims.SetResolvedCompositionLocals, localMap);
                    RuntimeShims.set($this$PageLambda, keyHash, NodeShims.SetCompositeKeyHash);
                    RuntimeShims.init($this$PageLambda, NodeShims.ApplyOnDeactivatedNodeAssertion);
                    RuntimeShims.set($this$PageLambda, NodeShims.SetModifier, rowModifier);
                    MainActivity mainActivity = (MainActivity) this.activity;
                    // The first card's action is tied to the activity instance. It is rebuilt when
                    // a different activity arrives, or when the slot still holds the Empty
                    // sentinel on first composition.
                    boolean activityChanged = $this$PageLambda.changedInstance(mainActivity);
                    Object shizukuAction = $this$PageLambda.rememberedValue();
                    Object empty = ComposeValues.Empty;
                    if (activityChanged || shizukuAction == empty) {
                        shizukuAction = new ShizukuAction(mainActivity, 16);
                        $this$PageLambda.updateRememberedValue(shizukuAction);
                    }
                    editorScreens.drawCard(2131165326, pageColors.subtitle, (Function0) shizukuAction, $this$PageLambda, 3078);
                    // The same 20-unit spacer separates each pair of cards.
                    float spacing = 20;
                    ComposeCalls.Spacer($this$PageLambda, LayoutShims.width(modifier, spacing));
                    // Non-short-circuit | makes sure changed() runs for every state on each pass;
                    // the composer's change tracking depends on each call using its slot, and ||
                    // would skip some of them.
                    boolean statesChanged = $this$PageLambda.changed(state) | $this$PageLambda.changed(heightState) | $this$PageLambda.changed(targetWidth) | $this$PageLambda.changed(targetHeight);
                    Object resetAction = $this$PageLambda.rememberedValue();
                    if (statesChanged || resetAction == empty) {
                        // ResetAction mode 0 sets both current values to 0 and both targets to 1,
                        // matching the argument order state, heightState, targetWidth,
                        // targetHeight.
                        resetAction = new ResetAction(state, heightState, targetWidth, targetHeight, 0);
                        $this$PageLambda.updateRememberedValue(resetAction);
                    }
                    editorScreens.drawCard(2131165391, pageColors.subtitle, (Function0) resetAction, $this$PageLambda, 3078);
                    ComposeCalls.Spacer($this$PageLambda, LayoutShims.width(modifier, spacing));
                    boolean taskActivityChanged = $this$PageLambda.changedInstance(mainActivity);
                    String title = (String) this.titleText;
                    String subtitle = (String) this.subtitleText;
                    // The task captures seven inputs, and all of them are compared on every pass
                    // for the same slot-order reason.
                    boolean taskChanged = taskActivityChanged | $this$PageLambda.changed(title) | $this$PageLambda.changed(subtitle) | $this$PageLambda.changed(state) | $this$PageLambda.changed(heightState) | $this$PageLambda.changed(targetWidth) | $this$PageLambda.changed(targetHeight);
                    Object actionTask = $this$PageLambda.rememberedValue();
                    if (taskChanged || actionTask == empty) {
                        actionTask = new DollActionTask3(mainActivity, title, subtitle, state, heightState, targetWidth, targetHeight, 3);
                        $this$PageLambda.updateRememberedValue(actionTask);
                    }
                    // Only the third card is tinted with the accent colour.
                    editorScreens.drawCard(2131165315, pageColors.accent, (Function0) actionTask, $this$PageLambda, 3078);
                    // Closes the row node; without it the node tree would be unbalanced for the
                    // rest of the column.
                    $this$PageLambda.endNode();
                } else {
                    $this$PageLambda.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ColumnScope $this$Card = (ColumnScope) scope;
                Composer $this$CardContent = (Composer) $composer;
                int changed2 = (Integer) $changed;
                Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
                // Mode 1 never asks the composer about the scope; it only checks whether the bits
                // under mask 17 equal 16. For example, 16 passes false and the body may be
                // skipped, while 0 or 17 runs it.
                if ($this$CardContent.shouldExecute((changed2 & 17) != 16, changed2 & 1)) {
                    Modifier.Companion cardModifier = Modifier.Companion;
                    Modifier cardFillWidth = ComposeValues.FillWholeMaxWidth;
                    Object toggleExpanded = $this$CardContent.rememberedValue();
                    Object cardEmpty = ComposeValues.Empty;
                    MutableState expandedState = this.widthState;
                    // The toggle is created only while the slot is Empty and has no changed() key,
                    // so it stays bound to the expandedState seen on first composition.
                    if (toggleExpanded == cardEmpty) {
                        toggleExpanded = new StateToggleAction(expandedState, 10);
                        $this$CardContent.updateRememberedValue(toggleExpanded);
                    }
                    // The whole full-width header row is clickable with press indication and flips
                    // the expanded flag.
                    Modifier header = ClickableKt.clickableWithPressIndication(cardFillWidth, (Function0) toggleExpanded, $this$CardContent, 54);
                    Alignment.Vertical verticalAlignment = AlignmentValues.CenterVertically;
                    Arrangement.Horizontal arrangement = ArrangementValues.Start;
                    MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, $this$CardContent, 48);
                    int headerKeyHash = Long.hashCode($this$CardContent.getCompositeKeyHashCode());
                    CompositionLocalMap headerLocals = $this$CardContent.getCurrentCompositionLocalMap();
                    Modifier headerModifier = ComposedModifierKt.materializeModifier($this$CardContent, header);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeKey2 = NodeShims.Constructor;
                    $this$CardContent.startReusableNode();
                    if ($this$CardContent.getInserting()) {
                        $this$CardContent.createNode(composeKey2);
                    } else {
                        $this$CardContent.useNode();
                    }
                    Function2 policySetter = NodeShims.SetMeasurePolicy;
                    RuntimeShims.set($this$CardContent, policySetter, headerPolicy);
                    Function2 localsSetter = NodeShims.SetResolvedCompositionLocals;
                    RuntimeShims.set($this$CardContent, localsSetter, headerLocals);
                    Integer headerHash = headerKeyHash;
                    Function2 hashSetter = NodeShims.SetCompositeKeyHash;
                    RuntimeShims.set($this$CardContent, headerHash, hashSetter);
                    Function1 hashUpdater = NodeShims.ApplyOnDeactivatedNodeAssertion;
                    RuntimeShims.init($this$CardContent, hashUpdater);
                    Function2 modifierSetter = NodeShims.SetModifier;
                    RuntimeShims.set($this$CardContent, modifierSetter, headerModifier);
                    ComponentStyle plain = ComponentStyle.PLAIN;
                    DhColors cardColors = this.colors;
                    // The leading icon is 16 units in size and tinted with the accent colour.
                    plain.IconGlyph(2131165393, 16.0F, cardColors.accent, null, $this$CardContent, 24630, 8);
                    float gap = 8;
                    ComposeCalls.Spacer($this$CardContent, LayoutShims.width(cardModifier, gap));
                    Modifier titleWeight = ComposeCalls.weight(1.0F);
                    // The font size is packed from a unit-type constant and the value 15.
                    long fontSize = TextUnitKt.pack(4294967296L, 15.0F);
                    // The font family is read from the theme's composition local, so the title
                    // follows NorrorenTheme rather than a fixed font.
                    FontFamily font = (FontFamily) $this$CardContent.consume(NorrorenTheme.fontLocal);
                    FontWeight fontWeight = ComposeValues.Bold;
                    long titleColor = cardColors.title;
                    State expanded = expandedState;
                    Texts.text("大小检查", titleWeight, titleColor, fontSize, fontWeight, font, 0L, null, 0L, 0, false, 0, 0, null, $this$CardContent, 1597446, 0, 261928);
                    // The trailing icon switches between two resources depending on expanded. It
                    // is read through the State, so toggling recomposes the header.
                    plain.IconGlyph(!((Boolean) expanded.getValue()).booleanValue() ? 2131165317 : 2131165320, 16.0F, cardColors.subtitle, null, $this$CardContent, 24624, 8);
                    // The header row is closed before the expandable section, so that section sits
                    // beside it in the column and not inside the row.
                    $this$CardContent.endNode();
                    if (((Boolean) expanded.getValue()).booleanValue()) {
                        // The expanded section lives in a replace group keyed 622003380. The
                        // collapsed branch opens and closes an empty group keyed 596271954, so
                        // both paths leave the same group nesting.
                        $this$CardContent.startReplaceGroup(622003380);
                        ComposeCalls.Spacer($this$CardContent, LayoutShims.height(cardModifier, gap));
                        // The standby callback comes from targetHeightState, following the card
                        // constructor's field mapping.
                        Function0 standbyAction = (Function0) this.targetHeightState;
                        boolean standbyChanged = $this$CardContent.changed(standbyAction);
                        Object standbyClick = $this$CardContent.rememberedValue();
                        if (standbyChanged || standbyClick == cardEmpty) {
                            // The wrapper is rebuilt when changed() reports a different callback,
                            // so the tile never keeps an old one.
                            standbyClick = new ClickWrapper(standbyAction, 7);
                            $this$CardContent.updateRememberedValue(standbyClick);
                        }
                        plain.Tile("全部统一到待机", null, 2131165361, false, (Function0) standbyClick, $this$CardContent, 196998, 10);
                        float smallGap = 6;
                        ComposeCalls.Spacer($this$CardContent, LayoutShims.height(cardModifier, smallGap));
                        MutableState outlineState = this.heightState;
                        // The label follows the outline flag: it offers hiding while the outline
                        // is shown and showing while it is hidden.
                        String str = ((Boolean) outlineState.getValue()).booleanValue() ? "隐藏待机轮廓" : "显示待机轮廓";
                        Object toggleOutline = $this$CardContent.rememberedValue();
                        // Like the expand toggle, this toggle is created once without keys.
                        if (toggleOutline == cardEmpty) {
                            toggleOutline = new StateToggleAction(outlineState, 11);
                            $this$CardContent.updateRememberedValue(toggleOutline);
                        }
                        plain.Tile(str, null, 2131165396, false, (Function0) toggleOutline, $this$CardContent, 221568, 10);
                        // The hint text appears only while the outline is visible, in its own
                        // replace group with an empty counterpart under the shared empty key.
                        if (((Boolean) outlineState.getValue()).booleanValue()) {
                            $this$CardContent.startReplaceGroup(622346891);
                            ComponentStyle.FILLED.BodyText("待机轮廓会叠在预览上，方便对齐。", null, null, $this$CardContent, 3078, 6);
                            $this$CardContent.endReplaceGroup();
                        } else {
                            $this$CardContent.startReplaceGroup(596271954);
                            $this$CardContent.endReplaceGroup();
                        }
                        ComposeCalls.Spacer($this$CardContent, LayoutShims.height(cardModifier, smallGap));
                        plain.ItemText("手动微调", null, 2131165383, $this$CardContent, 3462, 2);
                        ImportSession importSession = (ImportSession) this.targetWidthState;
                        // Both the label and the field value come from importSession.limit as read
                        // during this composition; sliderBinder is the field's Function2 callback.
                        String sizeLabel = MessageFormatter.format(importSession.limit, "当前 ", "%");
                        int sizePercent = importSession.limit;
                        // changedInstance compares by identity, so the binder is rebuilt only when
                        // a different session object is passed.
                        boolean sessionChanged = $this$CardContent.changedInstance(importSession);
                        Object sliderBinder = $this$CardContent.rememberedValue();
                        if (sessionChanged || sliderBinder == cardEmpty) {
                            sliderBinder = new SliderBinder(importSession, 0);
                            $this$CardContent.updateRememberedValue(sliderBinder);
                        }
                        plain.LabeledTextField("动作大小", sizeLabel, 400, sizePercent, 0, null, (Function2) sliderBinder, $this$CardContent, 12583302, 48);
                        // The button row reuses the header's Start arrangement but aligns its
                        // children to the top.
                        MeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(arrangement, AlignmentValues.Top, $this$CardContent, 0);
                        int buttonRowHash = Long.hashCode($this$CardContent.getCompositeKeyHashCode());
                        CompositionLocalMap buttonRowLocals = $this$CardContent.getCurrentCompositionLocalMap();
                        Modifier buttonRowModifier = ComposedModifierKt.materializeModifier($this$CardContent, cardFillWidth);
                        // This row, and the two boxes inside it, reuse the same node constructor
                        // and property setters that were taken for the header.
                        $this$CardContent.startReusableNode();
                        if ($this$CardContent.getInserting()) {
                            $this$CardContent.createNode(composeKey2);
                        } else {
                            $this$CardContent.useNode();
                        }
                        RuntimeShims.set($this$CardContent, policySetter, buttonRowPolicy);
                        RuntimeShims.set($this$CardContent, localsSetter, buttonRowLocals);
                        // This helper writes the key hash in the same order as RuntimeShims.set plus RuntimeShims.init
                        // used in the header.
                        Counter.setKeyHashAndInit(buttonRowHash, $this$CardContent, hashSetter, $this$CardContent, hashUpdater);
                        RuntimeShims.set($this$CardContent, modifierSetter, buttonRowModifier);
                        Modifier feetWeight = ComposeCalls.weight(1.0F);
                        Alignment boxAlignment = AlignmentValues.TopStart;
                        // Both boxes use the cached TopStart box policy with
                        // propagateMinConstraints off, and each carries weight 1.0.
                        MeasurePolicy feetBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
                        int feetBoxHash = Long.hashCode($this$CardContent.getCompositeKeyHashCode());
                        CompositionLocalMap feetBoxLocals = $this$CardContent.getCurrentCompositionLocalMap();
                        Modifier feetBoxModifier = ComposedModifierKt.materializeModifier($this$CardContent, feetWeight);
                        $this$CardContent.startReusableNode();
                        if ($this$CardContent.getInserting()) {
                            $this$CardContent.createNode(composeKey2);
                        } else {
                            $this$CardContent.useNode();
                        }
                        RuntimeShims.set($this$CardContent, policySetter, feetBoxPolicy);
                        RuntimeShims.set($this$CardContent, localsSetter, feetBoxLocals);
                        Counter.setKeyHashAndInit(feetBoxHash, $this$CardContent, hashSetter, $this$CardContent, hashUpdater);
                        RuntimeShims.set($this$CardContent, modifierSetter, feetBoxModifier);
                        // The align-feet callback comes from titleText, following the constructor
                        // mapping.
                        Function0 alignFeetAction = (Function0) this.titleText;
                        boolean feetChanged = $this$CardContent.changed(alignFeetAction);
                        Object feetClick = $this$CardContent.rememberedValue();
                        if (feetChanged || feetClick == cardEmpty) {
                            feetClick = new ClickWrapper(alignFeetAction, 8);
                            $this$CardContent.updateRememberedValue(feetClick);
                        }
                        plain.Tile("对齐脚底", null, 2131165340, false, (Function0) feetClick, $this$CardContent, 196998, 10);
                        // Closes the feet box before the 8-unit gap, so the gap sits between the
                        // two boxes in the row.
                        $this$CardContent.endNode();
                        ComposeCalls.Spacer($this$CardContent, LayoutShims.width(cardModifier, gap));
                        Modifier headWeight = ComposeCalls.weight(1.0F);
                        MeasurePolicy headBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
                        int headBoxHash = Long.hashCode($this$CardContent.getCompositeKeyHashCode());
                        CompositionLocalMap headBoxLocals = $this$CardContent.getCurrentCompositionLocalMap();
                        Modifier headBoxModifier = ComposedModifierKt.materializeModifier($this$CardContent, headWeight);
                        $this$CardContent.startReusableNode();
                        if ($this$CardContent.getInserting()) {
                            $this$CardContent.createNode(composeKey2);
                        } else {
                            $this$CardContent.useNode();
                        }
                        RuntimeShims.set($this$CardContent, policySetter, headBoxPolicy);
                        RuntimeShims.set($this$CardContent, localsSetter, headBoxLocals);
                        Counter.setKeyHashAndInit(headBoxHash, $this$CardContent, hashSetter, $this$CardContent, hashUpdater);
                        RuntimeShims.set($this$CardContent, modifierSetter, headBoxModifier);
                        // The align-head callback comes from subtitleText.
                        Function0 alignHeadAction = (Function0) this.subtitleText;
                        boolean headChanged = $this$CardContent.changed(alignHeadAction);
                        Object headClick = $this$CardContent.rememberedValue();
                        if (headChanged || headClick == cardEmpty) {
                            headClick = new ClickWrapper(alignHeadAction, 9);
                            $this$CardContent.updateRememberedValue(headClick);
                        }
                        plain.Tile("对齐头顶", null, 2131165294, false, (Function0) headClick, $this$CardContent, 196998, 10);
                        // Closes the head box; the endNode after it closes the button row, so the
                        // spacer and restore tile that follow belong to the column.
                        $this$CardContent.endNode();
                        $this$CardContent.endNode();
                        ComposeCalls.Spacer($this$CardContent, LayoutShims.height(cardModifier, smallGap));
                        // The restore callback is stored in the activity field in mode 1.
                        Function0 restoreAction = (Function0) this.activity;
                        boolean restoreChanged = $this$CardContent.changed(restoreAction);
                        Object restoreClick = $this$CardContent.rememberedValue();
                        if (restoreChanged || restoreClick == cardEmpty) {
                            restoreClick = new ClickWrapper(restoreAction, 10);
                            $this$CardContent.updateRememberedValue(restoreClick);
                        }
                        plain.Tile("恢复自动", null, 2131165391, false, (Function0) restoreClick, $this$CardContent, 196998, 10);
                        // Ends the expanded replace group opened at the top of this branch.
                        $this$CardContent.endReplaceGroup();
                    } else {
                        $this$CardContent.startReplaceGroup(596271954);
                        $this$CardContent.endReplaceGroup();
                    }
                } else {
                    $this$CardContent.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
