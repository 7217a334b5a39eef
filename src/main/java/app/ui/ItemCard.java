package app.ui;

import app.core.ClickableKt;
import app.core.ColorAlpha;

/**
 * Selectable card row with an optional badge, a title, an optional description and an optional
 * subtitle.
 */
public final class ItemCard implements functions.Function2 {
    public final ui.Modifier modifier;
    public final DhColors item;
    public final boolean selected;
    public final functions.Function0 onSelect;
    public final boolean enabled;
    public final boolean expanded;
    public final Integer badge;
    public final String subtitle;
    public final String title;
    public final String description;

    public ItemCard(ui.Modifier modifier, DhColors device, boolean expanded, functions.Function0 selected, boolean title, boolean subtitle, Integer badge, String body, String recommendedState, String txt) {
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
        runtime.Composer composer = (runtime.Composer)$composer;
        int changed = (Integer)$changed;
        // Skips when bit 0 is clear and the low two bits equal 2, meaning no inputs changed.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            layout.FillElement fillWidth = layout.Sizes.fillMaxWidth;
            ui.Modifier padded = layout.Layouts.paddingDefault(modifier.then(fillWidth), 0.0F, 8, 0.0F, 0.0F, 13);
            float gap = 10;
            ui.Modifier clipped = draw.DrawModifiers.clip(padded, shape.RoundedCorners.rounded(gap));
            DhColors col = item;
            ui.Modifier background = foundation.Backgrounds.background(clipped, col.soft, graphics.Shapes.rectangle);
            ui.ModifierCompanion empty = ui.ModifierCompanion.INSTANCE;
            ui.Modifier click;
            // Each branch opens its own replace group with a distinct key, so toggling selected
            // keeps group structure stable. onSelect is only required to be non-null when
            // selected.
            if (selected) {
                composer.startReplaceGroup(1947093699);
                functions.Function0 onClick = onSelect;
                jvm.Intrinsics.checkNotNull(onClick);
                click = ClickableKt.clickable(empty, onClick, composer, 6);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1947094519);
                composer.endGroup(false);
                click = empty;
            }
            // A disabled card is drawn at 35% opacity but stays clickable if selected.
            ui.Modifier faded = background.then(click).then(this.enabled ? empty : draw.DrawModifiers.alpha(empty, 0.35F));
            float pad = 12;
            boolean expanded = this.expanded;
            // Expanded cards use 10 vertical padding instead of 12, to make room for the
            // description. The row is at least 48 tall either way.
            ui.Modifier rowModifier = layout.Sizes.minHeight(layout.Layouts.padding(faded, pad, expanded ? gap : pad), 48);
            ui.VerticalAlignment rowVertical = ui.Alignments.rowVertical;
            layout.RowMeasurePolicy rowPolicy = layout.Rows.measurePolicy(layout.Arrangements.rowArrangement, rowVertical, composer, 48);
            int rowHash = Long.hashCode(composer.compositeKeyHash);
            runtime.CompositionScope rowLocals = composer.currentCompositionScope();
            ui.Modifier rowMaterialized = ui.Materializer.materialize(composer, rowModifier);
            node.ComposeUiNode.Companion.getClass();
            node.NodeFactory factory = node.NodeCompanion.constructor;
            // A new node is created only while inserting; on recomposition the existing one is
            // reused. Updater order then follows the standard layout node setup.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            node.NodeUpdater setMeasurePolicy = node.NodeCompanion.setMeasurePolicy;
            runtime.ComposerUpdater.set(composer, setMeasurePolicy, rowPolicy);
            node.NodeUpdater setLocals = node.NodeCompanion.setCompositionLocals;
            runtime.ComposerUpdater.set(composer, setLocals, rowLocals);
            Integer hash = rowHash;
            node.NodeUpdater setKeyHash = node.NodeCompanion.setCompositeKeyHash;
            runtime.ComposerUpdater.setCompositeKeyHash(composer, hash, setKeyHash);
            node.NodeAction onDeactivated = node.NodeCompanion.applyOnDeactivated;
            runtime.ComposerUpdater.applyAction(composer, onDeactivated);
            node.NodeUpdater setModifier = node.NodeCompanion.setModifier;
            runtime.ComposerUpdater.set(composer, setModifier, rowMaterialized);
            Integer badge = this.badge;
            // Both branches open a group closed by the one endGroup after the if, keeping start
            // and end calls balanced.
            if (badge != null) {
                composer.startReplaceGroup(1126657902);
                ComponentStyle.INSTANCE.dot(badge, 0L, composer, 384);
                layout.Layouts.spacer(composer, layout.Sizes.width(empty, gap));
            } else {
                composer.startReplaceGroup(1086986551);
            }
            composer.endGroup(false);
            // Constant check that mirrors the weight precondition; with weight 1 it never fires.
            if (!(1.0F > 0.0)) {
                util.Preconditions.check("invalid weight; must be greater than zero");
            }
            layout.WeightElement weight = new layout.WeightElement(1.0F, true);
            layout.ColumnMeasurePolicy columnPolicy = layout.Columns.measurePolicy(layout.Arrangements.columnArrangement, ui.Alignments.columnHorizontal, composer, 0);
            int columnHash = Long.hashCode(composer.compositeKeyHash);
            runtime.CompositionScope columnLocals = composer.currentCompositionScope();
            ui.Modifier columnMaterialized = ui.Materializer.materialize(composer, weight);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            runtime.ComposerUpdater.set(composer, setMeasurePolicy, columnPolicy);
            runtime.ComposerUpdater.set(composer, setLocals, columnLocals);
            helpers.NodeHelpers.setHashAndApply(columnHash, composer, setKeyHash, composer, onDeactivated);
            runtime.ComposerUpdater.set(composer, setModifier, columnMaterialized);
            // 4294967296L is the sp unit tag, so this gives 15sp; the description below uses 12sp.
            long titleSize = ColorAlpha.alpha(4294967296L, 15.0F);
            runtime.LocalKey fontKey = NorrorenTheme.typographyLocal;
            fonts.Typeface titleFont = (fonts.Typeface)composer.consume(fontKey);
            material.Texts.text(title, null, col.title, titleSize, null, titleFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
            if (expanded) {
                composer.startReplaceGroup(-1940743500);
                String description = this.description;
                // When expanded, a null description throws here, so callers must supply one with
                // expanded set.
                jvm.Intrinsics.checkNotNull(description);
                ui.Modifier descriptionModifier = layout.Layouts.paddingDefault(empty, 0.0F, 2, 0.0F, 0.0F, 13);
                long descriptionSize = ColorAlpha.alpha(4294967296L, 12.0F);
                fonts.Typeface descriptionFont = (fonts.Typeface)composer.consume(fontKey);
                material.Texts.text(description, descriptionModifier, col.subtitle, descriptionSize, null, descriptionFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 261992);
            } else {
                composer.startReplaceGroup(-1981046259);
            }
            composer.endGroup(false);
            // Closes the weighted column node; the endGroup(true) below closes the row node.
            composer.endGroup(true);
            String subtitle = this.subtitle;
            // Null and empty subtitles are both skipped.
            if (subtitle != null && subtitle.length() != 0) {
                composer.startReplaceGroup(1127656226);
                long subtitleSize = ColorAlpha.alpha(4294967296L, 15.0F);
                fonts.Typeface subtitleFont = (fonts.Typeface)composer.consume(NorrorenTheme.fontLocal);
                fonts.Weight subtitleWeight = fonts.Weight.strong;
                material.Texts.text(subtitle, null, col.subtitle, subtitleSize, subtitleWeight, subtitleFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261930);
            } else {
                composer.startReplaceGroup(1086986551);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return lang.Unit.INSTANCE;
    }
}
