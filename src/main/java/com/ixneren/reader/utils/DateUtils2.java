/*
 * Date helpers built on the default calendar and SimpleDateFormat, plus a countdown formatter that
 * turns seconds remaining before a given time into clock or day-based text.
 */
package com.ixneren.reader.utils;

import com.ixneren.reader.utils.face.DateParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils2 {

    public static String getCurrentDate(){
        Calendar calendar = Calendar.getInstance();
        Date d = calendar.getTime();
        SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd");
        return sp.format(d);
    }

    public static String getCurrentWeekYear(){
        Calendar c = Calendar.getInstance();
        int weekOfYear = c.get(Calendar.WEEK_OF_YEAR);
        Date d = c.getTime();
        SimpleDateFormat sp = new SimpleDateFormat("yyyy-");
        // Yields the year, a dash and the unpadded week number, where the week comes from the
        // default locale's calendar.
        return sp.format(d) + weekOfYear;
    }

    /**
     * 判断当前时间是否在开始跟结束时间的区间内
     */
    public static boolean isWithinPeriod(String startTime, String endTime) {
        long currentTime = System.currentTimeMillis();
        long start = DateParser.parseDateTime(startTime);
        long end = DateParser.parseDateTime(endTime);
        // Both bounds are exclusive. Each string is converted to millis by
        // DateParser.parseDateTime.
        return currentTime > start && currentTime < end;
    }

    /**
     *  计算指定事件距离当前时间的时间差格式化为天时分秒
     */
    public static String formatCountdown(String endDateStr){
        // Returned unchanged when the time is unparseable, already past, or less than a second
        // away.
        String temp = "00:00:00";
        SimpleDateFormat simpleDateFormat =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d1 = simpleDateFormat.parse(endDateStr);
            int  delta = (int)((d1.getTime() - System.currentTimeMillis()) / 1000);
            if (delta > 0) {
                // For example, 3725 seconds gives 62 minutes and 1 hour with 2 minutes left over,
                // and 3725 - 3600 - 120 = 5 seconds, so the text is "01:02:05".
                int totalMin = delta / 60;
                if (totalMin < 60) {
                    temp = "00:" + padTwoDigits(totalMin) + ":" + padTwoDigits(delta % 60);
                } else {
                    int totalHour = totalMin / 60;
                    int min = totalMin % 60;
                    if (totalHour < 24) {
                        temp = padTwoDigits(totalHour) + ":" + padTwoDigits(min) + ":"
                                + padTwoDigits(delta - totalHour * 3600 - min * 60);
                    } else {
                        // From 86400 seconds up, days lead the text unpadded, followed by hours,
                        // minutes and seconds with Chinese unit labels.
                        int day = totalHour / 24;
                        int hour = totalHour % 24;
                        temp = day + "天" + padTwoDigits(hour) + "小时" + padTwoDigits(min) + "分"
                                + padTwoDigits(delta - day * 24 * 3600 - hour * 3600 - min * 60) + "秒";
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return temp;
    }

    private static String padTwoDigits(int value){
        // Only 0 through 9 get a leading zero; other values are printed as they are.
        if (value >= 0 && value < 10) return "0" + Integer.toString(value);
        else return "" + value;
    }

}
