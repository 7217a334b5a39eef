package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import animation.Anchors;
import animation.DragState;
import app.ui.ClickWrapper;
import app.ui.ComponentStyle;
import app.ui.DeferredInvoker;
import app.ui.DragPointerHandler;
import app.ui.ModifierFunction;
import app.ui.SettleTask;
import app.ui.SwipeSettleAction;
import app.ui.ThemeColors;
import app.ui.ThemeLocals;
import background.BackgroundModifier;
import checks.NullChecks;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineScopeHolder;
import draw.PaddingModifier;
import foundation.BoxArea;
import foundation.BoxMeasure;
import foundation.OffsetModifiers;
import foundation.SizeModifiers;
import functions.NoArgFunction;
import functions.OneArgFunction;
import graphics.ColorFilterHolder;
import helpers.Counter;
import lambdas.ContentLambda;
import measure.LayoutPolicy;
import modifiers.Alignments;
import modifiers.BiasedAlignment;
import modifiers.ElementModifier;
import modifiers.FillModifiers;
import modifiers.ModifierMaterializer;
import nodes.ComposeNodeFactories;
import nodes.ComposerSetter;
import nodes.ComposerUpdater;
import nodes.NodeFactory;
import platform.UiLocals;
import pointer.PointerModifiers;
import runtime.ComposerCompanion;
import runtime.CompositionScope;
import runtime.EmptyMarker;
import runtime.RuntimeHelpers;
import runtime.ScopeUpdate;
import runtime.StateHolder;
import runtime.UiComposer;
import shapes.DimensionDp;
import shapes.DimensionValue;
import shapes.ShapeDefaults;
import units.DensityOffset;

public abstract class SwipeToDeleteKt {
   public static final void SwipeToDelete(NoArgFunction onDelete, ElementModifier modifier, NoArgFunction onSettle, ContentLambda content, UiComposer composer, int $changed) {
      NullChecks.checkParameter(onDelete, "onDelete");
      composer.startRestartGroup(564346525);
      int dirty = $changed;
      // Each parameter takes two bits of $changed; when the caller gave no stability bits the
      // composer compares the value and sets 'changed' (the higher bit) or 'same'.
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

      // The body is skipped only when no parameter changed and the composer lets it skip.
      if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
         ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localColors);
         Object scopeValue = composer.rememberedValue();
         EmptyMarker emptyMarker = ComposerCompanion.empty;
         if (scopeValue == emptyMarker) {
            scopeValue = RuntimeHelpers.createCoroutineScope(composer);
            composer.updateRememberedValue(scopeValue);
         }

         CoroutineScopeHolder coroutineScope = (CoroutineScopeHolder) scopeValue;
         DensityOffset density = (DensityOffset) composer.consume(UiLocals.density);
         // Row height in dp; the drag threshold is its pixel size and a swipe is dismissed past
         // 40% of that.
         float height = 68;
         float threshold = density.toPx(height);
         float dismissThreshold = threshold * 0.4F;
         Object offsetValue = composer.rememberedValue();
         if (offsetValue == emptyMarker) {
            // The offset DragState is remembered so a drag survives recomposition; it starts at 0
            // with a 0.01 visibility threshold.
            offsetValue = new DragState(Float.valueOf(0.0F), Anchors.floatConverter, Float.valueOf(0.01F), 8);
            composer.updateRememberedValue(offsetValue);
         }

         DragState offsetX = (DragState) offsetValue;
         Object visibleValue = composer.rememberedValue();
         if (visibleValue == emptyMarker) {
            visibleValue = RuntimeHelpers.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(visibleValue);
         }

         StateHolder visible = (StateHolder) visibleValue;

         // Outer box holding the delete background and the swipeable content.
         BiasedAlignment boxAlignment = Alignments.boxAlignment;
         LayoutPolicy measurePolicy = BoxMeasure.boxMeasurePolicy(boxAlignment, false);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionScope localMap = composer.currentLocalMap();
         ElementModifier materialized = ModifierMaterializer.materialize(composer, modifier);
         NodeFactory factory = ComposeNodeFactories.nodeFactory;
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         ComposerSetter setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
         RuntimeHelpers.set(composer, setMeasurePolicy, measurePolicy);
         ComposerSetter setLocalMap = ComposeNodeFactories.setLocalMap;
         RuntimeHelpers.set(composer, setLocalMap, localMap);
         Integer keyHashValue = keyHash;
         ComposerSetter setKeyHash = ComposeNodeFactories.setCompositeKeyHash;
         RuntimeHelpers.setCompositeKeyHash(composer, keyHashValue, setKeyHash);
         ComposerUpdater applyKeyHash = ComposeNodeFactories.applyKeyHash;
         RuntimeHelpers.applyBlock(composer, applyKeyHash);
         ComposerSetter setModifier = ComposeNodeFactories.setModifier;
         RuntimeHelpers.set(composer, setModifier, materialized);
         BoxArea boxScope = BoxArea.instance;
         boolean revealed = (Boolean) visible.getValue();
         FillModifiers emptyModifier = FillModifiers.empty;
         // Replace groups with distinct keys keep the revealed and hidden branches apart in the
         // slot table.
         if (revealed) {
            // Delete background with its icon, shown once the content is swiped aside.
            composer.startReplaceGroup(1837857924);
            ElementModifier rowModifier = SizeModifiers.height(SizeModifiers.fillFraction(boxScope.align(emptyModifier, Alignments.rowAlignment), 1.0F), height);
            float cornerRadius = 16;
            float noCorner = 0;
            DimensionValue defaultShape = ShapeDefaults.defaultShape;
            ElementModifier background = BackgroundModifier.background(PaddingModifier.clip(rowModifier, new DimensionValue(new DimensionDp(noCorner), new DimensionDp(cornerRadius), new DimensionDp(cornerRadius), new DimensionDp(noCorner))), colors.onError, ColorFilterHolder.rectangle);
            // The delete click is rebuilt only when onDelete changed, i.e. its two bits read
            // 'changed' (4).
            boolean deleteChanged = (dirty & 14) == 4;
            Object deleteClick = composer.rememberedValue();
            if (deleteChanged || deleteClick == emptyMarker) {
               deleteClick = new ClickWrapper(onDelete, 2);
               composer.updateRememberedValue(deleteClick);
            }

            ElementModifier clickable = ClickableModifiers.clickableWithPressIndication(background, (NoArgFunction) deleteClick, composer, 0);
            LayoutPolicy iconPolicy = BoxMeasure.boxMeasurePolicy(Alignments.iconAlignment, false);
            int iconKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionScope iconLocalMap = composer.currentLocalMap();
            ElementModifier iconModifier = ModifierMaterializer.materialize(composer, clickable);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            RuntimeHelpers.set(composer, setMeasurePolicy, iconPolicy);
            RuntimeHelpers.set(composer, setLocalMap, iconLocalMap);
            Counter.updateCompositeKeyHash(iconKeyHash, composer, setKeyHash, composer, applyKeyHash);
            RuntimeHelpers.set(composer, setModifier, iconModifier);
            ComponentStyle.OUTLINED.IconGlyph(2131165417, 22.0F, colors.onAccent, null, composer, 24630, 8);
            composer.end(true);
         } else {
            composer.startReplaceGroup(1834993803);
         }

