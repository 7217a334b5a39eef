package app.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import app.core.ClickableKt;
import java.util.Objects;

public final class LabeledIcon implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 content;
    public final int size;
    public final float width;
    public final long color;
    public final String label;

    public LabeledIcon(boolean enabled, kotlin.jvm.functions.Function0 content, int size, float width, long color, String label) {
        this.enabled = enabled;
        this.content = content;
        this.size = size;
        this.width = width;
        this.color = color;
        this.label = label;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
        int changed = (Integer) b;
        // Skips the whole body when the composer reports that nothing changed and skipping is
        // allowed, in which case composer.skipToGroupEnd() runs instead.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            float boxSize = 48;
            androidx.compose.ui.Modifier sized = LayoutShims.sizeIn(androidx.compose.ui.Modifier.Companion, boxSize, boxSize);
            androidx.compose.ui.Modifier base = androidx.compose.ui.Modifier.Companion;
            boolean z = this.enabled;
            // The enabled state picks which 48-unit size modifier is used and whether 8 units of
            // horizontal padding are added after the clip and content wrapper.
            androidx.compose.ui.Modifier padded = ClickableKt.clickableWithPressIndication(ClipKt.clip(sized.then(z ? LayoutShims.height(base, boxSize) : LayoutShims.size(base, boxSize)), LayoutShims.roundedCorners(999)), content, composer, 0)
                    .then(z ? LayoutShims.padding(base, 8, 0.0F) : base);
            // Row node holding the icon and, when enabled, the label
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowMeasure = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier nodeModifier = ComposedModifierKt.materializeModifier(composer, padded);
            ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Starts a layout node, creating it on first composition and reusing the existing one
            // otherwise; the setters below must run before the children are emitted.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            composer.apply(rowMeasure, ComposeUiNode.Companion.getSetMeasurePolicy());
            composer.apply(locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), hashCode)) { composer.updateRememberedValue(hashCode); composer.apply(hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash()); }
            if (composer.getInserting()) composer.apply(kotlin.Unit.INSTANCE, (kotlin.jvm.functions.Function2<ComposeUiNode, kotlin.Unit, kotlin.Unit>) (node, unit) -> ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion().invoke(node));
            composer.apply(nodeModifier, ComposeUiNode.Companion.getSetModifier());
            ComponentStyle style = ComponentStyle.INSTANCE;
            int iconSize = this.size;
            float iconWidth = this.width;
            long iconColor = this.color;
            style.IconGlyph(iconSize, iconWidth, iconColor, null, composer, 24576, 8);
            if (z) {
                // Each branch opens a group with its own key so that enabled and disabled
                // compositions stay distinct, and the group is closed by endReplaceGroup().
                composer.startReplaceGroup(-89258391);
                SpacerKt.Spacer(LayoutShims.width(base, 5), composer, 0);
                String text = this.label;
                kotlin.jvm.internal.Intrinsics.checkNotNull(text);
                long fontSize = TextUnitKt.pack(4294967296L, 12.0F);
                FontFamily fontFamily = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
                material.Texts.text(text, null, iconColor, fontSize, FontWeight.Companion.getSemiBold(), fontFamily, 0L, null, 0L, 0, false, 1, 0, null, composer, 1597440, 24576, 245546);
            } else {
                composer.startReplaceGroup(-126758037);
            }
            composer.endReplaceGroup();
            // Closes the row node opened by startReusableNode().
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
