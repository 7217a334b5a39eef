/*
 * Composable swipe-to-delete row. The content box is moved by a remembered float Animatable and
 * dragged through a pointer handler. While a remembered boolean is true, an error-coloured
 * background with a clickable icon that calls onDelete is composed behind it. The drag handler and
 * an optional tap handler built from onSettle share the coroutine scope, offset and visibility
 * state. Composer calls must stay paired and in order, because remembered slots and nodes are
 * matched by position.
 */
package app.core;

import androidx.compose.ui.Modifier;


import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.animation.core.Animatable;
import app.ui.ClickWrapper;
import app.ui.ComponentStyle;
import app.core.SwipeRestart;
import app.ui.DragPointerHandler;
import app.ui.ModifierFunction;
import app.core.SwipeSettleTask;
import app.core.SwipeSettleAction;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.ui2.CardOps;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FloatCompanionObject;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.ui.ComposeValues;
import app.ui.RuntimeShims;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;
import app.ui.AlignmentValues;
import androidx.compose.ui.Alignment;
import app.ui.LayoutShims;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.ComposedModifierKt;
import app.ui.NodeShims;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import app.ui.ComposeCalls;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Modifier;
import app.ui.NodeShims;
import app.ui.ComposeValues;

public abstract class SwipeToDeleteKt {
   /**
    * $changed holds three-bit groups from bit 1 for onDelete, modifier, onSettle and content, and
    * bit 0 goes to shouldExecute; a null onSettle leaves the content without a tap handler.
    */
   public static final void SwipeToDelete(Function0 onDelete, Modifier modifier, Function0 onSettle, Function2 content, Composer composer, int $changed) {
      Intrinsics.checkNotNullParameter(onDelete, "onDelete");
      composer.startRestartGroup(564346525);
      int dirty = $changed;
      // A zero group means the caller did not know, so the composer compares and sets 4 (changed)
      // or 2 (same); later groups use 32/16, 256/128 and 2048/1024.
      if (($changed & 6) == 0) {
         dirty = $changed | (composer.changedInstance(onDelete) ? 4 : 2);
      }

      if (($changed & 48) == 0) {
         dirty |= composer.changed(modifier) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         dirty |= composer.changedInstance(onSettle) ? 256 : 128;
      }

      if (($changed & 3072) == 0) {
         dirty |= composer.changedInstance(content) ? 2048 : 1024;
      }

      // 1170 is the four "same" bits (2+16+128+1024) and 1171 adds bit 0, so dirty 1170 skips the
      // body, while 1172 (onDelete changed) runs it.
      if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
         DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
         // Each rememberedValue call reads the next slot, so these remember blocks must keep their
         // order; the Empty marker means a new slot, which is then filled.
         Object scopeValue = composer.rememberedValue();
         Object emptyMarker = ComposeValues.Empty;
         if (scopeValue == emptyMarker) {
            scopeValue = ComposeCalls.createCompositionCoroutineScope(composer);
            composer.updateRememberedValue(scopeValue);
         }

         CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
         Density density = (Density) composer.consume(ComposeValues.LocalDensity);
         float height = 68;
         // threshold is UnitShims.toPx of the row height 68 under the current Density, and
         // dismissThreshold is 40% of it: 136 gives 54.4.
         float threshold = UnitShims.toPx(density, height);
         float dismissThreshold = threshold * 0.4F;
         Object offsetValue = composer.rememberedValue();
         if (offsetValue == emptyMarker) {
            // The offset Animatable is remembered so a drag survives recomposition; it starts at 0
            // with a 0.01 visibility threshold.
            offsetValue = new Animatable(Float.valueOf(0.0F), VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE), Float.valueOf(0.01F), "Animatable");
            composer.updateRememberedValue(offsetValue);
         }

         Animatable offsetX = (Animatable) offsetValue;
         Object visibleValue = composer.rememberedValue();
         if (visibleValue == emptyMarker) {
            visibleValue = RuntimeShims.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(visibleValue);
         }

