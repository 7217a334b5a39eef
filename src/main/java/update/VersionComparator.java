/*
 * Compares two version strings after normalizing them, returning -1, 0 or 1, or null when either
 * string cannot be parsed. Both inputs go through normalize, which trims, drops one leading v or V
 * and requires a full match of VERSION_REGEX; the same regex then supplies five capture groups.
 * Groups 1 to 4 are compared as numbers in order, and the first difference decides. If they are
 * all equal, group 5 is treated as a suffix and compared part by part.
 */
package update;

import kotlin.text.MatchResult;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.regex.Matcher;

public abstract class VersionComparator {
    public static final Regex VERSION_REGEX = new Regex("");

    /**
     * Returns an Integer so that null can signal an unparseable input rather than an ordering.
     */
    public static final Integer compareVersions(String str, String otherVersion) {
        boolean hasSuffix;
        long otherValue;
        long longValue;
        String normalized = normalize(str);
        if (normalized == null) {
            return null;
        }
        String normalized2 = normalize(otherVersion);
        if (normalized2 == null) {
            return null;
        }
        Regex regex = VERSION_REGEX;
        // Both matcher.matches() and matchEntire require the whole string to match, so match stays
        // null only when that full match fails.
        Matcher matcher = regex.toPattern().matcher(normalized);
        MatchResult match = null;
        if (matcher.matches()) {
            match = regex.matchEntire(normalized);
        }
        if (match == null) {
            return null;
        }
        MatchResult match2 = null;
        Regex regex2 = regex;
        Matcher matcher2 = regex2.toPattern().matcher(normalized2);
        if (matcher2.matches()) {
            match2 = regex2.matchEntire(normalized2);
        }
        if (match2 == null) {
            return null;
        }
        // Groups 1-4 are compared as numbers; an empty or non-numeric part counts as 0.
        for (int i = 1; i < 5; i++) {
            if (((String) ((List) match.getGroupValues()).get(i)).length() == 0) {
                longValue = 0;
            } else {
                String group = (String) ((List) match.getGroupValues()).get(i);
                Long groupValue = StringsKt.toLongOrNull(group);
                if (groupValue != null) {
                    longValue = groupValue.longValue();
                } else {
                    longValue = 0;
                }
            }
            String group2 = (String) ((List) match2.getGroupValues()).get(i);
            if (group2.length() == 0) {
                otherValue = 0;
            } else {
                String group3 = (String) ((List) match2.getGroupValues()).get(i);
                Long group3Value = StringsKt.toLongOrNull(group3);
                if (group3Value != null) {
                    otherValue = group3Value.longValue();
                } else {
                    otherValue = 0;
                }
            }
            // Values compare as numbers: group values 4 and 10 give -1, whereas a text comparison
            // would place 4 after 10.
            if (longValue != otherValue) {
                if (!(longValue > otherValue)) {
                    return -1;
                }
                return 1;
            }
        }
        // Group 5 is a suffix; a version with a suffix ranks below one without.
        String group4 = (String) ((List) match.getGroupValues()).get(5);
        String group5 = (String) ((List) match2.getGroupValues()).get(5);
        boolean hasSuffix2 = true;
        if (group4.length() <= 0) {
            hasSuffix = false;
        } else {
            hasSuffix = true;
        }
        if (group5.length() <= 0) {
            hasSuffix2 = false;
        }
        if (hasSuffix || hasSuffix2) {
            // When exactly one side has a suffix, that side ranks lower: a suffix on the first
            // version only returns -1.
            if (hasSuffix != hasSuffix2) {
                if (hasSuffix) {
                    return -1;
                }
                return 1;
            }
            // When both sides have suffixes, each is split on dots and parts are compared at the
            // same position; rc.2 against rc.10 has equal text parts first, then 2 below 10,
            // giving -1.
            List split = StringsKt.split(group4, new char[]{'.'}, false, 0);
            List split2 = StringsKt.split(group5, new char[]{'.'}, false, 0);
            int min = Math.min(split.size(), split2.size());
            for (int partIndex = 0; partIndex < min; partIndex++) {
                String suffixPart = (String) split.get(partIndex);
                String otherPart = (String) split2.get(partIndex);
                Long longOrNull = StringsKt.toLongOrNull(suffixPart);
                Long longOrNull2 = StringsKt.toLongOrNull(otherPart);
                if (longOrNull != null && longOrNull2 != null) {
                    if (!longOrNull.equals(longOrNull2)) {
                        if (longOrNull.longValue() > longOrNull2.longValue()) {
                            return 1;
                        }
                        return -1;
                    }
                } else if (longOrNull == null) {
                    // A text part ranks above a numeric part: text against number returns 1 here,
                    // and number against text returns -1 below.
                    if (longOrNull2 != null) {
                        return 1;
                    }
                    // Two text parts compare lexicographically with String.compareTo, which is
                    // case-sensitive.
                    int compareTo = suffixPart.compareTo(otherPart);
                    if (compareTo != 0) {
                        if (compareTo > 0) {
                            return 1;
                        }
                        return -1;
                    }
                } else {
                    return -1;
                }
            }
            // With all shared parts equal, the suffix with more parts ranks higher, so rc.1.1
            // against rc.1 returns 1; equal part counts return 0.
            if (!(split.size() > split2.size())) {
                if (split.size() < split2.size()) {
                    return -1;
                }
                return 0;
            }
            return 1;
        }
        // Neither side has a suffix and groups 1 to 4 are equal, so the versions are equal.
        return 0;
    }

    /**
     * Returns null for null, blank or bare-v input; for example " V1.2 " trims to V1.2 and loses
     * the V, leaving 1.2 to be checked against VERSION_REGEX.
     */
    public static final String normalize(String str) {
        if (str == null) {
            return null;
        }
        String trim = StringsKt.trim((CharSequence) str).toString();
        if (trim != null && trim.length() != 0) {
            // Only the first character is stripped, so a second v stays and must satisfy the
            // regex.
            String substring = ((trim.charAt(0) == 'v' || trim.charAt(0) == 'V') ? trim.substring(1) : trim);
            if (substring.length() == 0) {
                return null;
            }
            if (!VERSION_REGEX.toPattern().matcher(substring).matches()) {
                return null;
            }
            return substring;
        }
        return null;
    }
}
