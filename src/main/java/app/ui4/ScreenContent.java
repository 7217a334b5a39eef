/*
 * Composes a weighted box that hosts a screen's header and main layout. The box modifier uses a
 * semantics lambda that is remembered once. Inside the box, HeaderContent.draw gets the page
 * state, whether the sheet is heading to a non-hidden value, and the scaffold's open flag.
 * HeaderContent.layout then gets every stored styling, state and slot value.
 */
package app.ui4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import coroutines.CoroutineScopeHolder;
import dimension.Dimension;
import graphics.ColorFilter;
import lambdas.ComposableLambda;
import layout.Arrangement;
import layout.BoxMeasure;
import layout.ColumnLayout;
import measure.MeasurePolicy;
import node.ColorTokens;
import node.ComposeKey;
import node.ComposeNodeFactories;
import node.ComposerSetter;
import runtime.ComposerCompanion;
import runtime.ComposerUpdager;
import runtime.CompositionScope;
import scheme.ColorScheme;
import semantics.ActionModifiers;
import app.ui3.SettingsActions;
import ui.Alignment;
import ui.FillModifiers;
import ui.Modifier;
import ui.ModifierFactory;

/**
 * Holds its inputs as final fields and reads them each time it is composed; no state of its own is
 * kept between calls.
 */
public final class ScreenContent implements Function2 {
    public final long durationMillis;
    public final Function0 pageState;
    public final SheetController sheetState;
    public final ScaffoldState scaffoldState;
    public final ColorScheme colors;
    public final CoroutineScopeHolder typography;
    public final Function1 onAction;
    public final FillModifiers shapes;
    public final float elevation;
    public final boolean enabled;
    public final ColorFilter insets;
    public final long startOffset;
    public final long endOffset;
    public final float alpha;
    public final ComposableLambda header;
    public final FooterContent footer;
    public final ComposableLambda body;

    public ScreenContent(long durationMillis, Function0 pageState, SheetController sheetState, ScaffoldState scaffoldState, ColorScheme colors, CoroutineScopeHolder typography, Function1 onAction, FillModifiers shapes, float elevation, boolean enabled, ColorFilter insets, long startOffset, long endOffset, float alpha, ComposableLambda header, FooterContent footer, ComposableLambda body) {
        this.durationMillis = durationMillis;
        this.pageState = pageState;
        this.sheetState = sheetState;
        this.scaffoldState = scaffoldState;
        this.colors = colors;
        this.typography = typography;
        this.onAction = onAction;
        this.shapes = shapes;
        this.elevation = elevation;
        this.enabled = enabled;
        this.insets = insets;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.alpha = alpha;
        this.header = header;
        this.footer = footer;
        this.body = body;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips recomposition by the same mask test as the other composable bodies: the low bit,
        // and whether the low two bits differ from 2.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The column modifier takes weight 1.0f, so within its parent this box shares leftover
            // space with other weighted siblings.
            Modifier m_raw = ColumnLayout.column(Arrangement.weight(1.0f), new Dimension(11));
            // Remembered with no keys: the SettingsActions instance is created once, on first
            // composition, and reused afterwards.
            Object remembered = composer.nextSlot();
            if (remembered == ComposerCompanion.Empty) {
                remembered = new SettingsActions(20);
                composer.updateValue(remembered);
            }
            // The remembered lambda is attached to the weighted modifier as its action/semantics
            // wrapper before the modifier is resolved against the composer.
            Modifier wrapper = ActionModifiers.wrap(m_raw, (Function1) remembered);
            // The box node is emitted with the usual pattern: policy, local scope, key hash
            // written only on insert or change, then the resolved modifier.
            MeasurePolicy policy = BoxMeasure.measure(Alignment.boxAlignment, false);
            int hash = Long.hashCode(composer.compoundKeyHash);
            CompositionScope scope = composer.currentCompositionScope();
            Modifier resolved = ModifierFactory.resolve(composer, wrapper);
            ColorTokens.INSTANCE.getClass();
            ComposeKey creator = ComposeNodeFactories.nodeConstructor;
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(creator);
            } else {
                composer.useNode();
            }
            ComposerUpdager.set(composer, ComposeNodeFactories.setMeasurePolicy, policy);
            ComposerUpdager.set(composer, ComposeNodeFactories.setLocalScope, scope);
            ComposerSetter setter = ComposeNodeFactories.setKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.nextSlot(), hash)) {
                composer.updateValue(hash);
                composer.setInt(setter, hash);
            }
            ComposerUpdager.set(composer, ComposeNodeFactories.setModifier, resolved);
            SheetController sheetController = this.sheetState;
            // Uses the sheet's target value, so sheetVisible is already true while the sheet is
            // moving from Hidden toward a shown value, and already false while it is moving toward
            // Hidden.
            Object targetValue = sheetController.sheetState.targetValue.getValue();
            boolean sheetVisible = (((SheetValue) targetValue) != SheetValue.Hidden);
            // The scaffold's open flag is read from the stored ScaffoldState on each run.
            boolean visible = this.scaffoldState.isOpen;
            // The header part is drawn first inside the box and gets only the duration, the page
            // state and the two visibility flags.
            HeaderContent.draw(this.durationMillis, this.pageState, sheetVisible, visible, composer, 0);
            Function0 pageState = this.pageState;
            Function1 onAction = this.onAction;
            ColorFilter colorFilter = this.insets;
            SheetController sheetState = this.sheetState;
            float elevation = this.elevation;
            boolean enabled = this.enabled;
            long startOffset = this.startOffset;
            long endOffset = this.endOffset;
            float alpha = this.alpha;
            ComposableLambda header = this.header;
            FooterContent footerContent = this.footer;
            ComposableLambda body = this.body;
            // All remaining fields go unchanged to HeaderContent.layout, with 70 as the final
            // integer argument, so the layout is composed after the header within the same box.
            HeaderContent.layout(this.colors, this.typography, pageState, onAction, this.shapes, sheetState, elevation, enabled, colorFilter, startOffset, endOffset, alpha, header, footerContent, body, composer, 70);
            // Closes the box node; the header and layout output above become its children.
            composer.endGroup(true);
        } else {
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
