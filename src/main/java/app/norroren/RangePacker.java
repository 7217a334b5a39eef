package app.norroren;

import androidx.compose.foundation.text.TextFieldDelegateKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;

/**
 * Size of sample text laid out in a style, used to turn a number of lines into a height.
 */
public final class RangePacker {
    /** The sample text measured for one line. */
    public static final String sampleText = TextFieldDelegateKt.getEmptyTextReplacement();

    private RangePacker() {
    }

    /**
     * The packed size (width in the high 32 bits, height in the low) of text laid out in the style with at
     * most maxLines lines.
     */
    public static long measureText(TextStyle style, Density density, FontFamily.Resolver resolver, String text, int maxLines) {
        // Returns one long, not a plain number. Callers split it into its width and height halves,
        // and maxLines caps how many lines the height covers.
        return TextFieldDelegateKt.computeSizeForDefaultText(style, density, resolver, text, maxLines);
    }
}
