/*
 * Composes a card row with two parts: a weighted column holding the title and two captions, then a
 * 36-size box with an icon on the right. When compact is false the box is clickable and calls
 * onClick, and when compact is true it shows a different icon with no click handling. Every layout
 * node is built by hand in the same order: measure policy, start node, create or reuse, then set
 * policy, locals, key hash and modifier. The nodes close with endNode in reverse order of opening.
 */
package app.cyvora;

import app.core.ClickableKt;

import androidx.compose.ui.unit.TextUnitKt;

import app.ui.ComponentStyle;

import app.ui.DhColors;

import app.ui.NorrorenTheme;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import app.ui.LayoutShims;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import material.Texts;

/**
 * Card content lambda taking the ColumnScope receiver, the Composer and change flags, and
 * returning Unit.
 */
public final class TextStreamCard implements Function3 {
    /**
     * Picks the trailing icon branch; only the non-compact branch attaches onClick.
     */
    public final boolean compact;
    public final Function0 onClick;
    /**
     * Colour set for the title, captions and icons.
     */
    public final DhColors resources;
    public final String title;

    public TextStreamCard(boolean z, Function0 function0, DhColors dhColors, String str) {
        this.compact = z;
        this.onClick = function0;
        this.resources = dhColors;
        this.title = str;
    }

