/*
 * Draws a token usage card. It shows a title, the total of input and output tokens, the
 * input/output split, and an estimated cost. Below that come a row of two chips, for the request
 * count and the price per million tokens, then a chart of values and labels with the selection
 * state's text underneath. The cost is total tokens divided by one million, times the price. The
 * chart receives a StateCallback over the selection state, remembered in the composer and rebuilt
 * only when that state object changes. Tapping the price chip runs onPriceClick.
 */
package app.memory;

import app.chart.CoordinateTransform;
import app.screens.StateCallback;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;

import kotlin.Unit;

import material.Texts;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import java.util.Arrays;
import java.util.Locale;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.LayoutShims;
import java.util.Objects;
import kotlin.jvm.functions.Function2;

/** Card content with token totals, an estimated cost and the usage chart. */
public final class TokenCostCard implements Function3 {

    /**
     * Supplies the title color for headings and figures and the subtitle color for secondary
     * lines.
     */
    public final DhColors colors;

    public final String title;

    public final long inputTokens;

    public final long outputTokens;

    /**
     * Used both for the cost estimate and, with two decimals, as the price chip's text.
     */
    public final float pricePerMillion;

    /**
     * The values and labels are passed unchanged to CoordinateTransform.render.
     */
    public final float[] values;

    public final String[] labels;

    /**
     * Expected to hold a String, because its value is cast to String for the caption under the
     * chart.
     */
    public final MutableState selection;

    public final long requestCount;

    /**
     * Only the price chip gets this handler; the request chip gets null.
     */
    public final Function0 onPriceClick;

    public TokenCostCard(DhColors dhColors, String str, long inputTokens, long outputTokens, float pricePerMillion, float[] fArr, String[] strArr, MutableState mutableState, long requestCount, Function0 function0) {
        this.colors = dhColors;
        this.title = str;
        this.inputTokens = inputTokens;
        this.outputTokens = outputTokens;
        this.pricePerMillion = pricePerMillion;
        this.values = fArr;
        this.labels = strArr;
        this.selection = mutableState;
        this.requestCount = requestCount;
        this.onPriceClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // When the changed flags let the composer skip this call, nothing below is emitted and the
        // group is skipped as a whole.
        if (!composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        DhColors dhColors = this.colors;
        Texts.text(this.title, null, dhColors.title, TextUnitKt.pack(4294967296L, 15.0F), FontWeight.Companion.getBold(), (FontFamily) composer.consume(NorrorenTheme.fontLocal), 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261930);
        long input = this.inputTokens;
        long output = this.outputTokens;
        // The large figure is the sum of input and output; the line below shows the two parts.
        long total = input + output;
        String tokenText = PetManager.formatCount(total).concat(" Token");
        Modifier.Companion modifier = Modifier.Companion;
        Modifier tokenPadding = LayoutShims.padding(modifier, 0.0f, 10, 0.0f, 0.0f);
        long tokenSize = TextUnitKt.getSp(30);
        FontFamily font = (FontFamily) composer.consume(NorrorenTheme.fontLocal);
        Texts.text(tokenText, tokenPadding, dhColors.title, tokenSize, FontWeight.Companion.getBold(), font, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597488, 0, 261928);
        Texts.text("输入 " + PetManager.formatCount(input) + "　·　输出 " + PetManager.formatCount(output), LayoutShims.padding(modifier, 0.0f, 2, 0.0f, 0.0f), dhColors.subtitle, TextUnitKt.pack(4294967296L, 12.0F), null, (FontFamily) composer.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 261992);
        // Example: 1,500,000 tokens at 2.0 per million give 3.0, shown as "3.00".
        float cost = ((float) total) / 1000000.0f * this.pricePerMillion;
        // Locale.US keeps '.' as the decimal separator whatever the device locale; the same locale
        // formats the price.
        Locale locale = Locale.US;
        String costText = String.format(locale, "%.2f", Arrays.copyOf(new Object[]{Float.valueOf(cost)}, 1));
        Texts.text("费用约 ￥" + costText, LayoutShims.padding(modifier, 0.0f, 8, 0.0f, 0.0f), dhColors.title, TextUnitKt.pack(4294967296L, 15.0F), FontWeight.Companion.getBold(), (FontFamily) composer.consume(NorrorenTheme.fontLocal), 0L, null, 0L, 0, false, 0, 0, null, composer, 1597488, 0, 261928);
        Modifier rowPadding = LayoutShims.padding(modifier, 0.0f, 8, 0.0f, 0.0f);
        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, rowPadding);
        Function0 factory = ComposeUiNode.Companion.getConstructor();
        composer.startReusableNode();
        // The chip row's node is created on first composition and reused after that.
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        composer.apply(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        composer.apply(scope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        // The composite key hash is stored and applied only when the node is new or the stored
        // hash differs.
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), hashCode)) { composer.updateRememberedValue(hashCode); composer.apply(hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash()); }
        if (composer.getInserting()) composer.apply(Unit.INSTANCE, (Function2<ComposeUiNode, Unit, Unit>) (node, unit) -> ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion().invoke(node));
        composer.apply(rowModifier, ComposeUiNode.Companion.getSetModifier());
        ComponentStyle componentStyle = ComponentStyle.FILLED;
        // A chip with no click handler, showing the raw request count.
        componentStyle.render("请求 " + this.requestCount + " 次", null, null, composer, 3072, 6);
        // Fixed 8 dp gap between the two chips.
        SpacerKt.Spacer(LayoutShims.width(modifier, (float) 8), composer, 0);
        String priceText = String.format(locale, "%.2f", Arrays.copyOf(new Object[]{Float.valueOf(this.pricePerMillion)}, 1));
        componentStyle.render("￥" + priceText + " / 百万", null, this.onPriceClick, composer, 3072, 2);
        // Ends the chip row; the chart and the caption below are emitted outside it.
        composer.endNode();
        MutableState mutableState = this.selection;
        Modifier chartPadding = LayoutShims.padding(modifier, 0.0f, 6, 0.0f, 0.0f);
        // The callback is rebuilt on first composition or when the selection state object changes;
        // otherwise the remembered instance is reused.
        boolean changed = composer.changed(mutableState);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new StateCallback(mutableState, 11);
            composer.updateRememberedValue(remembered);
        }
        Function3 onSelect = (Function3) remembered;
        CoordinateTransform.render(this.values, this.labels, chartPadding, onSelect, composer, 384);
        // The caption shows whatever the selection state holds at this composition.
        Texts.text((String) mutableState.getValue(), LayoutShims.padding(modifier, 0.0f, 6, 0.0f, 0.0f), dhColors.subtitle, TextUnitKt.pack(4294967296L, 12.0F), null, (FontFamily) composer.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 261992);
        return Unit.INSTANCE;
    }
}
