/*
 * Runs the password-reset screen, which resets the password for the phone number passed in the
 * launching intent. The safety flag in the intent picks the start: without it the base timer
 * starts at once, with it an image verification code row is shown and loaded first. The SMS button
 * sends the number and any image code to the presenter, and the confirm button sends the SMS code
 * and new password. The presenter answers through the view callbacks: a successful reset posts
 * login and close events and finishes, and errors 31331 and 31332 bring back the image code.
 */
package com.ixneren.reader.ui.activity.forgetPswd;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.gson.ApiCodeException;
import com.ixneren.reader.model.ForgetPswdResult;
import com.ixneren.reader.model.PhoneNumCheckResult;
import com.ixneren.reader.support.CloseNumberCheckEvent;
import com.ixneren.reader.support.GoToLoginEvent;
import com.ixneren.reader.ui.contract.ForgetPswdContract;
import com.ixneren.reader.ui.presenter.ForgetPswdChangePresenter;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.Constants;
import com.ixneren.reader.utils.MessageUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * The injected presenter must be attached in configViews before any click reaches it and is
 * detached in onDestroy.
 */
public class ForgetPswdChangeActivity extends ForgetPaswdAndRegistBaseActivity implements ForgetPswdContract.View {

    @Inject
    ForgetPswdChangePresenter presenter;
    /**
     * Read from the intent in configViews and used in the SMS request, the reset request, the
     * image URL and the login event.
     */
    private String phoneNum;
    /**
     * Set on each confirm click so changeResultData can post the same password that was submitted,
     * in GoToLoginEvent.
     */
    private String pswd;
    private boolean isSafety;

    /**
     * Both extras use keys from Constants, so configViews must read them back with the same keys;
     * the flag defaults to false when absent.
     */
    public static void startForgetAndRegist(Context context , boolean isToSafety , String moblie) {
        Intent intent = new Intent(context , ForgetPswdChangeActivity.class);
        intent.putExtra(Constants.forgetStateEvent , moblie);
        intent.putExtra(Constants.forgetSafetyEvent, isToSafety);
        context.startActivity(intent);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }
    //只设置标题
    @Override
    public void initToolBar(){
        tv_title.setText("忘记密码");
        mCommonToolbar.setTitle("");
    }

    @Override
    public void configViews() {
        presenter.attachView(this);
        // A missing extra leaves phoneNum null, and the null is then sent to the presenter and
        // appended to the image URL as text.
        phoneNum = getIntent().getStringExtra(Constants.forgetStateEvent);
        isSafety = getIntent().getBooleanExtra(Constants.forgetSafetyEvent,false);
        // When the image row stays hidden, the SMS button sends an empty image code.
        if (!isSafety){
            timeStart();
        }else {
            rl_parent_iv_yanzhengma.setVisibility(View.VISIBLE);
            loadVerify();
        }
        ClickUtils.setThrottledClickListener(iv_smsverification, view -> {
            String smsCode = "";
            // Any state other than GONE counts as shown, so an INVISIBLE row still requires the
            // image code.
            if (rl_parent_iv_yanzhengma.getVisibility() != View.GONE){
                smsCode = et_ivVerification_num.getText().toString();
                if (TextUtils.isEmpty(smsCode)) {
                    MessageUtils.showMessageForActivity(TAG , "请输入验证码!");
                    return;
                }
            }
            // Type 1 goes with this reset flow; the registration screen sends 0 for the same kind
            // of check.
            presenter.checkForgetNum(phoneNum,smsCode, 1);
        });
        ClickUtils.setThrottledClickListener(iv_verification, view -> {
            loadVerify();
        });

        ClickUtils.setThrottledClickListener(tv_confim, view -> {
            // Both inputs are trimmed, so a password of spaces only counts as empty.
            String smsCode = et_smsVerification_num.getText().toString().trim();
            pswd = et_newLoginPswd_num.getText().toString().trim();
            if (TextUtils.isEmpty(smsCode) || TextUtils.isEmpty(pswd)){
                MessageUtils.showMessageForActivity(TAG , "请填写完整的信息后,方可找回密码");
            }else {
                // Length is checked after trimming: "  12345 " becomes "12345", which has 5
                // characters and is rejected.
                if (pswd.length()>=6){
                    presenter.changePswd(pswd,phoneNum,smsCode);
                }else {
                    MessageUtils.showMessageForActivity(TAG , "密码长度不少于6位");
                }
            }
        });
    }

    @Override
    public void showError(Exception e) {

    }

    @Override
    public void complete() {

    }

    @Override
    public void smsSuccData(PhoneNumCheckResult result) {
        // A null result or a nonzero status code is ignored with no message, and the timer does
        // not restart.
        if (result !=null && result.status.code ==0){
            MessageUtils.showMessageForActivity(TAG ,"短信发送成功");
            timeStart();
        }
    }

    @Override
    public void changeResultData(ForgetPswdResult result) {
        // Any non-null result counts as success here, with no status code check.
        if (result != null){
            // Carries the number and the just-entered password for the login screen, then asks the
            // number-check screen to close before this one finishes.
            EventBus.getDefault().post(new GoToLoginEvent(phoneNum,pswd));
            EventBus.getDefault().post(new CloseNumberCheckEvent());
            finish();
        }
    }

    @Override
    public void smsChangeOnError(Throwable e) {
        // Only ApiCodeException carries a server error code; other errors go straight to the
        // message.
        if (e instanceof ApiCodeException){
            switch (((ApiCodeException)e).getErrorCode()) {
                // Either code shows the image row if it is hidden and fetches a fresh image, so
                // the next SMS request must include the image code.
                case 31331:
                case 31332:
                    if (rl_parent_iv_yanzhengma.getVisibility() == View.GONE){
                        rl_parent_iv_yanzhengma.setVisibility(View.VISIBLE);
                    }
                    loadVerify();
                    break;
                default:
                    break;
            }
        }
        // The error message is shown for every error, including 31331 and 31332.
        MessageUtils.showMessageForActivity(TAG , e.getMessage());
    }

    public void loadVerify(){
        // The current time as a query parameter makes each URL distinct, so Glide fetches a fresh
        // image instead of reusing one cached under an earlier URL.
        Glide.with(ForgetPswdChangeActivity.this).load("http://api.reader.example/v3/user/auth_code/90/40/"+phoneNum+"?time="+System.currentTimeMillis()).into(iv_verification);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips detach when injection never set the presenter.
        if (null != presenter){
            presenter.detachView();
        }
    }

}
