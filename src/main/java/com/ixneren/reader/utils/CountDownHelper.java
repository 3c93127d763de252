package com.ixneren.reader.utils;

import android.os.CountDownTimer;

/**
 * A countdown that reports the whole seconds left on each tick and then finishes; start() begins
 * it again from the full length.
 */
public class CountDownHelper {

    public interface OnTickListener {
        void onTick(int secondsLeft);
    }

    public interface OnFinishListener {
        void onFinish();
    }

    private final CountDownTimer timer;
    private OnTickListener onTickListener;
    private OnFinishListener onFinishListener;

    /** millisInFuture: total length; intervalSeconds: seconds between ticks. */
    public CountDownHelper(long millisInFuture, int intervalSeconds) {
        // Multiplied as a long so a large interval in seconds cannot overflow int.
        timer = new CountDownTimer(millisInFuture, intervalSeconds * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (onTickListener != null) {
                    // Rounded rather than truncated, because ticks come a little early; e.g. 9998
                    // ms left shows 10, not 9.
                    onTickListener.onTick((int) Math.round(millisUntilFinished / 1000.0));
                }
            }

            @Override
            public void onFinish() {
                // Listeners are read at each tick, so they may still be set or changed after
                // start().
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            }
        };
    }

    public void setOnTickListener(OnTickListener listener) {
        onTickListener = listener;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        onFinishListener = listener;
    }

    public void start() {
        timer.start();
    }

    public void cancel() {
        timer.cancel();
    }
}
