package com.ixneren.gluepudding.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Server times: "yyyy-MM-dd HH:mm:ss" in the device's time zone.
 */
public class TimeParser {

    /** Milliseconds since the epoch of a "yyyy-MM-dd HH:mm:ss" time. */
    public static long parseTime(String time) throws ParseException {
        // A new format is made on each call because SimpleDateFormat keeps state and is not
        // thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
    }

    /** The day ("yyyy-MM-dd") of a time given in seconds since the epoch. */
    public static String formatDay(long seconds) {
        // seconds is a long, so seconds * 1000 cannot overflow int; Date takes milliseconds.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }
}
