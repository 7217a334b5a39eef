/*
 * Character and radix helpers: a char comparison that can ignore case, a radix range check, and a
 * broad whitespace test.
 */
package app.core;

import kotlin.ranges.IntRange;
import app.norroren.MessageFormatter;

public abstract class StringCharUtils {
    public static final boolean charsMatch(char c, char other, boolean ignoreCase) {
        if (c == other) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperCase = Character.toUpperCase(c);
        char upperCase2 = Character.toUpperCase(other);
        // Both case mappings are tried, so characters that are equal only after lowering their
        // upper-case forms still match.
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    public static void checkRadix(int i) {
        // Radixes 2 through 36 pass; 1 or 37 throws.
        if (2 > i || i >= 37) {
            throw new IllegalArgumentException(MessageFormatter.build(i, "radix ", " was not in valid range ")
                    .append(new IntRange(2, 36)).toString());
        }
    }

    public static boolean isWhitespaceChar(char c) {
        // No-break spaces count because isSpaceChar accepts them.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
