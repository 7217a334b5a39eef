/*
 * Converts a Compose TextFieldValue into an ExtractedText for an input method. It reports the full
 * text, with selection bounds unpacked from the packed long range.
 */
package app.core;

import android.view.inputmethod.ExtractedText;

import androidx.compose.ui.text.input.TextFieldValue;
import app.textrange.RangeBits;
import kotlin.text.StringsKt;
import app.textrange.TextFieldValues;

public abstract class TextInputConverter {

    public static final ExtractedText toExtractedText(TextFieldValue textFieldValue) {
        ExtractedText extractedText = new ExtractedText();
        extractedText.text = textFieldValue.getText();
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = extractedText.text.length();
        // A partialStartOffset of -1 marks the whole text as supplied rather than a partial
        // change.
        extractedText.partialStartOffset = -1;
        long selection = TextFieldValues.selection(textFieldValue);
        extractedText.selectionStart = RangeBits.start(selection);
        extractedText.selectionEnd = RangeBits.end(selection);
        // Flag 1 is ExtractedText.FLAG_SINGLE_LINE, set only when the text has no newline.
        extractedText.flags = !StringsKt.contains(textFieldValue.getText(), '\n', false) ? 1 : 0;
        return extractedText;
    }
}
