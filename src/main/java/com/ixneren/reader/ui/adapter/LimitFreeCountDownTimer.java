/*
 * Counts down a limited-free period and writes the remaining time into the holder's hour, minute
 * and second text views on each tick.
 */
package com.ixneren.reader.ui.adapter;

import android.os.CountDownTimer;

import com.ixneren.reader.utils.DurationFormatter;

class LimitFreeCountDownTimer extends CountDownTimer {
    final WellChosenListAdapter.LimitFreeViewHolder holder;

    LimitFreeCountDownTimer(WellChosenListAdapter.LimitFreeViewHolder holder, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.holder = holder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String formatClock = DurationFormatter.formatClock(millisUntilFinished);
        // formatClock must return at least three colon-separated parts in hour, minute, second
        // order; fewer parts throw ArrayIndexOutOfBoundsException here.
        String[] textTime = formatClock.split(":");
        holder.tv_time_hour.setText(textTime[0]);
        holder.tv_time_minute.setText(textTime[1]);
        holder.tv_time_second.setText(textTime[2]);
    }

    @Override
    public void onFinish() {

    }
}
