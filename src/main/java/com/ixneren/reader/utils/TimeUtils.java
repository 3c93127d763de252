/*
 * Time helpers for the reader: current Unix seconds adjusted by a cached offset, relative "ago"
 * text, date formatting, countdowns and hour labels. The offset state lives in two volatile
 * statics. refreshTimeOffset queues an AutomaticTimeJob when the last stamp is stale, then returns
 * the offset currently held without waiting for that job. Callers may therefore read an older
 * offset, or 0, right after a refresh is queued.
 */
package com.ixneren.reader.utils;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.utils.timesync.AutomaticTimeJob;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    private static long launchTime = System.currentTimeMillis();

    /**
     * Adds the cached offset in seconds to system seconds; the staleness check runs as a side
     * effect.
     */
    public static int getTimeWithOffset() {
        long systemTime = System.currentTimeMillis();
        int time = (int) (systemTime / 1000) + refreshTimeOffset(systemTime);
        return time;
    }

    /**
     * Picks the largest fitting unit, with months counted as 30 days and years as 360. For
     * example, 90,000,000 ms ago is 25 hours, giving 1天前. Times in the future give negative
     * differences and so 刚刚.
     */
    public static String formatTimeAgo(long time) {
        String timeInterval = "";
        long sysTime = System.currentTimeMillis();
        long fromTime = sysTime - time;
        long fromTimeSecond = fromTime / 1000;
        if (fromTimeSecond < 60) {
            timeInterval = "刚刚";
        } else if (fromTimeSecond >= 60 && fromTimeSecond < 60 * 60) {
            fromTimeSecond /= 60;
            timeInterval = fromTimeSecond + "分钟前";
        } else if (fromTimeSecond >= 60 * 60 && fromTimeSecond < 60 * 60 * 24) {
            fromTimeSecond /= 60 * 60;
            timeInterval = fromTimeSecond + "小时前";
        } else if (fromTimeSecond >= 60 * 60 * 24 && fromTimeSecond < 60 * 60 * 24 * 30) {
            fromTimeSecond /= 60 * 60 * 24;
            timeInterval = fromTimeSecond + "天前";
        } else if (fromTimeSecond >= 60 * 60 * 24 * 30 && fromTimeSecond < 60 * 60 * 24 * 30 * 12) {
            fromTimeSecond /= 60 * 60 * 24 * 30;
            timeInterval = fromTimeSecond + "月前";
        } else if (fromTimeSecond >= 60 * 60 * 24 * 30 * 12) {
            fromTimeSecond /= 60 * 60 * 24 * 30 * 12;
            timeInterval = fromTimeSecond + "年前";
        }

        return timeInterval;
    }

    /**
     * Starts at 0, so the first refresh check always queues a job.
     */
    public static volatile long lastUpdateTime = 0;
    /**
     * Seconds added to system time by getTimeWithOffset; 0 until it is assigned.
     */
    public static volatile int offset = 0;

    public static int refreshTimeOffset(long systemTimeMillis) {
        // Refreshes when more than 600,000 ms (10 minutes) have passed since the stamp, or when
        // the clock reads earlier than the stamp. The stamp is set before queuing, so later calls
        // within the window don't queue again.
        if (systemTimeMillis - lastUpdateTime < 0 || systemTimeMillis - lastUpdateTime > 600000) {
            lastUpdateTime = System.currentTimeMillis();
            ReaderApplication.getInstance().getJobManager().addJob(new AutomaticTimeJob());
        }

        return offset;
    }


    public static String formatDate(long time, String format){
        // Locale.CHINA fixes localized month and weekday text; an invalid pattern makes
        // SimpleDateFormat throw IllegalArgumentException.
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.CHINA);
        return formatter.format(new Date(time));
    }

    /**
     * Nonpositive input gives 已结束. Otherwise the value is split by successive remainders, e.g.
     * 90,061,000 ms gives 1天1小时1分1秒; days are not capped.
     */
    public static String formatCountdown(long time) {
        time = time <= 0 ? 0 : time;
        return time <= 0 ? "已结束" : time / (24 * 3600 * 1000) + "天" + time % (24 * 3600 * 1000)
                / (3600 * 1000) + "小时" + (time % (24 * 3600 * 1000) % (3600 * 1000) / (60 * 1000)) + "分"
                + (time % (24 * 3600 * 1000) % (3600 * 1000) % (60 * 1000) / 1000) + "秒";
    }

    /**
     * Hours 1 to 9 are zero-padded. Zero, negative values and anything 24 or above all give
     * 00:00:00.
     */
    public static String formatHour(int hour) {
        if (hour > 0 && hour < 10) {
            return "0" + hour + ":00:00";
        } else if (hour >= 10 && hour < 24) {
            return hour + ":00:00";
        }
        return "00:00:00";
    }
}
