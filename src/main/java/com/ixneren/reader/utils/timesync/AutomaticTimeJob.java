package com.ixneren.reader.utils.timesync;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.Constants;
import com.ixneren.reader.utils.TimeUtils;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

/**
 * Measures how far the device clock is from the network's ("automatic") time and keeps the
 * difference in seconds as TimeUtils.offset and as "timeOffset" in the user preferences. Where
 * the system has no network time, the last offset stays.
 */
public class AutomaticTimeJob extends Job {

    public AutomaticTimeJob() {
        // Priority 1, and the job runs only while there is a network.
        super(new Params(1).requireNetwork());
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        // currentNetworkTimeClock exists from API 33. Older systems keep the stored offset.
        if (Build.VERSION.SDK_INT < 33) {
            return;
        }
        long networkMillis;
        try {
            networkMillis = SystemClock.currentNetworkTimeClock().millis();
        } catch (java.time.DateTimeException e) {
            return;
        }
        // Positive when the device clock is behind. For example, network time 5,700 ms ahead gives
        // 5, because the fraction is dropped.
        int offset = (int) ((networkMillis - System.currentTimeMillis()) / 1000);
        TimeUtils.offset = offset;
        Context context = ConfigPreferences.getInstance().context;
        context.getSharedPreferences(Constants.userKeyPrefix, Context.MODE_PRIVATE)
                .edit().putInt("timeOffset", offset).apply();
    }

    @Override
    protected void onCancel() {
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // A failed run is dropped, not retried.
        return false;
    }
}
