package com.ixneren.gluepudding.util;

public class StrUtils {

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String str) {
        // This is the same rule as StringUtil.isBlank, so text of only full-width spaces is not
        // blank.
        return str == null || str.trim().length() == 0;
    }
}
