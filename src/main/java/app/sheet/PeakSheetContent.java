/*
 * Composes the body of a short message sheet: the stored text in the theme's subtitle color,
 * followed by a full-width row whose trailing button dismisses the dialog held in the shared
 * reference. The button's click action is remembered in the composer and rebuilt only when the
 * reference instance changes, so recompositions keep the same callback object. Kind 0 and every
 * other kind compose the same layout and differ only in the kind number passed to the dismiss
 * action, 0 versus 6. The row is emitted as a raw layout node, so the start, use and end node
 * calls must stay paired in order.
 */
package app.sheet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;

import material.Texts;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import java.util.Objects;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontFamily;
import app.ui.LayoutShims;
import kotlin.jvm.functions.Function2;

import java.util.concurrent.atomic.AtomicReference;

public final class PeakSheetContent implements Function3 {
    // Selects the dismiss action variant handed to the button
    public final int kind;
    /**
     * Shown as-is above the button row; no trimming or empty check is done.
     */
    public final String text;
    /**
     * Shared with the dialog owner; it is passed on to the dismiss action rather than read here.
     */
    public final AtomicReference dismissRef;

    public PeakSheetContent(String text, AtomicReference dismissRef, int kind) {
        this.kind = kind;
        this.text = text;
        this.dismissRef = dismissRef;
    }

    @Override
    public final Object invoke(Object obj, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // When the flags show no changed input and skipping is allowed, the whole body
                    // is skipped and the previous output kept through skipToGroupEnd.
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // Theme values come from composition locals, so changing the theme above
                        // this sheet recomposes it with the new color and font.
                        long subtitle = ((DhColors) composer.consume(NorrorenTheme.dhColorsLocal)).subtitle;
                        // Font size 15 and line height 20 are packed into text-unit longs, as the
                        // text call expects.
                        long fontSize = TextUnitKt.pack(4294967296L, 15.0F);
                        FontFamily font = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
                        long lineHeight = TextUnitKt.pack(4294967296L, 20.0F);
                        // The trailing integers are the composer's packed changed and default
                        // flags for the text call; changing which arguments are passed means
                        // updating them too.
                        Texts.text(text, null, subtitle, fontSize, null, font, 0L, null, lineHeight, 0, false, 0, 0, null, composer, 24576, 48, 259946);
                        // The row spans the full width and is padded by 16 through LayoutShims;
                        // only the second padding value is non-zero.
                        Modifier padding = LayoutShims.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0F, 16, 0.0F, 0.0F);
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        // Children are laid out from the start and centered vertically within the
                        // row.
                        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                        // Hash of the composer's position, stored on the node below so saved state
                        // can be matched back to it.
                        int currentCompositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
                        Modifier materialize = ComposedModifierKt.materializeModifier(composer, padding);
                        ComposeUiNode.Companion.getClass();
                        Function0 materializerOf = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        // On first composition a new node is created with the layout-node
                        // constructor; on later passes the existing node is reused.
                        if (composer.getInserting()) {
                            composer.createNode(materializerOf);
                        } else {
                            composer.useNode();
                        }
                        // Measure policy, locals, key hash and modifier are pushed onto the node
                        // on each pass.
                        composer.apply(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        composer.apply(currentCompositionLocalScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        // The hash is rewritten only on insertion or when it differs from the
                        // remembered one, which saves a node update on stable recompositions.
                        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), currentCompositeKeyHash)) { composer.updateRememberedValue(currentCompositeKeyHash); composer.apply(currentCompositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash()); }
                        // Only newly inserted nodes get the deactivated-node assertion.
                        if (composer.getInserting()) composer.apply(Unit.INSTANCE, (Function2<ComposeUiNode, Unit, Unit>) (node, unit) -> ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion().invoke(node));
                        composer.apply(materialize, ComposeUiNode.Companion.getSetModifier());
                        // The weight is the constant 1, so this positive-weight check passes.
                        if (!(1.0F > 0.0)) {
                            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        // A weight-1 spacer takes all leftover width, pushing the button to the
                        // row's end.
                        SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), composer, 0);
                        ComponentStyle componentStyle = ComponentStyle.FILLED;
                        AtomicReference atomicReference = dismissRef;
                        // changedInstance compares the reference by identity, so storing a new
                        // dialog in the same reference does not rebuild the action.
                        boolean refChanged = composer.changedInstance(atomicReference);
                        Object dismissAction = composer.rememberedValue();
                        // The composer's empty marker means nothing has been remembered at this
                        // slot yet, as on first composition.
                        if (refChanged || dismissAction == Composer.Companion.getEmpty()) {
                            dismissAction = new DismissDialogAction(atomicReference, 0);
                            composer.updateRememberedValue(dismissAction);
                        }
                        // The fixed label string is shown on a filled-style button that receives
                        // the remembered action.
                        componentStyle.hint("\u77e5\u9053\u4e86", null, (Function0) dismissAction, composer, 3078);
                        // Closes the node opened by startReusableNode; the text above is emitted
                        // before it, outside the row.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Same as case 0, except the dismiss action is built with kind 6, which
            // DismissDialogAction handles identically.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        long subtitle = ((DhColors) composer.consume(NorrorenTheme.dhColorsLocal)).subtitle;
                        long fontSize = TextUnitKt.pack(4294967296L, 15.0F);
                        FontFamily font = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
                        long lineHeight = TextUnitKt.pack(4294967296L, 20.0F);
                        Texts.text(text, null, subtitle, fontSize, null, font, 0L, null, lineHeight, 0, false, 0, 0, null, composer, 24576, 48, 259946);
                        Modifier padding = LayoutShims.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0F, 16, 0.0F, 0.0F);
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                        int currentCompositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
                        Modifier materialize = ComposedModifierKt.materializeModifier(composer, padding);
                        ComposeUiNode.Companion.getClass();
                        Function0 materializerOf = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(materializerOf);
                        } else {
                            composer.useNode();
                        }
                        composer.apply(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        composer.apply(currentCompositionLocalScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), currentCompositeKeyHash)) { composer.updateRememberedValue(currentCompositeKeyHash); composer.apply(currentCompositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash()); }
                        if (composer.getInserting()) composer.apply(Unit.INSTANCE, (Function2<ComposeUiNode, Unit, Unit>) (node, unit) -> ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion().invoke(node));
                        composer.apply(materialize, ComposeUiNode.Companion.getSetModifier());
                        if (!(1.0F > 0.0)) {
                            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), composer, 0);
                        ComponentStyle componentStyle = ComponentStyle.FILLED;
                        AtomicReference atomicReference = dismissRef;
                        boolean refChanged = composer.changedInstance(atomicReference);
                        Object dismissAction = composer.rememberedValue();
                        if (refChanged || dismissAction == Composer.Companion.getEmpty()) {
                            // Kind 6 here versus 0 above; either way the dialog in the shared
                            // reference is dismissed.
                            dismissAction = new DismissDialogAction(atomicReference, 6);
                            composer.updateRememberedValue(dismissAction);
                        }
                        componentStyle.hint("\u77e5\u9053\u4e86", null, (Function0) dismissAction, composer, 3078);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
