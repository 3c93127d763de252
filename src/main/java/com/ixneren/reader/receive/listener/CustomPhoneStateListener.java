/*
 * Listens to call state and posts a PauseVoiceReaderEvent on the default EventBus when a call
 * rings or is picked up. A return to idle posts nothing, so nothing here resumes playback.
 */
package com.ixneren.reader.receive.listener;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import com.ixneren.reader.support.PauseVoiceReaderEvent;

import org.greenrobot.eventbus.EventBus;

public class CustomPhoneStateListener extends PhoneStateListener {
    private Context mContext;

    public CustomPhoneStateListener(Context context) {
        mContext = context;
    }

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        super.onServiceStateChanged(serviceState);
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                // 无任何状态时
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                // 接起电话时
                EventBus.getDefault().post(new PauseVoiceReaderEvent());
                break;
            // Ringing posts the same event as off-hook, so an answered incoming call sends it
            // twice: once on ringing and once on pickup.
            case TelephonyManager.CALL_STATE_RINGING:
                // 电话响铃时
                EventBus.getDefault().post(new PauseVoiceReaderEvent());
                break;
            default:
                break;
        }
    }
}
