package app.norroren;

/**
 * 字符串拼接与 hashCode 折叠的共用小工具（字符串模板、data class 的 hashCode）。
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /**
     * Arguments come value first, but the prefix leads the result: format(3, "n=") gives "n=3".
     */
    public static String format(int value, String prefix) {
        return prefix + value;
    }

    /** 数字 + 后缀（"$value$suffix"）。 */
    public static String join(int value, String suffix) {
        return value + suffix;
    }

    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** 前缀 + 数字 + 后缀，留给调用方继续 append。 */
    public static StringBuilder build(int value, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }

    /**
     * The numbers go in the order a then b: keyFor(2, 5, "k", ":") gives "k2:5".
     */
    public static String keyFor(int a, int b, String prefix, String separator) {
        return prefix + a + separator + b;
    }

    /**
     * The element's hash is added before multiplying, and null counts as 0: acc 0, multiplier 31
     * and hash 5 give 155.
     */
    public static int combineHash(int acc, int multiplier, Object o) {
        return (acc + (o == null ? 0 : o.hashCode())) * multiplier;
    }

    /** (acc + Integer.hashCode(value)) * multiplier。 */
    public static int combineInt(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    /** (a - b) * t + c：例如 lerp(1, start, t, start) 从 start 走到 1。 */
    public static float lerp(float a, float b, float t, float c) {
        return ((a - b) * t) + c;
    }
}
