package com.ixneren.reader.view;

import android.os.Handler;
import android.os.Message;

/**
 * The one-second tick of a CountDownLayout (message 1): takes a second off the time shown and
 * ticks again, or tells the listener that the countdown has finished.
 */
class CountDownHandlerCallback implements Handler.Callback {
    private final CountDownLayout layout;

    CountDownHandlerCallback(CountDownLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Other messages are left to the handler.
        if (msg.what != 1) {
            return false;
        }
        // Seconds left after this tick. For example, 1 h 0 min 0 s gives 3599.
        int left = layout.days * 86400 + layout.hours * 3600 + layout.minutes * 60 + layout.seconds - 1;
        layout.reset();
        // At zero no further tick is posted, so the listener is told once.
        if (left > 0) {
            layout.updateTime(left);
            layout.handler.sendEmptyMessageDelayed(1, 1000);
        } else if (layout.listener != null) {
            layout.listener.onCountDownFinished();
        }
        return true;
    }
}
