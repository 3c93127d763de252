package com.belsara.gluepudding.util;

public class StringUtil {

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String str) {
        // trim removes only characters up to U+0020, so text of only full-width spaces (U+3000) is
        // not blank.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /** True for text of at least one character, spaces included. */
    public static boolean isNotEmpty(String str) {
        // Unlike isNotBlank, text of only whitespace counts here.
        return str != null && str.length() > 0;
    }

    /** True for a punctuation mark, ASCII or full-width, such as ，。！？、；：”）. */
    public static boolean isPunctuation(char c) {
        // This goes by Unicode general category, so symbols such as + or $ are not punctuation.
        switch (Character.getType(c)) {
            case Character.CONNECTOR_PUNCTUATION:
            case Character.DASH_PUNCTUATION:
            case Character.START_PUNCTUATION:
            case Character.END_PUNCTUATION:
            case Character.INITIAL_QUOTE_PUNCTUATION:
            case Character.FINAL_QUOTE_PUNCTUATION:
            case Character.OTHER_PUNCTUATION:
                return true;
            default:
                return false;
        }
    }
}
