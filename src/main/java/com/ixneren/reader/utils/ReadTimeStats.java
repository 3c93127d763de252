/*
 * Keeps per-user reading totals in ConfigPreferences under two keys, TodayReadTime and
 * WeekReadTime, each followed by the uid. Each key stores a ReadTimeData holding a period tag and
 * an accumulated count. addReadTime writes both records and the two getters read them back. The
 * getters give 0 when no user is logged in, when there is no record, or when the stored tag is not
 * the current date or week.
 */
package com.ixneren.reader.utils;

import com.ixneren.reader.model.ReadTimeData;
import com.ixneren.reader.model.UserLoginModel;

public class ReadTimeStats {

    public static int getTodayReadMinutes() {
        UserLoginModel userLoginBean = UserManager.getInstance().getUserLoginModel();
        if (userLoginBean == null) {
            return 0;
        }
        int userId = userLoginBean.data.uid;
        ReadTimeData readTimeData = ConfigPreferences.getInstance().getObject("TodayReadTime" + userId, ReadTimeData.class);
        // A stale record is not cleared here; it stays stored until the next addReadTime replaces
        // it.
        if (readTimeData == null || !DateUtils2.getCurrentDate().equals(readTimeData.date)) {
            return 0;
        }
        // Integer division by 60 truncates, so a stored 150 reads as 2.
        return readTimeData.readTime / 60;
    }

    public static int getWeekReadMinutes() {
        UserLoginModel userLoginBean = UserManager.getInstance().getUserLoginModel();
        if (userLoginBean == null) {
            return 0;
        }
        int userId = userLoginBean.data.uid;
        ReadTimeData readTimeData = ConfigPreferences.getInstance().getObject("WeekReadTime" + userId, ReadTimeData.class);
        // The week record is tagged with getCurrentWeekYear rather than the date, so it rolls over
        // when that value changes.
        if (readTimeData == null || !DateUtils2.getCurrentWeekYear().equals(readTimeData.date)) {
            return 0;
        }
        return readTimeData.readTime / 60;
    }

    public static void addReadTime(int time) {
        UserLoginModel userLoginBean = UserManager.getInstance().getUserLoginModel();
        if (userLoginBean == null) {
            return;
        }
        int userId = userLoginBean.data.uid;
        ReadTimeData todayReadTime = ConfigPreferences.getInstance().getObject("TodayReadTime" + userId, ReadTimeData.class);
        // A missing record, or one with a different date tag, starts over at time; a matching tag
        // adds to the stored total, for example 100 plus 30 gives 130.
        if (todayReadTime == null) {
            todayReadTime = new ReadTimeData();
            todayReadTime.date = DateUtils2.getCurrentDate();
            todayReadTime.readTime = time;
            ConfigPreferences.getInstance().putObject("TodayReadTime" + userId, todayReadTime);
        } else {
            if (todayReadTime.date.equals(DateUtils2.getCurrentDate())) {
                todayReadTime.readTime += time;
                ConfigPreferences.getInstance().putObject("TodayReadTime" + userId, todayReadTime);
            } else {
                todayReadTime.date = DateUtils2.getCurrentDate();
                todayReadTime.readTime = time;
                ConfigPreferences.getInstance().putObject("TodayReadTime" + userId, todayReadTime);
            }
        }

        // The weekly record follows the same three cases with the week tag, so one call raises
        // both totals by the same amount.
        ReadTimeData weekReadTime = ConfigPreferences.getInstance().getObject("WeekReadTime" + userId, ReadTimeData.class);
        if (weekReadTime == null) {
            weekReadTime = new ReadTimeData();
            weekReadTime.date = DateUtils2.getCurrentWeekYear();
            weekReadTime.readTime = time;
            ConfigPreferences.getInstance().putObject("WeekReadTime" + userId, weekReadTime);
        } else {
            if (weekReadTime.date.equals(DateUtils2.getCurrentWeekYear())) {
                weekReadTime.readTime += time;
                ConfigPreferences.getInstance().putObject("WeekReadTime" + userId, weekReadTime);
            } else {
                weekReadTime.date = DateUtils2.getCurrentWeekYear();
                weekReadTime.readTime = time;
                ConfigPreferences.getInstance().putObject("WeekReadTime" + userId, weekReadTime);
            }
        }
    }

}
