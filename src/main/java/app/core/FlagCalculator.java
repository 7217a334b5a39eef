package app.core;

import androidx.compose.ui.text.font.FontWeight;

public abstract class FlagCalculator {
    // Combines the weight check and the style check into flags: 1 for weight, 2 for style, 3 for both.
    public static final int computeFlags(FontWeight fontWeight, int style) {
        // The weight counts as bold at the threshold itself, not only above it; fontWeight must be
        // non-null.
        boolean bold = fontWeight.getWeight() >= FontWeight.Companion.getW600().getWeight();
        // Only a style value of exactly 1 counts as italic.
        boolean italic = style == 1;
        if (italic && bold) {
            return 3;
        }
        if (bold) {
            return 1;
        }
        return italic ? 2 : 0;
    }
}
