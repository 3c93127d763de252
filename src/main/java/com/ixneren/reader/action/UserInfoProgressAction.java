/*
 * Condition that holds once MainActivity.sAcountInfoResult is set; otherwise cb() starts
 * UserInfoGetProgressNoUiActivity to fetch it, forwarding the hasNext flag from construction.
 */
package com.ixneren.reader.action;

import android.content.Context;

import com.ixneren.reader.ui.activity.MainActivity;
import com.ixneren.reader.ui.activity.UserInfoGetProgressNoUiActivity;

/**
 * 用户信息的获取与更新
 * ca: 判断是否已获取账户信息
 * cb: 启动UserInfoGetProgressNoUiActivity更新用户信息
 */
public class UserInfoProgressAction implements com.toptechs.libaction.core.Condition {
    private Context mContext;
    private boolean mHasNextAction;

    public UserInfoProgressAction(Context context, boolean hasNext) {
        this.mContext = context;
        // Stored only to be forwarded unchanged to the started activity.
        this.mHasNextAction = hasNext;
    }

    @Override
    public boolean ca() {
        return MainActivity.sAcountInfoResult != null;
    }

    @Override
    public void cb() {
        UserInfoGetProgressNoUiActivity.startActivity(mContext, mHasNextAction);
    }
}
