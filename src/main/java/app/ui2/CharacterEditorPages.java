/*
 * Renders the body of one of three character-editor pages inside a Compose composition, chosen by
 * an integer that each constructor fixes. All three constructors fill the same thirteen shared
 * fields, so what a field holds depends on the page: on one page a MutableState carries a slot
 * role, on another a list of picked frames or a busy flag. invoke reads those states while
 * composing and remembers the click and change callbacks that write back into them. It then emits
 * hints, sliders, buttons and hand-built layout nodes. Page 0 previews and tunes an import
 * session, page 1 picks frames for each motion, and the remaining page manages the model of an
 * existing character.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.Alignment;
import app.ui.AlignmentValues;
import androidx.compose.ui.draw.AlphaKt;
import app.ui.ArrangementValues;
import kotlin.collections.ArraysKt;
import androidx.compose.foundation.layout.BoxKt;
import kotlin.collections.CollectionsKt;
import app.ui.ComposeCalls;
import app.ui.ComposeValues;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.ui.LayoutShims;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import app.ui.NodeShims;
import androidx.compose.foundation.layout.RowKt;
import app.ui.RuntimeShims;
import kotlin.text.StringsKt;
import kotlin.Unit;

import app.norroren.MenuActionHandler;
import app.norroren.MessageFormatter;
import app.doll.Doll;
import app.doll.DollStore;
import app.doll.FileGroup;
import app.doll.FixStatus;
import app.doll.ImportSession;
import app.doll.PlacementReport;
import app.doll.SlotAssigner;
import app.doll.SlotRole;
import app.doll.SpriteSpec;
import app.doll.WarningKind;
import app.ui.ComponentStyle;
import com.norroren.app.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Acts as a three-argument composable lambda: invoke takes the Composer as its second argument and
 * the boxed changed flags as its third, and returns Unit on every page.
 */
public final class CharacterEditorPages implements Function3 {
    // Selects which page body invoke renders.
    public final int pageIndex;
    /**
     * Host activity. Page 0 loads the character library through it, and the other pages pass it
     * into their picker, preview, import and replace callbacks, which are rebuilt when a different
     * instance arrives.
     */
    public final MainActivity activity;
    /**
     * Page 0 casts this to the ImportSession and treats null as nothing to preview. Page 1 casts
     * it to a MutableState for the preview action. The remaining page casts it to a String for its
     * card, replace and import actions.
     */
    public final Object characterData;
    /**
     * Page 0 reads a SlotRole from this to choose which motion to preview, page 1 keeps the idle
     * frame list in it, and the remaining page passes it to the replace action.
     */
    public final MutableState selectedMotion;
    /**
     * Holds the error text on page 0 and the drag frame list on page 1. On the remaining page it
     * is the Boolean checking flag that switches the import button's label.
     */
    public final MutableState selectedPreview;
    /**
     * Holds a FixStatus or null on page 0 and the edge-loop frame list on page 1. On the remaining
     * page it is the status line shown under the import button.
     */
    public final MutableState sizeStatus;
    /**
     * On page 0 this is the message string that the FixAllMenu callbacks fill and that is shown as
     * a hint. On page 1 it is the edge-in frame list, and on the remaining page it is passed to
     * the import action.
     */
    public final MutableState selectedOverlays;
    /**
     * On page 0 this is the Boolean busy flag that swaps the save button's label and shows
     * progress. Page 1 gives it to the add-action callback, and the remaining page gives it to the
     * import action.
     */
    public final MutableState useCustomPrompt;
    /**
     * On page 0 this is the progress text shown while busy, on page 1 the error text under the
     * preview button, and on the remaining page the state handed to the adjust-position callback.
     */
    public final MutableState customPrompt;
    /**
     * Typed Object because the page-2 constructor stores a plain List here, while the other
     * constructors store a MutableState that invoke casts back. On page 1 that state is the busy
     * flag.
     */
    public final Object stateSlot;
    /**
     * A MutableState on pages 0 and 1, where page 1 reads its busy text from it. On the remaining
     * page it is the Doll passed to the card content.
     */
    public final Object stateGroups;
    /**
     * A HashMap on the remaining page, passed unwrapped into the card content. Pages 0 and 1 cast
     * it to MutableState for their save and preview actions.
     */
    public final Object stateFlags;
    /**
     * The remaining page casts this to String for the card content. The other pages cast it to
     * MutableState for their actions.
     */
    public final Object stateImages;
    /**
     * A SpriteSpec on the remaining page and a MutableState on the other two.
     */
    public final Object stateSource;

    /**
     * Builds the page-1 frame picker. The first four states must hold non-null Lists, because page
     * 1 calls size() and isEmpty() on their values without any null check.
     */
    public CharacterEditorPages(MainActivity activity1, MutableState selectedMotion1, MutableState selectedPreview1, MutableState sizeStatus1, MutableState selectedOverlays1, MutableState useCustomPrompt1, MutableState customPrompt1, MutableState stateSlot1, MutableState stateGroups1, MutableState stateFlags1, MutableState stateImages1, MutableState stateSource1, MutableState characterData1) {
        this.pageIndex = 1;
        this.activity = activity1;
        this.selectedMotion = selectedMotion1;
        this.selectedPreview = selectedPreview1;
        this.sizeStatus = sizeStatus1;
        this.selectedOverlays = selectedOverlays1;
        this.useCustomPrompt = useCustomPrompt1;
        this.customPrompt = customPrompt1;
        this.stateSlot = stateSlot1;
        this.stateGroups = stateGroups1;
        this.stateFlags = stateFlags1;
        this.stateImages = stateImages1;
        this.stateSource = stateSource1;
        this.characterData = characterData1;
    }

    /**
     * Builds page 0. The session may be null, which makes page 0 show only one hint. Otherwise
     * useCustomPrompt must hold a non-null Boolean, since it is unboxed, and sizeStatus must hold
     * a FixStatus or null.
     */
    public CharacterEditorPages(ImportSession importSession1, MainActivity activity1, MutableState preview1, MutableState selected1, MutableState sizeStatus1, MutableState overlays1, MutableState willOverwrite1, MutableState name1, MutableState customPrompt1, MutableState slotVoices1, MutableState slotStickers1, MutableState stickerWarnings1, MutableState checking1) {
        this.pageIndex = 0;
        this.characterData = importSession1;
        this.activity = activity1;
        this.selectedMotion = preview1;
        this.selectedPreview = selected1;
        this.sizeStatus = sizeStatus1;
        this.selectedOverlays = overlays1;
        this.useCustomPrompt = willOverwrite1;
        this.customPrompt = name1;
        this.stateSlot = customPrompt1;
        this.stateGroups = slotVoices1;
        this.stateFlags = slotStickers1;
        this.stateImages = stickerWarnings1;
        this.stateSource = checking1;
    }

