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

    public static String join(String a, String b) {
        return a + b;
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    public static String s(String a, String b) {
        return a + b;
    }

    public static String wrap(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    public static String joinParts(String a, String b, String c) {
        return a + b + c;
    }

    public static String joinPath(String dir, String separator, String name) {
        return dir + separator + name;
    }

    public static String composeKey(String prefix, String a, String separator, String b) {
        return prefix + a + separator + b;
    }

    public static String format(String a, String b) {
        return a + b;
    }

    public static String format(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    public static String format(int value, String prefix) {
        return prefix + value;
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

    public static String j(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String formatCount(int count, String prefix, String suffix) {
        return prefix + count + suffix;
    }

    public static String wrapNumber(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String labelFor(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String formatName(int value, String prefix) {
        return prefix + value;
    }

    public static String indexedId(int index, String prefix) {
        return prefix + index;
    }

    public static String keyFor(int a, int b, String prefix, String separator) {
        return prefix + a + separator + b;
    }

    public static String formatSize(int width, int height, String prefix, String separator) {
        return prefix + width + separator + height;
    }

    /** (acc + s.hashCode()) * multiplier；null 记 0。 */
    public static int combineString(int acc, int multiplier, String s) {
        return (acc + (s == null ? 0 : s.hashCode())) * multiplier;
    }

    public static int combineHash(int acc, int multiplier, Object o) {
        return (acc + (o == null ? 0 : o.hashCode())) * multiplier;
    }

    /** (acc + Integer.hashCode(value)) * multiplier。 */
    public static int combineInt(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    public static int hashInt(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    public static int mixInt(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    /** (a - b) * t + c：例如 lerp(1, start, t, start) 从 start 走到 1。 */
    public static float lerp(float a, float b, float t, float c) {
        return ((a - b) * t) + c;
    }
}
