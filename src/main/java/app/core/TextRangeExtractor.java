/*
 * Returns parts of a TextFieldValue's annotated text relative to its selection, whose bounds come
 * from a packed long. It returns the selected span, up to offset characters after the end, or up
 * to offset characters before the start.
 */
package app.core;

import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.AnnotatedString;
import app.textrange.RangeBits;
import app.textrange.TextFieldValues;

public abstract class TextRangeExtractor {

    public static final AnnotatedString getSelectedText(TextFieldValue $this$getSelectedText) {
        AnnotatedString annotatedString = $this$getSelectedText.getAnnotatedString();
        long selection = TextFieldValues.selection($this$getSelectedText);
        return annotatedString.subSequence(RangeBits.start(selection), RangeBits.end(selection));
    }

    public static final AnnotatedString getTextAfter(TextFieldValue $this$getTextAfter, int offset) {
        AnnotatedString annotatedString = $this$getTextAfter.getAnnotatedString();
        long selection = TextFieldValues.selection($this$getTextAfter);
        int e = RangeBits.end(selection);
        int eAdd = RangeBits.end(selection) + offset;
        // The sum overflowed only when its sign differs from both operands; the end is then
        // clamped to the text length. Example: end 5 plus Integer.MAX_VALUE wraps negative and is
        // replaced by the length.
        if (((offset ^ eAdd) & (RangeBits.end(selection) ^ eAdd)) < 0) {
            eAdd = $this$getTextAfter.getText().length();
        }
        return annotatedString.subSequence(e, Math.min(eAdd, $this$getTextAfter.getText().length()));
    }

    public static final AnnotatedString getTextBefore(TextFieldValue $this$getTextBefore, int offset) {
        AnnotatedString annotatedString = $this$getTextBefore.getAnnotatedString();
        long selection = TextFieldValues.selection($this$getTextBefore);
        int f = RangeBits.start(selection);
        int iSubtract = f - offset;
        // The same overflow test is applied to start minus offset, and on overflow or a negative
        // result the bound is 0. Example: start 3 and offset 10 give -7, which clamps to 0.
        return annotatedString.subSequence(Math.max(0, ((f ^ iSubtract) & (offset ^ f)) < 0 ? 0 : iSubtract), RangeBits.start(selection));
    }
}
