package app.norroren;

/**
 * 字符串模板拼接。
 */
public final class Texts {
    private Texts() {
    }

    /**
     * between(3, "[", "]") gives "[3]", with the value placed between prefix and suffix.
     */
    public static String between(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
