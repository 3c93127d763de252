/*
 * Checks for eleven-digit numbers that begin with 1.
 */
package com.ixneren.reader.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {
    public static boolean isMobileNO(String num)
    {
        // matches() needs the whole string to fit, so extra characters fail.
        String check = "1[0-9]{10}";
        Pattern pattern = Pattern.compile(check);
        Matcher matcher = pattern.matcher(num);
        return matcher.matches();
    }
}
