/*
 * Composes a full-width rounded card row coloured by the DhColors in item. invoke is the content
 * lambda: if the composer reports no change it skips; otherwise it emits a row layout node
 * containing a weighted column node, creating both on first insertion and reusing them on later
 * passes. The flags selected, enabled and expanded control clickability, opacity, padding and
 * whether the description appears. Each conditional branch is wrapped in a replace group with its
 * own key, so the slot table stays aligned when a flag or an optional value flips.
 */
package app.ui;

import app.core.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import app.norroren.TextMeasures;
import app.ui2.CardOps;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ItemCard implements Function2 {
    public final Modifier modifier;
    /**
     * Provides the soft background colour, the title colour, and the subtitle colour used by both
     * the description and the subtitle.
     */
    public final DhColors item;
    /**
     * When true, the card gets a press-indicating click that calls onSelect, which must then be
     * non-null or checkNotNull throws.
     */
    public final boolean selected;
    public final Function0 onSelect;
    /**
     * Affects only opacity: false draws the card at 0.35 alpha. Whether a click is attached
     * depends on selected alone.
     */
    public final boolean enabled;
    /**
     * When true, the description is shown and must be non-null, and the vertical padding drops
     * from 12 to 10.
     */
    public final boolean expanded;
    /**
     * A null value leaves out both the badge dot and the spacer after it.
     */
    public final Integer badge;
    /**
     * Drawn at the right end of the row only when non-null and non-empty.
     */
    public final String subtitle;
    public final String title;
    public final String description;

    /**
     * Arguments map by position, not by name: expanded goes to selected, selected to onSelect,
     * title to enabled, subtitle to expanded, body to subtitle, recommendedState to title and txt
     * to description.
     */
    public ItemCard(Modifier modifier, DhColors device, boolean expanded, Function0 selected, boolean title, boolean subtitle, Integer badge, String body, String recommendedState, String txt) {
        this.modifier = modifier;
        this.item = device;
        this.selected = expanded;
        this.onSelect = selected;
        this.enabled = title;
        this.expanded = subtitle;
        this.badge = badge;
        this.subtitle = body;
        this.title = recommendedState;
        this.description = txt;
    }

    // Row: optional badge, then a weighted column with title and (when expanded) description, then the subtitle.
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer)$composer;
        int changed = (Integer)$changed;
        // The first test passes unless the low two bits equal 2, and bit 0 forces a run. Example:
        // changed 2 gives false with no force bit, so the composer may skip; changed 3 gives true
        // and the row is composed.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            Modifier padded = LayoutShims.padding(modifier.then(fillWidth), 0.0F, 8, 0.0F, 0.0F);
            float gap = 10;
            // gap (10) is reused as the corner radius, the badge spacer width and the expanded
            // vertical padding.
            Modifier clipped = ClipKt.clip(padded, LayoutShims.roundedCorners(gap));
            DhColors col = item;
            // Clipping comes before the background, so the rectangle-shaped fill is cut to the
            // rounded corners.
            Modifier background = CardOps.background(clipped, col.soft, RectangleShapeKt.getRectangleShape());
            Modifier.Companion empty = Modifier.Companion;
            Modifier click;
            if (selected) {
                composer.startReplaceGroup(1947093699);
                Function0 onClick = onSelect;
                Intrinsics.checkNotNull(onClick);
                click = ClickableKt.clickableWithPressIndication(empty, onClick, composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1947094519);
                composer.endReplaceGroup();
                click = empty;
            }
            // The order is background, then click, then alpha, so the fade covers the whole card
            // including the click area.
            Modifier faded = background.then(click).then(this.enabled ? empty : AlphaKt.alpha(empty, 0.35F));
            float pad = 12;
            boolean expanded = this.expanded;
            // The second padding value is 10 when expanded and 12 otherwise. heightIn gives a 48
            // minimum, and NaN as the maximum leaves the height unbounded above.
            Modifier rowModifier = TextMeasures.heightIn(LayoutShims.padding(faded, pad, expanded ? gap : pad), 48, Float.NaN);
            Alignment.Vertical rowVertical = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowVertical, composer, 48);
            // The key hash and the current locals are read before startNode, so they describe this
            // call site rather than the new node.
            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            // One factory is shared by the row and column nodes further down.
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            // A new node is created only while inserting; on recomposition the existing node at
            // this slot is reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            composer.apply(rowPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            composer.apply(rowLocals, setLocals);
            Integer hash = rowHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The hash is remembered, and it is written to the node only on insertion or when it
            // differs from the remembered value, which avoids redundant node updates.
            if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), hash)) { composer.updateRememberedValue(hash); composer.apply(hash, setKeyHash); }
            Function1<ComposeUiNode, Unit> onDeactivated = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            if (composer.getInserting()) composer.apply(Unit.INSTANCE, (Function2<ComposeUiNode, Unit, Unit>) (node, unit) -> onDeactivated.invoke(node));
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            // The modifier is applied last, after the measure policy, the locals and the key hash.
            composer.apply(rowMaterialized, setModifier);
            Integer badge = this.badge;
            // With a badge, the dot is followed by a spacer 10 wide, which separates it from the
            // column.
            if (badge != null) {
                composer.startReplaceGroup(1126657902);
                ComponentStyle.INSTANCE.dot(badge, 0L, composer, 384);
                SpacerKt.Spacer(LayoutShims.width(empty, gap), composer, 0);
            } else {
                composer.startReplaceGroup(1086986551);
            }
            composer.endReplaceGroup();
            // The weight must be positive. 1.0 passes, and with fill set to true the column takes
            // all the width left between the badge and the subtitle.
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            // The column's only modifier is the weight element, so it has no padding or background
            // of its own.
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, weight);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            composer.apply(columnPolicy, setMeasurePolicy);
            composer.apply(columnLocals, setLocals);
            if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), columnHash)) { composer.updateRememberedValue(columnHash); composer.apply(columnHash, setKeyHash); } if (composer.getInserting()) composer.apply(Unit.INSTANCE, (Function2<ComposeUiNode, Unit, Unit>) (node, unit) -> onDeactivated.invoke(node));
            composer.apply(columnMaterialized, setModifier);
            // Packs 15 as an sp TextUnit, equivalent to 15.sp.
            long titleSize = TextUnitKt.pack(4294967296L, 15.0F);
            CompositionLocal fontKey = NorrorenTheme.typographyLocal;
            // Title and description read their font from typographyLocal, whereas the subtitle
            // below reads fontLocal.
            FontFamily titleFont = (FontFamily)composer.consume(fontKey);
            material.Texts.text(title, null, col.title, titleSize, null, titleFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
            // The expanded branch draws the description at 12 sp, 2 below the title, in the
            // subtitle colour.
            if (expanded) {
                composer.startReplaceGroup(-1940743500);
                String description = this.description;
                Intrinsics.checkNotNull(description);
                Modifier descriptionModifier = LayoutShims.padding(empty, 0.0F, 2, 0.0F, 0.0F);
                long descriptionSize = TextUnitKt.pack(4294967296L, 12.0F);
                FontFamily descriptionFont = (FontFamily)composer.consume(fontKey);
                material.Texts.text(description, descriptionModifier, col.subtitle, descriptionSize, null, descriptionFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 261992);
            } else {
                composer.startReplaceGroup(-1981046259);
            }
            composer.endReplaceGroup();
            // Closes the weighted column node; the endNode() below closes the row node.
            composer.endNode();
            // The subtitle is emitted after the column has closed, so it sits in the row to the
            // right of the weighted column.
            String subtitle = this.subtitle;
            if (subtitle != null && subtitle.length() != 0) {
                composer.startReplaceGroup(1127656226);
                long subtitleSize = TextUnitKt.pack(4294967296L, 15.0F);
                FontFamily subtitleFont = (FontFamily)composer.consume(NorrorenTheme.fontLocal);
                FontWeight subtitleWeight = FontWeight.Companion.getBold();
                material.Texts.text(subtitle, null, col.subtitle, subtitleSize, subtitleWeight, subtitleFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261930);
            } else {
                composer.startReplaceGroup(1086986551);
            }
            composer.endReplaceGroup();
            // Closes the row node opened at the start; the badge, the column and the subtitle are
            // its children.
            composer.endNode();
        } else {
            // Skipping leaves the previously composed row in place unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
