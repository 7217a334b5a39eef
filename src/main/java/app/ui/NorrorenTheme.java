/*
 * Provides the app-wide theme to a Compose content lambda through composition locals: a DhColors
 * palette read from AnimConstants, two font families and text selection colours. applyTheme keeps
 * each value in the composer's remember slots. It rebuilds the palette only when
 * RecompositionCounter.counter changes, the fonts only when the Context changes, and the selection
 * colours only when the palette changes. createFontFamily loads the typefaces and falls back to
 * the default family on any error, so font loading cannot stop the theme from composing.
 */
package app.ui;

import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.font.AndroidTypeface_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import app.backdrop.AnimConstants;
import app.backdrop.ThemeTypefaces;
import app.ui2.DrawOps;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.graphics.Typeface;

public abstract class NorrorenTheme {
    /**
     * These are static locals, so changing a provided value recomposes everything under the
     * provider, not only the readers. Both font locals fall back to the FontFamily default through
     * ThemeSupplier(1) when no theme sits above the reader.
     */
    public static final ProvidableCompositionLocal typographyLocal = CompositionLocalKt.staticCompositionLocalOf(new ThemeSupplier(1));
    public static final ProvidableCompositionLocal fontLocal = CompositionLocalKt.staticCompositionLocalOf(new ThemeSupplier(1));
    /**
     * ThemeSupplier(0) throws, so reading the palette outside applyTheme fails instead of silently
     * giving default colours.
     */
    public static final ProvidableCompositionLocal dhColorsLocal = CompositionLocalKt.staticCompositionLocalOf(new ThemeSupplier(0));

