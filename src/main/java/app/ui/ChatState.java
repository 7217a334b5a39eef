/*
 * Renders a set of Compose UI blocks: a content slot with a hint and optional trailing item, a
 * draggable round handle over a faint image, a cover-frame picker, sprite size and position
 * sliders, provider menus and model lists, a diagnostic event view, logging settings, a service
 * status row, a vision-model picker, import dialogs and an avatar header row. Each instance holds
 * a variant number and four untyped values fixed at construction, and invoke switches on the
 * variant and casts those values to the types that block needs. Every block follows one pattern:
 * decide from the changed flags whether to run, emit layout nodes inline, and cache click handlers
 * in the composer's remembered slots, rebuilt only when the values they capture change. The
 * handlers themselves are separate action classes, so these blocks only wire state holders,
 * activities and callbacks into them.
 */
package app.ui;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

import app.core.ClickableKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import app.norroren.MessageFormatter;
import app.norroren.MultiCaseFunction2;
import app.ui2.DrawOps;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.TextUnitKt;
import app.ui2.CardOps;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import material.Texts;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.backdrop.ServerState;
import app.backdrop.StatusColors;
import app.crashlog.DiagnosticEvent;
import app.doll.Action;
import app.doll.SettingsReader;
import app.doll.SpriteSpec;
import app.cyvora.ProgressMessage;
import app.cyvora.ServiceActionHandler;
import app.cyvora.SettingsActions;
import app.cyvora.SettingsPages;
import app.cyvora.StateAction;
import app.cyvora.ViewState;
import app.memory.ApiConfig;
import app.memory.ChatModel;
import app.provider.ComposeHolder;
import app.provider.ProviderDialogs;
import app.provider.ProviderEntryAction;
import app.provider.ProviderMenuAction;
import app.provider.ProviderNameReset;
import app.sheet.ImportDialogs;
import app.tasks.ActivityHolder;
import app.tasks.ImportDialogContent;
import app.ui2.BackgroundOffsetBlock;
import app.ui2.ComposeSliderHandler;
import app.ui2.DollActionTask2;
import app.ui2.DragPointerHandler;
import app.ui2.OffsetCalculator;
import app.ui2.OverlayMetrics;
import app.ui2.ActionEditorDialog;
import app.ui2.StateSetterAction;
import app.ui2.StateUpdateAction;

