package com.ixneren.reader.utils;

/**
 * Text checks of the reader.
 */
public class TextHelper {
    /**
     * Static helpers only; no instances.
     */
    private TextHelper() {
    }

    /** True for null, "" and text of white space only (full-width spaces included). */
    public static boolean isBlank(String text) {
        if (text == null) {
            return true;
        }
        // Empty text never enters the loop and counts as blank.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isWhitespace(c) && c != '\u3000') {
                return false;
            }
        }
        return true;
    }
}
