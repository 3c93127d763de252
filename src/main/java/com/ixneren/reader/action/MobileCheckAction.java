/*
 * Passes when the loaded account has a positive mobile value; otherwise cb() shows
 * CommonDialogActivity.
 */
package com.ixneren.reader.action;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.ui.activity.CommonDialogActivity;
import com.ixneren.reader.ui.activity.MainActivity;

/**
 * 判定用户是否已绑定手机号，未绑定则弹出对话框
 */
public class MobileCheckAction implements com.toptechs.libaction.core.Condition {
    private Context mContext;

    public MobileCheckAction(Context context) {
        mContext = context;
    }

    @Override
    public boolean ca() {
        // Reads MainActivity.sAcountInfoResult.data directly, so account info must already be
        // loaded when ca() runs.
        return MainActivity.sAcountInfoResult.data.mobile > 0;
    }

    @Override
    public void cb() {
        Intent intent = new Intent(mContext, CommonDialogActivity.class);
        // Needed because mContext may be a non-Activity context, which requires a new task to
        // start an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