         // Starts false, so a new row shows only the content.
         MutableState visible = (MutableState) visibleValue;

         // Outer box holding the delete background and the swipeable content.
         Alignment boxAlignment = AlignmentValues.TopStart;
         // The outer box node is created while inserting and reused otherwise, then receives its
         // policy, locals, key hash and the caller's modifier; it stays open until the final
         // endNode.
         MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
         int keyHash = RuntimeShims.compositeKeyHash(composer);
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
         Function0 factory = NodeShims.Constructor;
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Function2 setMeasurePolicy = NodeShims.SetMeasurePolicy;
         RuntimeShims.set(composer, setMeasurePolicy, measurePolicy);
         Function2 setLocalMap = NodeShims.SetResolvedCompositionLocals;
         RuntimeShims.set(composer, setLocalMap, localMap);
         Integer keyHashValue = keyHash;
         Function2 setKeyHash = NodeShims.SetCompositeKeyHash;
         RuntimeShims.set(composer, keyHashValue, setKeyHash);
         Function1 applyKeyHash = NodeShims.ApplyOnDeactivatedNodeAssertion;
         RuntimeShims.init(composer, applyKeyHash);
         Function2 setModifier = NodeShims.SetModifier;
         RuntimeShims.set(composer, setModifier, materialized);
         BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
         boolean revealed = (Boolean) visible.getValue();
         Modifier.Companion emptyModifier = Modifier.Companion;
         // Different replace-group keys let the composer add or drop the background when visible
         // flips; the single endReplaceGroup closes whichever was opened.
         if (revealed) {
            // Delete background with its icon, shown once the content is swiped aside.
            composer.startReplaceGroup(1837857924);
            Modifier rowModifier = LayoutShims.height(SizeKt.fillMaxWidth(boxScope.align(emptyModifier, AlignmentValues.Center), 1.0F), height);
            float cornerRadius = 16;
            float noCorner = 0;
            RoundedCornerShape defaultShape = RoundedCornerShapeKt.getCircleShape();
            // RoundedCornerShape takes top-start, top-end, bottom-end, bottom-start, so only the
            // end-side corners get radius 16.
            Modifier background = CardOps.background(ClipKt.clip(rowModifier, new RoundedCornerShape(UnitShims.cornerSize(noCorner), UnitShims.cornerSize(cornerRadius), UnitShims.cornerSize(cornerRadius), UnitShims.cornerSize(noCorner))), colors.error, ComposeValues.RectangleShape);
            // Bits 1-3 equal to 4 mean onDelete changed, so the click wrapper is rebuilt around
            // the new callback.
            boolean deleteChanged = (dirty & 14) == 4;
            Object deleteClick = composer.rememberedValue();
            if (deleteChanged || deleteClick == emptyMarker) {
               deleteClick = new ClickWrapper(onDelete, 2);
               composer.updateRememberedValue(deleteClick);
            }

            Modifier clickable = ClickableKt.clickableWithPressIndication(background, (Function0) deleteClick, composer, 0);
            MeasurePolicy iconPolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.CenterEnd, false);
            int iconKeyHash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap iconLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier iconModifier = ComposedModifierKt.materializeModifier(composer, clickable);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            RuntimeShims.set(composer, setMeasurePolicy, iconPolicy);
            RuntimeShims.set(composer, setLocalMap, iconLocalMap);
            RuntimeShims.setHashAndInit(iconKeyHash, composer, setKeyHash, composer, applyKeyHash);
            RuntimeShims.set(composer, setModifier, iconModifier);
            ComponentStyle.OUTLINED.IconGlyph(2131165417, 22.0F, colors.onAccent, null, composer, 24630, 8);
            // Closes the background node, which precedes the content box and so is drawn beneath
            // it.
            composer.endNode();
         } else {
            composer.startReplaceGroup(1834993803);
         }

         composer.endReplaceGroup();
         boolean offsetChanged = composer.changedInstance(offsetX);
         Object offsetFunction = composer.rememberedValue();
         if (offsetChanged || offsetFunction == emptyMarker) {
            offsetFunction = new ModifierFunction(offsetX, 0);
            composer.updateRememberedValue(offsetFunction);
         }

         Modifier offsetModifier = OffsetKt.offset(emptyModifier, (Function1) offsetFunction);
         Modifier settleModifier;
         if (onSettle != null) {
            composer.startReplaceGroup(1838781476);
            // Rebuilt when the scope, the Animatable or onSettle (group value 256) changes.
            boolean settleChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(offsetX) | (dirty & 896) == 256;
            Object settleClick = composer.rememberedValue();
            if (settleChanged || settleClick == emptyMarker) {
               settleClick = new SwipeSettleTask(onSettle, visible, coroutineScope, offsetX, 0);
               composer.updateRememberedValue(settleClick);
            }

            // Applied after the offset, so the tap area moves with the content.
            settleModifier = ClickableKt.clickableWithPressIndication(emptyModifier, (Function0) settleClick, composer, 6);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(1839072659);
            composer.endReplaceGroup();
            settleModifier = emptyModifier;
         }

         Modifier combined = offsetModifier.then(settleModifier);
         Float thresholdKey = threshold;
         // The drag handler is rebuilt when the scope, the Animatable or either threshold changes.
         boolean dragChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(offsetX) | composer.changed(threshold) | composer.changed(dismissThreshold);
         Object dragHandler = composer.rememberedValue();
         if (dragChanged || dragHandler == emptyMarker) {
            dragHandler = new DragPointerHandler(threshold, dismissThreshold, visible, coroutineScope, offsetX);
            composer.updateRememberedValue(dragHandler);
         }

         Modifier pointer = null;
         // pointerInput is keyed on threshold, so a threshold change restarts gesture handling;
         // the chain runs offset, tap, drag.
         Modifier pointerModifier = SuspendingPointerInputFilterKt.pointerInput(combined, thresholdKey, (PointerInputEventHandler) dragHandler);

         // Box wrapping the swipeable content.
         MeasurePolicy contentPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
         int contentKeyHash = RuntimeShims.compositeKeyHash(composer);
         CompositionLocalMap contentLocalMap = composer.getCurrentCompositionLocalMap();
         Modifier contentModifier = ComposedModifierKt.materializeModifier(composer, pointerModifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         RuntimeShims.set(composer, setMeasurePolicy, contentPolicy);
         RuntimeShims.set(composer, setLocalMap, contentLocalMap);
         RuntimeShims.setHashAndInit(contentKeyHash, composer, setKeyHash, composer, applyKeyHash);
         RuntimeShims.set(composer, setModifier, contentModifier);
         // Shifting by 9 moves content's bits 10-12 down to 1-3: a changed content (2048) arrives
         // as 4.
         content.invoke(composer, dirty >> 9 & 14);
         composer.endNode();
         // Closes the outer box opened before the background.
         composer.endNode();
      } else {
         // Nothing changed and nothing forced execution, so the previous output stays.
         composer.skipToGroupEnd();
      }

      // A non-null scope gets a SwipeRestart that re-runs this call with the same arguments and
      // the original $changed.
      ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.updateScope(new SwipeRestart(onDelete, modifier, onSettle, content, $changed));
      }

   }

   public static final void settleSwipe(CoroutineScope $this$settleSwipe, MutableState visible, Animatable offsetX, final float threshold) {
      // visible is true only for a negative target: -136 composes the delete background, while 0
      // or a positive target removes it.
      visible.setValue((Boolean)(threshold < 0.0F));
      // Launches a SwipeSettleAction with the Animatable and the target on the given scope.
      CoroutineLauncher.launch($this$settleSwipe, null, new SwipeSettleAction(offsetX, threshold, null), 3);
   }
}
