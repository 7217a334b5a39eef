/*
 * Provides composable content with two unrelated bodies, picked by pageId, which is set by the
 * constructor that ran. Page 0 fills a column with four outlined cards: basic, dialogue, advanced,
 * and prompts with character card. Each card gets a remembered lambda built from the shared
 * states, the activity and the conversation key. Page 1 runs inside BoxWithConstraints. It lays a
 * full-size drag surface over eight states, adds a layer offset by the differences between those
 * states scaled to the box size, and ends with a bottom bar of four chips: cancel, restore, rotate
 * and save. Several fields hold different kinds of object per constructor, and each body casts
 * them to the kind its own constructor stored.
 */
package app.ui2;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.OnPlacedModifierKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.ArrangementValues;

import androidx.compose.ui.Alignment;
import app.ui.AlignmentValues;
import androidx.compose.foundation.layout.Arrangement;
import app.ui2.CardOps;
import app.ui.ComposeCalls;
import app.ui.ComposeValues;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.unit.Density;
import app.ui.LayoutShims;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import app.ui.NodeShims;
import app.ui.RuntimeShims;
import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import app.cyvora.ClickAction;

import app.telrelix.PointerDragHandler;
import app.sheet.StateAction;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.ui2.BackgroundLambda;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;

public final class SettingsPageContent implements Function3 {
    /**
     * 0 for the card page and 1 for the constrained editor; any other value would run the editor
     * branch.
     */
    public final int pageId;
    public final MutableState sliderState;
    public final MutableState nameState;
    public final MutableState bioState;
    public final MutableState avatarState;
    public final MutableState widthState;
    public final MutableState heightState;
    public final MutableState maxState;
    public final MutableState minState;
    /**
     * A MutableState on page 0 and the DhColors on page 1.
     */
    public final Object tileData;
    /**
     * A MutableState on page 0 and the StateSetter used by the cancel and save chips on page 1.
     */
    public final Object owner;
    /**
     * A MutableState on page 0 and the Context used by the restore and save chips on page 1.
     */
    public final Object context;
    public final MutableState rotationState;
    /**
     * The conversation key on page 0 and the track id on page 1.
     */
    public final String avatarKey;
    /**
     * The MainActivity on page 0 and the track name on page 1.
     */
    public final Object extra;

    /**
     * Stores each parameter under the field of the same name, except snapWidth, pageState,
     * sizeState, activity and conversationKey, which go to tileData, owner, context, extra and
     * avatarKey.
     */
    public SettingsPageContent(MutableState tickState, MainActivity activity, String conversationKey, MutableState nameState, MutableState bioState, MutableState avatarState, MutableState widthState, MutableState heightState, MutableState maxState, MutableState minState, MutableState rotationState, MutableState snapWidth, MutableState pageState, MutableState sizeState) {
        this.pageId = 0;
        this.sliderState = tickState;
        this.extra = activity;
        this.avatarKey = conversationKey;
        this.nameState = nameState;
        this.bioState = bioState;
        this.avatarState = avatarState;
        this.widthState = widthState;
        this.heightState = heightState;
        this.maxState = maxState;
        this.minState = minState;
        this.rotationState = rotationState;
        this.tileData = snapWidth;
        this.owner = pageState;
        this.context = sizeState;
    }

