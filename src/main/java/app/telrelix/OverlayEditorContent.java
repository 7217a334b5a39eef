/*
 * Draws the body of a position editor inside a BoxWithConstraints: an optional faded preview of
 * the sprite, a round handle that takes pointer input, and a row of three chips along the bottom.
 * The box's maximum width and height are turned into pixels on each pass and given, with the
 * shared x and y MutableStates, to remembered helper objects for the sprite layer, the handle
 * offset and the gesture handler. Each helper and chip action sits in a remembered slot and is
 * rebuilt only when one of its inputs changes. The slots are positional, so the remember blocks
 * must run in the same order on every pass.
 */
package app.telrelix;

import app.ui.ImageShims;

import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import app.ui2.DrawOps;
import app.ui2.DensityShims;

import androidx.compose.ui.graphics.ImageBitmap;

import androidx.compose.foundation.layout.BoxScopeInstance;

import androidx.compose.ui.Alignment;
import app.ui.AlignmentValues;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.foundation.layout.Arrangement;
import app.ui.ArrangementValues;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import app.ui2.CardOps;
import androidx.compose.ui.draw.ClipKt;
import app.ui.ComposeCalls;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.ComposeValues;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function2;
import app.ui.LayoutShims;
import androidx.compose.ui.Modifier;
import app.ui.NodeShims;
import androidx.compose.foundation.layout.RowKt;
import app.ui.RuntimeShims;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

import app.ui.ComposeValues;


import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;



import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.ui.ComponentStyle;
import app.ui.DhColors;

import app.ui2.ActionTask;
import app.ui2.BackgroundOffsetBlock;
import app.ui2.DragPointerHandler;
import app.ui2.OffsetCalculator;
import app.ui2.StateSetter;
import app.ui2.StateUpdateAction;

import androidx.compose.ui.layout.MeasurePolicy;
import app.ui.LayoutShims;

/**
 * Holds what the content needs as final fields captured at construction;
 * OverlayManager.showPreview builds it and wraps it in a remembered composable lambda.
 */
public final class OverlayEditorContent implements Function3 {

    /**
     * Null when no bitmap could be loaded, in which case the faded preview box is not emitted at
     * all.
     */
    public final ImageBitmap sprite;

    /**
     * Multiplier on the 150 dp preview width; showPreview passes the stored percentage divided by
     * 100, so 150 gives 1.5 and a 225 dp preview.
     */
    public final float scale;

    /**
     * Shared with the caller and read by the layer, offset and gesture helpers and by the second
     * and third chip actions.
     */
    public final MutableState xState;

    public final MutableState yState;

    public final DhColors colors;

    /**
     * Captured by the first and third chip actions.
     */
    public final StateSetter onDismiss;

    public final Context context;

    /**
     * Captured by the save action; a change to it, like a change to the context instance, rebuilds
     * that action.
     */
    public final String imagePath;

    public OverlayEditorContent(ImageBitmap sprite,
                                float scale,
                                MutableState xState,
                                MutableState yState,
                                DhColors colors,
                                StateSetter onDismiss,
                                Context context,
                                String imagePath) {
        this.sprite = sprite;
        this.scale = scale;
        this.xState = xState;
        this.yState = yState;
        this.colors = colors;
        this.onDismiss = onDismiss;
        this.context = context;
        this.imagePath = imagePath;
    }