    public static final void applyTheme(Function2 content, Composer composer, int changed) {
        DhColors dhColors;
        composer.startRestartGroup(-902259833);
        // Runs the body unless the changed bits say the argument is unchanged and the composer
        // allows skipping. In that case skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The counter's int value is the key. Any change to it forces the palette to be
            // rebuilt from the current AnimConstants values, which is how a colour change reaches
            // the UI.
            boolean invalidate = composer.changed(((Number) RecompositionCounter.counter.getValue()).intValue());
            // The four rememberedValue calls read consecutive slots. Their order must stay the
            // same on every pass, or a value would be read from another value's slot.
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (invalidate || rememberedValue == empty) {
                // Two entries replace the alpha byte and keep the RGB. Masking with 0xFFFFFF and
                // or-ing 0x40000000 turns 0xFF123456 into 0x40123456, and 0x66000000 gives the
                // accent an alpha of 0x66. Several AnimConstants values appear more than once, at
                // different positions.
                dhColors = new DhColors(ColorKt.Color(AnimConstants.accent), ColorKt.Color(AnimConstants.accentColor), ColorKt.Color(AnimConstants.cardColor()), ColorKt.Color(AnimConstants.primaryTint()), ColorKt.Color(AnimConstants.sheetColor()), ColorKt.Color(AnimConstants.blend(AnimConstants.surfaceColor, 0.5f)), ColorKt.Color((AnimConstants.surfaceColor & 0xFFFFFF) | 0x40000000), ColorKt.Color((AnimConstants.accent & 0xFFFFFF) | 0x66000000), ColorKt.Color(AnimConstants.backgroundColor), ColorKt.Color(AnimConstants.textColor), ColorKt.Color(AnimConstants.mutedColor), ColorKt.Color(AnimConstants.trackColor), ColorKt.Color(AnimConstants.applyCardAlpha(AnimConstants.containerColor)), ColorKt.Color(AnimConstants.applyCardAlpha(AnimConstants.highlightColor)), ColorKt.Color(AnimConstants.applyCardAlpha(AnimConstants.surfaceColor)), ColorKt.Color(AnimConstants.success), ColorKt.Color(AnimConstants.failure), ColorKt.Color(AnimConstants.ON_ACCENT), ColorKt.Color(AnimConstants.selectedBackgroundColor), ColorKt.Color(AnimConstants.handleColor), ColorKt.Color(AnimConstants.containerColor), ColorKt.Color(AnimConstants.textColor), ColorKt.Color(AnimConstants.accentColor), ColorKt.Color(AnimConstants.mutedColor), ColorKt.Color(AnimConstants.TRACK), ColorKt.Color(AnimConstants.highlightColor), ColorKt.Color(AnimConstants.NOTICE_STYLE), ColorKt.Color(AnimConstants.containerColor), ColorKt.Color(AnimConstants.trackColor), ColorKt.Color(-12660832), ColorKt.Color(AnimConstants.success), ColorKt.Color(AnimConstants.NOTICE_STYLE), ColorKt.Color(AnimConstants.failure), ColorKt.Color(AnimConstants.handleColor), ColorKt.Color(AnimConstants.scrimColor));
                composer.updateRememberedValue(dhColors);
            } else {
                dhColors = (DhColors) rememberedValue;
            }
            // Keyed only on the Context. alternate false selects ThemeTypefaces.regular, and the
            // result is provided as typographyLocal.
            boolean invalidate2 = composer.changed(context);
            Object rememberedValue2 = composer.rememberedValue();
            if (invalidate2 || rememberedValue2 == empty) {
                rememberedValue2 = createFontFamily(context, false);
                composer.updateRememberedValue(rememberedValue2);
            }
            FontFamily typographyValue = (FontFamily) rememberedValue2;
            // Uses the same key, but alternate true selects ThemeTypefaces.bold, and the result is
            // provided as fontLocal. Each family has its own slot, so both stay cached.
            boolean invalidate3 = composer.changed(context);
            Object rememberedValue3 = composer.rememberedValue();
            if (invalidate3 || rememberedValue3 == empty) {
                rememberedValue3 = createFontFamily(context, true);
                composer.updateRememberedValue(rememberedValue3);
            }
            FontFamily fontValue = (FontFamily) rememberedValue3;
            // Keyed on the palette object, so a rebuilt palette also rebuilds the selection
            // colours. They are made from the accent and from the accent at alpha 0.4.
            boolean invalidate4 = composer.changed(dhColors);
            Object rememberedValue4 = composer.rememberedValue();
            if (invalidate4 || rememberedValue4 == empty) {
                long accent = dhColors.accent;
                rememberedValue4 = ThemeValues.selectionColors(accent, DrawOps.withAlpha(accent, 0.4f));
                composer.updateRememberedValue(rememberedValue4);
            }
            ProvidedValue[] values = new ProvidedValue[4];
            TextSelectionColors brushValue = (TextSelectionColors) rememberedValue4;
            values[0] = dhColorsLocal.provides(dhColors);
            values[1] = typographyLocal.provides(typographyValue);
            values[2] = fontLocal.provides(fontValue);
            values[3] = TextSelectionColorsKt.getLocalTextSelectionColors().provides(brushValue);
            // All four values are provided in one call, so content sees the palette, both font
            // families and the selection colours in the same scope.
            CompositionLocalKt.CompositionLocalProvider(values, content, composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        // endRestartGroup returns null when this group needs no restart. Otherwise the lambda lets
        // Compose rerun applyTheme alone, with the same content and changed bits.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScreenSwitchLambda(content, changed, 3));
        }
    }

    /**
     * Catches Throwable, not only Exception, so any failure to load a typeface yields FontFamily
     * default and callers always get a usable family.
     */
    public static final FontFamily createFontFamily(Context context, boolean alternate) {
        try {
            Typeface typeface = alternate ? ThemeTypefaces.bold(context) : ThemeTypefaces.regular(context);
            return FontFamilyKt.FontFamily(AndroidTypeface_androidKt.Typeface(typeface));
        } catch (Throwable unused) {
            return FontFamily.Companion.getDefault();
        }
    }
}
