/*
 * Handles messages posted to the activity's handler. A message whose what is 1 asks the activity's
 * presenter for danmaku info, and every message is then passed on to the base Handler.
 */
package com.ixneren.reader.ui.activity;

import android.os.Handler;
import android.os.Message;

class DanmakuHandler extends Handler {
    final ReaderMainActivity activity;

    DanmakuHandler(ReaderMainActivity readerMainActivity) {
        activity = readerMainActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Message 1 asks the presenter to fetch danmaku info.
            case 1:
                activity.mPresent.getDanmakuInfo();
                break;
        }
        super.handleMessage(msg);
    }
}
