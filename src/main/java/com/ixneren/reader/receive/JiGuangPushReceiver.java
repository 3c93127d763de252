/*
 * Handles push library broadcasts for opened notifications, arrived messages or notifications, and
 * registration. When a notification is opened, the JSON extra is parsed into a PushBean and
 * attached to the intent. Its task id is saved and posted on EventBus, and MainActivity is started
 * with that intent. Arrival broadcasts save and post the task id the same way. When the extra is
 * non-empty and not "{}", they also store the message and registration ids in MainActivity's
 * static fields and send a show event to StatisticsTracker. The actions are distinct strings, so
 * at most one branch runs.
 */
package com.ixneren.reader.receive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.service.PushReceiver;

import com.ixneren.reader.model.PushBean;
import com.ixneren.reader.support.PushArrivedEvent;
import com.ixneren.reader.support.PushOpenedEvent;
import com.ixneren.reader.ui.activity.MainActivity;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.StatisticsTracker;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class JiGuangPushReceiver extends PushReceiver {

    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The incoming intent itself is reused to launch MainActivity, so the original push extras
        // and the added "push" bean travel with it.
        if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String msgId = bundle.getString("cn.jpush.android.MSG_ID");
                String extras = bundle.getString("cn.jpush.android.EXTRA");
                // Without extras, parsing is skipped but MainActivity still opens below.
                if (!TextUtils.isEmpty(extras)) {
                    // Any exception here, such as malformed JSON, is only printed; the steps after
                    // the failing one are skipped, but the activity still starts.
                    try {
                        PushBean pushBean = new Gson().fromJson(extras, PushBean.class);
                        intent.putExtra("push", pushBean);
                        ConfigPreferences.getInstance().putString("PUSH_OPENED", pushBean.k17_data.pushTaskId);
                        EventBus.getDefault().post(new PushOpenedEvent(pushBean.k17_data.pushTaskId));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            intent.setClass(context, MainActivity.class);
            // NEW_TASK is required because a receiver's context is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // The parent receiver still gets the broadcast after the launch.
            super.onReceive(context, intent);
        }
        if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction()) || "cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            // An arrival broadcast without extras is ignored entirely.
            if (bundle == null) {
                return;
            }
            String pushBeanStr = null;
            if (bundle != null) {
                String extras = bundle.getString("cn.jpush.android.EXTRA");
                if (!TextUtils.isEmpty(extras)) {
                    try {
                        PushBean pushBean = new Gson().fromJson(extras, PushBean.class);
                        ConfigPreferences.getInstance().putString("PUSH_ARRIVED", pushBean.k17_data.pushTaskId);
                        EventBus.getDefault().post(new PushArrivedEvent(pushBean.k17_data.pushTaskId));//收到推送消息广播
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            String msgId = bundle.getString("cn.jpush.android.MSG_ID");
            try {
                if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                    JSONObject jPushObj = new JSONObject();
                    jPushObj.put("msg_title", bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
                    jPushObj.put("msg_id", msgId);
                }
                pushBeanStr = bundle.getString("cn.jpush.android.EXTRA");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only a non-empty extra other than the literal "{}" is tracked; the static fields and
            // the JGPUSH_SHOW event both use the bundle's message id.
            if (!TextUtils.isEmpty(pushBeanStr) && !TextUtils.equals(pushBeanStr, "{}")) {
                try {
                    // If the registration id extra is absent, getString yields null, and null is
                    // then stored and tracked.
                    String cid = intent.getExtras().getString("cn.jpush.android.REGISTRATION_ID");
                    MainActivity.taskId = msgId;
                    MainActivity.cid = cid;
                    StatisticsTracker.getInstance().trackTaskEvent("JGPUSH_SHOW", msgId, cid);//极光推送从状态栏通知展示
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = intent.getExtras().getString("cn.jpush.android.REGISTRATION_ID");
            try {
                JSONObject jPushObj = new JSONObject();
                jPushObj.put("jgAndroidId", regId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
