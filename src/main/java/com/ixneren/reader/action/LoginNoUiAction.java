/*
 * Login check whose cb() starts LoginNoUiActivity, forwarding the hasNext flag. When ca() finds no
 * logged-in user, it also clears the stored login flag.
 */
package com.ixneren.reader.action;

import android.content.Context;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.ui.activity.LoginNoUiActivity;
import com.ixneren.reader.utils.ConfigPreferences;

/**
 * 用于校验用户登录的Action
 * ca: 判断用户是否登录，未登录时重置登录标记
 * cb: 启动LoginNoUiActivity进行登录
 */
public class LoginNoUiAction implements com.toptechs.libaction.core.Condition {
    private boolean mHasNextAction;
    private Context mContext;

    public LoginNoUiAction(Context context, boolean hasNext) {
        mHasNextAction = hasNext;
        mContext = context;
    }

    @Override
    public boolean ca() {
        boolean result = ReaderApplication.getInstance().isLogined();
        // Clearing READ_UI_USER_IS_LOGIN here also makes DirectoryProgressAction.ca() fail until
        // the flag is set true again.
        if (!result)
            ConfigPreferences.getInstance().putBoolean("READ_UI_USER_IS_LOGIN", false);
        return result;
    }

    @Override
    public void cb() {
        LoginNoUiActivity.startActivity(mContext, mHasNextAction);
    }
}
