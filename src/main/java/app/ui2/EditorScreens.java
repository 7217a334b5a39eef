/*
 * Compose controls written as direct Composer calls. Each draw method opens a restart group and
 * skips its body when the dirty bits show no argument changed. Otherwise it rebuilds its modifiers
 * and emits a box node, then registers a restart action that holds the same arguments.
 * showComposeScreen wraps a DialogRouter in a ComposeView. drawOrientationScreen keeps remembered
 * slots for the orientation, the loaded bounds and four bound states, and feeds them to a
 * calibration prompt.
 */
package app.ui2;

import app.cyvora.ActivityAction;

import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

import androidx.compose.ui.platform.ComposeView;

import app.ui.AlignmentValues;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.ui.ComposeCalls;
import app.ui.ComposeValues;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import app.ui.LayoutShims;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import app.ui.NodeShims;
import androidx.compose.foundation.layout.OffsetKt;
import app.ui.RuntimeShims;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import app.core.ClickableKt;
import app.doll.SettingsReader;
import app.norroren.PointerDragAdapter;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.DispatchAction;
import app.ui.NorrorenTheme;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditorScreens {
    /**
     * drawDraggablePad uses this value as the size of the knob, not as padding.
     */
    public static final float defaultPadding = 28;

    /**
     * The draw methods are called on this shared instance, and the class has no instance fields.
     */
    public static final EditorScreens instance = new EditorScreens();

    /**
     * Reads the state's value as a Number and returns it as a float. A value that is not a Number
     * fails the cast, and a null value fails the call.
     */
    public static final float currentFloat(MutableState mutableState) {
        return ((Number) mutableState.getValue()).floatValue();
    }

    /**
     * Same steps as currentFloat. SliderDragHandler uses this one in parts 0 and 1, and
     * currentFloat in parts 2 and 3.
     */
    public static final float currentFloatAlt(MutableState mutableState) {
        return ((Number) mutableState.getValue()).floatValue();
    }

    // Returns a compose view that shows the screen for the given id.
    public static final ComposeView showComposeScreen(MainActivity act, String id) {
        ComponentStyle.installLifecycleOwner(act);
        // The router, with the activity, the id and part 9, becomes the content lambda of the
        // returned view.
        DialogRouter router = new DialogRouter(act, id, 9);
        return ComponentStyle.createComposeView(act, new ComposableLambdaImpl(-543019718, true, router));
    }

    // Round clickable button in the card colour with a thin outline and a centred icon.
    public final void drawCard(int iconRes, long j, Function0 function0, Composer composer, int i) {
        composer.startRestartGroup(-424123382);
        // Dirty bits: 32 or 16 mark j as changed or unchanged, and 256 or 128 do the same for
        // function0. The caller's i supplies the rest, including the iconRes bits and force bit 0.
        int dirty = i | (composer.changed(j) ? 32 : 16) | (composer.changedInstance(function0) ? 256 : 128);
        // 147 keeps bit 0 and the unchanged bits 2, 16 and 128. The body may be skipped only when
        // the result is 146, for example with i = 2, j unchanged and the same function0 instance.
        if (!composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            composer.skipToGroupEnd();
        } else {
            DhColors dhColors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            Modifier sizeModifier = LayoutShims.size(Modifier.Companion, 52);
            float radius = 999;
            Modifier backgroundModifier = CardOps.background(ClipKt.clip(sizeModifier, LayoutShims.roundedCorners(radius)), dhColors.card, ComposeValues.RectangleShape);
            Shape shape = LayoutShims.roundedCorners(radius);
            // (dirty >> 3) & 112 moves function0's 128/256 bits to 16/32, the slot of the callee's
            // second argument, so the click modifier learns whether the callback changed.
            Modifier clickModifier = ClickableKt.clickableWithPressIndication(CardOps.border(backgroundModifier, 1, dhColors.line, shape), function0, composer, (dirty >> 3) & 112);
            // Emits the box layout node directly.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.Center, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, clickModifier);
            Function0 nodeFactory = NodeShims.Constructor;
            composer.startReusableNode();
            // On first composition a new layout node is created from the factory. On recomposition
            // the node already at this position is reused, and the setters below bind the policy,
            // locals, key hash and modifier to it.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, measurePolicy);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, localMap);
            RuntimeShims.set(composer, hashCode, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, modifier);
            // (dirty << 3) & 0x380 moves j's 16/32 bits to 128/256, the slot of Icon's third
            // argument, where j is passed. Emitted before endNode, the icon becomes a child of
            // this box.
            ComponentStyle.OUTLINED.Icon(iconRes, 24.0F, j, null, composer, 0x6036 | (dirty << 3) & 0x380, 8);
            composer.endNode();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate == null) {
            return;
        }
        // The restart action gets the original i, not dirty, so the next run works out the changed
        // bits from scratch.
        scopeUpdate.updateScope(new ResourceStateAction(this, iconRes, j, function0, i, 1));
    }

    // Screen-range calibration for the current orientation. The four bounds are
    // loaded per id and orientation and kept as remembered states.
    public final void drawOrientationScreen(MainActivity activity, String str, Composer composer, int i) {
        composer.startRestartGroup(-1047381524);
        // activity uses 4/2 and str uses 32/16. Mask 19 keeps bit 0 and their unchanged bits, so a
        // result of 18 lets the body skip.
        int dirty = i | (composer.changedInstance(activity) ? 4 : 2) | (composer.changed(str) ? 32 : 16);
        if (!composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            composer.skipToGroupEnd();
        } else {
            DhColors dhColors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            // 2 is Configuration.ORIENTATION_LANDSCAPE, and every other value counts as portrait.
            boolean isLandscape = activity.getResources().getConfiguration().orientation == 2;
            boolean orientationChanged = composer.changed(isLandscape);
            // Each rememberedValue/updateRememberedValue pair takes the next remembered slot in
            // this group, so the remembered blocks below must keep their order and run on every
            // pass.
            Object rememberedMode = composer.rememberedValue();
            Object companion = ComposeValues.Empty;
            // The mode string is recomputed only when isLandscape flips or the slot is empty.
            if (orientationChanged || rememberedMode == companion) {
                rememberedMode = isLandscape ? "land" : "port";
                composer.updateRememberedValue(rememberedMode);
            }
            String orientationMode = (String) rememberedMode;
            // True only when str was found changed (32). An id reported unchanged leaves it false.
            boolean idChanged = (dirty & 112) == 32;
            boolean boundsChanged = idChanged | composer.changed(orientationMode);
            Object rememberedBounds = composer.rememberedValue();
            if (boundsChanged || rememberedBounds == companion) {
                // Bounds are reloaded when the id or the mode changes, for example on rotation
                // from port to land.
                rememberedBounds = SettingsReader.loadBounds(activity, str, orientationMode);
                composer.updateRememberedValue(rememberedBounds);
            }
            // bounds needs at least four entries, because indices 0 to 3 are read below.
            float[] bounds = (float[]) rememberedBounds;
            boolean firstChanged = idChanged | composer.changed(orientationMode);
            Object firstBound = composer.rememberedValue();
            if (firstChanged || firstBound == companion) {
                // Each bound state is rebuilt under the same condition as the array, so a rotation
                // or an id change replaces edited values with the freshly loaded ones.
                firstBound = RuntimeShims.mutableStateOf(bounds[0]);
                composer.updateRememberedValue(firstBound);
            }
            MutableState mutableState = (MutableState) firstBound;
            boolean secondChanged = idChanged | composer.changed(orientationMode);
            Object secondBound = composer.rememberedValue();
            if (secondChanged || secondBound == companion) {
                secondBound = RuntimeShims.mutableStateOf(bounds[1]);
                composer.updateRememberedValue(secondBound);
            }
            MutableState mutableState2 = (MutableState) secondBound;
            boolean thirdChanged = idChanged | composer.changed(orientationMode);
            Object thirdBound = composer.rememberedValue();
            if (thirdChanged || thirdBound == companion) {
                thirdBound = RuntimeShims.mutableStateOf(bounds[2]);
                composer.updateRememberedValue(thirdBound);
            }
            MutableState mutableState3 = (MutableState) thirdBound;
            boolean fourthChanged = composer.changed(orientationMode) | idChanged;
            Object fourthBound = composer.rememberedValue();
            if (fourthChanged || fourthBound == companion) {
                fourthBound = RuntimeShims.mutableStateOf(bounds[3]);
                composer.updateRememberedValue(fourthBound);
            }
            MutableState mutableState4 = (MutableState) fourthBound;
            ComponentStyle componentStyle = ComponentStyle.OUTLINED;
            String orientationLabel = isLandscape ? "横屏" : "竖屏";
            boolean activityChanged = composer.changedInstance(activity);
            Object onClick = composer.rememberedValue();
            if (activityChanged || onClick == companion) {
                // The click action, ActivityAction with part 15, is rebuilt only when a different
                // activity instance arrives.
                onClick = new ActivityAction(activity, 15);
                composer.updateRememberedValue(onClick);
            }
            // The bound states are passed in the order first, second, fourth, third, together with
            // the colours, activity, id and mode.
            CalibrationContent calibrationContent = new CalibrationContent(dhColors, mutableState, mutableState2, mutableState4, mutableState3, activity, str, orientationMode);
            componentStyle.AlertPrompt("屏幕范围", orientationLabel, (Function0) onClick, false, null, 0, ComposeCalls.rememberComposableLambda(-12753447, calibrationContent, composer), composer, 113249286, 112);
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate == null) {
            return;
        }
        scopeUpdate.updateScope(new DispatchAction(this, activity, str, i, 9));
    }

    // Round drag knob, offset by (f, offsetY) and outlined in the given color; drags
    // are passed to the callback.
    public final void drawDraggablePad(float f, float offsetY, long j, Function2 function2, Composer composer, int i) {
        composer.startRestartGroup(1639855912);
        // f, offsetY, j and function2 use the changed/unchanged bits 4/2, 32/16, 256/128 and
        // 2048/1024.
        int dirty = i | (composer.changed(f) ? 4 : 2) | (composer.changed(offsetY) ? 32 : 16) | (composer.changed(j) ? 256 : 128) | (composer.changedInstance(function2) ? 2048 : 1024);
        // 9363 keeps bit 0 and one unchanged bit per slot. The body is skipped only when all of
        // these are set and bit 0 is clear, which gives 9362.
        if (!composer.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            composer.skipToGroupEnd();
        } else {
            DhColors dhColors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            Modifier.Companion baseModifier = Modifier.Companion;
            // The offset converter is rebuilt only when f or offsetY changed.
            boolean offsetChanged = (dirty & 14) == 4 | (dirty & 112) == 32;
            Object offset = composer.rememberedValue();
            Object companion = ComposeValues.Empty;
            if (offsetChanged || offset == companion) {
                offset = new OffsetConverter(f, offsetY);
                composer.updateRememberedValue(offset);
            }
            Modifier sizeModifier = LayoutShims.size(OffsetKt.offset(baseModifier, (Function1) offset), defaultPadding);
            float radius = 999;
            Modifier clipModifier = ClipKt.clip(sizeModifier, LayoutShims.roundedCorners(radius));
            long card = dhColors.card;
            Shape rectangle = ComposeValues.RectangleShape;
            Modifier borderModifier = CardOps.border(CardOps.background(clipModifier, card, rectangle), 2, j, LayoutShims.roundedCorners(radius));
            // True only when function2 was found changed (2048), which rebuilds the remembered
            // adapter.
            boolean callbackChanged = (dirty & 7168) == 2048;
            Object handler = composer.rememberedValue();
            if (callbackChanged || handler == companion) {
                handler = new PointerDragAdapter(function2, 1);
                composer.updateRememberedValue(handler);
            }
            // The gesture block is keyed on the constant Unit, and its handler is the adapter
            // wrapping function2 with part 1.
            Modifier pointerModifier = SuspendingPointerInputFilterKt.pointerInput(borderModifier, Unit.INSTANCE, (PointerInputEventHandler) handler);
            // Emits the box layout node directly.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.Center, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, pointerModifier);
            Function0 nodeFactory = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, measurePolicy);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, localMap);
            RuntimeShims.set(composer, hashCode, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, modifier);
            // The child is an 8-unit dot filled with colour j, centred by the box's Center measure
            // policy.
            BoxKt.Box(CardOps.background(ClipKt.clip(LayoutShims.size(baseModifier, 8), LayoutShims.roundedCorners(radius)), j, rectangle), composer, 0);
            composer.endNode();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate == null) {
            return;
        }
        scopeUpdate.updateScope(new ContentWrapper(this, f, offsetY, j, function2, i));
    }
}
