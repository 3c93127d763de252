/*
 * Converts a span of milliseconds into display text. Both methods truncate to whole seconds, then
 * split off days, hours and minutes by repeated division and subtraction. formatDuration writes
 * unit-suffixed text that starts at the largest nonzero unit. formatClock folds days into hours
 * and writes zero-padded colon-separated fields.
 */
package com.ixneren.reader.utils;

/**
 * Formats durations for display to the user.
 */
public class DurationFormatter {
    /**
     * Units above the largest nonzero one are dropped, but lower units are still shown when zero.
     * For example, 3,605,000 ms is 3605 s, giving 1时0分5秒.
     */
    public static String formatDuration(long timeDiff) {
        int second = (int) (timeDiff / 1000);
        int day = 0;
        int hour = 0;
        int minute = 0;
        if (second >= (3600 * 24)) {
            day = second / (3600 * 24);
            second = second - (day * (3600 * 24));
        }
        if (second >= 3600) {
            hour = second / 3600;
            second = second - (hour * 3600);
        }
        if (second >= 60) {
            minute = second / 60;
            second = second - (minute * 60);
        }
        StringBuilder result = new StringBuilder();
        if (day > 0) {
            result.append(day + "天");
        }
        if (day > 0 || hour > 0) {
            result.append(hour + "时");
        }
        if (day > 0 || hour > 0 || minute > 0) {
            result.append(minute + "分");
        }
        // For any nonnegative input the seconds part is always written, so 0 ms gives 0秒. A
        // negative span skips every branch and yields an empty string.
        if (day > 0 || hour > 0 || minute > 0 || second >= 0) {
            result.append(second + "秒");
        }
        return result.toString();
    }

    /**
     * Example: 90,061,000 ms is 1 day, 1 h, 1 min and 1 s. The day folds into 25 hours, giving the
     * text 25:01:01:.
     */
    public static String formatClock(long timeDiff) {
        int second = (int) (timeDiff / 1000);
        int day = 0;
        int hour = 0;
        int minute = 0;
        if (second >= (3600 * 24)) {
            day = second / (3600 * 24);
            second = second - (day * (3600 * 24));
        }
        if (second >= 3600) {
            hour = second / 3600;
            second = second - (hour * 3600);
        }
        if (second >= 60) {
            minute = second / 60;
            second = second - (minute * 60);
        }
        StringBuilder result = new StringBuilder();
        if (day > 0) {
            // Hours are not wrapped at 24, so spans of a day or more print hour counts above 23.
            hour += day * 24;
        }
        // Only values below 10 get a leading zero, so an hour count of 100 or more prints with
        // three digits.
        if (hour < 10) {
            result.append("0");
        }
        result.append(hour + ":");
        if (minute < 10) {
            result.append("0");
        }
        result.append(minute + ":");
        if (second < 10) {
            result.append("0");
        }
        result.append(second + ":");
        return result.toString();
    }
}
