package app.norroren;

import androidx.compose.foundation.text.HeightInLinesModifierKt;

/**
 * Checks shared by the text field modifiers.
 */
public final class TextFieldHelpers {
    private TextFieldHelpers() {
    }

    /** Fails unless 1 <= minLines <= maxLines. */
    public static void validateLineRange(int minLines, int maxLines) {
        // Fails with IllegalArgumentException on an invalid pair, and nothing is clamped.
        HeightInLinesModifierKt.validateMinMaxLines(minLines, maxLines);
    }
}