         composer.end(false);
         boolean offsetChanged = composer.changedInstance(offsetX);
         Object offsetFunction = composer.rememberedValue();
         if (offsetChanged || offsetFunction == emptyMarker) {
            offsetFunction = new ModifierFunction(offsetX, 0);
            composer.updateRememberedValue(offsetFunction);
         }

         ElementModifier offsetModifier = OffsetModifiers.offset(emptyModifier, (OneArgFunction) offsetFunction);
         ElementModifier settleModifier;
         // A settle click is only attached when onSettle is given; the empty replace group keeps
         // the group structure the same in both cases.
         if (onSettle != null) {
            composer.startReplaceGroup(1838781476);
            boolean settleChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(offsetX) | (dirty & 896) == 256;
            Object settleClick = composer.rememberedValue();
            if (settleChanged || settleClick == emptyMarker) {
               settleClick = new SettleTask(onSettle, visible, coroutineScope, offsetX, 0);
               composer.updateRememberedValue(settleClick);
            }

            settleModifier = ClickableModifiers.clickableWithPressIndication(emptyModifier, (NoArgFunction) settleClick, composer, 6);
            composer.end(false);
         } else {
            composer.startReplaceGroup(1839072659);
            composer.end(false);
            settleModifier = emptyModifier;
         }

         ElementModifier combined = offsetModifier.then(settleModifier);
         Float thresholdKey = threshold;
         // The pointer handler is recreated whenever the scope, offset state or either threshold
         // changes, so it never holds stale values.
         boolean dragChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(offsetX) | composer.changedValue(threshold) | composer.changedValue(dismissThreshold);
         Object dragHandler = composer.rememberedValue();
         if (dragChanged || dragHandler == emptyMarker) {
            dragHandler = new DragPointerHandler(threshold, dismissThreshold, visible, coroutineScope, offsetX);
            composer.updateRememberedValue(dragHandler);
         }

         Modifier pointer = null;
         // Keying pointerInput on the threshold restarts gesture handling when the density changes
         // it.
         ElementModifier pointerModifier = PointerModifiers.pointerInput(combined, thresholdKey, (PointerInputEventHandler) dragHandler);

         // Box wrapping the swipeable content.
         LayoutPolicy contentPolicy = BoxMeasure.boxMeasurePolicy(boxAlignment, false);
         int contentKeyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionScope contentLocalMap = composer.currentLocalMap();
         ElementModifier contentModifier = ModifierMaterializer.materialize(composer, pointerModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         RuntimeHelpers.set(composer, setMeasurePolicy, contentPolicy);
         RuntimeHelpers.set(composer, setLocalMap, contentLocalMap);
         Counter.updateCompositeKeyHash(contentKeyHash, composer, setKeyHash, composer, applyKeyHash);
         RuntimeHelpers.set(composer, setModifier, contentModifier);
         // Shifting right by 9 moves content's stability bits into the slot the lambda expects.
         content.invoke(composer, dirty >> 9 & 14);
         composer.end(true);
         // The two ends close the content box and the outer box in the reverse order they were
         // opened.
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdate endRestartGroup = composer.endRestartGroup();
      if (endRestartGroup != null) {
         // On recomposition the function reruns with the same arguments and the original $changed.
         endRestartGroup.restartBlock = new DeferredInvoker(onDelete, modifier, onSettle, content, $changed);
      }

   }

   /**
    * A negative target leaves the delete background visible; the offset animates to the target in
    * a coroutine launched on the given scope.
    */
   public static final void settleSwipe(CoroutineScopeHolder $this$settleSwipe, StateHolder visible, DragState offsetX, final float threshold) {
      visible.setValue((Boolean)(threshold < 0.0F));
      CoroutineLauncher.launch($this$settleSwipe, null, new SwipeSettleAction(offsetX, threshold, null), 3);
   }
}
