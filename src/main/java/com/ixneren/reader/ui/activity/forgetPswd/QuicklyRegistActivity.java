/*
 * Runs the quick-registration screen, which registers the phone number passed in the intent with
 * an SMS code and a password. The intent's safety flag picks the start: without it the base timer
 * starts after a one-second delay, with it an image verification code row is shown and loaded. The
 * SMS button asks the presenter for a code (type 0), and the confirm button submits the number,
 * the code and the password. A successful registration saves the login, posts refresh and close
 * events and finishes. Errors 31331 and 31332 bring back the image code.
 */
package com.ixneren.reader.ui.activity.forgetPswd;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.gson.ApiCodeException;
import com.ixneren.reader.model.PhoneNumCheckResult;
import com.ixneren.reader.model.UserLoginModel;
import com.ixneren.reader.model.statistics.SignUpEvent;
import com.ixneren.reader.support.CloseNumberCheckEvent;
import com.ixneren.reader.support.LoginCloseEvent;
import com.ixneren.reader.support.RefreshUserInfoEvent;
import com.ixneren.reader.support.SendVipEvent;
import com.ixneren.reader.ui.contract.QuicklyRegistContract;
import com.ixneren.reader.ui.presenter.QuicklyRegistPresenter;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.MessageUtils;
import com.ixneren.reader.utils.StatisticsTracker;
import com.ixneren.reader.utils.UserManager;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * The injected presenter is attached in initDatas and detached in onDestroy.
 */
public class QuicklyRegistActivity extends ForgetPaswdAndRegistBaseActivity implements QuicklyRegistContract.View {

    @Inject
    QuicklyRegistPresenter presenter;
    /**
     * Read from the intent in initDatas and used in both presenter calls, the image URL and the
     * sign-up tracking event.
     */
    private String moblie;
    private boolean isSafety;

    /**
     * The extra keys here are string literals that initDatas must match exactly; the flag defaults
     * to false when absent.
     */
    public static void startQuiklyActivity(Context context , boolean isSafety ,String isPhone) {
        Intent intent = new Intent(context,QuicklyRegistActivity.class);
        intent.putExtra("event_login_is_safety",isSafety);
        intent.putExtra("event_is_phone",isPhone);
        context.startActivity(intent);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }
    //只设置标题
    @Override
    public void initToolBar(){
        tv_title.setText("快速注册");
        mCommonToolbar.setTitle("");
    }

    @Override
    public void initDatas(){
        // The presenter is attached and the extras are read before the base initDatas runs.
        presenter.attachView(this);
        isSafety = getIntent().getBooleanExtra("event_login_is_safety",false);
        moblie = getIntent().getStringExtra("event_is_phone");
        if (!isSafety){
            // The Handler posts to the current thread's looper, so timeStart runs about 1000 ms
            // later on that thread, and still runs if the screen has since finished.
            new Handler().postDelayed(()->{
                timeStart();
            },1000);

        }else {
            rl_parent_iv_yanzhengma.setVisibility(View.VISIBLE);
            loadVerify();
        }
        super.initDatas();
    }

    @Override
    public void configViews() {
        // The shared base layout is relabelled for registration, and the reset-only reminder view
        // is hidden.
        tv_newLoginPswd.setText("登录密码");
        tv_remind_registOrForget.setVisibility(View.GONE);
        ClickUtils.setThrottledClickListener(iv_smsverification, view -> {
            String smsCode = "";
            // Any state other than GONE counts as shown, so an INVISIBLE row still requires the
            // image code.
            if (rl_parent_iv_yanzhengma.getVisibility()!= View.GONE) {
                smsCode = et_ivVerification_num.getText().toString();
                if (TextUtils.isEmpty(smsCode)) {
                    MessageUtils.showMessageForActivity(TAG , "请输入验证码!");
                    return;
                }
            }
            // Type 0 goes with registration; the reset screen sends 1.
            presenter.checkRegistNum(moblie , smsCode , 0);
        });
        ClickUtils.setThrottledClickListener(iv_verification,view -> {
            loadVerify();
        });
        ClickUtils.setThrottledClickListener(tv_confim,view -> {
            String checkNum = et_smsVerification_num.getText().toString().trim();
            // Both inputs are trimmed, so a password of spaces only counts as empty.
            String pswd = et_newLoginPswd_num.getText().toString().trim();
            if (TextUtils.isEmpty(checkNum) || TextUtils.isEmpty(pswd)) {
                MessageUtils.showMessageForActivity(TAG , "请填写完整的信息后,方可注册");
            } else {
                // Length is checked after trimming: "abc123" has 6 characters and is accepted,
                // while " abc12 " becomes "abc12", which has 5 and is rejected.
                if (pswd.length() >= 6){
                    presenter.getInfoRegist(moblie , checkNum ,pswd);
                }else {
                    MessageUtils.showMessageForActivity(TAG, "密码长度不少于6位");
                }
            }
        });
    }

    /*
   *加载图片验证码
   * */
    public void loadVerify() {
        // The timestamp query parameter makes each URL distinct, so Glide fetches a new image
        // instead of reusing one cached under an earlier URL.
        Glide.with(QuicklyRegistActivity.this).load("http://api.reader.example/v3/user/auth_code/90/40/"+moblie+"?time="+ System.currentTimeMillis()).into(iv_verification);
    }

    @Override
    public void checkCodeResult(PhoneNumCheckResult result) {
        // Unlike registSuccess, no status code is checked here: any non-null result shows the
        // success message and restarts the timer.
        if (result != null){
            MessageUtils.showMessageForActivity(TAG,"短信发送成功");
            timeStart();
        }
    }

    @Override
    public void registSuccess(UserLoginModel result) {
        if (result != null){
            // Only status code 0 counts as registered; for any other code the server message is
            // shown, and a null msg appears as the text "null" because of the string
            // concatenation.
            if (result.status.code == 0){
                MessageUtils.showMessageForActivity(TAG ,"注册成功");
                // The login is saved before RefreshUserInfoEvent is posted, so handlers of that
                // event can read the new user.
                UserManager.getInstance().saveLoginInfo(result,QuicklyRegistActivity.this);
                EventBus.getDefault().post(new RefreshUserInfoEvent());
                // A first-time registration, marked by status 1, also posts the count from the
                // same object in a SendVipEvent.
                if (result.data.getIs_first().status==1){
                    EventBus.getDefault().post(new SendVipEvent(result.data.getIs_first().getCount()));
                }
                StatisticsTracker.getInstance().track("register",new SignUpEvent(moblie));
                // The login and number-check screens are asked to close before this one finishes.
                EventBus.getDefault().post(new LoginCloseEvent());
                EventBus.getDefault().post(new CloseNumberCheckEvent());
                finish();
            }else {
                MessageUtils.showMessageForActivity(TAG,result.status.msg+"");
            }
        }
    }

    @Override
    public void smsOnError(Throwable e) {
        // Only ApiCodeException carries a server error code; other errors fall through with
        // nothing shown.
        if (e instanceof ApiCodeException) {
            switch (((ApiCodeException) e).getErrorCode()) {
                // Either code shows the image row if it is hidden and fetches a fresh image, so
                // the next SMS request must include the image code.
                case 31331:
                case 31332:
                    if (rl_parent_iv_yanzhengma.getVisibility()== View.GONE){
                        rl_parent_iv_yanzhengma.setVisibility(View.VISIBLE);
                    }
                    loadVerify();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showError(Exception e) {

    }

    @Override
    public void complete() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

}
