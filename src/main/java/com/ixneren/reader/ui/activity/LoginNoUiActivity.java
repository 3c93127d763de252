/*
 * Logs the user in without a visible screen. configViews attaches LoginPresenter and calls login
 * with stored credentials. The result comes back through the LoginContract.View callbacks: success
 * saves the user and posts events, while an error or failure closes the screen. The social, QQ and
 * SMS callbacks are empty because this path only uses plain login. The presenter is detached in
 * onDestroy.
 */
package com.ixneren.reader.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.exception.ApiException;
import com.ixneren.reader.model.RegistSmsData;
import com.ixneren.reader.model.UserLoginModel;
import com.ixneren.reader.support.LoginEndEvent;
import com.ixneren.reader.support.RefreshUserInfoEvent;
import com.ixneren.reader.support.RegisterEvent;
import com.ixneren.reader.ui.contract.LoginContract;
import com.ixneren.reader.ui.presenter.LoginPresenter;
import com.ixneren.reader.utils.ActionHelper;
import com.ixneren.reader.utils.ActivityStack;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.MessageUtils;
import com.ixneren.reader.utils.StatusBarUtils;
import com.ixneren.reader.utils.UserManager;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LoginNoUiActivity extends BaseActivity implements LoginContract.View {
    /**
     * Extra key for whether another action follows the login; it decides the exit animation in
     * loginSuccess.
     */
    public static final String HAS_NEXT_ACTION = "HAS_NEXT_ACTION";
    @Inject
    LoginPresenter mPresenter;
    private boolean mHasNextAction;

    public static void startActivity(Context context, boolean hasNextAction) {
        Intent intent = new Intent(context, LoginNoUiActivity.class);
        intent.putExtra(HAS_NEXT_ACTION, hasNextAction);
        // Starting from the application context requires FLAG_ACTIVITY_NEW_TASK because there is
        // no activity task to join.
        if (context instanceof ReaderApplication) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            context.startActivity(intent);
            // From an activity, the enter animation is turned off so the invisible screen does not
            // flash.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(0, 0);
            }
        }
    }

    @Override
    public int getLayoutId() {
        // FULLSCREEN is set here and then cleared below, so the layout extends under a transparent
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        //清除全屏标志，改由布局延伸到状态栏下
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.flags &= ~(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attributes);
        View decorView = getWindow().getDecorView();
        int option = 0x00002000 | 0x00000400;
        decorView.setSystemUiVisibility(option);
        isNeedSetStatusBar = false;
        return R.layout.activity_no_ui;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Supplies mPresenter through the app component before configViews uses it.
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initDatas() {
        mHasNextAction = getIntent().getBooleanExtra(HAS_NEXT_ACTION, false);
    }

    @Override
    public void configViews() {
        // The view is attached before login so the presenter's callbacks reach this activity.
        mPresenter.attachView(this);
        ConfigPreferences preferences = ConfigPreferences.getInstance();
        String userName = preferences.getString("USER_NAME");
        String password = preferences.getString("USER_PSW");
        String anonymousName = preferences.getString("ANONYMOUS_USER_NAME");
        String anonymousPsw = preferences.getString("ANONYMOUS_USER_PSW");
        // Priority is: saved name and password, then the anonymous pair, then login(null, null).
        // For example, a saved name with an empty password falls through to the anonymous pair.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
            mPresenter.login(userName, password);
        } else {
            if (!TextUtils.isEmpty(anonymousName) && !TextUtils.isEmpty(anonymousPsw)) {
                mPresenter.login(anonymousName, anonymousPsw);
            } else {
                mPresenter.login(null, null);
            }
        }
    }

    @Override
    public void showError(Exception e) {
        close();
    }

    @Override
    public void complete() {

    }

    /**
     * Finishes with no exit animation.
     */
    private void close() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void loginSuccess(UserLoginModel userLoginModel) {
        // The user is saved before RefreshUserInfoEvent and LoginEndEvent are posted.
        // RegisterEvent(3) follows only when is_first is present with status 1.
        // ActionHelper.execute() then runs before the screen finishes.
        UserManager.getInstance().saveUserInfo(userLoginModel, this);
        EventBus.getDefault().post(new RefreshUserInfoEvent());
        EventBus.getDefault().post(new LoginEndEvent());
        if (userLoginModel.data.getIs_first() != null
                && userLoginModel.data.getIs_first().status == 1) {
            EventBus.getDefault().post(new RegisterEvent(3));
        }
        ActionHelper.execute();
        // The transition is suppressed only when a next action was requested; otherwise the
        // default animation plays.
        if (mHasNextAction) {
            overridePendingTransition(0, 0);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        close();
    }

    @Override
    public void loginFail(ApiException e) {
        // The failure message is addressed by class name to the activity ActivityStack returns
        // from getSecondActivity, because this screen closes right after.
        MessageUtils.showMessageForActivity(ActivityStack.getInstance().getSecondActivity().getClass().getName(), "网络不给力，请稍后再试");
        close();
    }

    @Override
    public void snsLoginSuccess(UserLoginModel userLoginModel) {

    }

    @Override
    public void snsLoginCompleted() {

    }

    @Override
    public void snsLoginFail() {

    }

    @Override
    public void getQQUnionidSuccess(String access_token, String openID, String unionID, String nickname, Map<String, String> params) {

    }

    @Override
    public void getQQUnionidFail() {

    }

    @Override
    public void onGetCode(RegistSmsData data) {

    }

    @Override
    protected void onDestroy() {
        // Detaching after super lets the presenter stop calling into the finished view.
        super.onDestroy();
        mPresenter.detachView();
    }
}