    /**
     * Builds the page for any index other than 0 or 1, which the default branch renders. The List,
     * Doll, HashMap, String and SpriteSpec arguments are stored without wrapping and go straight
     * into AvatarSettings for the card.
     */
    public CharacterEditorPages(MainActivity activity1, String message1, MutableState survivors1, MutableState churn1, MutableState actionResults1, MutableState showActionMenu1, MutableState showReplaceConfirm1, MutableState showSettings1, List llmModels1, Doll lastLlmRequestJson1, HashMap libraryDoll1, String actions1, SpriteSpec selectAction1) {
        this.pageIndex = 2;
        this.activity = activity1;
        this.characterData = message1;
        this.selectedMotion = survivors1;
        this.selectedPreview = churn1;
        this.sizeStatus = actionResults1;
        this.selectedOverlays = showActionMenu1;
        this.useCustomPrompt = showReplaceConfirm1;
        this.customPrompt = showSettings1;
        this.stateSlot = llmModels1;
        this.stateGroups = lastLlmRequestJson1;
        this.stateFlags = libraryDoll1;
        this.stateImages = actions1;
        this.stateSource = selectAction1;
    }

    @Override  // Function3
    public final Object invoke(Object page, Object composer, Object s) {
        Unit unit = Unit.INSTANCE;
        // Sentinel that rememberedValue returns for a slot never written. Each remembered callback
        // below is created only when its slot holds this value or when one of its keys changed.
        Object empty = ComposeValues.Empty;
        Modifier.Companion modifier = Modifier.Companion;
        switch(this.pageIndex) {
            case 0: {
                Composer $composer = (Composer)composer;
                int $changed = (Integer)s;
                // shouldExecute decides from the changed flags whether this body must run. When it
                // returns false, the else branch calls skipToGroupEnd, so the slot table stays in
                // step without composing anything.
                if($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
                    ComponentStyle filled = ComponentStyle.FILLED;
                    ImportSession session = (ImportSession)this.characterData;
                    // With no session there is nothing to preview, so page 0 composes only a hint
                    // asking the user to choose files first.
                    if(session == null) {
                        $composer.startReplaceGroup(-1069210806);
                        filled.hint("还没有可预览的素材，请先选择文件。", null, null, $composer, 3078, 6);
                        $composer.endReplaceGroup();
                    }
                    else {
                        $composer.startReplaceGroup(-1068901178);
                        // Falls back to the idle slot's selected group when the chosen motion has
                        // none, so the preview still has frames to show. If idle has none either,
                        // frames becomes the empty list below.
                        FileGroup selectedGroup = session.findSelected((SlotRole)this.selectedMotion.getValue());
                        if(selectedGroup == null) {
                            selectedGroup = session.findSelected(SlotRole.IDLE);
                        }
                        // ActionEditorDialog.EMPTY serves as the receiver for the offset preview,
                        // the slot picker, FixAllMenu, progress and the error message on this
                        // page.
                        ActionEditorDialog editor = ActionEditorDialog.EMPTY;
                        // This empty list does two jobs: it is the frame list when no group was
                        // found, and the warning list when the session has no placement report.
                        List warnings = CollectionsKt.emptyList();
                        List frames = selectedGroup != null ? selectedGroup.files : warnings;
                        int limit = session.limit;
                        float offsetX = session.offsetX;
                        float offsetY = session.offsetY;
                        FileGroup edgeInGroup = session.findSelected(SlotRole.EDGE_IN);
                        List edgeInFrames = edgeInGroup != null ? edgeInGroup.files : null;
                        FileGroup edgeLoopGroup = session.findSelected(SlotRole.EDGE_LOOP);
                        List edgeLoopFrames = edgeLoopGroup != null ? edgeLoopGroup.files : null;
                        // Every remembered callback on this page has the same shape. It reads the
                        // next slot with rememberedValue and builds a new callback only if the
                        // session instance changed or the slot is empty. The number and order of
                        // these reads must stay the same on every run, because slots are matched
                        // by position.
                        boolean sessionChanged = $composer.changedInstance(session);
                        Object onPreviewChange = $composer.rememberedValue();
                        if(sessionChanged || onPreviewChange == empty) {
                            // SliderBinder mode 1 is the preview's change callback. Modes 2, 3 and
                            // 4 below bind the size, horizontal and vertical sliders to the same
                            // session, told apart only by that integer.
                            onPreviewChange = new SliderBinder(session, 1);
                            $composer.updateRememberedValue(onPreviewChange);
                        }
                        // The edge-in and edge-loop frame lists are passed as null when those
                        // slots have no selected group, unlike the main frame list, which falls
                        // back to an empty list.
                        editor.renderOffsetList(frames, limit, offsetX, offsetY, edgeInFrames, edgeLoopFrames, ((Function2)onPreviewChange), $composer, 12582912);
                        ComposeCalls.Spacer($composer, LayoutShims.height(modifier, ((float)8)));
                        // The same slotOrder is walked later to build the missing-slot hint, so
                        // the picker and that hint cover the same roles in the same order.
                        List slotOrder = SlotAssigner.slotOrder;
                        SlotRole motion = (SlotRole)this.selectedMotion.getValue();
                        sessionChanged = $composer.changedInstance(session);
                        Object slotFilled = $composer.rememberedValue();
                        if(sessionChanged || slotFilled == empty) {
                            // SelectionPredicate mode 0 tells the slot picker which slots count as
                            // filled. Mode 1 further down is the name field's change handler,
                            // again told apart only by the integer.
                            slotFilled = new SelectionPredicate(session, 0);
                            $composer.updateRememberedValue(slotFilled);
                        }
                        Function1 slotPredicate = (Function1)slotFilled;
                        sessionChanged = $composer.changedInstance(session);
                        Object onSlotSelect = $composer.rememberedValue();
                        if(sessionChanged || onSlotSelect == empty) {
                            // Besides the session, this handler captures the motion state read
                            // above and the error state shown at the bottom of the page. It holds
                            // the state objects rather than their values, so it is rebuilt only
                            // when the session instance changes.
                            onSlotSelect = new SlotSelectHandler(session, this.selectedMotion, this.selectedPreview, 0);
                            $composer.updateRememberedValue(onSlotSelect);
                        }
                        editor.renderSlots(slotOrder, motion, slotPredicate, ((Function1)onSlotSelect), $composer, 24576);
                        filled.divider(0, 48, $composer);
                        // The name field edits session.status. The same value, trimmed, is
                        // compared with the library's names further down.
                        String name = session.status;
                        sessionChanged = $composer.changedInstance(session);
                        Object onNameChange = $composer.rememberedValue();
                        if(sessionChanged || onNameChange == empty) {
                            onNameChange = new SelectionPredicate(session, 1);
                            $composer.updateRememberedValue(onNameChange);
                        }
                        filled.textField(name, ((Function1)onNameChange), null, "名字", "给她起个名字", false, false, 0, 0, null, $composer, 27648, 996);
                        ComponentStyle outlined = ComponentStyle.OUTLINED;
                        // The caption passes session.limit to MessageFormatter with a prefix and a
                        // percent-sign suffix. The slider's current value is the same limit.
                        String sizeText = MessageFormatter.format(session.limit, "当前 ", "%");
                        int sizeValue = session.limit;
                        sessionChanged = $composer.changedInstance(session);
                        Object onSizeChange = $composer.rememberedValue();
                        if(sessionChanged || onSizeChange == empty) {
                            onSizeChange = new SliderBinder(session, 2);
                            $composer.updateRememberedValue(onSizeChange);
                        }
                        // The size slider gets 400 in the position where the two offset sliders
                        // get 100.
                        outlined.slider("大小", sizeText, 400, sizeValue, 0, null, ((Function2)onSizeChange), $composer, 12583302, 48);
                        String horizontalText = ActionEditorDialog.formatOffset2(session.offsetX, true);
                        // Maps an offset fraction to a slider value by scaling by 100, rounding
                        // and adding 50. An offsetX of 0 gives 50, -0.5 gives 0 and 0.25 gives 75,
                        // while -0.104 rounds -10.4 to -10 and gives 40.
                        int horizontalValue = Math.round(session.offsetX * 100.0F) + 50;
                        sessionChanged = $composer.changedInstance(session);
                        Object onHorizontalChange = $composer.rememberedValue();
                        if(sessionChanged || onHorizontalChange == empty) {
                            onHorizontalChange = new SliderBinder(session, 3);
                            $composer.updateRememberedValue(onHorizontalChange);
                        }
                        outlined.slider("水平位置", horizontalText, 100, horizontalValue, 0, null, ((Function2)onHorizontalChange), $composer, 12583302, 48);
                        String verticalText = ActionEditorDialog.formatOffset2(session.offsetY, false);
                        // Same mapping for the vertical offset: an offsetY of 0.3 gives
                        // round(30.0) + 50 = 80.
                        int verticalValue = Math.round(session.offsetY * 100.0F) + 50;
                        sessionChanged = $composer.changedInstance(session);
                        Object onVerticalChange = $composer.rememberedValue();
                        if(sessionChanged || onVerticalChange == empty) {
                            onVerticalChange = new SliderBinder(session, 4);
                            $composer.updateRememberedValue(onVerticalChange);
                        }
                        outlined.slider("垂直位置", verticalText, 100, verticalValue, 0, null, ((Function2)onVerticalChange), $composer, 12583302, 48);
                        // Row holding the centre and bottom alignment buttons, each in its own weighted box.
                        Modifier fillWidth = ComposeValues.FillWholeMaxWidth;
                        // Emits a Row by hand. It builds a measure policy with start arrangement
                        // and top alignment, then a reusable layout node whose policy, composition
                        // locals, key hash and modifier are set before its children are composed.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementValues.Start, AlignmentValues.Top, $composer, 0);
                        int keyHash = Long.hashCode($composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = $composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier($composer, fillWidth);
                        Function0 nodeFactory = NodeShims.Constructor;
                        // Every startReusableNode here is paired with an endNode. The row's node
                        // stays open until both child boxes have ended, which is why two endNode
                        // calls follow the second button.
                        $composer.startReusableNode();
                        // On first insertion a new node is created from the factory. On later runs
                        // the existing node is reused, and the setters below update it.
                        if($composer.getInserting()) {
                            $composer.createNode(nodeFactory);
                        }
                        else {
                            $composer.useNode();
                        }
                        Function2 setPolicy = NodeShims.SetMeasurePolicy;
                        RuntimeShims.set($composer, setPolicy, rowPolicy);
                        Function2 setLocals = NodeShims.SetResolvedCompositionLocals;
                        RuntimeShims.set($composer, setLocals, locals);
                        Function2 setKeyHash = NodeShims.SetCompositeKeyHash;
                        RuntimeShims.set($composer, keyHash, setKeyHash);
                        Function1 applyKeyHash = NodeShims.ApplyOnDeactivatedNodeAssertion;
                        RuntimeShims.init($composer, applyKeyHash);
                        Function2 setModifier = NodeShims.SetModifier;
                        RuntimeShims.set($composer, setModifier, rowModifier);
                        // Both child boxes get the same weight of 1, so they split the row's width
                        // evenly around the spacer between them.
                        Modifier centerWeight = ComposeCalls.weight(1.0F);
                        Alignment centerAlignment = AlignmentValues.TopStart;
                        MeasurePolicy centerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(centerAlignment, false);
                        int centerKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
                        CompositionLocalMap centerLocals = $composer.getCurrentCompositionLocalMap();
                        Modifier centerModifier = ComposedModifierKt.materializeModifier($composer, centerWeight);
                        $composer.startReusableNode();
                        if($composer.getInserting()) {
                            $composer.createNode(nodeFactory);
                        }
                        else {
                            $composer.useNode();
                        }
                        RuntimeShims.set($composer, setPolicy, centerPolicy);
                        RuntimeShims.set($composer, setLocals, centerLocals);
                        // For the child boxes, the key-hash setter and the init step go through
                        // Counter.setKeyHashAndInit instead of the separate set and init calls
                        // used for the row.
                        Counter.setKeyHashAndInit(centerKeyHash, $composer, setKeyHash, $composer, applyKeyHash);
                        RuntimeShims.set($composer, setModifier, centerModifier);
                        sessionChanged = $composer.changedInstance(session);
                        Object onName = $composer.rememberedValue();
                        if(sessionChanged || onName == empty) {
                            // ResetStateAction mode 0 handles the centre button and mode 1 the
                            // bottom button. Both are rebuilt when the session instance changes.
                            onName = new ResetStateAction(session, 0);
                            $composer.updateRememberedValue(onName);
                        }
                        outlined.button("居中", null, 2131165329, false, ((Function0)onName), $composer, 196998, 10);
                        $composer.endNode();
                        ComposeCalls.Spacer($composer, LayoutShims.width(modifier, ((float)8)));
                        Modifier bottomWeight = ComposeCalls.weight(1.0F);
                        // The bottom box uses the same top-start alignment as the centre box. Only
                        // its key hash, locals and modifier are read fresh for its own position.
                        MeasurePolicy bottomPolicy = BoxKt.maybeCachedBoxMeasurePolicy(centerAlignment, false);
                        int bottomKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
                        CompositionLocalMap bottomLocals = $composer.getCurrentCompositionLocalMap();
                        Modifier bottomModifier = ComposedModifierKt.materializeModifier($composer, bottomWeight);
                        $composer.startReusableNode();
                        if($composer.getInserting()) {
                            $composer.createNode(nodeFactory);
                        }
                        else {
                            $composer.useNode();
                        }
                        RuntimeShims.set($composer, setPolicy, bottomPolicy);
                        RuntimeShims.set($composer, setLocals, bottomLocals);
                        Counter.setKeyHashAndInit(bottomKeyHash, $composer, setKeyHash, $composer, applyKeyHash);
                        RuntimeShims.set($composer, setModifier, bottomModifier);
                        sessionChanged = $composer.changedInstance(session);
                        Object onLimit = $composer.rememberedValue();
                        if(sessionChanged || onLimit == empty) {
                            onLimit = new ResetStateAction(session, 1);
                            $composer.updateRememberedValue(onLimit);
                        }
                        outlined.button("底部", null, 2131165293, false, ((Function0)onLimit), $composer, 196998, 10);
                        $composer.endNode();
                        $composer.endNode();
                        // The warnings come from the session's placement report. Without a report
                        // the empty list stays in place, and none of the four warning hints
                        // appear.
                        PlacementReport report = session.layout;
                        if(report != null) {
                            warnings = report.warnings;
                        }
                        // Each warning check opens exactly one replace group on either branch and
                        // closes it afterwards, so the group structure is the same whether or not
                        // the hint shows. The branches that show nothing all share one group key.
                        if(warnings.contains(WarningKind.SIZE_MISMATCH)) {
                            $composer.startReplaceGroup(-1065206970);
                            filled.hint("尺寸不一致，可能出现跳动。", null, null, $composer, 3078, 6);
                        }
                        else {
                            $composer.startReplaceGroup(-1091842542);
                        }
                        $composer.endReplaceGroup();
                        // These are separate checks, not else-if, so several warning hints can
                        // show at once in this fixed order. For example, a size mismatch plus too
                        // many frames shows both hints, one after the other.
                        if(warnings.contains(WarningKind.FRAME_COUNT_OUT_OF_RANGE)) {
                            $composer.startReplaceGroup(-1065045770);
                            filled.hint("有的动作帧数偏多，预览只放前面一部分；导入后会按上限保留。", null, null, $composer, 3078, 6);
                        }
                        else {
                            $composer.startReplaceGroup(-1091842542);
                        }
                        $composer.endReplaceGroup();
                        if(warnings.contains(WarningKind.LOOSE_AS_IDLE)) {
                            $composer.startReplaceGroup(-1064880509);
                            filled.hint("这些图没有标明状态，先当成待机。", null, null, $composer, 3078, 6);
                        }
                        else {
                            $composer.startReplaceGroup(-1091842542);
                        }
                        $composer.endReplaceGroup();
                        if(warnings.contains(WarningKind.MULTI_GROUP_IN_SLOT)) {
                            $composer.startReplaceGroup(-1064721696);
                            filled.hint("同一状态里认出了多组图片，请确认选择。", null, null, $composer, 3078, 6);
                        }
                        else {
                            $composer.startReplaceGroup(-1091842542);
                        }
                        $composer.endReplaceGroup();
                        FixStatus fixStatus = (FixStatus)this.sizeStatus.getValue();
                        // A null FixStatus maps to -1 and shows the hint asking for manual
                        // alignment. Otherwise the enum's ordinal is looked up in the switch map.
                        // Value 1 shows the size-unified hint, 2 the hint suggesting unified
                        // sizes, and any other value composes an empty group.
                        switch((fixStatus == null ? -1 : EnumSwitchMaps.$SwitchMap$app$doll$FixStatus[fixStatus.ordinal()])) {
                            case -1: {
                                $composer.startReplaceGroup(-865614548);
                                filled.hint("这个动作的大小无法自动判断，请手动对齐。", null, null, $composer, 3078, 6);
                                $composer.endReplaceGroup();
                                break;
                            }
                            case 1: {
                                $composer.startReplaceGroup(-865620483);
                                filled.hint("已统一大小", null, null, $composer, 3078, 6);
                                $composer.endReplaceGroup();
                                break;
                            }
                            case 2: {
                                $composer.startReplaceGroup(-865617186);
                                filled.hint("建议统一大小", null, null, $composer, 3078, 6);
                                $composer.endReplaceGroup();
                                break;
                            }
                            default: {
                                $composer.startReplaceGroup(-1064187070);
                                $composer.endReplaceGroup();
                            }
                        }
                        // The four FixAllMenu callbacks are remembered only when their slot is
                        // empty, with no key check. They therefore keep the message state object
                        // from the first composition. Each StateToggleAction is told apart by its
                        // mode number: 27, 24, 25 and 26.
                        Object onDrag = $composer.rememberedValue();
                        MutableState messageState = this.selectedOverlays;
                        if(onDrag == empty) {
                            onDrag = new StateToggleAction(messageState, 27);
                            $composer.updateRememberedValue(onDrag);
                        }
                        Object onLimitDone = $composer.rememberedValue();
                        if(onLimitDone == empty) {
                            onLimitDone = new StateToggleAction(messageState, 24);
                            $composer.updateRememberedValue(onLimitDone);
                        }
                        Object onA = $composer.rememberedValue();
                        if(onA == empty) {
                            onA = new StateToggleAction(messageState, 25);
                            $composer.updateRememberedValue(onA);
                        }
                        Object onB1 = $composer.rememberedValue();
                        if(onB1 == empty) {
                            onB1 = new StateToggleAction(messageState, 26);
                            $composer.updateRememberedValue(onB1);
                        }
                        // FixAllMenu receives the session itself together with the four callbacks,
                        // all of which capture the message state shown just below.
                        editor.FixAllMenu(session, ((Function0)onDrag), ((Function0)onLimitDone), ((Function0)onA), ((Function0)onB1), $composer, 224688);
                        // Whatever message those callbacks leave in the state is shown as a plain
                        // hint. When it is null, an empty group with its own key is composed
                        // instead.
                        String message = (String)messageState.getValue();
                        if(message == null) {
                            $composer.startReplaceGroup(-1063662086);
                            $composer.endReplaceGroup();
                        }
                        else {
                            $composer.startReplaceGroup(-1063662085);
                            filled.hint(message, null, null, $composer, 3072, 6);
                            $composer.endReplaceGroup();
                        }
                        // A slot counts as missing when the session has no selected group for it
                        // or that group has no files. For example, with idle and edge loop filled
                        // and drag empty, only drag is added, in slotOrder's order.
                        ArrayList missing = new ArrayList();
                        for(Object slot : slotOrder) {
                            FileGroup group = session.findSelected(((SlotRole)slot));
                            if((group == null ? true : group.files.isEmpty())) {
                                missing.add(slot);
                            }
                        }
                        MainActivity context = this.activity;
                        // loadDolls is called on every run of this page body, not remembered,
                        // before the name check below.
                        List imported = DollStore.loadDolls(context);
                        // Warn when the library already holds a character with the trimmed name.
                        nameTaken: {
                            // Exactly one replace group is opened on each path: either inside the
                            // loop just before breaking out, or after the block when no name
                            // matched. The endReplaceGroup after the block closes whichever was
                            // opened.
                            if(!imported.isEmpty()) {
                                for(Object item : imported) {
                                    // Only the session name is trimmed, and the comparison is
                                    // exact and case-sensitive. A session name of "  Star "
                                    // matches a stored "Star", but "star" does not. The hint says
                                    // the import will be saved as a new numbered character and the
                                    // existing one is left alone.
                                    if(Intrinsics.areEqual(((Doll)item).name, StringsKt.trim(session.status).toString())) {
                                        $composer.startReplaceGroup(-1062977295);
                                        filled.hint(MessageFormatter.concat("角色库里已经有一个叫「", StringsKt.trim(session.status).toString(), "」的角色了。这次会另存为一个新角色（自动加序号），原来那个不会被动。"), null, null, $composer, 3072, 6);
                                        break nameTaken;
                                    }
                                }
                            }
                            $composer.startReplaceGroup(-1091842542);
                        }
                        $composer.endReplaceGroup();
                        PlacementReport placement = session.layout;
                        // Warn when a chosen JPG has no PNG/WebP of the same base name, since it has no transparency.
                        jpgWarning: {
                            if(placement != null) {
                                // Gathers the files the import would use. It takes the files of
                                // each slot's chosen group from the report, then the extras that
                                // pass the filter below, then the loose files.
                                ArrayList chosenFiles = new ArrayList();
                                Map groupsBySlot = placement.bySlot;
                                for(SlotRole slot : (Set<SlotRole>)groupsBySlot.keySet()) {
                                    List slotGroups = (List)groupsBySlot.get(slot);
                                    if(slotGroups == null || slotGroups.isEmpty()) {
                                        continue;
                                    }
                                    // Uses the user's chosen group when its name still matches one
                                    // in the slot. Otherwise it takes the first of that
                                    // slot's groups.
                                    String chosenName = (String)session.slotSelections.get(slot);
                                    FileGroup chosen;
                                    if(chosenName != null) {
                                        chosen = null;
                                        for(Object candidate : slotGroups) {
                                            if(((FileGroup)candidate).name.equals(chosenName)) {
                                                chosen = (FileGroup)candidate;
                                                break;
                                            }
                                        }
                                        if(chosen == null) {
                                            chosen = (FileGroup)CollectionsKt.first(slotGroups);
                                        }
                                    }
                                    else {
                                        chosen = (FileGroup)CollectionsKt.first(slotGroups);
                                    }
                                    chosenFiles.addAll(chosen.files);
                                }
                                // An extra group is included when the session's seenKeys set is
                                // empty or contains the group's name. With seenKeys {"wave"}, an
                                // extra named "wave" is kept and one named "nod" is skipped.
                                for(Object loose : (List)placement.extras) {
                                    FileGroup looseGroup = (FileGroup)loose;
                                    Set chosenNames = session.seenKeys;
                                    if(!chosenNames.isEmpty() && !chosenNames.contains(looseGroup.name)) {
                                        continue;
                                    }
                                    chosenFiles.addAll(looseGroup.files);
                                }
                                // Loose entries are added as they are and later cast to String, so
                                // placement.loose must hold path strings like the group file
                                // lists.
                                chosenFiles.addAll(placement.loose);
                                if(!chosenFiles.isEmpty()) {
                                    ArrayList transparentFiles = new ArrayList();
                                    for(Object file : chosenFiles) {
                                        String path = (String)file;
                                        // The extension test looks only at the part after the last
                                        // slash, lower-cased with the root locale, so "IDLE.PNG"
                                        // and "idle.png" both count as transparent.
                                        String lower = StringsKt.substringAfterLast(path, '/', path).toLowerCase(Locale.ROOT);
                                        if(!StringsKt.endsWith(lower, ".png", false) && !StringsKt.endsWith(lower, ".webp", false)) {
                                            continue;
                                        }
                                        transparentFiles.add(file);
                                    }
                                    int capacity = CollectionsKt.collectionSizeOrDefault(transparentFiles, 10);
                                    ArrayList transparentNames = new ArrayList(capacity);
                                    // Each transparent file contributes the part after the last
                                    // slash of what stripFileExtension returns, with its case
                                    // unchanged. Folders are dropped, so the same name in two
                                    // folders gives one entry.
                                    for(String path : (ArrayList<String>)transparentFiles) {
                                        String base = ActionEditorDialog.stripFileExtension(path);
                                        transparentNames.add(StringsKt.substringAfterLast(base, '/', base));
                                    }
                                    // A JPG or JPEG is covered when its stripped name, taken the
                                    // same way and not lower-cased, is in this set. The first JPG
                                    // with no such PNG or WebP twin shows the hint that its
                                    // background will appear on the desktop, and the search stops
                                    // there.
                                    Set transparentSet = CollectionsKt.toSet(transparentNames);
                                    if(!chosenFiles.isEmpty()) {
                                        for(String path : (ArrayList<String>)chosenFiles) {
                                            String lower = StringsKt.substringAfterLast(path, '/', path).toLowerCase(Locale.ROOT);
                                            if(!StringsKt.endsWith(lower, ".jpg", false) && !StringsKt.endsWith(lower, ".jpeg", false)) {
                                                continue;
                                            }
                                            String base = ActionEditorDialog.stripFileExtension(path);
                                            if(!transparentSet.contains(StringsKt.substringAfterLast(base, '/', base))) {
                                                $composer.startReplaceGroup(-1062607496);
                                                filled.hint("选的图里有 JPG，它没有透明背景，所以人物的背景色也会一起显示在桌面上。", null, null, $composer, 3078, 6);
                                                break jpgWarning;
                                            }
                                        }
                                    }
                                }
                            }
                            $composer.startReplaceGroup(-1091842542);
                        }
                        $composer.endReplaceGroup();
                        // The missing slots are joined with the ideographic enumeration comma. A
                        // remembered MenuActionHandler turns each slot into its label, and the
                        // limit of -1 lists every missing slot with no truncation.
                        if(!missing.isEmpty()) {
                            $composer.startReplaceGroup(-1062405748);
                            Object slotLabel = $composer.rememberedValue();
                            if(slotLabel == empty) {
                                slotLabel = new MenuActionHandler(15);
                                $composer.updateRememberedValue(slotLabel);
                            }
                            filled.hint(MessageFormatter.concat("还缺", CollectionsKt.joinToString(missing, "、", "", "", -1, "...", ((Function1)slotLabel)), "的图，先用待机代替。缺少动作也能继续。"), null, null, $composer, 3072, 6);
                        }
                        else {
                            $composer.startReplaceGroup(-1091842542);
                        }
                        $composer.endReplaceGroup();
                        ComposeCalls.Spacer($composer, LayoutShims.height(modifier, ((float)12)));
                        // While busy, the save button's label becomes the current progress text.
                        // Otherwise it is the default caption.
                        MutableState busy = this.useCustomPrompt;
                        boolean isBusy = (Boolean)busy.getValue();
                        MutableState progressText = this.customPrompt;
                        String defaultName = isBusy ? ((String)progressText.getValue()) : "就这样住进来";
                        // The save callback is keyed only on the activity instance. It captures
                        // the nine state objects themselves, so changes to their values do not
                        // rebuild it.
                        boolean activityChanged = $composer.changedInstance(context);
                        Object onSave = $composer.rememberedValue();
                        if(activityChanged || onSave == empty) {
                            onSave = new CharacterSetupAction(busy, (MutableState)this.stateSlot, this.selectedPreview, progressText, context, (MutableState)this.stateGroups, (MutableState)this.stateFlags, (MutableState)this.stateImages, (MutableState)this.stateSource);
                            $composer.updateRememberedValue(onSave);
                        }
                        outlined.button(defaultName, null, 2131165315, false, ((Function0)onSave), $composer, 196992, 10);
                        // Progress is shown under the button only while the busy flag is set,
                        // using the same text that replaced the label.
                        if(((Boolean)busy.getValue())) {
                            $composer.startReplaceGroup(-1061802147);
                            editor.progress(((String)progressText.getValue()), $composer, 48);
                        }
                        else {
                            $composer.startReplaceGroup(-1091842542);
                        }
                        $composer.endReplaceGroup();
                        // The null and non-null branches use different group keys even though the
                        // null branch composes nothing. Switching between them therefore swaps the
                        // group rather than reusing it.
                        String error = (String)this.selectedPreview.getValue();
                        if(error == null) {
                            $composer.startReplaceGroup(-1061689432);
                        }
                        else {
                            $composer.startReplaceGroup(-1061689431);
                            editor.errorMessage(error, $composer, 48);
                        }
                        $composer.endReplaceGroup();
                        // Closes the group opened at the top of the session branch, after every
                        // inner group has been closed.
                        $composer.endReplaceGroup();
                    }
                }
                else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer $composer1 = (Composer)composer;
                int changed = (Integer)s;
                if($composer1.shouldExecute((changed & 17) != 16, changed & 1)) {
                    ComponentStyle filled = ComponentStyle.FILLED;
                    // The fixed hint says idle and edge loop are required while drag and edge-in
                    // can be added later. The idle and edge pickers pass true in the third
                    // argument, where the drag picker passes false.
                    filled.hint("待机和贴边循环必需；拖动与贴入瞬间可以以后再补。", null, null, $composer1, 3078, 6);
                    ActionEditorDialog editor = ActionEditorDialog.EMPTY;
                    MutableState idleState = this.selectedMotion;
                    List idleSelection = (List)idleState.getValue();
                    int idleCount = ((List)idleState.getValue()).size();
                    MainActivity host = this.activity;
                    // Each picker callback is a DollAction over the host and one list state, told
                    // apart by modes 3 to 6. It is rebuilt only when the host activity instance
                    // changes.
                    boolean hostChanged = $composer1.changedInstance(host);
                    Object onPickIdle = $composer1.rememberedValue();
                    if(hostChanged || onPickIdle == empty) {
                        onPickIdle = new DollAction(host, idleState, 3);
                        $composer1.updateRememberedValue(onPickIdle);
                    }
                    DollEditor.STYLE_ZERO.showPicker("站着的她", "平时的待机姿势。", true, idleSelection, idleCount, 2131165384, ((Function0)onPickIdle), $composer1, 12779958);
                    MutableState dragState = this.selectedPreview;
                    List dragSelection = (List)dragState.getValue();
                    int size = ((List)dragState.getValue()).size();
                    hostChanged = $composer1.changedInstance(host);
                    Object onOverlay = $composer1.rememberedValue();
                    if(hostChanged || onOverlay == empty) {
                        onOverlay = new DollAction(host, dragState, 4);
                        $composer1.updateRememberedValue(onOverlay);
                    }
                    DollEditor.STYLE_ZERO.showPicker("拖动时的她", "没有也可以跳过。", false, dragSelection, size, 2131165346, ((Function0)onOverlay), $composer1, 12779958);
                    MutableState edgeState = this.sizeStatus;
                    List edgeSelection = (List)edgeState.getValue();
                    int size1 = ((List)edgeState.getValue()).size();
                    hostChanged = $composer1.changedInstance(host);
                    Object onDrag = $composer1.rememberedValue();
                    if(hostChanged || onDrag == empty) {
                        onDrag = new DollAction(host, edgeState, 5);
                        $composer1.updateRememberedValue(onDrag);
                    }
                    DollEditor.STYLE_ZERO.showPicker("贴边的她", "贴边循环必选；贴入瞬间可在里面选补。", true, edgeSelection, size1, 2131165343, ((Function0)onDrag), $composer1, 12779958);
                    ComponentStyle outlined = ComponentStyle.OUTLINED;
                    outlined.sectionTitle("贴入瞬间（可选）", null, 2131165372, $composer1, 3462, 2);
                    MutableState edgeInState = this.selectedOverlays;
                    String edgeInSummary;
                    // The edge-in summary depends on whether any frames are chosen. With none, it
                    // says the edge loop plays straight away. With, say, 5 frames, it says 5
                    // frames are selected and play once before the loop starts.
                    if(((List)edgeInState.getValue()).isEmpty()) {
                        edgeInSummary = "不设置时，贴到边缘会直接播放贴边循环。";
                    }
                    else {
                        edgeInSummary = MessageFormatter.format(((List)edgeInState.getValue()).size(), "已选择 ", " 帧，会先播放一次再进入贴边循环。");
                    }
                    filled.hint(edgeInSummary, null, null, $composer1, 3072, 6);
                    // The same emptiness test switches the button between adding and replacing
                    // edge-in frames.
                    String edgeInLabel = ((List)edgeInState.getValue()).isEmpty() ? "添加贴入瞬间" : "更换贴入瞬间";
                    hostChanged = $composer1.changedInstance(host);
                    Object onPickEdgeIn = $composer1.rememberedValue();
                    if(hostChanged || onPickEdgeIn == empty) {
                        onPickEdgeIn = new DollAction(host, edgeInState, 6);
                        $composer1.updateRememberedValue(onPickEdgeIn);
                    }
                    outlined.button(edgeInLabel, null, 2131165350, false, ((Function0)onPickEdgeIn), $composer1, 196992, 10);
                    // The four lists are idle, drag, edge-in and edge loop. Only whether each is
                    // empty matters below, so their order does not affect the count.
                    List slotSelections = ArraysKt.asList(new List[]{(List)idleState.getValue(), (List)dragState.getValue(), (List)edgeInState.getValue(), (List)edgeState.getValue()});
                    // Count how many of the four slots have frames.
                    int active;
                    if(!slotSelections.isEmpty()) {
                        active = 0;
                        Iterator iterator = slotSelections.iterator();
                        while(iterator.hasNext()) {
                            if(!((List)iterator.next()).isEmpty()) {
                                active++;
                                // This is the standard Kotlin counting guard against wrap-around.
                                // With four lists the count never exceeds 4, so it never throws
                                // here.
                                if(active < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                            }
                        }
                    }
                    else {
                        active = 0;
                    }
                    // If only drag frames are chosen, active is 1 and idle is empty, so the hint
                    // says that single group will serve as idle for now. If only idle is chosen,
                    // active is also 1, but no hint appears.
                    if(active == 1 && ((List)idleState.getValue()).isEmpty()) {
                        $composer1.startReplaceGroup(-1929218260);
                        filled.hint("只有这一组，先用它当待机。", null, null, $composer1, 3078, 6);
                    }
                    else {
                        $composer1.startReplaceGroup(-1946472240);
                    }
                    $composer1.endReplaceGroup();
                    outlined.sectionTitle("额外动作（可选）", null, 0, $composer1, 3078, 6);
                    filled.hint("可以以后再加。", null, null, $composer1, 3078, 6);
                    Object onAdd = $composer1.rememberedValue();
                    if(onAdd == empty) {
                        // StateToggleAction mode 23 is remembered only when its slot is empty,
                        // with no keys, so it keeps the useCustomPrompt state object from the
                        // first composition.
                        onAdd = new StateToggleAction(this.useCustomPrompt, 23);
                        $composer1.updateRememberedValue(onAdd);
                    }
                    outlined.button("添加动作", null, 2131165420, false, ((Function0)onAdd), $composer1, 221574, 10);
                    filled.hint("待机、拖拽和贴边在上面设置；贴入瞬间是贴边里的可选项。", null, null, $composer1, 3078, 6);
                    ComposeCalls.Spacer($composer1, LayoutShims.height(modifier, ((float)12)));
                    // The preview button is dimmed until both idle and edge-loop frames are chosen.
                    Modifier fadedModifier = AlphaKt.alpha(modifier, !((List)idleState.getValue()).isEmpty() && !((List)edgeState.getValue()).isEmpty() ? 1.0F : 0.45F);
                    // The box around the preview button is built the same way as the row on page
                    // 0: policy, locals, key hash and init, then the alpha modifier.
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.TopStart, false);
                    int keyHash = Long.hashCode($composer1.getCompositeKeyHashCode());
                    CompositionLocalMap locals = $composer1.getCurrentCompositionLocalMap();
                    Modifier boxModifier = ComposedModifierKt.materializeModifier($composer1, fadedModifier);
                    Function0 nodeFactory = NodeShims.Constructor;
                    $composer1.startReusableNode();
                    if($composer1.getInserting()) {
                        $composer1.createNode(nodeFactory);
                    }
                    else {
                        $composer1.useNode();
                    }
                    RuntimeShims.set($composer1, NodeShims.SetMeasurePolicy, boxPolicy);
                    RuntimeShims.set($composer1, NodeShims.SetResolvedCompositionLocals, locals);
                    RuntimeShims.set($composer1, keyHash, NodeShims.SetCompositeKeyHash);
                    RuntimeShims.init($composer1, NodeShims.ApplyOnDeactivatedNodeAssertion);
                    RuntimeShims.set($composer1, NodeShims.SetModifier, boxModifier);
                    hostChanged = $composer1.changedInstance(host);
                    Object onPreview = $composer1.rememberedValue();
                    MutableState errorState = this.customPrompt;
                    MutableState busyState = (MutableState)this.stateSlot;
                    MutableState busyText = (MutableState)this.stateGroups;
                    // The preview action is keyed only on the host. It captures eleven states,
                    // including characterData cast to MutableState, which only the page-1
                    // constructor supplies in that form.
                    if(hostChanged || onPreview == empty) {
                        onPreview = new ArtistImportAction(idleState, errorState, edgeState, busyState, busyText, host, dragState, edgeInState, (MutableState)this.stateFlags, (MutableState)this.stateImages, (MutableState)this.stateSource, (MutableState)this.characterData);
                        $composer1.updateRememberedValue(onPreview);
                    }
                    outlined.button("看看效果", null, 2131165386, false, ((Function0)onPreview), $composer1, 196998, 10);
                    // The box node is closed before the progress and error parts, so they sit
                    // outside the faded box and keep full opacity.
                    $composer1.endNode();
                    // Progress text is read from busyText only while busyState is true.
                    if(((Boolean)busyState.getValue())) {
                        $composer1.startReplaceGroup(-1927043517);
                        editor.progress(((String)busyText.getValue()), $composer1, 48);
                    }
                    else {
                        $composer1.startReplaceGroup(-1946472240);
                    }
                    $composer1.endReplaceGroup();
                    String error = (String)errorState.getValue();
                    if(error == null) {
                        $composer1.startReplaceGroup(-1926942458);
                    }
                    else {
                        $composer1.startReplaceGroup(-1926942457);
                        editor.errorMessage(error, $composer1, 48);
                    }
                    $composer1.endReplaceGroup();
                }
                else {
                    $composer1.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer2 = (Composer)composer;
                int changed2 = (Integer)s;
                if(composer2.shouldExecute((changed2 & 17) != 16, changed2 & 1)) {
                    // The card and all three buttons on this page use the outlined style. The two
                    // hints use the filled style.
                    ComponentStyle onEdit = ComponentStyle.OUTLINED;
                    String images = (String)this.stateImages;
                    SpriteSpec spec = (SpriteSpec)this.stateSource;
                    List slots = (List)this.stateSlot;
                    Doll doll = (Doll)this.stateGroups;
                    HashMap createdAt = (HashMap)this.stateFlags;
                    MainActivity activity_0 = this.activity;
                    String args = (String)this.characterData;
                    // The card content is an AvatarSettings built on every run from the unwrapped
                    // list, doll, map, strings and spec. rememberComposableLambda, with its fixed
                    // key, keeps one remembered holder and gives it the newest instance.
                    AvatarSettings onRename = new AvatarSettings(slots, doll, createdAt, activity_0, args, images, spec);
                    onEdit.card(null, false, null, 0, ComposeCalls.rememberComposableLambda(-53663769, onRename, composer2), composer2, 1769472, 31);
                    ComposeCalls.Spacer(composer2, LayoutShims.height(modifier, ((float)4)));
                    MutableState selectedMotion = this.selectedMotion;
                    // Uses non-short-circuit | so that changedInstance() and changed() run for
                    // every key on every pass. Each call records its key in the slot table, and
                    // skipping one with || would shift the slots after it.
                    boolean onThemeChange = composer2.changedInstance(activity_0) | composer2.changed(args) | composer2.changed(selectedMotion);
                    Object onReplace = composer2.rememberedValue();
                    if(onThemeChange || onReplace == empty) {
                        // DollActionTask2 mode 16 handles the replace-model button, using the
                        // activity, the string argument and the motion state.
                        onReplace = new DollActionTask2(activity_0, args, selectedMotion, 16);
                        composer2.updateRememberedValue(onReplace);
                    }
                    onEdit.button("更换模型", null, 2131165390, false, ((Function0)onReplace), composer2, 196998, 10);
                    ComposeCalls.Spacer(composer2, LayoutShims.height(modifier, ((float)8)));
                    MutableState checking = this.selectedPreview;
                    // While the checking flag is true, the import button shows a checking label
                    // instead of its normal caption.
                    String selected = ((Boolean)checking.getValue()).booleanValue() ? "正在检查…" : "导入模型包";
                    MutableState overwriteConfirm = this.sizeStatus;
                    MutableState overwriteName = this.selectedOverlays;
                    MutableState willOverwrite = this.useCustomPrompt;
                    // Six keys guard the import action, and a change in any one of them rebuilds
                    // it. FilePickAction receives the checking, status and two confirmation
                    // states, plus the activity and the string argument.
                    boolean onImport = composer2.changed(checking) | composer2.changed(overwriteConfirm) | composer2.changedInstance(activity_0) | composer2.changed(args) | composer2.changed(overwriteName) | composer2.changed(willOverwrite);
                    Object importAction = composer2.rememberedValue();
                    if(onImport || importAction == empty) {
                        importAction = new FilePickAction(checking, overwriteConfirm, willOverwrite, overwriteName, activity_0, args);
                        composer2.updateRememberedValue(importAction);
                    }
                    onEdit.button(selected, null, 2131165377, false, ((Function0)importAction), composer2, 196992, 10);
                    // The status set through overwriteConfirm appears under the import button with
                    // a 6-unit gap. When it is null, nothing is shown, but a group is still opened
                    // and closed.
                    String status = (String)overwriteConfirm.getValue();
                    ComponentStyle filled = ComponentStyle.FILLED;
                    if(status == null) {
                        composer2.startReplaceGroup(2021847007);
                        composer2.endReplaceGroup();
                    }
                    else {
                        composer2.startReplaceGroup(2021847008);
                        ComposeCalls.Spacer(composer2, LayoutShims.height(modifier, ((float)6)));
                        filled.hint(status, null, null, composer2, 3072, 6);
                        composer2.endReplaceGroup();
                    }
                    ComposeCalls.Spacer(composer2, LayoutShims.height(modifier, ((float)8)));
                    MutableState management = this.customPrompt;
                    boolean managementChanged = composer2.changed(management);
                    Object onAdjust = composer2.rememberedValue();
                    if(managementChanged || onAdjust == empty) {
                        // StateToggleAction mode 29 is keyed on the management state object via
                        // changed(), so a different state instance rebuilds it.
                        onAdjust = new StateToggleAction(management, 29);
                        composer2.updateRememberedValue(onAdjust);
                    }
                    onEdit.button("调整位置", null, 2131165372, false, ((Function0)onAdjust), composer2, 196998, 10);
                    ComposeCalls.Spacer(composer2, LayoutShims.height(modifier, ((float)6)));
                    // The closing hint says replacing the model changes only the appearance.
                    // Personality, memories and chat history stay the same, and no new character
                    // is added to the library.
                    filled.hint("换模型只换样子：她的人格、记忆和聊天记录都不会变，角色库里也不会多出人。", null, null, composer2, 3078, 6);
                }
                else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