    /**
     * Called by BoxWithConstraints with its scope, the composer and a flag word, and always
     * returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope BoxWithConstraints = (BoxWithConstraintsScope) obj;
        Composer p1 = (Composer) obj2;
        int p2 = (Integer) obj3;
        Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
        // When the caller left both scope bits unset, the composer is asked whether the scope
        // changed, and the answer is stored as bit 4 (changed) or bit 2 (unchanged).
        if ((p2 & 6) == 0) {
            p2 |= p1.changed(BoxWithConstraints) ? 4 : 2;
        }
        // The group is skipped only when (p2 & 19) equals 18: the scope is marked unchanged, bit
        // 16 is set and bit 1 is clear.
        if (p1.shouldExecute((p2 & 19) != 18, p2 & 1)) {
            // Reading density from the composition means a density change recomposes this body
            // with new pixel sizes.
            Density density = (Density) p1.consume(ComposeValues.LocalDensity);
            float parentWidthPx = DrawOps.dpToPx(density, DensityShims.maxWidth(BoxWithConstraints));
            float parentHeightPx = DrawOps.dpToPx(density, DensityShims.maxHeight(BoxWithConstraints));
            // Pixel size of the 26 dp handle, the same 26 given to size() on the handle modifier;
            // at density 2.0 it is 52 px.
            float centerSizePx = density.getDensity() * 26.0F;
            Alignment contentAlignment = AlignmentValues.Center;
            Modifier.Companion baseModifier = Modifier.Companion;
            // Separate replace groups with distinct keys keep the sprite and no-sprite layouts
            // apart in the slot table, and both branches are closed by the single endReplaceGroup
            // below.
            if (this.sprite != null) {
                p1.startReplaceGroup(847557263);
                // 150 dp in pixels times scale; at density 3 with scale 1.5 this is 675 px, later
                // turned back into dp for size().
                float thumbWidthPx = DrawOps.dpToPx(density, 150) * scale;
                Modifier scrimModifier = LayoutShims.fillMaxSize(1.0F);
                // A change to either state object or to either parent dimension rebuilds the layer
                // block; on the first pass the slot holds Empty, so the block is created.
                boolean changed$iv = ((p1.changed(this.xState) | p1.changed(parentWidthPx)) | p1.changed(this.yState)) | p1.changed(parentHeightPx);
                Object it$iv2 = p1.rememberedValue();
                if (changed$iv || it$iv2 == ComposeValues.Empty) {
                    BackgroundOffsetBlock tinted = new BackgroundOffsetBlock(parentWidthPx, parentHeightPx, this.xState, this.yState, 3);
                    p1.updateRememberedValue(tinted);
                    it$iv2 = tinted;
                }
                // The remembered block becomes a graphics layer on a full-size modifier, so it
                // applies to the whole box that holds the sprite image.
                Modifier tintedScrim = GraphicsLayerModifierKt.graphicsLayer(scrimModifier, (Function1) it$iv2);
                MeasurePolicy measurePolicy$iv = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
                int compositeKeyHash$iv = Long.hashCode(p1.getCompositeKeyHashCode());
                CompositionLocalMap localMap$iv = p1.getCurrentCompositionLocalMap();
                Modifier modifier$iv = ComposedModifierKt.materializeModifier(p1, tintedScrim);
                ComposeUiNode.Companion.getClass();
                Function0 constructor$iv = NodeShims.Constructor;
                // The box node is emitted by hand: created on first insertion, otherwise reused,
                // and then given its measure policy, composition locals, key hash and modifier
                // before its child is composed.
                p1.startReusableNode();
                if (p1.getInserting()) {
                    p1.createNode(constructor$iv);
                } else {
                    p1.useNode();
                }
                RuntimeShims.set(p1, NodeShims.SetMeasurePolicy, measurePolicy$iv);
                RuntimeShims.set(p1, NodeShims.SetResolvedCompositionLocals, localMap$iv);
                RuntimeShims.set(p1, compositeKeyHash$iv, NodeShims.SetCompositeKeyHash);
                RuntimeShims.init(p1, NodeShims.ApplyOnDeactivatedNodeAssertion);
                RuntimeShims.set(p1, NodeShims.SetModifier, modifier$iv);
                // Preview image modifier: sized to the computed width, drawn at 35% opacity and
                // blurred.
                Modifier thumbModifier = LayoutShims.blur(AlphaKt.alpha(LayoutShims.size(baseModifier, DensityShims.toDp(density, thumbWidthPx)), 0.35F), 6);
                ImageShims.Image(this.sprite, null, thumbModifier, ComposeValues.Fit, p1, 24624);
                // Closes the box node, whose only child is the image above.
                p1.endNode();
            } else {
                p1.startReplaceGroup(841421061);
            }
            p1.endReplaceGroup();
            // Five keys: both states, both parent dimensions and the handle's pixel size; the
            // offset lambda is rebuilt when any of them changes.
            boolean changed$iv1 = p1.changed(this.xState) | p1.changed(parentWidthPx) | p1.changed(centerSizePx) | p1.changed(this.yState) | p1.changed(parentHeightPx);
            Object it$iv1 = p1.rememberedValue();
            if (changed$iv1 || it$iv1 == ComposeValues.Empty) {
                OffsetCalculator offset = new OffsetCalculator(parentWidthPx, centerSizePx, parentHeightPx, this.xState, this.yState, 1);
                p1.updateRememberedValue(offset);
                it$iv1 = offset;
            }
            // The lambda form of offset is read during placement rather than composition, and the
            // handle is then sized to 26.
            Modifier leftHandleModifier = LayoutShims.size(OffsetKt.offset(baseModifier, (Function1) it$iv1), 26.0f);
            // The handle is clipped, filled with the accent colour and given a 2-unit
            // card-coloured border, all with the same rounded shape.
            Modifier styledLeftHandleModifier = ClipKt.clip(leftHandleModifier, LayoutShims.roundedCorners((float) 999));
            Modifier coloredLeftHandleModifier = CardOps.background(styledLeftHandleModifier, this.colors.accent, ComposeValues.RectangleShape);
            Shape handleShape = LayoutShims.roundedCorners((float) 999);
            Modifier borderedLeftHandleModifier = CardOps.border(coloredLeftHandleModifier, 2, this.colors.card, handleShape);
            // The gesture handler is rebuilt when the parent size or either state object changes,
            // independently of the pointerInput keys below.
            boolean changed$iv2 = ((p1.changed(parentWidthPx) | p1.changed(parentHeightPx)) | p1.changed(this.xState)) | p1.changed(this.yState);
            Object it$iv3 = p1.rememberedValue();
            if (changed$iv2 || it$iv3 == ComposeValues.Empty) {
                DragPointerHandler gesture = new DragPointerHandler(parentWidthPx, parentHeightPx, this.xState, this.yState, 1);
                p1.updateRememberedValue(gesture);
                it$iv3 = gesture;
            }
            // Parent width and height are the pointerInput keys, so when either changes the
            // running gesture coroutine is cancelled and restarted with the current handler.
            Modifier pointerInputModifier = SuspendingPointerInputFilterKt.pointerInput(borderedLeftHandleModifier, Float.valueOf(parentWidthPx), Float.valueOf(parentHeightPx), (PointerInputEventHandler) it$iv3);
            MeasurePolicy measurePolicy$iv3 = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
            int compositeKeyHash$iv3 = Long.hashCode(p1.getCompositeKeyHashCode());
            CompositionLocalMap localMap$iv3 = p1.getCurrentCompositionLocalMap();
            Modifier modifier$iv3 = ComposedModifierKt.materializeModifier(p1, pointerInputModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor$iv = NodeShims.Constructor;
            p1.startReusableNode();
            if (p1.getInserting()) {
                p1.createNode(constructor$iv);
            } else {
                p1.useNode();
            }
            Function2 setMeasurePolicy$iv = NodeShims.SetMeasurePolicy;
            RuntimeShims.set(p1, setMeasurePolicy$iv, measurePolicy$iv3);
            Function2 setLocalMap$iv = NodeShims.SetResolvedCompositionLocals;
            RuntimeShims.set(p1, setLocalMap$iv, localMap$iv3);
            Function2 setCompositeKeyHash$iv = NodeShims.SetCompositeKeyHash;
            RuntimeShims.set(p1, Integer.valueOf(compositeKeyHash$iv3), setCompositeKeyHash$iv);
            Function1 setCompoFactory$iv$iv = NodeShims.ApplyOnDeactivatedNodeAssertion;
            RuntimeShims.init(p1, setCompoFactory$iv$iv);
            Function2 setModifier$iv = NodeShims.SetModifier;
            RuntimeShims.set(p1, setModifier$iv, modifier$iv3);
            // The handle's only child is an icon glyph of size 14 in the onAccent colour.
            ComponentStyle.OUTLINED.IconGlyph(2131165329, 14.0f, this.colors.onAccent, null, p1, 24630, 8);
            p1.endNode();
            // Action row modifier: aligned to the bottom centre of the enclosing box, padded,
            // clipped to the rounded shape and filled with the card colour.
            Modifier actionRowModifier = CardOps.background(ClipKt.clip(LayoutShims.padding(BoxScopeInstance.INSTANCE.align(baseModifier, AlignmentValues.BottomCenter), 0.0f, 0.0f, 0.0f, 72, 7), LayoutShims.roundedCorners((float) 999)), this.colors.card, ComposeValues.RectangleShape);
            Shape rowShape = LayoutShims.roundedCorners((float) 999);
            // The border is added after the background and is followed by inner padding of 12 and
            // 8, so the chips sit inside the outline.
            Modifier borderedActionRowModifier = LayoutShims.padding(CardOps.border(actionRowModifier, 1, this.colors.line, rowShape), 12, 8);
            // Chips are centred both horizontally and vertically in the row.
            MeasurePolicy rowMeasurePolicy$iv = RowKt.rowMeasurePolicy(ArrangementValues.Center, AlignmentValues.CenterVertically, p1, 54);
            int compositeKeyHash$iv4 = Long.hashCode(p1.getCompositeKeyHashCode());
            CompositionLocalMap localMap$iv4 = p1.getCurrentCompositionLocalMap();
            Modifier modifier$iv4 = ComposedModifierKt.materializeModifier(p1, borderedActionRowModifier);
            p1.startReusableNode();
            if (p1.getInserting()) {
                p1.createNode(constructor$iv);
            } else {
                p1.useNode();
            }
            RuntimeShims.set(p1, setMeasurePolicy$iv, rowMeasurePolicy$iv);
            RuntimeShims.set(p1, setLocalMap$iv, localMap$iv4);
            // One helper call sets the key hash and runs the node initialiser, the two steps done
            // separately for the earlier nodes.
            RuntimeShims.setHashAndInit(compositeKeyHash$iv4, p1, setCompositeKeyHash$iv, p1, setCompoFactory$iv$iv);
            RuntimeShims.set(p1, setModifier$iv, modifier$iv4);
            // The first chip's action is keyed only on onDismiss, the only value it captures.
            boolean changed$iv3 = p1.changed(this.onDismiss);
            Object it$iv4 = p1.rememberedValue();
            if (changed$iv3 || it$iv4 == ComposeValues.Empty) {
                DismissAction cancelAction = new DismissAction(this.onDismiss, 10);
                p1.updateRememberedValue(cancelAction);
                it$iv4 = cancelAction;
            }
            // Each chip takes an icon resource, a text colour, its label and the remembered
            // action.
            ComponentStyle.OUTLINED.Chip(2131165326, this.colors.subtitle, "取消", (Function0) it$iv4, p1, 24966);
            ComposeCalls.Spacer(p1, LayoutShims.width(baseModifier, (float) 16));
            // The second chip's action captures only the two position states, so only they key it.
            boolean changed$iv4 = p1.changed(this.xState) | p1.changed(this.yState);
            Object it$iv5 = p1.rememberedValue();
            if (changed$iv4 || it$iv5 == ComposeValues.Empty) {
                StateUpdateAction restoreAction = new StateUpdateAction(this.xState, this.yState, 16);
                p1.updateRememberedValue(restoreAction);
                it$iv5 = restoreAction;
            }
            ComponentStyle.OUTLINED.Chip(2131165391, this.colors.subtitle, "恢复", (Function0) it$iv5, p1, 24966);
            ComposeCalls.Spacer(p1, LayoutShims.width(baseModifier, (float) 16));
            // changedInstance compares the context by identity; the save action is rebuilt when
            // the context, path, either state or onDismiss changes.
            boolean changed$iv5 = ((((p1.changedInstance(this.context) | p1.changed(this.imagePath)) | p1.changed(this.xState)) | p1.changed(this.yState)) | p1.changed(this.onDismiss));
            Object it$iv6 = p1.rememberedValue();
            if (changed$iv5 || it$iv6 == ComposeValues.Empty) {
                ActionTask saveAction = new ActionTask(this.context, this.imagePath, this.onDismiss, this.xState, this.yState, 12);
                p1.updateRememberedValue(saveAction);
                it$iv6 = saveAction;
            }
            // Only the last chip uses the accent colour for its text.
            ComponentStyle.OUTLINED.Chip(2131165315, this.colors.accent, "保存", (Function0) it$iv6, p1, 24966);
            // Closes the row node. The preview box, the handle and this row are all direct
            // children of the BoxWithConstraints content.
            p1.endNode();
        } else {
            // Nothing relevant changed, so the composer keeps this group's previous output.
            p1.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
