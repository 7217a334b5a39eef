// Stands in for androidx.compose.ui.text.font.AndroidFontResolveInterceptor (Android Compose ui-text, absent from the Compose desktop build):
// applies the platform's font weight adjustment (Configuration.fontWeightAdjustment, API 31+) to resolved weights.
package androidx.compose.ui.text.font;

public final class AndroidFontResolveInterceptor implements PlatformResolveInterceptor {
    private static final int FONT_WEIGHT_ADJUSTMENT_UNDEFINED = Integer.MAX_VALUE;

    private final int fontWeightAdjustment;

    public AndroidFontResolveInterceptor(int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }

    @Override
    public FontWeight interceptFontWeight(FontWeight fontWeight) {
        if (fontWeightAdjustment == 0 || fontWeightAdjustment == FONT_WEIGHT_ADJUSTMENT_UNDEFINED) {
            return fontWeight;
        }
        int weight = Math.max(1, Math.min(1000, fontWeight.getWeight() + fontWeightAdjustment));
        return new FontWeight(weight);
    }
}
