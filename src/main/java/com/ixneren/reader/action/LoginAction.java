/*
 * Condition that holds when ReaderApplication reports a logged-in user; cb() opens LoginActivity
 * and forwards the action type given at construction.
 */
package com.ixneren.reader.action;

import android.content.Context;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.ui.activity.LoginActivity;

/**
 * 用于校验用户登录的Action
 * ca: 判断用户是否登录
 * cb: 跳转到登录界面
 */
public class LoginAction implements com.toptechs.libaction.core.Condition {
    private Context mContext;
    private int mNextActionType;

    public LoginAction(Context context, int nextActionType) {
        mContext = context;
        // Kept only to be forwarded unchanged to LoginActivity in cb().
        mNextActionType = nextActionType;
    }

    @Override
    public boolean ca() {
        return ReaderApplication.getInstance().isLogined();
    }

    @Override
    public void cb() {
        LoginActivity.startActivity(mContext, mNextActionType);
    }
}
