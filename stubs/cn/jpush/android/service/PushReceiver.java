// Stand-in for the JPush SDK's PushReceiver: a plain receiver that gets only what is broadcast to it on the device.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
