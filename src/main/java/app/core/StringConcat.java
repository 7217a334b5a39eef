package app.core;

/**
 * R8's outlined StringBuilder chains (the first commit calls them as B.l0_2.s/.n/.j and textfield.StringConcat): each
 * appends its parts in order.
 */
public final class StringConcat {

    /** a + b. */
    public static String concat(String a, String b) {
        return a + b;
    }

    /** a + b + c + d. */
    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /** prefix + count. */
    public static String withCount(int count, String prefix) {
        // Count comes first in the arguments but last in the output: withCount(3, "n=") gives
        // "n=3".
        return prefix + count;
    }

    /** prefix + count + suffix. */
    public static String withCount(int count, String prefix, String suffix) {
        return prefix + count + suffix;
    }

    private StringConcat() {
    }
}
