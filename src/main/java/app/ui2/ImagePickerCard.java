package app.ui2;

import app.norroren.MessageFormatter;
import app.core.ColorAlpha;
import app.ui.ClickWrapper;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Card content for one image slot: a numbered title row, a caption, and a pick button with a
 * selection count.
 */
public final class ImagePickerCard implements Function3 {
    public final String caption;
    public final DhColors theme;
    public final int index;
    public final String title;
    public final boolean required;
    public final List images;
    public final Function0<Unit> onPick;
    public final int frameCount;

    public ImagePickerCard(String caption, DhColors theme, int index, String title,
                           boolean required, List images, Function0<Unit> onPick, int frameCount) {
        this.caption = caption; this.theme = theme; this.index = index;
        this.title = title; this.required = required; this.images = images;
        this.onPick = onPick; this.frameCount = frameCount;
    }

    @Override
    public Object invoke(Object cardScope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        int bits = (Integer) changed;
        // Bit 0 forces execution; otherwise the body is skipped only when bits 0 and 4 match the
        // unchanged pattern 16.
        if (c.shouldExecute(bits & 1, (bits & 17) != 16)) {
            Modifier m = FillModifiers.INSTANCE;
            FillModifier fillWidth = SizeModifiers.FILL_MAX_WIDTH;
            float paddingV = 10;
            Modifier modifier = ColumnLayout.inset(fillWidth, 12, paddingV);
            MeasurePolicy measurepolicy = BoxMeasure.measure(Alignment.TOP_START, false);
            // Each layout node captures the key hash, local map and materialized modifier before
            // it is started, since they describe the node being emitted.
            int hash1 = Long.hashCode(c.compoundKeyHash);
            CompositionLocalMap map1 = c.getCurrentCompositionLocalMap();
            Modifier modifier1 = ComposedModifierFactory.materialize(c, modifier);
            NodeFactory factory = ComposeFactories.constructor;
            c.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused in place.
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeFactories.setMeasurePolicy;
            ComposerUpdater.set(c, setMeasurePolicy, measurepolicy);
            NodeSetter setLocalScope = ComposeFactories.setLocalScope;
            ComposerUpdater.set(c, setLocalScope, map1);
            Integer integer = hash1;
            NodeSetter setKeyHash = ComposeFactories.setCompositeKeyHash;
            ComposerUpdater.setKeyHash(c, integer, setKeyHash);
            NodeInitializer initModifier = ComposeFactories.initModifier;
            ComposerUpdater.init(c, initModifier);
            NodeSetter setModifier = ComposeFactories.setModifier;
            ComposerUpdater.set(c, setModifier, modifier1);

            // Inner column that stacks the header row, the caption and the button row.
            ColumnMeasurePolicy columnmeasurepolicy = ColumnKt.columnMeasurePolicy(Arrangement.TOP, Alignment.START, c, 0);
            int hash2 = Long.hashCode(c.compoundKeyHash);
            CompositionLocalMap map2 = c.getCurrentCompositionLocalMap();
            Modifier modifier2 = ComposedModifierFactory.materialize(c, fillWidth);
            c.startReusableNode();
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            ComposerUpdater.set(c, setMeasurePolicy, columnmeasurepolicy);
            ComposerUpdater.set(c, setLocalScope, map2);
            Counter.setKeyHashAndInit(hash2, c, setKeyHash, c, initModifier);
            ComposerUpdater.set(c, setModifier, modifier2);

            VerticalAlignment centeredVertically = Alignment.CENTER_VERTICALLY;
            HorizontalArrangement start = Arrangement.START;
            // Header row: index badge, spacer, weighted title and the required or skippable label.
            RowMeasurePolicy rowmeasurepolicy = RowLayout.rowMeasurePolicy(start, centeredVertically, c, 48);
            int hash3 = Long.hashCode(c.compoundKeyHash);
            CompositionLocalMap map3 = c.getCurrentCompositionLocalMap();
            Modifier modifier3 = ComposedModifierFactory.materialize(c, fillWidth);
            c.startReusableNode();
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            ComposerUpdater.set(c, setMeasurePolicy, rowmeasurepolicy);
            ComposerUpdater.set(c, setLocalScope, map3);
            Counter.setKeyHashAndInit(hash3, c, setKeyHash, c, initModifier);
            ComposerUpdater.set(c, setModifier, modifier3);

            ComponentStyle style = ComponentStyle.OUTLINED;
            DhColors colors = theme;
            long accent = colors.accent;
            style.indexBadge(index, 16.0F, accent, null, c, 24624, 8);
            float gap = 8;
            ColumnLayout.spacer(c, SizeModifiers.width(m, gap));
            // The weight is constant 1.0, so this guard never fires.
            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill true makes the title take the leftover row width and push the
            // status label to the end.
            WeightModifier weightmodifier = new WeightModifier(1.0F, true);
            long titleSize = ColorAlpha.withAlpha(4294967296L, 15.0F);
            CompositionKey key12 = NorrorenTheme.fontLocal;
            TextFont titleFont = (TextFont) c.consume(key12);
            TextWeight titleWeight = TextWeight.EMPHASIS;
            m3_helper.text(title, weightmodifier, colors.textPrimary, titleSize, titleWeight, titleFont, 0L, null, 0L, 0, false, 0, 0, null, c, 1597440, 0, 261928);
            String status = required ? "必需" : "可跳过";
            long statusSize = ColorAlpha.withAlpha(4294967296L, 12.0F);
            CompositionKey key3 = NorrorenTheme.typographyLocal;
            TextFont statusFont = (TextFont) c.consume(key3);
            m3_helper.text(status, null, colors.textSecondary, statusSize, null, statusFont, 0L, null, 0L, 0, false, 0, 0, null, c, 24576, 0, 261994);
            // Closes the header row started above.
            c.endToggle(true);

            long captionSize = ColorAlpha.withAlpha(4294967296L, 12.0F);
            TextFont captionFont = (TextFont) c.consume(key3);
            m3_helper.text(caption, null, colors.textSecondary, captionSize, null, captionFont, 0L, null, 0L, 0, false, 0, 0, null, c, 24576, 0, 261994);
            ColumnLayout.spacer(c, SizeModifiers.height(m, gap));

            RowMeasurePolicy rowmeasurepolicy1 = RowLayout.rowMeasurePolicy(start, centeredVertically, c, 48);
            int hash4 = Long.hashCode(c.compoundKeyHash);
            CompositionLocalMap map4 = c.getCurrentCompositionLocalMap();
            Modifier modifier4 = ComposedModifierFactory.materialize(c, m);
            c.startReusableNode();
            if (c.inserting) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            ComposerUpdater.set(c, setMeasurePolicy, rowmeasurepolicy1);
            ComposerUpdater.set(c, setLocalScope, map4);
            Counter.setKeyHashAndInit(hash4, c, setKeyHash, c, initModifier);
            ComposerUpdater.set(c, setModifier, modifier4);

            List list = images;
            // Empty image list shows the initial pick label and icon; a non-empty one shows the
            // re-pick label and icon.
            String expr = list.isEmpty() ? "选择图片" : "重新选择";
            int icon = list.isEmpty() ? 2131165349 : 2131165390;
            Function0<Unit> pick = onPick;
            boolean pickChanged = c.changed(pick);
            Object onClick = c.rememberedValue();
            // The click wrapper is rebuilt only when onPick changes or nothing is remembered yet,
            // keeping the same lambda across recompositions.
            if (pickChanged || onClick == ComposerEmpty.INSTANCE) {
                onClick = new ClickWrapper(pick, 6);
                c.updateRememberedValue(onClick);
            }
            style.iconButton(expr, null, icon, false, (Function0) onClick, c, 196608, 10);
            if (!list.isEmpty()) {
                // Distinct group keys for the two branches keep composer slots from mixing when
                // the list flips between empty and non-empty.
                c.startReplaceableGroup(-1273207830);
                ColumnLayout.spacer(c, SizeModifiers.width(m, paddingV));
                // For 3 images and 12 frames this yields the selected-count text with 3 and 12 in
                // it.
                String str = MessageFormatter.build(list.size(), "已选 ", " 张 / ").append(frameCount).append(" 帧").toString();
                long countSize = ColorAlpha.withAlpha(4294967296L, 12.0F);
                TextFont countFont = (TextFont) c.consume(key12);
                m3_helper.text(str, null, colors.accent, countSize, titleWeight, countFont, 0L, null, 0L, 2, false, 1, 0, null, c, 1597440, 24960, 241450);
            } else {
                c.startReplaceableGroup(-1280753106);
            }
            // The closes unwind in reverse order: replaceable group, button row, column, outer
            // box.
            c.endToggle(false);
            c.endToggle(true);
            c.endToggle(true);
            c.endToggle(true);
        } else {
            // Nothing changed, so the whole card's group is skipped.
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
