package app.norroren;

/**
 * 字符串模板拼接：前缀或后缀。
 */
public final class StringJoins {
    private StringJoins() {
    }

    /**
     * The argument order matches the result: prefix first, then value.
     */
    public static String withPrefix(String prefix, String value) {
        return prefix + value;
    }

    public static String withSuffix(String value, String suffix) {
        return value + suffix;
    }
}
