package app.core;

import android.view.inputmethod.ExtractedText;

import U0.x_2;
import P0.M_2;
import d4.i_2;

public abstract class TextInputConverter {

    /**
     * The full text is always reported, with partialStartOffset set to -1 and startOffset 0, so
     * the whole buffer counts as changed.
     */
    public static final ExtractedText toExtractedText(x_2 textFieldValue) {
        ExtractedText extractedText = new ExtractedText();
        extractedText.text = textFieldValue.a.e;
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = extractedText.text.length();
        extractedText.partialStartOffset = -1;
        long selection = textFieldValue.b;
        extractedText.selectionStart = M_2.f(selection);
        extractedText.selectionEnd = M_2.e(selection);
        // The flag is 1 only when the text holds no newline, so multi-line content is reported
        // with flags 0.
        extractedText.flags = !i_2.n(textFieldValue.a.e, '\n') ? 1 : 0;
        return extractedText;
    }
}