    /**
     * Every state parameter lands one field earlier than its name suggests: nameState goes into
     * sliderState, bioState into nameState, and so on down to snapWidthMode, which goes into
     * rotationState. The body below uses the field names only.
     */
    public SettingsPageContent(MutableState nameState, MutableState bioState, MutableState avatarState, MutableState widthState, MutableState heightState, MutableState maxState, MutableState minState, MutableState rotationState, DhColors colors, StateSetter stateSetter, Context context, MutableState snapWidthMode, String trackId, String trackName) {
        this.pageId = 1;
        this.sliderState = nameState;
        this.nameState = bioState;
        this.bioState = avatarState;
        this.avatarState = widthState;
        this.widthState = heightState;
        this.heightState = maxState;
        this.maxState = minState;
        this.minState = rotationState;
        this.tileData = colors;
        this.owner = stateSetter;
        this.context = context;
        this.rotationState = snapWidthMode;
        this.avatarKey = trackId;
        this.extra = trackName;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.pageId) {
            case 0: {
                ColumnScope CardPage = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(CardPage, "$this$Page");
                // With mask 0x11, a value of 16 means the inputs are unchanged and the call may be
                // skipped.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    ComponentStyle style = ComponentStyle.OUTLINED;
                    MutableState mstSliderState = this.sliderState;
                    MutableState mstNameState = this.nameState;
                    MutableState mstHeightState = this.heightState;
                    MutableState mstMaxState = this.maxState;
                    MutableState mstBioState = this.bioState;
                    MutableState mstAvatarState = this.avatarState;
                    MutableState mstWidthState = this.widthState;
                    MainActivity activity = (MainActivity) this.extra;
                    String conversationKey = this.avatarKey;
                    // The basic card's content gets the slider, name, bio, avatar, width, height
                    // and max states, with the activity and key; the fixed key passed to
                    // rememberComposableLambda keeps the same lambda across recompositions.
                    style.Card(null, false, "基础", 2131165302, ComposeCalls.rememberComposableLambda(1073183431, new CharacterEditorContent(mstSliderState, activity, conversationKey, mstNameState, mstBioState, mstAvatarState, mstWidthState, mstHeightState, mstMaxState), composer), composer, 1772928, 19);
                    MutableState mstTileData = (MutableState) this.tileData;
                    MutableState mstOwner = (MutableState) this.owner;
                    MutableState mstMinState = this.minState;
                    MutableState mstRotationState = this.rotationState;
                    // The casts of tileData and owner to MutableState hold only for the page-0
                    // constructor, which stores states there.
                    style.Card(null, false, "对话", 2131165365, ComposeCalls.rememberComposableLambda(88802416, new AvatarSettings(mstMinState, activity, conversationKey, mstNameState, mstRotationState, mstTileData, mstOwner), composer), composer, 1772928, 19);
                    MutableState mstContext = (MutableState) this.context;
                    // The advanced card gets the context field as a MutableState, the sizeState
                    // passed to the page-0 constructor.
                    style.Card(null, false, "高级", 2131165403, ComposeCalls.rememberComposableLambda(-773501745, new SettingsPageContent2(mstContext, activity, conversationKey, mstNameState), composer), composer, 1772928, 19);
                    style.Card(null, false, "提示词与角色卡", 2131165389, ComposeCalls.rememberComposableLambda(-1635805906, new ChatSettingsPanel(activity, conversationKey, mstNameState, 2), composer), composer, 1772928, 19);
                    // A 10-unit spacer ends the column after the last card.
                    ComposeCalls.Spacer(composer, LayoutShims.height(Modifier.Companion, 10));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                BoxWithConstraintsScope BoxWithConstraints = (BoxWithConstraintsScope) p1;
                Composer composer2 = (Composer) p2;
                int changed2 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
                // If the caller sent no stability bits for the scope, they are worked out here: 4
                // when the scope changed and 2 when it did not, so the skip test below can use
                // them.
                if ((changed2 & 6) == 0) {
                    changed2 |= composer2.changed(BoxWithConstraints) ? 4 : 2;
                }
                // Mask 0x13 covers the scope bits and the force bit; 18 means nothing changed and
                // the body may be skipped.
                if (composer2.shouldExecute((changed2 & 0x13) != 18, changed2 & 1)) {
                    Density dialogDensity = (Density) composer2.consume(ComposeValues.LocalDensity);
                    // The box limits are turned into pixels so they can be multiplied by the
                    // fractional values in the states.
                    float boxMaxWidth = DrawOps.dpToPx(dialogDensity, DensityShims.maxWidth(BoxWithConstraints));
                    float boxMaxHeight = DrawOps.dpToPx(dialogDensity, DensityShims.maxHeight(BoxWithConstraints));
                    // 48 density-independent units in pixels, so a density of 2.75 gives 132; the
                    // drag handler gets it as a bottom inset.
                    float safeBottomInset = dialogDensity.getDensity() * 48.0f;
                    Modifier gestureSurface = ComposeValues.FillWholeMaxSize;
                    MutableState mstSliderState = this.sliderState;
                    MutableState mstNameState = this.nameState;
                    MutableState mstBioState = this.bioState;
                    MutableState mstAvatarState = this.avatarState;
                    MutableState mstWidthState = this.widthState;
                    MutableState mstHeightState = this.heightState;
                    MutableState mstMaxState = this.maxState;
                    MutableState mstMinState = this.minState;
                    // Changing any of the eight states or the inset rebuilds the drag handler;
                    // otherwise the remembered one is reused.
                    boolean changed3 = composer2.changed(mstSliderState) | composer2.changed(mstNameState) | composer2.changed(mstBioState) | composer2.changed(mstAvatarState) | composer2.changed(mstWidthState) | composer2.changed(mstHeightState) | composer2.changed(mstMaxState) | composer2.changed(mstMinState) | composer2.changed(safeBottomInset);
                    Object tmpRemember = composer2.rememberedValue();
                    Object empty = ComposeValues.Empty;
                    if (changed3 || tmpRemember == empty) {
                        tmpRemember = new PointerDragHandler(mstSliderState, mstNameState, mstBioState, mstAvatarState, safeBottomInset, mstWidthState, mstHeightState, mstMaxState, mstMinState);
                        composer2.updateRememberedValue(tmpRemember);
                    }
                    BoxKt.Box(SuspendingPointerInputFilterKt.pointerInput(gestureSurface, Unit.INSTANCE, (PointerInputEventHandler) tmpRemember), composer2, 0);
                    boolean changed4 = composer2.changed(mstWidthState) | composer2.changed(boxMaxWidth) | composer2.changed(mstHeightState) | composer2.changed(boxMaxHeight);
                    Object tmpRemember2 = composer2.rememberedValue();
                    if (changed4 || tmpRemember2 == empty) {
                        // Rebuilt when the box size in pixels or the width or height state
                        // changes.
                        BackgroundOffsetBlock offsetBlock = new BackgroundOffsetBlock(boxMaxWidth, boxMaxHeight, mstWidthState, mstHeightState, 4);
                        composer2.updateRememberedValue(offsetBlock);
                        tmpRemember2 = offsetBlock;
                    }
                    // Each offset is the difference of two fractions times the box size: maxState
                    // 0.6 minus widthState 0.4 in a 1000-pixel box gives 200 pixels, which becomes
                    // 80 units at density 2.5.
                    Modifier m = LayoutShims.offset(OnPlacedModifierKt.onPlaced(Modifier.Companion, (Function1) tmpRemember2), DensityShims.toDp(dialogDensity, (((Number) mstMaxState.getValue()).floatValue() - ((Number) mstWidthState.getValue()).floatValue()) * boxMaxWidth), DensityShims.toDp(dialogDensity, (((Number) mstMinState.getValue()).floatValue() - ((Number) mstHeightState.getValue()).floatValue()) * boxMaxHeight));
                    DhColors colors = (DhColors) this.tileData;
                    boolean changed5 = composer2.changed(dialogDensity) | composer2.changed(colors);
                    Object tmpRemember3 = composer2.rememberedValue();
                    if (changed5 || tmpRemember3 == empty) {
                        // The graphics-layer block depends only on density and colours, so it is
                        // rebuilt only when one of those changes.
                        tmpRemember3 = new BackgroundLambda(11, dialogDensity, colors);
                        composer2.updateRememberedValue(tmpRemember3);
                    }
                    BoxKt.Box(GraphicsLayerModifierKt.graphicsLayer(m, (Function1) tmpRemember3), composer2, 0);
                    // Button bar pinned to the bottom of the dialog.
                    Alignment barAlignment = AlignmentValues.BottomCenter;
                    // Only the bottom padding of 72 is given; mask 7 leaves the start, top and end
                    // sides at their defaults.
                    Modifier m3 = LayoutShims.padding(BoxScopeInstance.INSTANCE.align(Modifier.Companion, barAlignment), 0.0f, 0.0f, 0.0f, 72, 7);
                    // A radius far larger than the bar's height gives fully rounded ends, because
                    // rounded-corner shapes cap each corner at half the smaller side.
                    float f = 999;
                    Modifier modifier = CardOps.background(ClipKt.clip(m3, LayoutShims.roundedCorners(f)), colors.card, ComposeValues.RectangleShape);
                    Shape of = LayoutShims.roundedCorners(f);
                    Modifier m4 = LayoutShims.padding(CardOps.border(modifier, 1, colors.line, of), 12, 8);
                    // The bar is a Row, built by hand: its measure policy puts children at the
                    // start and centres them vertically.
                    MeasurePolicy boxScopeInstance = RowKt.rowMeasurePolicy(ArrangementValues.Start, AlignmentValues.CenterVertically, composer2, 54);
                    int compositeKeyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap rememberedCompositionContext = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer2, m4);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = NodeShims.Constructor;
                    Composer composer3 = composer2;
                    // Opens the row node, creating it on first insertion and reusing it
                    // afterwards; the policy, locals, key hash and modifier must be set before the
                    // chips are emitted, and those chips become its children until endNode.
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(constructor);
                    } else {
                        composer3.useNode();
                    }
                    RuntimeShims.set(composer3, NodeShims.SetMeasurePolicy, boxScopeInstance);
                    RuntimeShims.set(composer3, NodeShims.SetResolvedCompositionLocals, rememberedCompositionContext);
                    RuntimeShims.set(composer3, compositeKeyHash, NodeShims.SetCompositeKeyHash);
                    RuntimeShims.init(composer3, NodeShims.ApplyOnDeactivatedNodeAssertion);
                    RuntimeShims.set(composer3, NodeShims.SetModifier, materialized);
                    ComponentStyle style = ComponentStyle.OUTLINED;
                    StateSetter stateSetter = (StateSetter) this.owner;
                    boolean changed6 = composer2.changed(stateSetter);
                    Object tmpRemember5 = composer2.rememberedValue();
                    if (changed6 || tmpRemember5 == empty) {
                        // Cancel hands the StateSetter to ClickAction; it is rebuilt only when the
                        // setter changes.
                        tmpRemember5 = new ClickAction(stateSetter, 11);
                        composer2.updateRememberedValue(tmpRemember5);
                    }
                    style.Chip(2131165326, colors.subtitle, "取消", (Function0) tmpRemember5, composer2, 24966);
                    float gap = 16;
                    ComposeCalls.Spacer(composer2, LayoutShims.width(Modifier.Companion, gap));
                    Context context = (Context) this.context;
                    boolean changed7 = composer2.changedInstance(context) | composer2.changed(mstWidthState) | composer2.changed(mstHeightState) | composer2.changed(mstMaxState) | composer2.changed(mstMinState);
                    Object tmpRemember6 = composer2.rememberedValue();
                    if (changed7 || tmpRemember6 == empty) {
                        // Restore uses the context and the four position states, so a change to
                        // any of them gives a new action.
                        tmpRemember6 = new ActionTask(context, mstWidthState, mstHeightState, mstMaxState, mstMinState, 13);
                        composer2.updateRememberedValue(tmpRemember6);
                    }
                    style.Chip(2131165391, colors.subtitle, "恢复", (Function0) tmpRemember6, composer2, 24966);
                    ComposeCalls.Spacer(composer2, LayoutShims.width(Modifier.Companion, gap));
                    MutableState mstRotationState = this.rotationState;
                    boolean changed8 = composer2.changed(mstRotationState);
                    Object tmpRemember7 = composer2.rememberedValue();
                    if (changed8 || tmpRemember7 == empty) {
                        // Rotate acts on the rotation state alone.
                        tmpRemember7 = new StateAction(mstRotationState, 5);
                        composer2.updateRememberedValue(tmpRemember7);
                    }
                    style.Chip(2131165392, colors.accent, "旋转", (Function0) tmpRemember7, composer2, 24966);
                    ComposeCalls.Spacer(composer2, LayoutShims.width(Modifier.Companion, gap));
                    String trackId = this.avatarKey;
                    String trackName = (String) this.extra;
                    // Save captures everything the editor holds, so any change to these inputs
                    // rebuilds it.
                    boolean changed9 = composer2.changedInstance(context) | composer2.changed(trackId) | composer2.changed(trackName) | composer2.changed(mstWidthState) | composer2.changed(mstHeightState) | composer2.changed(mstMaxState) | composer2.changed(mstMinState) | composer2.changed(mstRotationState) | composer2.changed(stateSetter);
                    Object tmpRemember8 = composer2.rememberedValue();
                    if (changed9 || tmpRemember8 == empty) {
                        tmpRemember8 = new CharacterSetupAction(context, trackId, trackName, stateSetter, mstWidthState, mstHeightState, mstMaxState, mstMinState, mstRotationState);
                        composer2.updateRememberedValue(tmpRemember8);
                    }
                    style.Chip(2131165315, colors.accent, "保存", (Function0) tmpRemember8, composer2, 24966);
                    // Closes the row node opened above; it must stay paired with
                    // startReusableNode.
                    composer3.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
