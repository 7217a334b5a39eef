/*
 * Builds one of two composable bodies for a sheet, chosen by the constructor used. The outer body
 * (branch 1) lays out a column styled with a remembered color modifier and a sheet callback, reads
 * three string resources, and wraps a nested branch‑0 block carrying those strings into a
 * composable lambda for Interaction.show. It then draws the footer lambda in the column scope. The
 * nested body (branch 0) emits a box that is clickable through a remembered ChatView callback. Its
 * remembered ContentListBuilder adds dismiss, expand or collapse accessibility actions, and its
 * content lambda is drawn inside the box.
 */
package app.ui4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import app.ui.ComposeLambdaSwitch;
import app.ui.ModifierFunction;
import coroutines.CoroutineScopeHolder;
import graphics.ColorFilterHolder;
import java.util.concurrent.atomic.AtomicInteger;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;
import layout.Arrangement;
import layout.BoxMeasure;
import layout.CardScope;
import layout.ColumnKt;
import layout.ColumnLayout;
import layout.ColumnParams;
import layout.FillSpec;
import layout.LayoutArrangements;
import layout.MeasurePolicy2;
import measure.MeasurePolicy;
import node.ColorTokens;
import node.ComposeKey;
import node.ComposeNodeFactories;
import node.ComposerSetter;
import resources.Strings;
import runtime.ComposerCompanion;
import runtime.ComposerUpdager;
import runtime.CompositionScope;
import runtime.EmptyMarker;
import scheme.ColorScheme;
import semantics.ActionBinding;
import semantics.ActionModifiers;
import ui.Alignment;
import ui.ClickableModifier;
import ui.Modifier;
import ui.ModifierFactory;

public final class ComposableBlock implements Function2 {
    // Selects which body invoke runs; set by the constructor used.
    public final int branch;
    public final SheetController sheetState;
    public final Function0 onDismiss;
    public final CoroutineScopeHolder typography;
    public final boolean showTitle;
    /**
     * body, colors and footer are typed Object because constructor 0 stores three Strings there
     * and constructor 1 stores a Function2, a ColorScheme and a ComposableLambda. Each branch of
     * invoke casts them to its own types, so a block built by one constructor cannot run the other
     * branch's casts.
     */
    public final Object body;
    public final Object colors;
    public final Object footer;
    /**
     * In branch 0 this is drawn as the box's child; in branch 1 it is not drawn directly but
     * handed to the nested branch‑0 block as that block's content.
     */
    public final ComposableLambda content;

    /**
     * Branch‑0 form: body, colors and footer are the labels later passed to ContentListBuilder as
     * its dismiss label, expand label and collapse label, in that order.
     */
    public ComposableBlock(SheetController sheetState, Function0 onDismiss, CoroutineScopeHolder typography, boolean showTitle, String body, String colors, String footer, ComposableLambda content) {
        this.branch = 0;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.typography = typography;
        this.showTitle = showTitle;
        this.body = body;
        this.colors = colors;
        this.footer = footer;
        this.content = content;
    }

    /**
     * Branch‑1 form: body yields the column's layout parameters, colors keys the remembered color
     * modifier, and footer is drawn in the column scope after the nested block.
     */
    public ComposableBlock(Function2 body, ColorScheme colors, SheetController sheetState, ComposableLambda content, ComposableLambda footer, Function0 onDismiss, CoroutineScopeHolder typography, boolean showTitle) {
        this.branch = 1;
        this.body = body;
        this.colors = colors;
        this.sheetState = sheetState;
        this.content = content;
        this.footer = footer;
        this.onDismiss = onDismiss;
        this.typography = typography;
        this.showTitle = showTitle;
    }

