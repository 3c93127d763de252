/*
 * Runs the pruning loop for DanMuSurfaceView on its Handler. For message 1 it drops dead clickable
 * items and reschedules itself 100ms later while any remain; once none are left it reports false
 * to the exist listener and stops.
 */
package com.ixneren.reader.danmaku;

import android.os.Handler;
import android.os.Message;

class RefreshCallback implements Handler.Callback {

    final DanMuSurfaceView surfaceView;

    RefreshCallback(DanMuSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (surfaceView.danMus.size() > 0) {
                    surfaceView.refreshExistState();
                    surfaceView.handler.sendEmptyMessageDelayed(1, 100L);
                } else {
                    if (surfaceView.existListener != null) surfaceView.existListener.onExistChanged(false);
                }
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback as well.
        return false;
    }
}