import com.norroren.app.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Composable content blocks; {@link #variant} selects which block {@link #e} renders
 * with the four captured values.
 */
public final class ChatState implements Function3 {
    /**
     * Selects the block invoke renders. Any value without its own case, including 1, falls through
     * to the default avatar header row.
     */
    public final int variant;
    /**
     * The four values are untyped; each case casts them to its own types, so the constructor that
     * built an instance must have put them in the slots that case reads, or invoke throws
     * ClassCastException the first time the block composes.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Holds a DhColors when the colors constructor is used; cases 0, 2, 4, 10 and the default
     * block all read their palette from this slot.
     */
    public final Object fourth;

    /**
     * Stores colors in fourth rather than in argument order, so the palette lands where cases 0,
     * 2, 4, 10 and the default block expect it, while the other three values keep their order. Any
     * call whose first argument is statically a DhColors resolves to this overload.
     */
    public ChatState(DhColors colors, Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.fourth = colors;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * obj is read only by the blocks that take a parameter: case 0 reads it as the content slot
     * and case 2 as the BoxWithConstraintsScope; every other block ignores it.
     */
    @Override
    public final Object invoke(Object obj, Object composerArg, Object changedArg) {
        // Each case reads composerArg as the composer and changedArg as the changed-flags int, and returns
        // Unit.INSTANCE, except case 1, which returns a modifier. Every e0 call is matched by a
        // q(false), and every h0 by a q(true), on every path. Any new branch must keep that
        // pairing.
        switch (this.variant) {
            // Places the content slot from obj with a hint text behind it. When first holds a
            // trailing composable the slot goes into a row instead, weighted to fill the width
            // left after an 8 dp spacer and that trailing item.
            case 0: {
                Function2 function2 = (Function2) obj;
                Composer composer = (Composer) composerArg;
                int iIntValue = (Integer) changedArg;
                // Bits 1 to 3 describe obj. When the caller left them at 0, meaning unknown,
                // changedInstance fills them in: 4 if the lambda instance differs from the last
                // composition, 2 if it is the same. For example flags 0 with a new lambda become
                // 4.
                if ((iIntValue & 6) == 0) {
                    iIntValue |= composer.changedInstance(function2) ? 4 : 2;
                }
                // Mask 19 keeps the force bit 0, the obj bits and bit 4; the result equals 18 only
                // when obj is known unchanged and nothing forces a run, which lets shouldExecute
                // allow a skip. Flags 20 give 20 & 19 = 16, so the body runs.
                if (composer.shouldExecute((iIntValue & 19) != 18, iIntValue & 1)) {
                    // Top-start alignment is shared by the plain box and the weighted box in the
                    // row branch.
                    Alignment topStart = AlignmentValues.TopStart;
                    DhColors dhColors = (DhColors) this.fourth;
                    Modifier.Companion fillModifiers = Modifier.Companion;
                    Function2 function22 = (Function2) this.first;
                    String str = (String) this.second;
                    String hintText = (String) this.third;
                    // A null trailing item selects the plain box. Each branch opens a replace
                    // group with its own key, so when first switches between null and non-null the
                    // composer discards the old branch's slots instead of reusing them for the
                    // other layout.
                    if (function22 == null) {
                        composer.startReplaceGroup(358520601);
                        // The box stacks its children in one area; the hint is emitted before the
                        // content slot, so the slot's content draws over the hint.
                        MeasurePolicy measureResultD = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                        int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap compositionScopeL = composer.getCurrentCompositionLocalMap();
                        Modifier content = ComposedModifierKt.materializeModifier(composer, fillModifiers);
                        Function0 composeKey = NodeShims.Constructor;
                        // Inline layout emission: a node is created only while the composer is
                        // inserting, and on recomposition the existing node is reused and the
                        // setters below refresh it. Every startReusableNode must be closed by an
                        // endNode after its children, or the node tree falls out of step with the
                        // slot table.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(composeKey);
                        } else {
                            composer.useNode();
                        }
                        // Setter order is the same in every node block of this class: measure
                        // policy, composition locals, composite key hash, deactivated-node check,
                        // then the materialized modifier.
                        RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, measureResultD);
                        RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, compositionScopeL);
                        RuntimeShims.set(composer, Integer.valueOf(iHashCode), NodeShims.SetCompositeKeyHash);
                        RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
                        RuntimeShims.set(composer, NodeShims.SetModifier, content);
                        // The secondary hint is drawn only when str is empty and hintText is not. For
                        // example, str = "" and hintText = "x" shows "x"; str = "a" shows nothing.
                        if (str.length() != 0 || hintText.length() <= 0) {
                            // The no-hint outcome still opens a replace group with its own key, so
                            // the single endReplaceGroup below closes whichever branch ran.
                            composer.startReplaceGroup(238684511);
                        } else {
                            composer.startReplaceGroup(243590292);
                            Texts.text(hintText, null, dhColors.subtitle, TextUnitKt.pack(4294967296L, 15.0f), null, (FontFamily) composer.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
                        }
                        composer.endReplaceGroup();
                        // Forwards only bits 1 to 3, the part of the flags that describes obj, so
                        // the slot content can skip when the caller's lambda is unchanged.
                        function2.invoke(composer, iIntValue & 14);
                        // Closes the box node first, then the replace group for the null-trailing
                        // branch; swapping these two calls breaks group nesting.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(359047973);
                        Alignment.Vertical verticalAlignment = AlignmentValues.CenterVertically;
                        // The row starts at the leading edge and centres children vertically, so
                        // the weighted box, spacer and trailing item share one centre line.
                        MeasurePolicy measurePolicyA = RowKt.rowMeasurePolicy(ArrangementValues.Start, verticalAlignment, composer, 48);
                        int iHashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap compositionScopeL2 = composer.getCurrentCompositionLocalMap();
                        Modifier content2 = ComposedModifierKt.materializeModifier(composer, fillModifiers);
                        Function0 composeKey2 = NodeShims.Constructor;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(composeKey2);
                        } else {
                            composer.useNode();
                        }
                        // The setters are held in locals here because both the row and the
                        // weighted box inside it apply the same set.
                        Function2 composeSetter = NodeShims.SetMeasurePolicy;
                        RuntimeShims.set(composer, composeSetter, measurePolicyA);
                        Function2 composeSetter2 = NodeShims.SetResolvedCompositionLocals;
                        RuntimeShims.set(composer, composeSetter2, compositionScopeL2);
                        Function2 composeSetter3 = NodeShims.SetCompositeKeyHash;
                        RuntimeShims.set(composer, Integer.valueOf(iHashCode2), composeSetter3);
                        Function1 composeSetter4 = NodeShims.ApplyOnDeactivatedNodeAssertion;
                        RuntimeShims.init(composer, composeSetter4);
                        Function2 composeSetter5 = NodeShims.SetModifier;
                        RuntimeShims.set(composer, composeSetter5, content2);
                        // Weight 1.0 passes this positive check. With fill true the box takes all
                        // row width left after the spacer and trailing item, which a row measures
                        // before its weighted children.
                        if (1.0f <= 0.0d) {
                            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        Modifier weightModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
                        MeasurePolicy measureResultD2 = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                        int iHashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap compositionScopeL3 = composer.getCurrentCompositionLocalMap();
                        Modifier content3 = ComposedModifierKt.materializeModifier(composer, weightModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(composeKey2);
                        } else {
                            composer.useNode();
                        }
                        RuntimeShims.set(composer, composeSetter, measureResultD2);
                        RuntimeShims.set(composer, composeSetter2, compositionScopeL3);
                        // One call applies both the composite key hash and the deactivated-node
                        // check that the outer row applied in two separate calls.
                        RuntimeShims.setHashAndInit(iHashCode3, composer, composeSetter3, composer, composeSetter4);
                        RuntimeShims.set(composer, composeSetter5, content3);
                        // Same hint rule as the plain box branch, under different group keys so
                        // the two branches keep separate slot groups.
                        if (str.length() != 0 || hintText.length() <= 0) {
                            composer.startReplaceGroup(1591071276);
                        } else {
                            composer.startReplaceGroup(1596613797);
                            Texts.text(hintText, null, dhColors.subtitle, TextUnitKt.pack(4294967296L, 15.0f), null, (FontFamily) composer.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
                        }
                        composer.endReplaceGroup();
                        function2.invoke(composer, iIntValue & 14);
                        // Closes the weighted box before the spacer and trailing item are emitted,
                        // so those two become siblings in the row rather than children of the box.
                        composer.endNode();
                        ComposeCalls.Spacer(composer, LayoutShims.width(fillModifiers, 8));
                        // The trailing item receives changed flags 0, so it works out its own
                        // skipping from its own inputs.
                        function22.invoke(composer, 0);
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                } else {
                    // On a skip the composer keeps the previous output and every remembered slot
                    // in this group as they were.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Draws a draggable round handle over an optional faint copy of an image; both are
            // positioned from the same two state holders and the box's maximum size converted to
            // pixels.
            case 2: {
                BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
                Composer composer3 = (Composer) composerArg;
                int iIntValue2 = (Integer) changedArg;
                if ((iIntValue2 & 6) == 0) {
                    iIntValue2 |= composer3.changed(boxWithConstraintsScope) ? 4 : 2;
                }
                if (composer3.shouldExecute((iIntValue2 & 19) != 18, iIntValue2 & 1)) {
                    Density density = (Density) composer3.consume(ComposeValues.LocalDensity);
                    // Width, height and handle size are converted with the current density on each
                    // run, so the offset, layer and drag objects below always receive pixel values
                    // that match the present constraints.
                    float fL = DrawOps.dpToPx(density, LayoutShims.maxWidth(boxWithConstraintsScope));
                    float fL2 = DrawOps.dpToPx(density, LayoutShims.maxHeight(boxWithConstraintsScope));
                    float handleSize = OverlayMetrics.handleSize;
                    float fL3 = DrawOps.dpToPx(density, handleSize);
                    // rememberedValue results are compared by identity with this marker; a match
                    // means the slot holds nothing yet, so the cached object is built and stored.
                    Object composerCompanion = RuntimeShims.Empty;
                    ImageBitmap imagePainter = (ImageBitmap) this.first;
                    MutableState mutableState = (MutableState) this.second;
                    MutableState mutableState2 = (MutableState) this.third;
                    // Without an image only an empty replace group is emitted, so the handle below
                    // keeps the same slot positions whether or not an image is present.
                    if (imagePainter != null) {
                        composer3.startReplaceGroup(-1755500738);
                        // The image is inset by 48 dp inside a full-size frame; its layer block
                        // moves it with the two states, then it is faded to 35 percent opacity and
                        // blurred by 6.
                        Modifier modifierM = LayoutShims.padding(LayoutShims.fillMaxSize(1.0f), 48);
                        // The layer block is rebuilt when either state holder or either pixel
                        // dimension changes. The non-short-circuit | runs every changed call, so
                        // each key's slot is recorded even after an earlier key already returned
                        // true.
                        boolean zF = composer3.changed(mutableState) | composer3.changed(fL) | composer3.changed(mutableState2) | composer3.changed(fL2);
                        Object objQ2 = composer3.rememberedValue();
                        if (zF || objQ2 == composerCompanion) {
                            objQ2 = new BackgroundOffsetBlock(fL, fL2, mutableState, mutableState2, 1);
                            composer3.updateRememberedValue(objQ2);
                        }
                        ImageShims.Image(imagePainter, null, LayoutShims.blur(AlphaKt.alpha(GraphicsLayerModifierKt.graphicsLayer(modifierM, (Function1) objQ2), 0.35f), 6), ComposeValues.Fit, composer3, 24624);
                    } else {
                        composer3.startReplaceGroup(-1760239367);
                    }
                    composer3.endReplaceGroup();
                    Modifier.Companion fillModifiers2 = Modifier.Companion;
                    // The handle offset also depends on the handle size in pixels, so fL3 is a key
                    // here although the image layer does not use it.
                    boolean zF2 = composer3.changed(mutableState) | composer3.changed(fL) | composer3.changed(fL3) | composer3.changed(mutableState2) | composer3.changed(fL2);
                    Object objQ3 = composer3.rememberedValue();
                    if (zF2 || objQ3 == composerCompanion) {
                        objQ3 = new OffsetCalculator(fL, fL3, fL2, mutableState, mutableState2, 0);
                        composer3.updateRememberedValue(objQ3);
                    }
                    Modifier modifierN = LayoutShims.size(OffsetKt.offset(fillModifiers2, (Function1) objQ3), handleSize);
                    // Radius 999 is reused for both the clip and the border shape, so background
                    // and outline follow the same rounded outline.
                    float cornerRadius = 999;
                    Modifier modifierC = ClipKt.clip(modifierN, LayoutShims.roundedCorners(cornerRadius));
                    DhColors dhColors2 = (DhColors) this.fourth;
                    Modifier modifierE = CardOps.background(modifierC, dhColors2.card, ComposeValues.RectangleShape);
                    Shape dVarA2 = LayoutShims.roundedCorners(cornerRadius);
                    // The 2 dp border in the line colour is drawn after the card background, so it
                    // sits on top of the fill.
                    Modifier modifierG2 = CardOps.border(modifierE, 2, dhColors2.line, dVarA2);
                    Float widthKey = fL;
                    Float heightKey = fL2;
                    boolean zC = composer3.changed(fL) | composer3.changed(fL2) | composer3.changed(mutableState) | composer3.changed(mutableState2);
                    Object objQ4 = composer3.rememberedValue();
                    if (zC || objQ4 == composerCompanion) {
                        DragPointerHandler dragPointerHandler = new DragPointerHandler(fL, fL2, mutableState, mutableState2, 0);
                        composer3.updateRememberedValue(dragPointerHandler);
                        objQ4 = dragPointerHandler;
                    }
                    // Pointer input is keyed on the two pixel dimensions, so a change in width or
                    // height restarts the gesture handling; the handler object itself is rebuilt
                    // when either dimension or either state holder changes.
                    Modifier modifierB2 = SuspendingPointerInputFilterKt.pointerInput(modifierG2, widthKey, heightKey, (PointerInputEventHandler) objQ4);
                    // Centre alignment places the 14 dp icon in the middle of the handle.
                    MeasurePolicy measureResultD3 = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.Center, false);
                    int iHashCode4 = Long.hashCode(composer3.getCompositeKeyHashCode());
                    CompositionLocalMap compositionScopeL4 = composer3.getCurrentCompositionLocalMap();
                    Modifier content4 = ComposedModifierKt.materializeModifier(composer3, modifierB2);
                    Function0 composeKey3 = NodeShims.Constructor;
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(composeKey3);
                    } else {
                        composer3.useNode();
                    }
                    RuntimeShims.set(composer3, NodeShims.SetMeasurePolicy, measureResultD3);
                    RuntimeShims.set(composer3, NodeShims.SetResolvedCompositionLocals, compositionScopeL4);
                    RuntimeShims.set(composer3, Integer.valueOf(iHashCode4), NodeShims.SetCompositeKeyHash);
                    RuntimeShims.init(composer3, NodeShims.ApplyOnDeactivatedNodeAssertion);
                    RuntimeShims.set(composer3, NodeShims.SetModifier, content4);
                    // The icon is tinted with the subtitle colour of the captured palette, not a
                    // theme local.
                    ComponentStyle.ThemeCard.Icon(2131165329, 14.0f, dhColors2.subtitle, null, composer3, 24630, 8);
                    composer3.endNode();
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Lets the user pick a cover frame: a hint line, then a horizontally scrolling row
            // with one card per frame name in the action's frames list.
            case 3: {
                Composer composer4 = (Composer) composerArg;
                int iIntValue3 = (Integer) changedArg;
                // These blocks take no parameter, so mask 17 keeps only the force bit 0 and bit 4;
                // a result of 16 means nothing forces a run and the composer may skip.
                if (composer4.shouldExecute((iIntValue3 & 17) != 16, iIntValue3 & 1)) {
                    ComponentStyle.ThemeText.BodyText("点任意一帧就把它设为封面。", null, null, composer4, 3078, 6);
                    // The scroll state is remembered by the composer, so the row keeps its scroll
                    // position across recompositions.
                    Modifier modifierQ2 = ScrollKt.horizontalScroll(LayoutShims.FillWholeMaxWidth, (ScrollState) ComposeCalls.rememberScrollState(composer4), true, null, false);
                    Alignment.Vertical verticalAlignment2 = AlignmentValues.CenterVertically;
                    MeasurePolicy measurePolicyA2 = RowKt.rowMeasurePolicy(ArrangementValues.Start, verticalAlignment2, composer4, 48);
                    int iHashCode5 = Long.hashCode(composer4.getCompositeKeyHashCode());
                    CompositionLocalMap compositionScopeL5 = composer4.getCurrentCompositionLocalMap();
                    Modifier content5 = ComposedModifierKt.materializeModifier(composer4, modifierQ2);
                    Function0 composeKey4 = NodeShims.Constructor;
                    composer4.startReusableNode();
                    if (composer4.getInserting()) {
                        composer4.createNode(composeKey4);
                    } else {
                        composer4.useNode();
                    }
                    RuntimeShims.set(composer4, NodeShims.SetMeasurePolicy, measurePolicyA2);
                    RuntimeShims.set(composer4, NodeShims.SetResolvedCompositionLocals, compositionScopeL5);
                    RuntimeShims.set(composer4, Integer.valueOf(iHashCode5), NodeShims.SetCompositeKeyHash);
                    RuntimeShims.init(composer4, NodeShims.ApplyOnDeactivatedNodeAssertion);
                    RuntimeShims.set(composer4, NodeShims.SetModifier, content5);
                    // The frame loop sits in one replace group; each frame consumes its own
                    // remembered slot in list order, so when frames shift position the key check
                    // below rebuilds the callbacks whose frame name no longer matches.
                    composer4.startReplaceGroup(1662422826);
                    for (String next : (List<String>) ((Action) this.first).frames) {
                        ActionEditorDialog stateAction = ActionEditorDialog.ACTION_EDITOR;
                        MainActivity activity = (MainActivity) this.third;
                        boolean activityChanged = composer4.changedInstance(activity);
                        String dollId = (String) this.second;
                        // Keys are the activity, the doll id, the frame name and the pick
                        // callback; with | every changed call runs, keeping each per-frame slot
                        // recorded.
                        boolean z = activityChanged | composer4.changed(dollId) | composer4.changed(next);
                        Function0 onPicked = (Function0) this.fourth;
                        boolean keysChanged = z | composer4.changed(onPicked);
                        Object objQ5 = composer4.rememberedValue();
                        if (keysChanged || objQ5 == RuntimeShims.Empty) {
                            // Tag 5 selects this task's behaviour for a picked frame; the task
                            // captures the activity, doll id, frame name and callback.
                            NorrorenTask overlayUtils = new NorrorenTask(activity, dollId, next, onPicked, 5);
                            composer4.updateRememberedValue(overlayUtils);
                            objQ5 = overlayUtils;
                        }
                        stateAction.DollHeaderCard(next, (Function0) objQ5, composer4, 384);
                    }
                    composer4.endReplaceGroup();
                    composer4.endNode();
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Edits a sprite's size and position: three slider rows read the current spec from the
            // first state holder, a button resets it through the activity, and text notes explain
            // the values.
            case 4: {
                Composer composer5 = (Composer) composerArg;
                int iIntValue4 = (Integer) changedArg;
                if (composer5.shouldExecute((iIntValue4 & 17) != 16, iIntValue4 & 1)) {
                    ComponentStyle componentStyle = ComponentStyle.ThemeText;
                    componentStyle.BodyText("这里调的是这只人偶本身的大小，与动作无关 —— 换动作不会忽大忽小。", null, null, composer5, 3078, 6);
                    ComponentStyle themeCard = ComponentStyle.ThemeCard;
                    MutableState mutableState7 = (MutableState) this.first;
                    // Size is read from the spec on every run, so after a handler writes a new
                    // spec the next recomposition shows the new value in both the label and the
                    // slider.
                    String sizeLabel = MessageFormatter.format(((SpriteSpec) mutableState7.getValue()).size, "当前 ", "%（100% = 按素材里角色的实际占比算出的原生大小）");
                    int scalePercent = ((SpriteSpec) mutableState7.getValue()).size;
                    boolean zF = composer5.changed(mutableState7);
                    Object objQ5 = composer5.rememberedValue();
                    Object emptyMarker = RuntimeShims.Empty;
                    if (zF || objQ5 == emptyMarker) {
                        // Tags 1, 2 and 3 pick distinct behaviours in the shared slider handler
                        // class, matched to the size, horizontal and vertical sliders; each is
                        // rebuilt only when the state holder instance changes.
                        objQ5 = new ComposeSliderHandler(mutableState7, 1);
                        composer5.updateRememberedValue(objQ5);
                    }
                    themeCard.SliderRow("人偶大小", sizeLabel, 400, scalePercent, 0, null, (Function2) objQ5, composer5, 12583302, 48);
                    float horizontalOffset = ((SpriteSpec) mutableState7.getValue()).offsetX;
                    String strFormatOffset = ActionEditorDialog.formatOffset(horizontalOffset, true);
                    // Maps the offset to slider steps: offset times 100, rounded, plus 50. An
                    // offset of 0 gives 50, halfway between the 0 and 100 passed with it; -0.25
                    // gives -25 + 50 = 25, and 0.5 gives 100.
                    int iRound = Math.round(horizontalOffset * 100.0f) + 50;
                    boolean zF3 = composer5.changed(mutableState7);
                    Object objQ6 = composer5.rememberedValue();
                    if (zF3 || objQ6 == emptyMarker) {
                        objQ6 = new ComposeSliderHandler(mutableState7, 2);
                        composer5.updateRememberedValue(objQ6);
                    }
                    themeCard.SliderRow("水平位置", strFormatOffset, 100, iRound, 0, null, (Function2) objQ6, composer5, 12583302, 48);
                    float verticalOffset = ((SpriteSpec) mutableState7.getValue()).offsetY;
                    String strFormatOffset2 = ActionEditorDialog.formatOffset(verticalOffset, false);
                    // Same mapping for the vertical offset; formatOffset gets false here and true
                    // above, so the two labels are formatted per axis.
                    int iRound2 = Math.round(verticalOffset * 100.0f) + 50;
                    boolean zF4 = composer5.changed(mutableState7);
                    Object objQ7 = composer5.rememberedValue();
                    if (zF4 || objQ7 == emptyMarker) {
                        objQ7 = new ComposeSliderHandler(mutableState7, 3);
                        composer5.updateRememberedValue(objQ7);
                    }
                    themeCard.SliderRow("垂直位置", strFormatOffset2, 100, iRound2, 0, null, (Function2) objQ7, composer5, 12583302, 48);
                    Modifier.Companion fillModifiers = Modifier.Companion;
                    ComposeCalls.Spacer(composer5, LayoutShims.height(fillModifiers, 6));
                    componentStyle.BodyText("「恢复自动适配」= 大小回到 100%、位置回到居中。100% 是按素材里角色实际占画布的比例算出来的，不是把整张图拉满。", null, null, composer5, 3072, 6);
                    // The reset callback captures the state holder, the activity and the doll id,
                    // so a change in any of the three rebuilds it.
                    boolean zF5 = composer5.changed(mutableState7);
                    MainActivity activity = (MainActivity) this.third;
                    boolean zH = zF5 | composer5.changedInstance(activity);
                    String dollId = (String) this.second;
                    boolean zF6 = zH | composer5.changed(dollId);
                    Object objQ8 = composer5.rememberedValue();
                    if (zF6 || objQ8 == emptyMarker) {
                        DollActionTask2 dollActionTask2 = new DollActionTask2(activity, dollId, mutableState7, 7);
                        composer5.updateRememberedValue(dollActionTask2);
                        objQ8 = dollActionTask2;
                    }
                    // Tag 7 selects the reset behaviour inside the shared doll task class.
                    componentStyle.TextButton("恢复自动适配", null, (Function0) objQ8, composer5, 3078);
                    ComposeCalls.Spacer(composer5, LayoutShims.height(fillModifiers, 4));
                    // This 12 sp note takes its colour from the captured palette's subtitle and
                    // its font from the theme typography local.
                    Texts.text("提示：调完若觉得桌面没变，先退出编辑页再看 —— 编辑期间桌面只显示预览。", null, ((DhColors) this.fourth).subtitle, TextUnitKt.pack(4294967296L, 12.0f), null, (FontFamily) composer5.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, composer5, 24582, 0, 261994);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // A full-width column of two menu entries for one provider config; both callbacks
            // share the config and the menu state, and each carries its own third state holder and
            // tag, 0 for the first entry and 1 for the second.
            case 5: {
                Composer composer6 = (Composer) composerArg;
                int iIntValue5 = (Integer) changedArg;
                if (composer6.shouldExecute((iIntValue5 & 17) != 16, iIntValue5 & 1)) {
                    Modifier content7 = LayoutShims.FillWholeMaxWidth;
                    MeasurePolicy measurePolicyA3 = ColumnKt.columnMeasurePolicy(ArrangementValues.Top, AlignmentValues.Start, composer6, 0);
                    int iHashCode6 = Long.hashCode(composer6.getCompositeKeyHashCode());
                    CompositionLocalMap compositionScopeL6 = composer6.getCurrentCompositionLocalMap();
                    Modifier content8 = ComposedModifierKt.materializeModifier(composer6, content7);
                    Function0 composeKey5 = NodeShims.Constructor;
                    composer6.startReusableNode();
                    if (composer6.getInserting()) {
                        composer6.createNode(composeKey5);
                    } else {
                        composer6.useNode();
                    }
                    RuntimeShims.set(composer6, NodeShims.SetMeasurePolicy, measurePolicyA3);
                    RuntimeShims.set(composer6, NodeShims.SetResolvedCompositionLocals, compositionScopeL6);
                    RuntimeShims.set(composer6, Integer.valueOf(iHashCode6), NodeShims.SetCompositeKeyHash);
                    RuntimeShims.init(composer6, NodeShims.ApplyOnDeactivatedNodeAssertion);
                    RuntimeShims.set(composer6, NodeShims.SetModifier, content8);
                    ProviderDialogs providerDialogs = ProviderDialogs.alertMenu;
                    ApiConfig apiConfig = (ApiConfig) this.first;
                    boolean configChanged = composer6.changedInstance(apiConfig);
                    Object objQ9 = composer6.rememberedValue();
                    Object composerCompanion3 = RuntimeShims.Empty;
                    MutableState menuState = (MutableState) this.second;
                    // Only the config is a key, so the state holders this callback holds are those
                    // present when it was last built; replacing holders without changing the
                    // config leaves this slot with the earlier ones.
                    if (configChanged || objQ9 == composerCompanion3) {
                        objQ9 = new ProviderNameReset(apiConfig, menuState, (MutableState) this.third, 0);
                        composer6.updateRememberedValue(objQ9);
                    }
                    providerDialogs.showSectionTitle(2131165402, 3126, composer6, (Function0) objQ9, "重命名");
                    boolean configChanged2 = composer6.changedInstance(apiConfig);
                    Object objQ10 = composer6.rememberedValue();
                    if (configChanged2 || objQ10 == composerCompanion3) {
                        objQ10 = new ProviderNameReset(apiConfig, menuState, (MutableState) this.fourth, 1);
                        composer6.updateRememberedValue(objQ10);
                    }
                    providerDialogs.showSectionTitle(2131165417, 3126, composer6, (Function0) objQ10, "删除");
                    composer6.endNode();
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Lists a provider's models, or an empty-state card when the list is empty, then a 68
            // dp spacer and an add-model section.
            case 6: {
                Composer composer7 = (Composer) composerArg;
                int iIntValue6 = (Integer) changedArg;
                if (composer7.shouldExecute((iIntValue6 & 17) != 16, iIntValue6 & 1)) {
                    List list2 = (List) this.first;
                    // An empty list and a filled list use different replace groups, so switching
                    // between them drops the other branch's remembered callbacks.
                    boolean empty = list2.isEmpty();
                    ProviderDialogs providerCards = ProviderDialogs.defaultInstance;
                    Object composerCompanion4 = RuntimeShims.Empty;
                    Activity activity = (Activity) this.second;
                    if (empty) {
                        composer7.startReplaceGroup(377574551);
                        ComponentStyle.ThemeCard.ContentCard(null, false, null, 0, ComposeHolder.contentTwo, composer7, 1769472, 31);
                        composer7.endReplaceGroup();
                    } else {
                        composer7.startReplaceGroup(377987378);
                        // Each model row remembers two callbacks keyed on the activity and the
                        // model, so the loop uses two slots per model in list order.
                        for (ChatModel chatModel : (List<ChatModel>) list2) {
                            boolean z = composer7.changedInstance(activity) | composer7.changedInstance(chatModel);
                            Object objQ11 = composer7.rememberedValue();
                            if (z || objQ11 == composerCompanion4) {
                                // Tag 14 selects the click behaviour of the shared task class for
                                // this model.
                                objQ11 = new ActionTask(14, activity, chatModel);
                                composer7.updateRememberedValue(objQ11);
                            }
                            Function0 onClick = (Function0) objQ11;
                            boolean keysChanged = composer7.changedInstance(activity) | composer7.changedInstance(chatModel);
                            Object objQ12 = composer7.rememberedValue();
                            if (keysChanged || objQ12 == composerCompanion4) {
                                objQ12 = new ProviderEntryAction(activity, chatModel, (MutableState) this.fourth, 0);
                                composer7.updateRememberedValue(objQ12);
                            }
                            // The row body is a composable lambda remembered under a fixed key and
                            // holding the current model with tag 6.
                            providerCards.wrapWithSurface(onClick, (Function0) objQ12, ComposeCalls.rememberComposableLambda(-1330527495, new MultiCaseFunction2(chatModel, 6), composer7), composer7, 3456);
                        }
                        composer7.endReplaceGroup();
                    }
                    // The spacer follows either branch, so the add section always sits the same
                    // distance below the list or empty card.
                    ComposeCalls.Spacer(composer7, LayoutShims.size(Modifier.Companion, 68));
                    boolean activityChanged = composer7.changedInstance(activity);
                    ApiConfig apiConfig2 = (ApiConfig) this.third;
                    boolean z = activityChanged | composer7.changedInstance(apiConfig2);
                    Object objQ13 = composer7.rememberedValue();
                    if (z || objQ13 == composerCompanion4) {
                        // The add callback is rebuilt when the activity or the provider config
                        // instance changes; tag 1 selects its behaviour.
                        objQ13 = new ProviderMenuAction(activity, apiConfig2, 1);
                        composer7.updateRememberedValue(objQ13);
                    }
                    providerCards.addModelSection((Function0) objQ13, composer7, 48);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Shows one diagnostic event: a severity chip, the message, labelled fields, then
            // three expandable sections for details, stack trace and related log.
            case 7: {
                Composer composer8 = (Composer) composerArg;
                int iIntValue7 = (Integer) changedArg;
                if (composer8.shouldExecute((iIntValue7 & 17) != 16, iIntValue7 & 1)) {
                    ComponentStyle themeText = ComponentStyle.ThemeText;
                    SettingsPages detailsPage = SettingsPages.detailsPage;
                    DiagnosticEvent diagnosticEvent = (DiagnosticEvent) this.first;
                    // Severity ordinals 0 to 3 each map to one label. Any other ordinal throws
                    // NoWhenBranchMatchedException, so a fifth severity constant needs a label here first.
                    int ordinal = diagnosticEvent.severity.ordinal();
                    String severityLabel;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                severityLabel = "崩溃";
                            } else {
                                severityLabel = "错误";
                            }
                        } else {
                            severityLabel = "警告";
                        }
                    } else {
                        severityLabel = "信息";
                    }
                    ProvidableCompositionLocal colorsLocal = NorrorenTheme.dhColorsLocal;
                    // The chip uses the theme accent for its text and the same accent at low alpha
                    // for its background, both read from the colours local.
                    themeText.Caption(severityLabel, ((DhColors) composer8.consume(colorsLocal)).accent, DrawOps.withAlpha(((DhColors) composer8.consume(colorsLocal)).accent, 0.11764706f), null, composer8, 24576);
                    Modifier.Companion fillModifiers3 = Modifier.Companion;
                    float topPadding = 10;
                    Modifier messagePadding = LayoutShims.padding(fillModifiers3, 0.0f, topPadding, 0.0f, 0.0f, 13);
                    long textColor = ((DhColors) composer8.consume(colorsLocal)).title;
                    long fontSize = TextUnitKt.getSp(17);
                    FontFamily titleFont = (FontFamily) composer8.consume(NorrorenTheme.fontLocal);
                    // The message is drawn at 17 sp in the title colour with the theme font local,
                    // padded 10 at the top to separate it from the chip.
                    Texts.text(diagnosticEvent.message, messagePadding, textColor, fontSize, null, titleFont, 0L, null, 0L, 0, false, 0, 0, null, composer8, 24624, 0, 261992);
                    ComponentStyle componentStyle2 = ComponentStyle.ThemeCard;
                    componentStyle2.LabeledField("错误编号", diagnosticEvent.errorCode(), null, null, 2131165321, null, null, composer8, 12607494, 108);
                    componentStyle2.LabeledField("事件 ID", diagnosticEvent.eventId, null, null, 2131165414, null, null, composer8, 12607494, 108);
                    componentStyle2.LabeledField("所属模块", diagnosticEvent.module, null, null, 2131165301, null, null, composer8, 12607494, 108);
                    componentStyle2.LabeledField("发生时间", SettingsPages.formatTimestamp(diagnosticEvent.timestamp), null, null, 2131165325, null, null, composer8, 12607494, 108);
                    String threadName = diagnosticEvent.thread;
                    // An empty optional field shows a fixed placeholder instead of a blank value;
                    // the same rule covers the exception type, operation id and app version below.
                    componentStyle2.LabeledField("线程", threadName.length() == 0 ? "未采集" : threadName, null, null, 2131165292, null, null, composer8, 12607494, 108);
                    String exceptionType = diagnosticEvent.exceptionType;
                    componentStyle2.LabeledField("异常类型", exceptionType.length() == 0 ? "未采集" : exceptionType, null, null, 2131165423, null, null, composer8, 12607494, 108);
                    // The count is shown as the number followed by a unit suffix, so a count of 3
                    // produces the text 3 and the suffix.
                    componentStyle2.LabeledField("发生次数", diagnosticEvent.count + " 次", null, null, 2131165390, null, null, composer8, 12607494, 108);
                    // First and last occurrence both pass through the same timestamp formatter, so
                    // they are shown in one format.
                    componentStyle2.LabeledField("首次发生", SettingsPages.formatTimestamp(diagnosticEvent.firstTimestamp), null, null, 2131165325, null, null, composer8, 12607494, 108);
                    String operationId = diagnosticEvent.operationId;
                    componentStyle2.LabeledField("关联操作 ID", operationId.length() == 0 ? "未采集" : operationId, null, null, 2131165360, null, null, composer8, 12607494, 108);
                    String appVersion = diagnosticEvent.appVersion;
                    componentStyle2.LabeledField("应用版本", appVersion.length() == 0 ? "未采集" : appVersion, null, null, 2131165376, null, null, composer8, 12607494, 108);
                    Modifier modifierQ3 = LayoutShims.padding(LayoutShims.FillWholeMaxWidth, 0.0f, topPadding, 0.0f, 0.0f, 13);
                    // The three sections sit in a full-width column spaced 8 apart and padded 10
                    // at the top, like the message.
                    MeasurePolicy measurePolicyA4 = ColumnKt.columnMeasurePolicy(LayoutShims.spacedBy(8), AlignmentValues.Start, composer8, 6);
                    int iHashCode7 = Long.hashCode(composer8.getCompositeKeyHashCode());
                    CompositionLocalMap compositionScopeL7 = composer8.getCurrentCompositionLocalMap();
                    Modifier content9 = ComposedModifierKt.materializeModifier(composer8, modifierQ3);
                    Function0 composeKey6 = NodeShims.Constructor;
                    composer8.startReusableNode();
                    if (composer8.getInserting()) {
                        composer8.createNode(composeKey6);
                    } else {
                        composer8.useNode();
                    }
                    RuntimeShims.set(composer8, NodeShims.SetMeasurePolicy, measurePolicyA4);
                    RuntimeShims.set(composer8, NodeShims.SetResolvedCompositionLocals, compositionScopeL7);
                    RuntimeShims.set(composer8, Integer.valueOf(iHashCode7), NodeShims.SetCompositeKeyHash);
                    RuntimeShims.init(composer8, NodeShims.ApplyOnDeactivatedNodeAssertion);
                    RuntimeShims.set(composer8, NodeShims.SetModifier, content9);
                    String details = diagnosticEvent.describe();
                    MutableState detailsExpanded = (MutableState) this.second;
                    boolean detailsOpen = (Boolean) detailsExpanded.getValue();
                    boolean detailsChanged = composer8.changed(detailsExpanded);
                    Object toggleDetails = composer8.rememberedValue();
                    Object emptyMarker = RuntimeShims.Empty;
                    if (detailsChanged || toggleDetails == emptyMarker) {
                        // Tags 25, 26 and 27 give each section its own toggle on its own state
                        // holder; each toggle is rebuilt only if that holder changes.
                        toggleDetails = new StateSetterAction(detailsExpanded, 25);
                        composer8.updateRememberedValue(toggleDetails);
                    }
                    // The details section is always enabled by passing true. The stack and log
                    // sections below are enabled only when their text is not blank, so a stack
                    // trace made only of spaces leaves that section disabled.
                    detailsPage.expandableSection("详情", details, detailsOpen, true, (Function0) toggleDetails, composer8, 199686);
                    MutableState stackExpanded = (MutableState) this.third;
                    boolean stackOpen = (Boolean) stackExpanded.getValue();
                    boolean hasStack = !StringsKt.isBlank(diagnosticEvent.stackTrace);
                    boolean stackChanged = composer8.changed(stackExpanded);
                    Object toggleStack = composer8.rememberedValue();
                    if (stackChanged || toggleStack == emptyMarker) {
                        toggleStack = new StateSetterAction(stackExpanded, 26);
                        composer8.updateRememberedValue(toggleStack);
                    }
                    detailsPage.expandableSection("堆栈", diagnosticEvent.stackTrace, stackOpen, hasStack, (Function0) toggleStack, composer8, 196614);
                    MutableState logExpanded = (MutableState) this.fourth;
                    boolean logOpen = (Boolean) logExpanded.getValue();
                    boolean hasLog = !StringsKt.isBlank(diagnosticEvent.legacyFile);
                    boolean logChanged = composer8.changed(logExpanded);
                    Object toggleLog = composer8.rememberedValue();
                    if (logChanged || toggleLog == emptyMarker) {
                        toggleLog = new StateSetterAction(logExpanded, 27);
                        composer8.updateRememberedValue(toggleLog);
                    }
                    detailsPage.expandableSection("关联日志", diagnosticEvent.legacyFile, logOpen, hasLog, (Function0) toggleLog, composer8, 196614);
                    composer8.endNode();
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Logging settings: a switch for detailed logs, an explanation, three fixed
            // information rows and a cleanup entry.
            case 8: {
                Composer composer9 = (Composer) composerArg;
                int iIntValue8 = (Integer) changedArg;
                if (composer9.shouldExecute((iIntValue8 & 17) != 16, iIntValue8 & 1)) {
                    ComponentStyle themeCard = ComponentStyle.ThemeCard;
                    MutableState mutableState10 = (MutableState) this.third;
                    boolean zBooleanValue2 = (Boolean) mutableState10.getValue();
                    Activity activity = (Activity) this.first;
                    boolean activityChanged = composer9.changedInstance(activity);
                    Function0 onToggled = (Function0) this.second;
                    boolean z = activityChanged | composer9.changed(onToggled);
                    Object objQ14 = composer9.rememberedValue();
                    Object composerCompanion6 = RuntimeShims.Empty;
                    if (z || objQ14 == composerCompanion6) {
                        // Keyed on the activity and the toggle callback; the switch's state holder
                        // is captured but is not a key.
                        objQ14 = new LogSwitchAction(activity, onToggled, mutableState10, 12);
                        composer9.updateRememberedValue(objQ14);
                    }
                    themeCard.SwitchRow("记录详细运行日志", zBooleanValue2, null, null, 2131165415, false, (Function1) objQ14, composer9, 12607494, 44);
                    ComponentStyle.ThemeText.BodyText("关闭时停止可选普通日志的持久化；警告、错误和未捕获崩溃仍保留基础记录。", null, null, composer9, 3078, 6);
                    // These three rows are static text with no state; their values are literals
                    // here and are not read from any logging configuration.
                    themeCard.LabeledField("严重错误基础记录", "始终开启", null, null, 2131165400, null, null, composer9, 12607542, 108);
                    themeCard.LabeledField("错误前后关键事件", "有界内存缓冲，随错误保存", null, null, 2131165292, null, null, composer9, 12607542, 108);
                    themeCard.LabeledField("自动轮转保留", "7 天；单文件 1 MB；总量 8 MB", null, null, 2131165325, null, null, composer9, 12607542, 108);
                    // Remembered with no key check: the first composition fixes which state holder
                    // this action targets, and later changes to fourth do not reach this slot.
                    Object objQ15 = composer9.rememberedValue();
                    if (objQ15 == composerCompanion6) {
                        objQ15 = new StateSetterAction((MutableState) this.fourth, 28);
                        composer9.updateRememberedValue(objQ15);
                    }
                    themeCard.Badge("清理 15 天前的诊断记录", null, 2131165417, "最近 15 天的日志与崩溃记录保持不变", null, false, (Function0) objQ15, composer9, 113249670, 114);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Service status block: a section header, a clickable row with an icon and the status
            // text, then at most one hint line chosen from the pending action and the server
            // state.
            case 9: {
                Composer composer10 = (Composer) composerArg;
                int iIntValue9 = (Integer) changedArg;
                if (composer10.shouldExecute((iIntValue9 & 17) != 16, iIntValue9 & 1)) {
                    SettingsPages.dataPage.drawSectionHeader("服务状态", 2131165398, composer10, 54);
                    ProgressMessage progress = (ProgressMessage) this.first;
                    ViewState viewState = (ViewState) this.third;
                    // Default icon id; the branches below overwrite it, except for a non-busy
                    // progress in the running colour and ordinal 5, which keep this one.
                    int iL2 = 2131165316;
                    String statusText;
                    long statusColor;
                    // A progress message outranks the polled state: its colour and text are used,
                    // and the icon follows busy first, then the colour. For example busy true with
                    // the error colour shows the busy icon, because busy is checked first.
                    if (progress != null) {
                        int color = progress.color;
                        statusColor = ColorKt.Color(color);
                        if (progress.busy) {
                            iL2 = 2131165405;
                        } else if (color == StatusColors.error) {
                            iL2 = 2131165423;
                        } else if (color != StatusColors.running) {
                            iL2 = 2131165352;
                        }
                        statusText = progress.text;
                    } else if (viewState == null) {
                        statusColor = ColorKt.Color(StatusColors.checking);
                        statusText = "正在检查…";
                        iL2 = 2131165405;
                    } else {
                        ServerState serverState = viewState.status;
                        // These three switches each cover ordinals 0 to 8 and throw NoWhenBranchMatchedException
                        // otherwise. A new ServerState constant must be added to all three.
                        switch (serverState.ordinal()) {
                            case 0:
                                statusText = "未安装";
                                break;
                            case 1:
                                statusText = "下载未完成";
                                break;
                            case 2:
                                statusText = "已下载，待解包";
                                break;
                            case 3:
                                statusText = "\u5df2\u5b89\u88c5\uff0c\u672a\u8fd0\u884c";
                                break;
                            case 4:
                                statusText = "启动中";
                                break;
                            case 5:
                                statusText = "运行中";
                                break;
                            case 6:
                                statusText = "\u505c\u6b62\u4e2d";
                                break;
                            case 7:
                                statusText = "\u5f02\u5e38";
                                break;
                            case 8:
                                statusText = "\u65e0\u6cd5\u68c0\u6d4b";
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        int colorValue;
                        // Ordinals 0 to 3 and 8 share the neutral colour, 4 and 6 the transitional
                        // one, 5 the running colour and 7 the error colour.
                        switch (serverState.ordinal()) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 8:
                                colorValue = StatusColors.neutral;
                                break;
                            case 4:
                            case 6:
                                colorValue = StatusColors.transitional;
                                break;
                            case 5:
                                colorValue = StatusColors.running;
                                break;
                            case 7:
                                colorValue = StatusColors.error;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        statusColor = ColorKt.Color(colorValue);
                        // Ordinals 0, 1 and 8 share an icon, 4 and 6 use the busy-progress icon, 7
                        // uses the error-colour progress icon, and 5 keeps the default.
                        switch (serverState.ordinal()) {
                            case 0:
                            case 1:
                            case 8:
                                iL2 = 2131165321;
                                break;
                            case 2:
                                iL2 = 2131165378;
                                break;
                            case 3:
                                iL2 = 2131165426;
                                break;
                            case 4:
                            case 6:
                                iL2 = 2131165405;
                                break;
                            case 5:
                                break;
                            case 7:
                                iL2 = 2131165423;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    }
                    Modifier.Companion fillModifiers4 = Modifier.Companion;
                    Modifier content10 = LayoutShims.FillWholeMaxWidth;
                    float inset = 10;
                    // The row is clipped to corners of 10 before clickable, so the press
                    // indication stays inside the rounded shape; padding is applied after, inside
                    // the touch area.
                    Modifier modifierC3 = ClipKt.clip(content10, LayoutShims.roundedCorners(inset));
                    ActivityHolder activityHolder = (ActivityHolder) this.fourth;
                    boolean holderChanged = composer10.changedInstance(activityHolder);
                    Object objQ16 = composer10.rememberedValue();
                    if (holderChanged || objQ16 == RuntimeShims.Empty) {
                        // Tapping the status row runs the service handler with tag 0; it is
                        // rebuilt whenever the holder instance changes.
                        objQ16 = new ServiceActionHandler(activityHolder, 0);
                        composer10.updateRememberedValue(objQ16);
                    }
                    Modifier clickable = ClickableKt.clickableWithPressIndication(modifierC3, (Function0) objQ16, composer10, 0);
                    float gap = 4;
                    Modifier modifierN2 = LayoutShims.padding(clickable, gap, inset);
                    Alignment.Vertical verticalAlignment = AlignmentValues.CenterVertically;
                    MeasurePolicy measurePolicyA5 = RowKt.rowMeasurePolicy(ArrangementValues.Start, verticalAlignment, composer10, 48);
                    int iHashCode8 = Long.hashCode(composer10.getCompositeKeyHashCode());
                    CompositionLocalMap compositionScopeL8 = composer10.getCurrentCompositionLocalMap();
                    Modifier content11 = ComposedModifierKt.materializeModifier(composer10, modifierN2);
                    Function0 composeKey7 = NodeShims.Constructor;
                    composer10.startReusableNode();
                    if (composer10.getInserting()) {
                        composer10.createNode(composeKey7);
                    } else {
                        composer10.useNode();
                    }
                    RuntimeShims.set(composer10, NodeShims.SetMeasurePolicy, measurePolicyA5);
                    RuntimeShims.set(composer10, NodeShims.SetResolvedCompositionLocals, compositionScopeL8);
                    RuntimeShims.set(composer10, Integer.valueOf(iHashCode8), NodeShims.SetCompositeKeyHash);
                    RuntimeShims.init(composer10, NodeShims.ApplyOnDeactivatedNodeAssertion);
                    RuntimeShims.set(composer10, NodeShims.SetModifier, content11);
                    // Icon and text share statusColor, so both always show the same state colour.
                    ComponentStyle.ThemeCard.Icon(iL2, 16.0f, statusColor, null, composer10, 24624, 8);
                    ComposeCalls.Spacer(composer10, LayoutShims.width(fillModifiers4, gap));
                    Texts.text(statusText, null, statusColor, TextUnitKt.pack(4294967296L, 15.0f), null, (FontFamily) composer10.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, composer10, 24576, 0, 261994);
                    composer10.endNode();
                    ComponentStyle componentStyle3 = ComponentStyle.ThemeText;
                    String actionLabel = (String) this.second;
                    // A pending action outranks the state hints. Known keys are replaced by
                    // display words and any other value is shown as given inside the fixed
                    // sentence; for example stop is replaced, while restart stays restart.
                    if (actionLabel != null) {
                        composer10.startReplaceGroup(-782485969);
                        if ("download".equals(actionLabel)) {
                            actionLabel = "下载";
                        } else if ("install".equals(actionLabel)) {
                            actionLabel = "解包";
                        } else if ("start".equals(actionLabel)) {
                            actionLabel = "启动";
                        } else if ("stop".equals(actionLabel)) {
                            actionLabel = "停止";
                        } else if ("delete".equals(actionLabel)) {
                            actionLabel = "删除";
                        }
                        componentStyle3.BodyText(MessageFormatter.concat("正在", actionLabel, "中，等它跑完再操作，重复点容易把文件写坏。"), null, null, composer10, 3072, 6);
                        composer10.endReplaceGroup();
                    } else if (viewState == null || viewState.status != ServerState.UNKNOWN) {
                        if (viewState == null || viewState.status != ServerState.PARTIAL) {
                            composer10.startReplaceGroup(-793674644);
                        } else {
                            composer10.startReplaceGroup(-782143047);
                            componentStyle3.BodyText("上次下载没有完成，本地留了一份不完整的文件。建议先用下面的「删除」清干净，再重新下载。", null, null, composer10, 3072, 6);
                        }
                        composer10.endReplaceGroup();
                    } else {
                        composer10.startReplaceGroup(-782334844);
                        componentStyle3.BodyText("Shizuku 没就绪，查不到服务状态。安装与启停都靠它的 shell 通道，请先确认 Shizuku 在运行且已给本应用授权。", null, null, composer10, 3072, 6);
                        composer10.endReplaceGroup();
                    }
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Two header icon buttons in the palette's title colour. Their callbacks are
            // remembered with no keys, so each stays bound to the state holders present at first
            // composition for as long as this slot lives.
            case 10: {
                Composer composer2 = (Composer) composerArg;
                int iIntValue10 = (Integer) changedArg;
                if (composer2.shouldExecute((iIntValue10 & 17) != 16, iIntValue10 & 1)) {
                    ComponentStyle themeCard2 = ComponentStyle.ThemeCard;
                    DhColors dhColors = (DhColors) this.fourth;
                    long iconColor = dhColors.title;
                    Object objQ17 = composer2.rememberedValue();
                    Object emptyMarker = RuntimeShims.Empty;
                    if (objQ17 == emptyMarker) {
                        objQ17 = new StateAction((MutableState) this.first, 6);
                        composer2.updateRememberedValue(objQ17);
                    }
                    themeCard2.IconButton(2131165339, 20.0f, iconColor, null, "分类", null, (Function0) objQ17, composer2, 14180406, 40);
                    Object objQ18 = composer2.rememberedValue();
                    if (objQ18 == emptyMarker) {
                        objQ18 = new StateUpdateAction((MutableState) this.second, (MutableState) this.third, 13);
                        composer2.updateRememberedValue(objQ18);
                    }
                    themeCard2.IconButton(2131165322, 20.0f, dhColors.title, null, "新建", null, (Function0) objQ18, composer2, 14180406, 40);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Picks the vision model: a hint when the list is empty, otherwise a follow-current
            // entry followed by one badge per model with its provider name and a check mark on the
            // selected one.
            case 11: {
                Composer composer11 = (Composer) composerArg;
                int iIntValue10 = (Integer) changedArg;
                if (composer11.shouldExecute((iIntValue10 & 17) != 16, iIntValue10 & 1)) {
                    ArrayList arrayListG = (ArrayList) this.first;
                    if (arrayListG.isEmpty()) {
                        composer11.startReplaceGroup(-324945915);
                        ComponentStyle.ThemeText.BodyText("还没有勾选「视觉（VISION）」的模型。去「提供商 → 某个模型 → 能力」里把「视觉」打开，它才会出现在这里。", null, null, composer11, 3072, 6);
                        composer11.endReplaceGroup();
                    } else {
                        composer11.startReplaceGroup(-324771292);
                        ComponentStyle themeCard3 = ComponentStyle.ThemeCard;
                        Activity activity2 = (Activity) this.third;
                        boolean activityChanged = composer11.changedInstance(activity2);
                        Object objQ19 = composer11.rememberedValue();
                        Object composerCompanion7 = RuntimeShims.Empty;
                        MutableState selection = (MutableState) this.fourth;
                        // The first entry's callback is keyed only on the activity; the selection
                        // holder it writes through is captured but not a key.
                        if (activityChanged || objQ19 == composerCompanion7) {
                            objQ19 = new SettingsActions(activity2, selection, 4);
                            composer11.updateRememberedValue(objQ19);
                        }
                        themeCard3.Badge("跟随当前聊天模型", null, 2131165304, "不单独指定，用到哪个模型就用哪个的看图能力", null, false, (Function0) objQ19, composer11, 100666758, 114);
                        Iterator it2 = arrayListG.iterator();
                        while (it2.hasNext()) {
                            ChatModel chatModel2 = (ChatModel) it2.next();
                            // Providers are reloaded through NorrorenStore once per model. Each
                            // model's provider is the first one whose id equals the model's
                            // providerId, and null if none matches.
                            Iterator it3 = SettingsReader.loadProviders(activity2).iterator();
                            Object provider;
                            while (true) {
                                if (!it3.hasNext()) {
                                    provider = null;
                                    break;
                                }
                                provider = it3.next();
                                if (Intrinsics.areEqual(((ApiConfig) provider).id, chatModel2.providerId)) {
                                    break;
                                }
                            }
                            // A model whose provider is no longer found still appears, with a
                            // fixed replacement label in place of the provider name.
                            ApiConfig apiConfig3 = (ApiConfig) provider;
                            String modelName = chatModel2.name;
                            String providerName = apiConfig3 == null ? "供应商已删除" : apiConfig3.name;
                            String checkMark = null;
                            // The check mark goes to the model whose id equals second; every other
                            // row passes null and shows none.
                            if (Intrinsics.areEqual(chatModel2.id, (String) this.second)) {
                                checkMark = "✓";
                            }
                            boolean z = composer11.changedInstance(activity2) | composer11.changedInstance(chatModel2);
                            Object objQ20 = composer11.rememberedValue();
                            if (z || objQ20 == composerCompanion7) {
                                // Tag 1 selects the pick behaviour; the callback is rebuilt when
                                // the activity or this model instance changes.
                                objQ20 = new ProviderEntryAction(activity2, chatModel2, selection, 1);
                                composer11.updateRememberedValue(objQ20);
                            }
                            themeCard3.Badge(modelName, null, 2131165335, providerName, checkMark, false, (Function0) objQ20, composer11, 100663680, 98);
                        }
                        composer11.endReplaceGroup();
                    }
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer12 = (Composer) composerArg;
                int iIntValue11 = (Integer) changedArg;
                // Forwards the activity, two lists and the shared AtomicReference to the import
                // dialog; this variant's slots follow the four-value constructor in argument
                // order.
                if (composer12.shouldExecute((iIntValue11 & 17) != 16, iIntValue11 & 1)) {
                    ImportDialogs.INSTANCE.show((Activity) this.first, (ArrayList) this.second, (ArrayList) this.third, (AtomicReference) this.fourth, composer12, 24576);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer13 = (Composer) composerArg;
                int iIntValue12 = (Integer) changedArg;
                // The name string is read from second and the dialog content from third, the
                // layout the String-second constructor produces.
                if (composer13.shouldExecute((iIntValue12 & 17) != 16, iIntValue12 & 1)) {
                    ImportDialogs.INSTANCE.showWithName((Activity) this.first, (ImportDialogContent) this.third, (String) this.second, (AtomicReference) this.fourth, composer13, 24576);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer14 = (Composer) composerArg;
                int iIntValue13 = (Integer) changedArg;
                // Same slot layout as the previous case, with a list in third instead of dialog
                // content.
                if (composer14.shouldExecute((iIntValue13 & 17) != 16, iIntValue13 & 1)) {
                    ImportDialogs.INSTANCE.showList((Activity) this.first, (List) this.third, (String) this.second, (AtomicReference) this.fourth, composer14, 24576);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer15 = (Composer) composerArg;
                int iIntValue14 = (Integer) changedArg;
                // Same slot layout again, with a byte array in third.
                if (composer15.shouldExecute((iIntValue14 & 17) != 16, iIntValue14 & 1)) {
                    ImportDialogs.INSTANCE.showBytes((Activity) this.first, (byte[]) this.third, (String) this.second, (AtomicReference) this.fourth, composer15, 24576);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Header row: a 56 dp round avatar, a 14 dp gap and a weighted column with a title and
            // a subtitle. Variant 1 and any value without its own case land here.
            default: {
                Composer composer17 = (Composer) composerArg;
                int iIntValue16 = (Integer) changedArg;
                if (composer17.shouldExecute((iIntValue16 & 17) != 16, iIntValue16 & 1)) {
                    Alignment.Vertical verticalAlignment4 = AlignmentValues.CenterVertically;
                    Modifier.Companion fillModifiers = Modifier.Companion;
                    MeasurePolicy measurePolicyA6 = RowKt.rowMeasurePolicy(ArrangementValues.Start, verticalAlignment4, composer17, 48);
                    int iHashCode9 = Long.hashCode(composer17.getCompositeKeyHashCode());
                    CompositionLocalMap compositionScopeL9 = composer17.getCurrentCompositionLocalMap();
                    Modifier content12 = ComposedModifierKt.materializeModifier(composer17, fillModifiers);
                    Function0 composeKey8 = NodeShims.Constructor;
                    composer17.startReusableNode();
                    if (composer17.getInserting()) {
                        composer17.createNode(composeKey8);
                    } else {
                        composer17.useNode();
                    }
                    Function2 composeSetter16 = NodeShims.SetMeasurePolicy;
                    RuntimeShims.set(composer17, composeSetter16, measurePolicyA6);
                    Function2 composeSetter17 = NodeShims.SetResolvedCompositionLocals;
                    RuntimeShims.set(composer17, composeSetter17, compositionScopeL9);
                    Function2 composeSetter18 = NodeShims.SetCompositeKeyHash;
                    RuntimeShims.set(composer17, Integer.valueOf(iHashCode9), composeSetter18);
                    Function1 composeSetter19 = NodeShims.ApplyOnDeactivatedNodeAssertion;
                    RuntimeShims.init(composer17, composeSetter19);
                    Function2 composeSetter20 = NodeShims.SetModifier;
                    RuntimeShims.set(composer17, composeSetter20, content12);
                    // The avatar box is 28 times 2 = 56 dp, clipped round and filled with the soft
                    // colour, so the placeholder icon has a background.
                    Modifier modifierC4 = ClipKt.clip(LayoutShims.size(fillModifiers, 28.0f * 2), LayoutShims.roundedCorners(999));
                    DhColors dhColors3 = (DhColors) this.fourth;
                    Modifier modifierE2 = CardOps.background(modifierC4, dhColors3.soft, ComposeValues.RectangleShape);
                    MeasurePolicy measureResultD4 = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.Center, false);
                    int iHashCode10 = Long.hashCode(composer17.getCompositeKeyHashCode());
                    CompositionLocalMap compositionScopeL10 = composer17.getCurrentCompositionLocalMap();
                    Modifier content13 = ComposedModifierKt.materializeModifier(composer17, modifierE2);
                    composer17.startReusableNode();
                    if (composer17.getInserting()) {
                        composer17.createNode(composeKey8);
                    } else {
                        composer17.useNode();
                    }
                    RuntimeShims.set(composer17, composeSetter16, measureResultD4);
                    RuntimeShims.set(composer17, composeSetter17, compositionScopeL10);
                    RuntimeShims.setHashAndInit(iHashCode10, composer17, composeSetter18, composer17, composeSetter19);
                    RuntimeShims.set(composer17, composeSetter20, content13);
                    Bitmap bitmap = (Bitmap) this.first;
                    // A recycled bitmap cannot be drawn on Android, so it is treated like a
                    // missing one and the 28 dp placeholder icon is shown instead.
                    if (bitmap == null || bitmap.isRecycled()) {
                        composer17.startReplaceGroup(1684266660);
                        ComponentStyle.ThemeCard.Icon(2131165323, 28.0f, dhColors3.subtitle, null, composer17, 24630, 8);
                        composer17.endReplaceGroup();
                    } else {
                        composer17.startReplaceGroup(1683950057);
                        // Crop fills the whole avatar and cuts off overflow while keeping the
                        // aspect ratio.
                        ImageShims.Image(AndroidImageBitmap_androidKt.asImageBitmap(bitmap), null, LayoutShims.fillMaxSize(1.0f), ComposeValues.Crop, composer17, 25008);
                        composer17.endReplaceGroup();
                    }
                    composer17.endNode();
                    ComposeCalls.Spacer(composer17, LayoutShims.width(fillModifiers, 14));
                    if (1.0f <= 0.0d) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // Weight 1.0 with fill true lets the text column take all width left after the
                    // avatar and the 14 dp gap.
                    Modifier weightModifier2 = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
                    MeasurePolicy measurePolicyA7 = ColumnKt.columnMeasurePolicy(ArrangementValues.Top, AlignmentValues.Start, composer17, 0);
                    int iHashCode11 = Long.hashCode(composer17.getCompositeKeyHashCode());
                    CompositionLocalMap compositionScopeL11 = composer17.getCurrentCompositionLocalMap();
                    Modifier content14 = ComposedModifierKt.materializeModifier(composer17, weightModifier2);
                    composer17.startReusableNode();
                    if (composer17.getInserting()) {
                        composer17.createNode(composeKey8);
                    } else {
                        composer17.useNode();
                    }
                    RuntimeShims.set(composer17, composeSetter16, measurePolicyA7);
                    RuntimeShims.set(composer17, composeSetter17, compositionScopeL11);
                    RuntimeShims.setHashAndInit(iHashCode11, composer17, composeSetter18, composer17, composeSetter19);
                    RuntimeShims.set(composer17, composeSetter20, content14);
                    long titleSize = TextUnitKt.getSp(20);
                    FontFamily titleFont = (FontFamily) composer17.consume(NorrorenTheme.fontLocal);
                    FontWeight titleWeight = ComposeValues.Bold;
                    // The title uses the theme font local in bold at 20 sp; the subtitle below
                    // uses the typography local at 12 sp in the subtitle colour, 5 dp lower.
                    Texts.text((String) this.second, null, dhColors3.title, titleSize, titleWeight, titleFont, 0L, null, 0L, 2, false, 1, 0, null, composer17, 1597440, 24960, 241450);
                    ComposeCalls.Spacer(composer17, LayoutShims.height(fillModifiers, 5));
                    long subtitleSize = TextUnitKt.pack(4294967296L, 12.0f);
                    FontFamily bodyFont = (FontFamily) composer17.consume(NorrorenTheme.typographyLocal);
                    Texts.text((String) this.third, null, dhColors3.subtitle, subtitleSize, null, bodyFont, 0L, null, 0L, 2, false, 3, 0, null, composer17, 24576, 24960, 241514);
                    // The first endNode closes the text column and the second the row opened at
                    // the top of this case; the avatar box was closed earlier.
                    composer17.endNode();
                    composer17.endNode();
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Variant 9 only: stores progress, pending action, view state and activity holder in the slots
     * case 9 reads, which differ from the argument order.
     */
    public ChatState(ProgressMessage progress, ViewState viewState, ActivityHolder activityHolder, String pendingAction) {
        this.variant = 9;
        this.first = progress;
        this.third = viewState;
        this.fourth = activityHolder;
        this.second = pendingAction;
    }

    /**
     * Stores the four values in argument order; cases 3 to 8, 10, 11 and 12 read this layout
     * unless a caller's static types select another overload.
     */
    public ChatState(Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Puts its third argument in second and its second in third. Java picks this overload over the
     * Object one whenever the third argument is statically a String, so a call with (a, b, "x", d,
     * v) stores "x" in second and b in third; cases 13 to 15 read their String from second.
     */
    public ChatState(Object first, Object third, String second, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }
}