    @Override
    public final Object invoke(Object obj, Object composerArg, Object changedArg) {
        ColumnScope Card = (ColumnScope) obj;
        Composer composer = (Composer) composerArg;
        int iIntValue = ((Integer) changedArg).intValue();
        Intrinsics.checkNotNullParameter(Card, "$this$Card");
        if (composer.shouldExecute((iIntValue & 0x11) != 16, iIntValue & 1)) {
            // The bare Modifier companion, used as the base for the padding, width and size
            // modifiers below.
            Modifier.Companion fillModifiers = Modifier.Companion;
            // The outer row spans the card's full width.
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, centerVertically, composer, 48);
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionScopeL = composer.getCurrentCompositionLocalMap();
            Modifier modifierC = ComposedModifierKt.materializeModifier(composer, fillMaxWidth);
            ComposeUiNode.Companion.getClass();
            // The same node constructor serves every node created in this method.
            Function0 composeKey = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeKey);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // composer.apply records a change to the current node: here, setting its measure
            // policy and then its composition locals.
            composer.apply(rowPolicy, setMeasurePolicy);
            Function2 setCompositionScope = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            composer.apply(compositionScopeL, setCompositionScope);
            Integer hashKey = iHashCode;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written on insert, or when it differs from the remembered value;
            // otherwise the apply call is skipped.
            if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), hashKey)) { composer.updateRememberedValue(hashKey); composer.apply(hashKey, setHash); }
            // Adapts the deactivated-node assertion to the Function2 shape that apply expects; it
            // runs only when the node is inserted.
            Function2 initializer = (Function2<ComposeUiNode, Unit, Unit>) (node, unit) -> ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion().invoke(node);
            if (composer.getInserting()) composer.apply(Unit.INSTANCE, initializer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            composer.apply(modifierC, setModifier);
            // The weight passed below is 1.0, which is greater than zero, so this check passes.
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // A weight of 1 with fill set lets the column take the width left over after the icon
            // box.
            Modifier weight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            // The column stacks its children from the top, aligned to the start.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int iHashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionScopeL2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierC2 = ComposedModifierKt.materializeModifier(composer, weight);
            // This node opens inside the outer row, so the column becomes the row's first child.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeKey);
            } else {
                composer.useNode();
            }
            composer.apply(columnPolicy, setMeasurePolicy);
            composer.apply(compositionScopeL2, setCompositionScope);
            if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), iHashCode2)) { composer.updateRememberedValue(iHashCode2); composer.apply(iHashCode2, setHash); } if (composer.getInserting()) composer.apply(Unit.INSTANCE, initializer);
            composer.apply(modifierC2, setModifier);
            DhColors dhColors = this.resources;
            long j = dhColors.title;
            // The title uses a 15.sp font size and the title colour.
            long titleSize = TextUnitKt.pack(4294967296L, 15.0F);
            FontFamily typography = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
            Texts.text(title, null, j, titleSize, null, typography, 0L, null, 0L, 2, false, 1, 0, null, composer, 24576,
                    24960, 241514);
            // Pads the chip row away from the title above it.
            Modifier modifierQ = LayoutShims.padding(fillModifiers, 0.0F, 5, 0.0F, 0.0F);
            MeasurePolicy chipRowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, centerVertically, composer, 54);
            int iHashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionScopeL3 = composer.getCurrentCompositionLocalMap();
            // The chip row is nested inside the column, below the title.
            Modifier modifierC3 = ComposedModifierKt.materializeModifier(composer, modifierQ);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeKey);
            } else {
                composer.useNode();
            }
            composer.apply(chipRowPolicy, setMeasurePolicy);
            composer.apply(compositionScopeL3, setCompositionScope);
            if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), iHashCode3)) { composer.updateRememberedValue(iHashCode3); composer.apply(iHashCode3, setHash); } if (composer.getInserting()) composer.apply(Unit.INSTANCE, initializer);
            composer.apply(modifierC3, setModifier);
            ComponentStyle filled = ComponentStyle.FILLED;
            long chatChipBg = dhColors.chatChipBg;
            // The first caption uses the chip foreground on the chip background colour.
            filled.Caption("文本 > 文本", dhColors.chatChipFg, chatChipBg, null, composer, 24582);
            SpacerKt.Spacer(LayoutShims.width(fillModifiers, 6), composer, 0);
            long soft = dhColors.soft;
            // The second caption uses the subtitle colour on the soft background.
            filled.Caption("流式", dhColors.subtitle, soft, null, composer, 24582);
            // The first endNode closes the chip row and the second closes the column, leaving the
            // outer row open for the icon box.
            composer.endNode();
            composer.endNode();
            ComponentStyle outlined = ComponentStyle.OUTLINED;
            Alignment center = Alignment.Companion.getCenter();
            // In compact mode the trailing icon is static; otherwise it is clickable.
            if (compact) {
                // Each branch has its own replace-group key, so switching compact swaps the icon
                // box contents instead of reusing them.
                composer.startReplaceGroup(801991340);
                Modifier iconModifier = LayoutShims.size(fillModifiers, 36);
                // A centred box policy without propagated minimum constraints.
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                int iHashCode4 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap compositionScopeL4 = composer.getCurrentCompositionLocalMap();
                Modifier modifierC4 = ComposedModifierKt.materializeModifier(composer, iconModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(composeKey);
                } else {
                    composer.useNode();
                }
                composer.apply(boxPolicy, setMeasurePolicy);
                composer.apply(compositionScopeL4, setCompositionScope);
                if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), iHashCode4)) { composer.updateRememberedValue(iHashCode4); composer.apply(iHashCode4, setHash); } if (composer.getInserting()) composer.apply(Unit.INSTANCE, initializer);
                composer.apply(modifierC4, setModifier);
                // The compact icon is drawn in the hint colour.
                outlined.IconGlyph(2131165315, 20.0F, dhColors.hintFg, null, composer, 24630, 8);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(802303169);
                // The click modifier wraps the same size-36 box, so the whole box responds to taps
                // and shows a press indication.
                Modifier iconModifier = ClickableKt.clickableWithPressIndication(LayoutShims.size(fillModifiers, 36), onClick, composer, 6);
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                int iHashCode4 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap compositionScopeL4 = composer.getCurrentCompositionLocalMap();
                Modifier modifierC4 = ComposedModifierKt.materializeModifier(composer, iconModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(composeKey);
                } else {
                    composer.useNode();
                }
                composer.apply(boxPolicy, setMeasurePolicy);
                composer.apply(compositionScopeL4, setCompositionScope);
                if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), iHashCode4)) { composer.updateRememberedValue(iHashCode4); composer.apply(iHashCode4, setHash); } if (composer.getInserting()) composer.apply(Unit.INSTANCE, initializer);
                composer.apply(modifierC4, setModifier);
                // The clickable icon uses the accent colour and a different resource id from the
                // compact icon.
                outlined.IconGlyph(2131165388, 20.0F, dhColors.accent, null, composer, 24630, 8);
                composer.endNode();
                composer.endReplaceGroup();
            }
            // Closes the outer row opened at the start of the method.
            composer.endNode();
        } else {
            // When skipped, the composer keeps the previously emitted row.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