    /**
     * Runs the selected body against the Composer and always returns Unit; the second argument is
     * the integer change mask supplied by the caller.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        EmptyMarker marker = ComposerCompanion.Empty;
        Object fc = this.footer;
        Object cc = this.colors;
        Object bc = this.body;
        switch (this.branch) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // shouldExecute receives the low bit of the mask and whether its low two bits
                    // differ from 2; when it returns false, the group emitted last time is kept
                    // via skipCurrentGroup.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        SheetController sheetController = this.sheetState;
                        boolean c0 = composer.changed(sheetController);
                        Function0 onDismiss = this.onDismiss;
                        boolean c1 = c0 | composer.changed(onDismiss);
                        CoroutineScopeHolder coroutineScopeHolder = this.typography;
                        boolean c2 = c1 | composer.changedObject(coroutineScopeHolder);
                        // Remember pattern: the slot holds the click callback from the previous
                        // run, and a new ChatView is built only on first composition (slot is the
                        // Empty marker) or when sheetState, onDismiss or typography changed.
                        Object clickSlot = composer.nextSlot();
                        if (c2 || (clickSlot == marker)) {
                            clickSlot = new ChatView(sheetController, onDismiss, coroutineScopeHolder);
                            composer.updateValue(clickSlot);
                        }
                        Function0 fc0 = (Function0) clickSlot;
                        // The wrapper and modifier are rebuilt each run, but the callback inside
                        // them stays the same object while the three keys are unchanged.
                        ComposeLambdaSwitch sw = new ComposeLambdaSwitch(fc0, 14);
                        Modifier m = new ClickableModifier(sw);
                        // These keys are the seven values ContentListBuilder captures; the
                        // non-short-circuit | makes every changed call run each time, so the
                        // composer reads its slots in the same order on every composition.
                        boolean b2 = composer.changedBoolean(this.showTitle);
                        boolean c3 = b2 | composer.changed(sheetController);
                        boolean c4 = c3 | composer.changed((String) bc);
                        boolean c5 = c4 | composer.changed(onDismiss);
                        boolean c6 = c5 | composer.changed((String) cc);
                        boolean c7 = c6 | composer.changedObject(coroutineScopeHolder);
                        boolean c8 = c7 | composer.changed((String) fc);
                        Object actionsSlot = composer.nextSlot();
                        if (c8 || (actionsSlot == marker)) {
                            boolean showTitle = this.showTitle;
                            Function1 fc1 = new ContentListBuilder(showTitle, this.sheetState, (String) this.body, (String) this.colors, (String) this.footer, this.onDismiss, this.typography);
                            composer.updateValue(fc1);
                            actionsSlot = fc1;
                        }
                        Function1 semanticsBuilder = (Function1) actionsSlot;
                        AtomicInteger atomicInteger = ActionModifiers.counter;
                        // Attaches the remembered semantics builder, so the accessibility actions
                        // follow showTitle and the sheet's state.
                        m = m.then(new ActionBinding(semanticsBuilder, true));
                        // A box measure policy using the box alignment with false as its second
                        // argument; the same policy is set on the node below.
                        MeasurePolicy policy = BoxMeasure.measure(Alignment.boxAlignment, false);
                        int hash = Long.hashCode(composer.compoundKeyHash);
                        CompositionScope scope = composer.currentCompositionScope();
                        Modifier resolved = ModifierFactory.resolve(composer, m);
                        ColorTokens.INSTANCE.getClass();
                        ComposeKey creator = ComposeNodeFactories.nodeConstructor;
                        // Emits the layout node: a new node is created only while the composer is
                        // inserting, otherwise the existing node at this position is reused.
                        composer.beginNode();
                        if (composer.inserting) {
                            composer.createNode(creator);
                        } else {
                            composer.useNode();
                        }
                        ComposerUpdager.set(composer, ComposeNodeFactories.setMeasurePolicy, policy);
                        ComposerUpdager.set(composer, ComposeNodeFactories.setLocalScope, scope);
                        ComposerSetter setter = ComposeNodeFactories.setKeyHash;
                        // The compound key hash is stored in a slot and pushed to the node only on
                        // insertion or when it differs from the stored value, so an unchanged hash
                        // costs no node update.
                        if (composer.inserting || !Intrinsics.areEqual(composer.nextSlot(), hash)) {
                            composer.updateValue(hash);
                            composer.setInt(setter, hash);
                        }
                        ComposerUpdager.set(composer, ComposeNodeFactories.setModifier, resolved);
                        Integer zero = 0;
                        // The caller's content is composed inside the box node with a change mask
                        // of 0.
                        this.content.invoke(composer, zero);
                        // Closes the node group opened by beginNode; it must come after the
                        // content so the content's nodes become children of the box.
                        composer.endGroup(true);
                    } else {
                        composer.skipCurrentGroup();
                    }
                    return unit;
                }
            default:
                {
                    // Branch 1: same skip rule as branch 0, but every field is cast to its
                    // branch‑1 type.
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        FillSpec arrangement = Arrangement.fill;
                        Integer zero = 0;
                        // The body lambda is composed with mask 0 and must return ColumnParams,
                        // which are combined with the fill arrangement into the base modifier.
                        Modifier m = ColumnLayout.row(arrangement, (ColumnParams) ((Function2) bc).invoke(composer, zero));
                        ColorScheme colorScheme = (ColorScheme) cc;
                        // The color modifier is remembered and rebuilt only on first composition
                        // or when the color scheme object changes.
                        boolean c = composer.changedObject(colorScheme);
                        Object colorSlot = composer.nextSlot();
                        if (c || colorSlot == marker) {
                            colorSlot = new ModifierFunction(colorScheme, 1);
                            composer.updateValue(colorSlot);
                        }
                        Function1 colorModifier = (Function1) colorSlot;
                        m = ColorFilterHolder.chain(m, colorModifier);
                        // Unlike the color modifier, this sheet callback is built anew on every
                        // run and chained after it.
                        Function1 fc2 = new ImportCallback(this.sheetState, 0);
                        m = ColorFilterHolder.chain(m, fc2);
                        // Column policy with start arrangement and column alignment; the node is
                        // then emitted exactly as in branch 0.
                        MeasurePolicy2 policy = ColumnKt.measurePolicy(LayoutArrangements.start, Alignment.columnAlignment, composer, 0);
                        int hash = Long.hashCode(composer.compoundKeyHash);
                        CompositionScope scope = composer.currentCompositionScope();
                        Modifier resolved = ModifierFactory.resolve(composer, m);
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
                        CardScope columnScope = CardScope.Default;
                        ComposableLambda fc0 = (ComposableLambda) this.content;
                        // Wraps the label lookups and the nested block in their own group so their
                        // slots stay grouped together across recompositions.
                        composer.startGroup(1352934765);
                        // Resource strings are read each time this group runs, so a configuration
                        // change that alters them also reaches the nested block's labels.
                        String collapseLabel = Strings.stringResource(2131689535, composer);
                        String dismissLabel = Strings.stringResource(2131689536, composer);
                        String expandLabel = Strings.stringResource(2131689538, composer);
                        Function0 onDismiss = this.onDismiss;
                        CoroutineScopeHolder coroutineScopeHolder = this.typography;
                        boolean showTitle = this.showTitle;
                        // The argument order maps dismissLabel to body, expandLabel to colors and
                        // collapseLabel to footer, which ContentListBuilder later reads as its
                        // title, expand label and collapse label.
                        ComposableBlock cb = new ComposableBlock(this.sheetState, onDismiss, coroutineScopeHolder, showTitle, dismissLabel, expandLabel, collapseLabel, fc0);
                        // The nested block becomes a keyed composable lambda that Interaction.show
                        // composes; fc0, the branch‑1 content, becomes its content.
                        ComposableLambda c1 = ComposableLambdas.composableLambda(2000500644, cb, composer);
                        Interaction.show(c1, composer, 54);
                        composer.endGroup(false);
                        // The footer is invoked as a three-argument composable lambda receiving
                        // CardScope.Default, the composer and a mask of 6, after the nested block
                        // and its group have closed.
                        Integer six = 6;
                        ((ComposableLambda) fc).invoke(columnScope, composer, six);
                        // Closes the column node, so the nested block's output and the footer both
                        // sit inside it.
                        composer.endGroup(true);
                    } else {
                        composer.skipCurrentGroup();
                    }
                    return unit;
                }
        }
    }
}
