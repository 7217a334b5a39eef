/*
 * Modifier factory that limits a height to between spanStart and spanEnd lines of textStyle. It
 * measures a sample text once as one line and once as two lines and takes the difference as the
 * per-line step. It then turns both line counts into pixel bounds converted to dp. The resolved
 * style, the font and each measurement are remembered, and recomputed only when density, font
 * resolver, style, layout direction or the loaded font change.
 */
package app.norroren;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function3;

/**
 * Bounds a modifier's height to a minimum and maximum number of text lines in the given style.
 */
public final class TextLineMeasurer implements Function3 {
    /**
     * Minimum line count, where 1 means no lower bound. spanEnd is the maximum, where
     * Integer.MAX_VALUE means no upper bound.
     */
    public final int spanStart;
    public final int spanEnd;
    public final TextStyle textStyle;

    public TextLineMeasurer(int spanStart, int spanEnd, TextStyle textStyle) {
        this.spanStart = spanStart;
        this.spanEnd = spanEnd;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object a0, Object a1, Object a2) {
        Modifier modifier = (Modifier) a0;
        Composer $c = (Composer) a1;
        ((Integer) a2).getClass();
        // Every return path must reach endReplaceGroup to balance this group, the early return
        // below included.
        $c.startReplaceGroup(408240218);
        TextFieldHelpers.validateLineRange(this.spanStart, this.spanEnd);
        Modifier.Companion base = Modifier.Companion;
        // With no limit on either side, nothing is measured and the plain Modifier is returned.
        if (this.spanStart == 1 && this.spanEnd == Integer.MAX_VALUE) {
            $c.endReplaceGroup();
            return base;
        }
        Density density = (Density) $c.consume(CompositionLocalsKt.getLocalDensity());
        FontFamily.Resolver resolver = (FontFamily.Resolver) $c.consume(CompositionLocalsKt.getLocalFontFamilyResolver());
        LayoutDirection layoutDirection = (LayoutDirection) $c.consume(CompositionLocalsKt.getLocalLayoutDirection());
        TextStyle style = this.textStyle;
        // Each changed call records its argument for the next comparison. The flags are therefore
        // combined with | rather than ||, so every call runs.
        boolean changedStyle = $c.changed(style) | $c.changed(layoutDirection.ordinal());
        Object resolvedStyle = $c.rememberedValue();
        if (changedStyle || resolvedStyle == Composer.Companion.getEmpty()) {
            resolvedStyle = TextStyleKt.resolveDefaults(style, layoutDirection);
            $c.updateRememberedValue(resolvedStyle);
        }
        TextStyle placeholderStyle = (TextStyle) resolvedStyle;
        boolean changedPlaceholder = $c.changed(resolver) | $c.changed(placeholderStyle);
        Object font = $c.rememberedValue();
        if (changedPlaceholder || font == Composer.Companion.getEmpty()) {
            SpanStyle spanStyle = placeholderStyle.getSpanStyle$ui_text();
            FontFamily fontFamily = spanStyle.getFontFamily();
            FontWeight alignment = spanStyle.getFontWeight();
            // A missing weight becomes normal. A missing style or synthesis falls back to a fixed
            // default value before the font is resolved.
            if (alignment == null) {
                alignment = FontWeight.Companion.getNormal();
            }
            FontStyle direction = TextMeasures.fontStyle(spanStyle);
            int directionValue = direction != null ? direction.getValue() : 0;
            FontSynthesis breaks = TextMeasures.fontSynthesis(spanStyle);
            int breaksValue = breaks != null ? breaks.getValue() : 65535;
            font = TextMeasures.resolve(resolver, fontFamily, alignment, directionValue, breaksValue);
            $c.updateRememberedValue(font);
        }
        State resolvedFont = (State) font;
        // Reading the font State's value during composition ties this group to font loading.
        // Passing that value to changed invalidates the cached measurements once a different font
        // arrives.
        Object font2 = resolvedFont.getValue();
        boolean changedSingleLine = $c.changed(density) | $c.changed(resolver) | $c.changed(style) | $c.changed(layoutDirection.ordinal()) | $c.changed(font2);
        Object singleLine = $c.rememberedValue();
        if (changedSingleLine || singleLine == Composer.Companion.getEmpty()) {
            // Only the low 32 bits of the packed measurement are kept, as the one-line size in
            // pixels.
            singleLine = Integer.valueOf((int) (RangePacker.measureText(placeholderStyle, density, resolver, RangePacker.sampleText, 1) & 4294967295L));
            $c.updateRememberedValue(singleLine);
        }
        int oneLine = ((Number) singleLine).intValue();
        Object font3 = resolvedFont.getValue();
        boolean changedGap = $c.changed(density) | $c.changed(resolver) | $c.changed(style) | $c.changed(layoutDirection.ordinal()) | $c.changed(font3);
        Object gap = $c.rememberedValue();
        if (changedGap || gap == Composer.Companion.getEmpty()) {
            String sample = RangePacker.sampleText;
            // Two copies of the sample joined by a newline force a second line.
            String twoLines = sample + "\n" + sample;
            gap = Integer.valueOf((int) (RangePacker.measureText(placeholderStyle, density, resolver, twoLines, 2) & 4294967295L));
            $c.updateRememberedValue(gap);
        }
        // For example, one line of 20 px and two lines of 46 px give a step of 26, so spanStart 3
        // yields a minimum of 20 + 2 * 26 = 72 px.
        int lineSpacing = ((Number) gap).intValue() - oneLine;
        Integer minHeight = this.spanStart == 1 ? null : oneLine + ((this.spanStart - 1) * lineSpacing);
        Integer maxHeight = this.spanEnd == Integer.MAX_VALUE ? null : oneLine + ((this.spanEnd - 1) * lineSpacing);
        // NaN is passed for a side without a limit. A null bound arises only for spanStart 1 or
        // spanEnd Integer.MAX_VALUE.
        Modifier padded = TextMeasures.heightIn(base, minHeight != null ? TextMeasures.toDp(density, minHeight.intValue()) : Float.NaN, maxHeight != null ? TextMeasures.toDp(density, maxHeight.intValue()) : Float.NaN);
        $c.endReplaceGroup();
        return padded;
    }
}
