package app.doll;

/** 文本长度上限。 */
public final class TextLimits {
    private TextLimits() {
    }

    /** 超过 max 个字符时截断；不切开代理对。 */
    public static String truncate(int max, String text) {
        if (text == null) {
            return "";
        }
        if (max <= 0) {
            return "";
        }
        if (text.length() <= max) {
            return text;
        }
        int end = max;
        // A trailing high surrogate would lose its low half, so it is dropped and the result is
        // max-1 chars, e.g. max 3 on "ab😀c" gives "ab".
        if (Character.isHighSurrogate(text.charAt(end - 1))) {
            end--;
        }
        return text.substring(0, end);
    }
}
