package com.alsadex.utils;

public class BooleanUtils {

    /**
     * Null counts as false.
     */
    public static boolean falseIfNull(Boolean value) {
        return value != null && value;
    }

    /**
     * True only for a non-null true.
     */
    public static boolean isTrue(Boolean value) {
        return value != null && value;
    }
}
