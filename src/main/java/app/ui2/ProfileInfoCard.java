/*
 * Emits the content of a clickable info card: an outer box holding a row, with an optional leading
 * icon, a weighted column of texts and a trailing arrow icon. Each layout node follows the same
 * emission sequence (start, create or reuse, then apply measure policy, locals, key hash and
 * modifier), and the nested nodes are closed with endNode in reverse order. A tap on the row goes
 * to onClick. Text colors come from the DhColors palette and fonts from theme composition locals.
 */
package app.ui2;

import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import com.norroren.app.R;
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
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import app.core.ClickableKt;
import app.ui.LayoutShims;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import material.Texts;

// Clickable card row: optional icon, title, subtitle, hint, optional note and a trailing arrow.
public final class ProfileInfoCard implements Function3 {
    /**
     * Called when the card row is tapped; passed to the press-indication clickable modifier.
     */
    public final Function0 onClick;
    /**
     * Drawable id for the leading icon; 0 means no icon and no spacer after it.
     */
    public final int iconResId;
    public final DhColors colors;
    public final String title;
    public final String subtitle;
    public final String hint;
    /**
     * Extra line under the hint; an empty string hides it, while null fails on the length check.
     */
    public final String note;

    public ProfileInfoCard(Function0 function0, int i, DhColors dhColors, String str, String subtitleText, String hintText, String noteText) {
        this.onClick = function0;
        this.iconResId = i;
        this.colors = dhColors;
        this.title = str;
        this.subtitle = subtitleText;
        this.hint = hintText;
        this.note = noteText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit;
        ColumnScope cardScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // Runs the body unless the changed flags say nothing changed and the composer allows
        // skipping; in that case the else branch skips the whole group.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            // Used both as the box's first padding value and as the gap after the leading icon, so
            // changing it moves both.
            float horizontalPadding = 12;
            // The padded modifier goes to the outer box. The row below is built from the unpadded
            // fillMaxWidth modifier, so the padding is applied only once.
            Modifier n = LayoutShims.padding(fillMaxWidth, horizontalPadding, 10);
            MeasurePolicy measureResultD = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // Key hash of the current composition position, later written to the box node through
            // the key-hash setter.
            int i = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionScopeE = composer.getCurrentCompositionLocalMap();
            Modifier modifier2 = ComposedModifierKt.materializeModifier(composer, n);
            ComposeUiNode.Companion.getClass();

            Function0 composeKey = ComposeUiNode.Companion.getConstructor();
            // A new node is created only while inserting for the first time; otherwise the
            // existing node is reused and the setters below update it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeKey);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            composer.apply(measureResultD, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            composer.apply(compositionScopeE, setLocalMap);
            Function2 composerSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is remembered and reapplied only on insert or when it differs from the
            // stored one, so unchanged recompositions skip the write.
            if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), i)) { composer.updateRememberedValue(i); composer.apply(i, composerSetter); }
            Function1<ComposeUiNode, Unit> composerUpdater = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            // The deactivation assertion is installed only once, when the node is created.
            if (composer.getInserting()) composer.apply(Unit.INSTANCE, (Function2<ComposeUiNode, Unit, Unit>) (node, unit2) -> composerUpdater.invoke(node));
            Function2 composerSetter2 = ComposeUiNode.Companion.getSetModifier();
            composer.apply(modifier2, composerSetter2);
            // The row, not the outer box, receives the click handling, using the unpadded
            // full-width modifier.
            Modifier modifierClickable = ClickableKt.clickableWithPressIndication(fillMaxWidth, this.onClick, composer, 6);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // Children are placed from the start and centered vertically, so the icon, text column
            // and arrow share one midline.
            MeasurePolicy measurePolicyA = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionScopeE2 = composer.getCurrentCompositionLocalMap();
            Modifier modifier3 = ComposedModifierKt.materializeModifier(composer, modifierClickable);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeKey);
            } else {
                composer.useNode();
            }
            composer.apply(measurePolicyA, setMeasurePolicy);
            composer.apply(compositionScopeE2, setLocalMap);
            if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), rowKeyHash)) { composer.updateRememberedValue(rowKeyHash); composer.apply(rowKeyHash, composerSetter); }
            if (composer.getInserting()) composer.apply(Unit.INSTANCE, (Function2<ComposeUiNode, Unit, Unit>) (node, unit2) -> composerUpdater.invoke(node));
            composer.apply(modifier3, composerSetter2);
            ComponentStyle componentStyle = ComponentStyle.OUTLINED;
            int iconRes = this.iconResId;
            DhColors palette = this.colors;
            // Distinct replace-group keys for each branch let the composer tell the icon and
            // no-icon layouts apart when iconResId changes between compositions.
            if (iconRes != 0) {
                composer.startReplaceGroup(1046214370);
                componentStyle.IconGlyph(iconRes, 20.0f, palette.accent, null, composer, 24624, 8);
                SpacerKt.Spacer(LayoutShims.width(modifierCompanion, horizontalPadding), composer, 0);
            } else {
                composer.startReplaceGroup(1043185360);
            }
            // Closes whichever replace group the branch above opened.
            composer.endReplaceGroup();
            // Weight must be positive; with the constant 1.0 this check always passes.
            if (!(1.0f > 0.0d)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill true makes the text column take all the row width left after the
            // icon and the arrow, which pushes the arrow to the end.
            Modifier weightModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
            MeasurePolicy measurePolicy2K = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionScopeE3 = composer.getCurrentCompositionLocalMap();
            Modifier modifier5 = ComposedModifierKt.materializeModifier(composer, weightModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeKey);
            } else {
                composer.useNode();
            }
            composer.apply(measurePolicy2K, setMeasurePolicy);
            composer.apply(compositionScopeE3, setLocalMap);
            if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), columnKeyHash)) { composer.updateRememberedValue(columnKeyHash); composer.apply(columnKeyHash, composerSetter); }
            if (composer.getInserting()) composer.apply(Unit.INSTANCE, (Function2<ComposeUiNode, Unit, Unit>) (node, unit2) -> composerUpdater.invoke(node));
            composer.apply(modifier5, composerSetter2);
            long accent = palette.accent;
            // Title size 12 packed as a text unit; every text size in this card is packed the same
            // way.
            long titleSize = TextUnitKt.pack(4294967296L, 12.0f);
            ProvidableCompositionLocal titleFontLocal = NorrorenTheme.fontLocal;
            // Title and subtitle both read their font from fontLocal, while the hint and note read
            // typographyLocal instead.
            FontFamily titleFont = (FontFamily) composer.consume(titleFontLocal);
            FontWeight fontWeight = FontWeight.Companion.getBold();
            // Title drawn bold in the accent color.
            Texts.text(this.title, null, accent, titleSize, fontWeight, titleFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261930);
            float smallGap = 2;
            SpacerKt.Spacer(LayoutShims.height(modifierCompanion, smallGap), composer, 0);
            long subtitleSize = TextUnitKt.pack(4294967296L, 20.0f);
            FontFamily subtitleFont = (FontFamily) composer.consume(titleFontLocal);
            // Subtitle is the largest text at 20, bold, in the palette's title color, reusing the
            // title's font weight.
            Texts.text(this.subtitle, null, palette.title, subtitleSize, fontWeight, subtitleFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261930);
            SpacerKt.Spacer(LayoutShims.height(modifierCompanion, 4), composer, 0);
            long hintSize = TextUnitKt.pack(4294967296L, 12.0f);
            ProvidableCompositionLocal bodyFontLocal = NorrorenTheme.typographyLocal;
            FontFamily hintFont = (FontFamily) composer.consume(bodyFontLocal);
            // Hint passes null for the font weight, unlike the two lines above, and uses the
            // palette's subtitle color.
            Texts.text(this.hint, null, palette.subtitle, hintSize, null, hintFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
            String note = this.note;
            // The note and its 2-unit spacer are emitted only for a non-empty note; otherwise an
            // empty replace group keeps the group structure stable.
            if (note.length() > 0) {
                composer.startReplaceGroup(-1737333640);
                SpacerKt.Spacer(LayoutShims.height(modifierCompanion, smallGap), composer, 0);
                long noteSize = TextUnitKt.pack(4294967296L, 12.0f);
                FontFamily noteFont = (FontFamily) composer.consume(bodyFontLocal);
                Texts.text(note, null, palette.subtitle, noteSize, null, noteFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
            } else {
                composer.startReplaceGroup(-1741608230);
            }
            composer.endReplaceGroup();
            // Closes the text column, so the arrow below is emitted as the row's last child.
            composer.endNode();
            componentStyle.IconGlyph(R.drawable.arrow_forward_ios_24, 20.0f, palette.subtitle, null, composer, 24630, 8);
            // These two calls close the row and then the outer box, matching the two nodes opened
            // before the column.
            composer.endNode();
            composer.endNode();
            unit = Unit.INSTANCE;
        } else {
            // Nothing changed, so the card emitted earlier is kept as is.
            composer.skipToGroupEnd();

            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
