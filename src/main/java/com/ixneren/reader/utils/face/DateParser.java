/*
 * Parses a "yyyy-MM-dd HH:mm:ss" string in the default time zone into epoch milliseconds,
 * returning 0 for null or unparseable input.
 */
package com.ixneren.reader.utils.face;

import java.text.SimpleDateFormat;

public class DateParser {
    public static long parseDateTime(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time = 0;
        try {
            time = sdf.parse(date).getTime();
        } catch (Exception e) {
            // unparseable input yields 0
        }
        return time;
    }
}
