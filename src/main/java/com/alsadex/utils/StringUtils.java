package com.alsadex.utils;

import android.text.TextUtils;

/**
 * String helpers for the list rows and the field values.
 */
public class StringUtils {

    /**
     * Joins the non-empty parts with the separator: ("Heart", null, "Valve") gives "Heart Valve".
     * No non-empty part gives "".
     */
    public static String join(char separator, String... parts) {
        StringBuilder builder = new StringBuilder();
        if (parts != null) {
            for (String part : parts) {
                if (!TextUtils.isEmpty(part)) {
                    if (builder.length() > 0) {
                        builder.append(separator);
                    }
                    builder.append(part);
                }
            }
        }
        return builder.toString();
    }

    /**
     * Splits on the outer separator, then each piece on the inner one: "1,2|3,4" with '|' and ','
     * gives {{"1","2"},{"3","4"}}. Empty pieces are kept.
     */
    public static String[][] doubleSplit(String value, char outer, char inner) {
        String[] pieces = value.split(java.util.regex.Pattern.quote(String.valueOf(outer)), -1);
        String[][] result = new String[pieces.length][];
        for (int i = 0; i < pieces.length; i++) {
            result[i] = pieces[i].split(java.util.regex.Pattern.quote(String.valueOf(inner)), -1);
        }
        return result;
    }

    /** The parts of the value between the separators; an empty value gives no part. */
    public static String[] split(String value, String separator) {
        return TextUtils.isEmpty(value) ? new String[0] : value.split(java.util.regex.Pattern.quote(separator), -1);
    }

    public static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }
}
