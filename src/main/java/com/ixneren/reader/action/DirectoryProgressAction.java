/*
 * Gates fetching the directory reading progress behind a login check. ca() passes only when the
 * stored READ_UI_USER_IS_LOGIN flag is true and MainActivity already holds account info; cb()
 * starts DirectoryGetProgressNoUiActivity instead.
 */
package com.ixneren.reader.action;

import android.content.Context;

import com.ixneren.reader.ui.activity.DirectoryGetProgressNoUiActivity;
import com.ixneren.reader.ui.activity.MainActivity;
import com.ixneren.reader.utils.ConfigPreferences;

/**
 * 获取目录块的阅读进度
 * ca: 判断用户是否已登录且已获取账户信息
 * cb: 启动DirectoryGetProgressNoUiActivity获取目录块的阅读进度
 */
public class DirectoryProgressAction implements com.toptechs.libaction.core.Condition {
    private Context mContext;
    private boolean mHasNextAction;

    public DirectoryProgressAction(Context context) {
        mContext = context;
        // Never set anywhere else, so cb() always passes false to the started activity.
        mHasNextAction = false;
    }

    @Override
    public boolean ca() {
        return ConfigPreferences.getInstance().getBoolean("READ_UI_USER_IS_LOGIN", false)
                && MainActivity.sAcountInfoResult != null;
    }

    @Override
    public void cb() {
        DirectoryGetProgressNoUiActivity.startActivity(mContext, mHasNextAction);
    }
}
