package app.core;

import U0.x_2;
import P0.g_2;
import P0.M_2;

public abstract class TextRangeExtractor {

    public static final g_2 getSelectedText(x_2 $this$getSelectedText) {
        g_2 annotatedString = $this$getSelectedText.a;
        long selection = $this$getSelectedText.b;
        return annotatedString.subSequence(M_2.f(selection), M_2.e(selection));
    }

    public static final g_2 getTextAfter(x_2 $this$getTextAfter, int offset) {
        g_2 annotatedString = $this$getTextAfter.a;
        long selection = $this$getTextAfter.b;
        int e = M_2.e(selection);
        // The sign test detects int overflow, for example end 10 plus Integer.MAX_VALUE, and
        // clamps the end to the text length.
        int eAdd = M_2.e(selection) + offset;
        if (((offset ^ eAdd) & (M_2.e(selection) ^ eAdd)) < 0) {
            eAdd = $this$getTextAfter.a.e.length();
        }
        // The result is capped at the text length, so a large offset returns the rest of the text.
        return annotatedString.subSequence(e, Math.min(eAdd, $this$getTextAfter.a.e.length()));
    }

    public static final g_2 getTextBefore(x_2 $this$getTextBefore, int offset) {
        g_2 annotatedString = $this$getTextBefore.a;
        long selection = $this$getTextBefore.b;
        int f = M_2.f(selection);
        int iSubtract = f - offset;
        // If the subtraction overflows, the start falls back to 0, and a negative start is also
        // clamped to 0.
        return annotatedString.subSequence(Math.max(0, ((f ^ iSubtract) & (offset ^ f)) < 0 ? 0 : iSubtract), M_2.f(selection));
    }
}
