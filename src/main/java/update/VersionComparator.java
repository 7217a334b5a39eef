package update;

import L3.C_2;

import d4.e_2;
import d4.i_2;
import d4.p_2;

import java.util.List;
import java.util.regex.Matcher;

public abstract class VersionComparator {
    public static final d4.g_2 VERSION_REGEX = new d4.g_2("");

    public static final Integer compareVersions(String str, String str2) {
        boolean hasSuffix;
        long otherValue;
        long longValue;
        String normalized = normalize(str);
        if (normalized == null) {
            return null;
        }
        String normalized2 = normalize(str2);
        if (normalized2 == null) {
            return null;
        }
        d4.g_2 regex = VERSION_REGEX;
        Matcher matcher = regex.d.matcher(normalized);
        e_2 match = null;
        if (matcher.matches()) {
            match = new e_2(matcher, normalized);
        }
        if (match == null) {
            return null;
        }
        e_2 match2 = null;
        d4.g_2 regex2 = regex;
        Matcher matcher2 = regex2.d.matcher(normalized2);
        if (matcher2.matches()) {
            match2 = new e_2(matcher2, normalized2);
        }
        if (match2 == null) {
            return null;
        }
        // Groups 1-4 are compared as numbers; an empty or non-numeric part counts as 0.
        for (int i = 1; i < 5; i++) {
            if (((String) ((C_2) match.a()).get(i)).length() == 0) {
                longValue = 0;
            } else {
                String group = (String) ((C_2) match.a()).get(i);
                Long groupValue = p_2.l(group);
                if (groupValue != null) {
                    longValue = groupValue.longValue();
                } else {
                    longValue = 0;
                }
            }
            String group2 = (String) ((C_2) match2.a()).get(i);
            if (group2.length() == 0) {
                otherValue = 0;
            } else {
                String group3 = (String) ((C_2) match2.a()).get(i);
                Long group3Value = p_2.l(group3);
                if (group3Value != null) {
                    otherValue = group3Value.longValue();
                } else {
                    otherValue = 0;
                }
            }
            if (longValue != otherValue) {
                if (!(longValue > otherValue)) {
                    return -1;
                }
                return 1;
            }
        }
        // Group 5 is a suffix; a version with a suffix ranks below one without.
        String group4 = (String) ((C_2) match.a()).get(5);
        String group5 = (String) ((C_2) match2.a()).get(5);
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
            if (hasSuffix != hasSuffix2) {
                if (hasSuffix) {
                    return -1;
                }
                return 1;
            }
            List split = i_2.D(group4, new char[0], 6);
            List split2 = i_2.D(group5, new char[0], 6);
            int min = Math.min(split.size(), split2.size());
            for (int i2 = 0; i2 < min; i2++) {
                String str3 = (String) split.get(i2);
                String str4 = (String) split2.get(i2);
                Long longOrNull = p_2.l(str3);
                Long longOrNull2 = p_2.l(str4);
                if (longOrNull != null && longOrNull2 != null) {
                    if (!longOrNull.equals(longOrNull2)) {
                        if (longOrNull.longValue() > longOrNull2.longValue()) {
                            return 1;
                        }
                        return -1;
                    }
                } else if (longOrNull == null) {
                    if (longOrNull2 != null) {
                        return 1;
                    }
                    int compareTo = str3.compareTo(str4);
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
            if (!(split.size() > split2.size())) {
                if (split.size() < split2.size()) {
                    return -1;
                }
                return 0;
            }
            return 1;
        }
        return 0;
    }

    public static final String normalize(String str) {
        if (str == null) {
            return null;
        }
        String trim = i_2.J(str).toString();
        if (trim != null && trim.length() != 0) {
            String substring = ((trim.charAt(0) == 'v' || trim.charAt(0) == 'V') ? trim.substring(1) : trim);
            if (substring.length() == 0) {
                return null;
            }
            if (!VERSION_REGEX.d.matcher(substring).matches()) {
                return null;
            }
            return substring;
        }
        return null;
    }
}
