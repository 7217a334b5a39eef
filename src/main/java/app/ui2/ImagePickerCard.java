/*
 * Draws one step card of an image form. A top row holds a numbered badge, a bold title and a
 * status label; a caption sits below it, then a row with a pick button and, once images exist, a
 * count of images and frames. The layout is a padded full-width Box holding a Column, built by
 * hand with the composer's node calls. Each nested layout repeats the same emit sequence, and each
 * must be closed with endNode in reverse order. The only interaction is the button, which runs the
 * onPick callback through a cached ClickWrapper.
 */
package app.ui2;

import app.norroren.MessageFormatter;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import app.ui.LayoutShims;
import java.util.Objects;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import material.Texts;
import app.ui.ClickWrapper;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ImagePickerCard implements Function3 {
    public final String caption;
    /**
     * Supplies accent for the badge and the count, title for the heading, and subtitle for the
     * status and caption text.
     */
    public final DhColors theme;
    /**
     * Number shown in the badge at the start of the top row.
     */
    public final int index;
    public final String title;
    /**
     * Chooses which of two status labels sits at the end of the top row.
     */
    public final boolean required;
    /**
     * Read only for emptiness and size. When empty, the card shows the first-pick label and icon
     * with no count; when not empty, both switch and the count line is added.
     */
    public final List images;
    public final Function0<Unit> onPick;
    /**
     * Appears only in the count text, after the image count, so it is not shown while images is
     * empty.
     */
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
        // Skips the whole card when bits & 17 equals 16. For example, bits 16 skips, while 17 or 0
        // draws. Skipping calls skipToGroupEnd so the slot table stays aligned.
        if (c.shouldExecute((bits & 17) != 16, bits & 1)) {
            Modifier m = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            float paddingV = 10;
            // Outer padding of 12 and 10 on the full-width modifier. paddingV is reused later as
            // the gap before the count text.
            Modifier modifier = LayoutShims.padding(fillWidth, 12, paddingV);
            MeasurePolicy measurepolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // Each node captures the current composite key hash and composition locals before it
            // is emitted, so they describe this node's position.
            int hash1 = Long.hashCode(c.getCompositeKeyHashCode());
            CompositionLocalMap map1 = c.getCurrentCompositionLocalMap();
            Modifier modifier1 = ComposedModifierKt.materializeModifier(c, modifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // On recomposition the existing layout node is reused; a new one is created only while
            // inserting, so the node tree matches the previous pass.
            c.startReusableNode();
            if (c.getInserting()) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            c.apply(measurepolicy, setMeasurePolicy);
            Function2 setLocalScope = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            c.apply(map1, setLocalScope);
            Integer integer = hash1;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is kept in a remembered slot and applied to the node only when
            // inserting or when it changed, which avoids a node update on every pass. This read
            // and write use one slot, so the order of slot reads must stay the same on every
            // composition.
            if (c.getInserting() || !Objects.equals(c.rememberedValue(), integer)) { c.updateRememberedValue(integer); c.apply(integer, setKeyHash); }
            Function1<ComposeUiNode, Unit> initModifier = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            // Runs the deactivated-node assertion once, when the node is first inserted.
            if (c.getInserting()) c.apply(Unit.INSTANCE, (Function2<ComposeUiNode, Unit, Unit>) (node, unit) -> initModifier.invoke(node));
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            c.apply(modifier1, setModifier);

            // The Column stacks the top row, caption, spacer and button row from the top, aligned
            // to the start.
            MeasurePolicy columnmeasurepolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), c, 0);
            int hash2 = Long.hashCode(c.getCompositeKeyHashCode());
            CompositionLocalMap map2 = c.getCurrentCompositionLocalMap();
            Modifier modifier2 = ComposedModifierKt.materializeModifier(c, fillWidth);
            c.startReusableNode();
            if (c.getInserting()) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            c.apply(columnmeasurepolicy, setMeasurePolicy);
            c.apply(map2, setLocalScope);
            if (c.getInserting() || !Objects.equals(c.rememberedValue(), hash2)) { c.updateRememberedValue(hash2); c.apply(hash2, setKeyHash); }
            if (c.getInserting()) c.apply(Unit.INSTANCE, (Function2<ComposeUiNode, Unit, Unit>) (node, unit) -> initModifier.invoke(node));
            c.apply(modifier2, setModifier);

            Alignment.Vertical centeredVertically = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            // Row children are centered vertically and packed from the start.
            MeasurePolicy rowmeasurepolicy = RowKt.rowMeasurePolicy(start, centeredVertically, c, 48);
            int hash3 = Long.hashCode(c.getCompositeKeyHashCode());
            CompositionLocalMap map3 = c.getCurrentCompositionLocalMap();
            Modifier modifier3 = ComposedModifierKt.materializeModifier(c, fillWidth);
            c.startReusableNode();
            if (c.getInserting()) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            c.apply(rowmeasurepolicy, setMeasurePolicy);
            c.apply(map3, setLocalScope);
            if (c.getInserting() || !Objects.equals(c.rememberedValue(), hash3)) { c.updateRememberedValue(hash3); c.apply(hash3, setKeyHash); }
            if (c.getInserting()) c.apply(Unit.INSTANCE, (Function2<ComposeUiNode, Unit, Unit>) (node, unit) -> initModifier.invoke(node));
            c.apply(modifier3, setModifier);

            ComponentStyle style = ComponentStyle.OUTLINED;
            DhColors colors = theme;
            long accent = colors.accent;
            // Badge of size 16 in the accent color, showing index.
            style.indexBadge(index, 16.0F, accent, null, c, 24624, 8);
            float gap = 8;
            SpacerKt.Spacer(LayoutShims.width(m, gap), c, 0);
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill true gives the title all the width left after the badge, spacer
            // and status label. This pushes the status label to the end of the row.
            Modifier weightmodifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            // Packs 15 sp; the first argument is the sp unit type. Status, caption and count use
            // 12 sp.
            long titleSize = TextUnitKt.pack(4294967296L, 15.0F);
            CompositionLocal key12 = NorrorenTheme.fontLocal;
            // Title and count read fontLocal, while status and caption read typographyLocal.
            FontFamily titleFont = (FontFamily) c.consume(key12);
            FontWeight titleWeight = FontWeight.Companion.getBold();
            Texts.text(title, weightmodifier, colors.title, titleSize, titleWeight, titleFont, 0L, null, 0L, 0, false, 0, 0, null, c, 1597440, 0, 261928);
            String status = required ? "必需" : "可跳过";
            long statusSize = TextUnitKt.pack(4294967296L, 12.0F);
            CompositionLocal key3 = NorrorenTheme.typographyLocal;
            FontFamily statusFont = (FontFamily) c.consume(key3);
            Texts.text(status, null, colors.subtitle, statusSize, null, statusFont, 0L, null, 0L, 0, false, 0, 0, null, c, 24576, 0, 261994);
            // Closes the top row only; the Column and the Box stay open for the caption and the
            // second row.
            c.endNode();

            long captionSize = TextUnitKt.pack(4294967296L, 12.0F);
            FontFamily captionFont = (FontFamily) c.consume(key3);
            Texts.text(caption, null, colors.subtitle, captionSize, null, captionFont, 0L, null, 0L, 0, false, 0, 0, null, c, 24576, 0, 261994);
            SpacerKt.Spacer(LayoutShims.height(m, gap), c, 0);

            MeasurePolicy rowmeasurepolicy1 = RowKt.rowMeasurePolicy(start, centeredVertically, c, 48);
            int hash4 = Long.hashCode(c.getCompositeKeyHashCode());
            CompositionLocalMap map4 = c.getCurrentCompositionLocalMap();
            Modifier modifier4 = ComposedModifierKt.materializeModifier(c, m);
            c.startReusableNode();
            if (c.getInserting()) {
                c.createNode(factory);
            } else {
                c.useNode();
            }
            c.apply(rowmeasurepolicy1, setMeasurePolicy);
            c.apply(map4, setLocalScope);
            if (c.getInserting() || !Objects.equals(c.rememberedValue(), hash4)) { c.updateRememberedValue(hash4); c.apply(hash4, setKeyHash); }
            if (c.getInserting()) c.apply(Unit.INSTANCE, (Function2<ComposeUiNode, Unit, Unit>) (node, unit) -> initModifier.invoke(node));
            c.apply(modifier4, setModifier);

            List list = images;
            // Label and icon switch together on emptiness, so an existing selection is offered as
            // a re-pick.
            String expr = list.isEmpty() ? "选择图片" : "重新选择";
            int icon = list.isEmpty() ? 2131165349 : 2131165390;
            Function0<Unit> pick = onPick;
            // The ClickWrapper is rebuilt only when onPick changes or on first composition, so
            // recompositions pass the same click object to iconButton.
            boolean pickChanged = c.changed(pick);
            Object onClick = c.rememberedValue();
            if (pickChanged || onClick == Composer.Companion.getEmpty()) {
                onClick = new ClickWrapper(pick, 6);
                c.updateRememberedValue(onClick);
            }
            style.iconButton(expr, null, icon, false, (Function0) onClick, c, 196608, 10);
            if (!list.isEmpty()) {
                // The two branches use distinct group keys so Compose can tell which branch's
                // slots are stored. Switching from empty to non-empty replaces the group instead
                // of reading old slots wrongly.
                c.startReplaceableGroup(-1273207830);
                SpacerKt.Spacer(LayoutShims.width(m, paddingV), c, 0);
                // Builds the count label from the number of images and frameCount. With 3 images
                // and 12 frames, both numbers appear in the text.
                String str = MessageFormatter.build(list.size(), "已选 ", " 张 / ").append(frameCount).append(" 帧").toString();
                long countSize = TextUnitKt.pack(4294967296L, 12.0F);
                FontFamily countFont = (FontFamily) c.consume(key12);
                Texts.text(str, null, colors.accent, countSize, titleWeight, countFont, 0L, null, 0L, 2, false, 1, 0, null, c, 1597440, 24960, 241450);
            } else {
                c.startReplaceableGroup(-1280753106);
            }
            c.endReplaceableGroup();

            // Closes the button row, the Column and the Box in that order, matching the three
            // startReusableNode calls still open.
            c.endNode();
            c.endNode();
            c.endNode();
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
