/*
 * Runs the login screen, which switches between a password login tab and a phone-plus-SMS-code
 * tab, and can also start a third-party login through UMShareAPI. Input is checked here, then
 * handed to the injected LoginPresenter, which answers through the LoginContract.View callbacks
 * such as loginSuccess, loginFail and snsLoginSuccess. defultSnsType is shared state: it is set
 * before a third-party request and read by onActivityResult, umAuthListener and snsLoginSuccess to
 * choose how results are handled. On success the old user state is wiped, the new login is saved,
 * EventBus events are posted and the screen closes. EventBus also delivers login and close
 * requests from other screens.
 */
package com.ixneren.reader.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.base.BaseFullScreenActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.exception.ApiException;
import com.ixneren.reader.model.EventLogin;
import com.ixneren.reader.model.RegistSmsData;
import com.ixneren.reader.model.UserLoginModel;
import com.ixneren.reader.model.statistics.LoginStatisticsEvent;
import com.ixneren.reader.support.GoToLoginEvent;
import com.ixneren.reader.support.LoginCloseEvent;
import com.ixneren.reader.support.LoginEndEvent;
import com.ixneren.reader.support.RefreshUserInfoEvent;
import com.ixneren.reader.support.RegisterEvent;
import com.ixneren.reader.ui.activity.forgetPswd.ForgetPswdEmailActivity;
import com.ixneren.reader.ui.activity.forgetPswd.ForgetPswdPhoneNumActivity;
import com.ixneren.reader.ui.contract.LoginContract;
import com.ixneren.reader.ui.presenter.LoginPresenter;
import com.ixneren.reader.utils.ActionHelper;
import com.ixneren.reader.utils.ActivityStack;
import com.ixneren.reader.utils.ChannelUtils;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.Constants;
import com.ixneren.reader.utils.CountDownHelper;
import com.ixneren.reader.utils.DialogUtils;
import com.ixneren.reader.utils.MessageUtils;
import com.ixneren.reader.utils.RegexUtils;
import com.ixneren.reader.utils.ScreenUtils;
import com.ixneren.reader.utils.StatisticsTracker;
import com.ixneren.reader.utils.UserManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseFullScreenActivity implements LoginContract.View {

    /**
     * Value of the "login" extra that opens the account and password tab; any other value opens
     * the quick SMS code tab.
     */
    public static final int LOGIN_ACCOUNT = 1;
    /**
     * Default for both the "login" and "registerType" extras when they are missing.
     */
    private static final int LOGIN_REGISTER = 0;
    public static final String EXTRA_RESULT = "intent.extra.RESULT";

    /**
     * The next three request codes are compared in onActivityResult when defultSnsType is 8; any
     * other code there is reported as an unknown failure.
     */
    private static final int REQUEST_SIGN_IN_UNLOGIN = 1002;
    private static final int REQUEST_SIGN_IN_AUTH = 1003;
    private static final int REQUEST_SIGN_IN_CHECK_PASSWORD = 1005;
    private static final int REQUEST_HMS_RESOLVE_ERROR = 1000;
    @Inject
    LoginPresenter mPresenter;
    /**
     * Built in configViews; runs the get-code button's countdown after a code is requested.
     */
    private CountDownHelper timer;

    @Bind(R.id.tv_login)
    Button tv_login;
    @Bind(R.id.et_user_name)
    EditText et_user_name;
    @Bind(R.id.tv_get_code)
    TextView tv_get_code;
    @Bind(R.id.et_user_pswd)
    EditText et_user_pswd;
    @Bind(R.id.rg_login)
    RadioGroup rg_login;

    @Bind(R.id.cb_user_agreement)
    CheckBox mCbAgreement;
    @Bind(R.id.tv_user_agreement)
    TextView mTvAgreement;
    @Bind(R.id.iv_psw_look)
    CheckBox iv_psw_look;
    @Bind(R.id.iv_back)
    ImageView iv_back;

    @Bind(R.id.iv_acount_delete)
    ImageView iv_acount_delete;

    /**
     * Set on the first edit of the password field so the "pwdinputlogin" statistic is tracked once
     * per activity instance.
     */
    boolean mIsInputUserPwd;

    /**
     * Bound to the clear icon, which the user-name watcher shows only while the trimmed name is
     * non-empty.
     */
    @OnClick(R.id.iv_acount_delete)
    public void clearName() {
        et_user_name.setText("");
    }

    /**
     * Trimmed account last submitted, kept so loginSuccess can pick the statistics label with
     * isMobileNO.
     */
    private String userName;
    /**
     * Failure counter used only by loginFail.
     */
    private int loginPswdMistakeCount = 0;
    @Bind(R.id.iv_weixin_login)
    View iv_weixin_login;

    private boolean isLoginSucc = false;

    /**
     * Opens the quick login tab, because login defaults to 0.
     */
    public static void startActivity(Context context, int registerType) {
        startActivity(context, registerType, 0);
    }

    /**
     * @param login 1 打开账号登录，其他打开快捷登录
     */
    public static void startActivity(Context context, int registerType, int login) {
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK; from any
        // other context it starts normally and, for an Activity, replaces the opening animation
        // with a slide in.
        if (context instanceof ReaderApplication) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("login", login);
            intent.putExtra("registerType", registerType);
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("registerType", registerType);
            intent.putExtra("login", login);
            context.startActivity(intent);
            if (context instanceof Activity)
                ((Activity) context).overridePendingTransition(R.anim.activity_push_y_in, 0);
        }
    }

    /**
     * Clears the stored account info and the new-user task flag, nulls MainActivity's cached
     * account and resets application user state; both success handlers call it before saving the
     * new login so the save is not undone.
     */
    public void logout() {
        ConfigPreferences.getInstance().putBoolean("finished_new_user_task", false);
        ConfigPreferences.getInstance().remove(Constants.KEY_ACCOUNT_INFO);
        MainActivity.sAcountInfoResult = null;
        ReaderApplication.getInstance().resetUserState();
    }

    /**
     * Registration source read from the "registerType" extra, defaulting to LOGIN_REGISTER, and
     * passed to RegisterEvent when the server reports a first login.
     */
    private int mRegisterType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取注册方式
        mRegisterType = getIntent().getIntExtra("registerType", LOGIN_REGISTER);
    }

    /**
     * Close animations read from the theme in getLayoutId and replayed by finish; each is 0 if the
     * theme defines none.
     */
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;

    @Override
    public int getLayoutId() {

        // Two lookups: first the theme's windowAnimationStyle resource, then the close animations
        // inside that style. Each TypedArray is recycled right after reading.
        TypedArray typedArray2 = getTheme().obtainStyledAttributes(new int[]{
                android.R.attr.windowAnimationStyle
        });
        int windowAnimationStyleResId = typedArray2.getResourceId(0, 0);
        typedArray2.recycle();

        TypedArray typedArray = getTheme().obtainStyledAttributes(windowAnimationStyleResId, new int[]{
                android.R.attr.activityCloseEnterAnimation,
                android.R.attr.activityCloseExitAnimation
        });
        activityCloseEnterAnimation = typedArray.getResourceId(0, 0);
        activityCloseExitAnimation = typedArray.getResourceId(1, 0);
        typedArray.recycle();
        return R.layout.activity_login;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        mCommonToolbar.setNavigationIcon(R.drawable.btn_back_selector2);
        tv_title.setText("登录");
    }

    @Override
    public void initDatas() {
        // Paired with the unregister in onDestroy; the @Subscribe methods for GoToLoginEvent and
        // LoginCloseEvent receive events only between the two.
        EventBus.getDefault().register(this);
        mPresenter.attachView(this);
    }

    @OnClick(R.id.iv_close)
    public void close() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK gets every result first so its auth callbacks can complete; the branches
        // below then act on defultSnsType.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // With type 8, RESULT_OK on the unlogin request only logs, REQUEST_SIGN_IN_AUTH is
        // ignored, a non-OK password check fails, and any other request code fails as unknown.
        if (defultSnsType == 8) {
            if (requestCode == REQUEST_SIGN_IN_UNLOGIN) {
                if (resultCode == Activity.RESULT_OK) {
                    Log.i(TAG, "用户登录 成功");
                } else {
                    //用户未登录 取消登录
                    Log.i(TAG, "用户登录失败或者未登录");
                    doLoginHuaWeiFailed("用户取消登录");
                }
            } else if (requestCode == REQUEST_SIGN_IN_AUTH) {

            } else if (requestCode == REQUEST_SIGN_IN_CHECK_PASSWORD) {
                if (resultCode != Activity.RESULT_OK) {
                    doLoginHuaWeiFailed("密码错误");
                }
            } else {
                doLoginHuaWeiFailed("未知错误");
            }
        } else if (defultSnsType == 9) {
            // Only request 4660 with data is handled. It goes to snsLogin as type 6, with a
            // missing nick name sent as an empty string and a gender ending in "m" mapped to "1",
            // else "2". Any exception is only printed.
            if (requestCode == 4660 && data != null) {
                try {
                    StatisticsTracker.getInstance().track("login", new LoginStatisticsEvent("qq"));
                    // The progress dialog is made non-cancelable so it stays until the presenter
                    // reports back.
                    getDialog().setCancelable(false);
                    showDialog();
                    String sourceId = ChannelUtils.getSourceId(this);
                    mPresenter.snsLogin(data.getStringExtra("union_id"), 6, TextUtils.isEmpty(data.getStringExtra("nick_name")) ? "" : data.getStringExtra("nick_name"), data.getStringExtra("open_id"), data.getStringExtra("open_token"), sourceId, data.getStringExtra("profile_image_url"), data.getStringExtra("gender").endsWith("m") ? "1" : "2");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Shows the failure reason and hides the progress dialog.
     */
    private void doLoginHuaWeiFailed(String reason) {
        MessageUtils.showMessageForActivity(TAG, "华为登录失败：" + reason);
        hideDialog();
    }

    @Override
    public void configViews() {
        super.configViews();
        // The back icon's height becomes the action bar size plus the status bar height, with the
        // status bar height as top padding, so the icon sits below the status bar; e.g. 168 px
        // plus 72 px gives 240 px, with the icon in the lower 168 px.
        int StatusBarHeight = ScreenUtils.getStatusBarHeight(this);

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) iv_back.getLayoutParams();
        TypedValue tv = new TypedValue();
        mContext.getTheme().resolveAttribute(R.attr.actionBarSize, tv, true);
        marginLayoutParams.height = (int) (getResources().getDimension(tv.resourceId) + StatusBarHeight);

        iv_back.setPadding(0, StatusBarHeight, 0, 0);

        setSwipeBackEnable(false);
        className = getIntent().getStringExtra("className");
        clickJson = (EventLogin) getIntent().getSerializableExtra("clickJson");
        // Every tab switch clears the password field. Account mode hides the code button, masks
        // input and shows the forgot-password text; quick mode shows the code button, uses a
        // numeric unmasked field and swaps that text for a notice, which also stops the
        // forgot-password click below.
        rg_login.setOnCheckedChangeListener((group, checkedId) -> {
            et_user_pswd.setText("");
            switch (checkedId) {
                case R.id.rb_acount_login://
                    tv_get_code.setVisibility(View.GONE);
                    iv_psw_look.setVisibility(View.VISIBLE);
                    forget_psw.setText("忘记密码");
                    et_user_pswd.setHint("输入密码");
                    et_user_pswd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_user_pswd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    iv_psw_look.setChecked(false);
                    et_user_name.setHint("17K账号");
                    break;
                case R.id.rb_quick_login://
                    et_user_pswd.setHint("输入验证码");
                    forget_psw.setText("已注册用户直接登录,未注册用户默认注册并登录");
                    tv_get_code.setVisibility(View.VISIBLE);
                    iv_psw_look.setVisibility(View.GONE);
                    et_user_pswd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    et_user_pswd.setInputType(InputType.TYPE_CLASS_NUMBER);
                    iv_psw_look.setChecked(true);
                    et_user_name.setHint("手机号码");
                    break;
            }
        });
        // The change listener is set above first, so the check made here reaches it and applies
        // the chosen tab's settings.
        if (getIntent().getIntExtra("login", LOGIN_REGISTER) == LOGIN_ACCOUNT) {
            rg_login.check(R.id.rb_acount_login);
        } else {
            rg_login.check(R.id.rb_quick_login);
        }

        et_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only names count as empty and hide the clear icon.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    iv_acount_delete.setVisibility(View.GONE);
                } else {
                    iv_acount_delete.setVisibility(View.VISIBLE);
                }
            }
        });

        et_user_pswd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!mIsInputUserPwd) {
                    mIsInputUserPwd = true;
                    StatisticsTracker.getInstance().track("pwdinputlogin", null);
                }
            }
        });


        //获取验证码
        ClickUtils.setThrottledClickListener(tv_get_code, v -> {
            // Requires a valid phone number. The button stays disabled until the timer's finish
            // listener re-enables it. timer is built further down in configViews, before any click
            // can arrive.
            String phoneNum = et_user_name.getText().toString().trim();
            // 验证手机号码格式正确性
            if (verifyMobileNumber(phoneNum)) {
                tv_get_code.setEnabled(false);
                timer.start();
                mPresenter.getCode(phoneNum);
            }

        });
        //微信登录
        ClickUtils.setThrottledClickListener(iv_weixin_login, view -> doLoginThirdLogin(R.id.iv_weixin_login));
        //登录
        ClickUtils.setThrottledClickListener(tv_login, v -> checkUserInfo());

        //忘记密码
        ClickUtils.setThrottledClickListener(forget_psw, view -> {
            // Acts only while the text reads 忘记密码, which the account tab sets; on the quick tab
            // the notice text makes taps do nothing.
            if (forget_psw.getText().toString().equals("忘记密码")) {
                ForgetPswdPhoneNumActivity.startForgetAndRegist(this, false);
            }
        });

        //获取验证码计时器
        timer = new CountDownHelper(60000, 1);
        // On finish the button is re-enabled and its label restored; each tick shows the remaining
        // seconds.
        timer.setOnFinishListener(() -> {
            if (tv_get_code != null) {
                tv_get_code.setEnabled(true);
                tv_get_code.setText("获取验证码");
            }
        });
        timer.setOnTickListener((secondsLeft) -> {
            if (tv_get_code != null) {
                tv_get_code.setText(secondsLeft + "s后重新获取");
            }
        });
        // Checked shows the password in plain text and unchecked masks it; after each swap the
        // caret goes back to the end of the text.
        iv_psw_look.setOnCheckedChangeListener((buttonView, isChecked) -> {
            String pswd = et_user_pswd.getText().toString();
            if (isChecked) {
                et_user_pswd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                et_user_pswd.setSelection(pswd.length());
            } else {
                et_user_pswd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                et_user_pswd.setSelection(pswd.length());
            }
        });

        // Span bounds come from indexOf on the same sentence: 用户协议 starts at index 10, so its span
        // is 10 to 14, and 隐私政策 starts at 15, giving 15 to 19.
        int start_user = "登录/注册即表示同意用户协议和隐私政策".indexOf("用户协议");
        int end_user = "登录/注册即表示同意用户协议和隐私政策".indexOf("隐私政策");
        SpannableString spannableString = new SpannableString("登录/注册即表示同意用户协议和隐私政策");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ForgetPswdEmailActivity.start(LoginActivity.this, Constants.USER_RULES);
            }
        }, start_user, start_user + "用户协议".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ForgetPswdEmailActivity.start(LoginActivity.this, Constants.PRIVATE_POLICY);
            }
        }, end_user, end_user + "隐私政策".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets the ClickableSpans receive taps, and highlight color 0 makes the
        // tapped span's highlight transparent.
        mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mTvAgreement.setHighlightColor(0);
        mTvAgreement.setText(spannableString);
    }

    /**
     * 验证手机号码格式正确性
     */
    private boolean verifyMobileNumber(String num) {
        // Empty input and input rejected by RegexUtils.isMobileNO each show their own message and
        // return false.
        if (TextUtils.isEmpty(num)) {
            MessageUtils.showMessageForActivity(TAG, "手机号码不能为空");
            return false;
        } else if (!RegexUtils.isMobileNO(num)) {
            MessageUtils.showMessageForActivity(TAG, "您输入的手机号格式有误,请重新输入");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus before the rest of teardown, then clears ActionHelper and
        // detaches the presenter if injection set it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        ActionHelper.clear();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    private String className;
    private EventLogin clickJson;

    /**
     * Chooses how third-party results are handled. 0 means none; the iv_weixin_login button sets 7
     * and umAuthListener resets it to 0; onActivityResult and snsLoginSuccess also branch on other
     * values.
     */
    int defultSnsType = 0;

    private void doLoginThirdLogin(int thirdSystemId) {
        // Shows a non-cancelable progress dialog, then asks the share SDK for platform info;
        // umAuthListener receives the result.
        getDialog().setCancelable(false);
        showDialog();
        switch (thirdSystemId) {
            case R.id.iv_weixin_login:
                defultSnsType = 7;
                UMShareAPI.get(mContext).getPlatformInfo((Activity) mContext, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
        }
    }

    private void checkUserInfo() {
        // The trimmed name is stored in userName for loginSuccess. An empty name or password sets
        // an error on that field and sends nothing; otherwise the checked tab picks quickLogin or
        // login.
        userName = this.et_user_name.getText().toString().trim();
        String userPswd = this.et_user_pswd.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            this.et_user_name.setError("请输入用户名");
        } else if (TextUtils.isEmpty(userPswd)) {
            this.et_user_pswd.setError("请输入密码");
        } else {
            showDialog();
            if (rg_login.getCheckedRadioButtonId() == R.id.rb_quick_login)
                mPresenter.quickLogin(userName, userPswd);
            else
                mPresenter.login(userName, userPswd);
        }
    }

    @Override
    public void loginSuccess(UserLoginModel getBalance) {
        // Only status code 0 is handled; anything else leaves the screen open.
        if (getBalance != null && getBalance.status.code == 0) {
            // logout runs before saveLoginInfo so the previous account is wiped first and the new
            // one stays stored.
            logout();
            isLoginSucc = true;
            // The message is keyed to the class name of the second activity in ActivityStack,
            // because this screen finishes right after.
            MessageUtils.showMessageForActivity(ActivityStack.getInstance().getSecondActivity().getClass().getName(), "登录成功");
            UserManager.getInstance().saveLoginInfo(getBalance, this);
            EventBus.getDefault().post(new RefreshUserInfoEvent());
            EventBus.getDefault().post(new LoginEndEvent());//登录结束
            ActionHelper.execute();
            // userName is classified for statistics; e.g. 13812345678 counts as a phone login, and
            // any account that does not match counts as an account login.
            if (isMobileNO(userName)) {
                StatisticsTracker.getInstance().track("login", new LoginStatisticsEvent("手机号"));
            } else {
                StatisticsTracker.getInstance().track("login", new LoginStatisticsEvent("17K账号"));
            }
            // An is_first status of 1 posts RegisterEvent with mRegisterType and tracks a
            // registration; otherwise a plain login is tracked.
            if (getBalance.data.getIs_first() != null && getBalance.data.getIs_first().status == 1) {
                EventBus.getDefault().post(new RegisterEvent(mRegisterType));
                StatisticsTracker.getInstance().trackRegister();
            } else {
                StatisticsTracker.getInstance().trackLogin();
            }
            finish();
        }
    }

    /**
     * Requires a prefix of 13x, 14x or 17x, 15 with a third digit other than 4, or 180 or 185 to
     * 189, followed by exactly eight digits; e.g. 13812345678 matches, while 15412345678 and
     * 1381234567 do not.
     */
    public boolean isMobileNO(String mobiles) {
        Pattern p = Pattern
                .compile("^((13[0-9])|(14[0-9])|(15[^4,\\D])|(18[0,5-9])|(17[0-9]))\\d{8}$");

        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    @Override
    public void loginFail(ApiException result) {
        // The dialog is dismissed first for every failure.
        dismissDialog();
        // 31303 asks whether to register; that button switches to the quick tab and clears the
        // password, and cancel does nothing.
        if (result.getCode() == 31303) {
            DialogUtils.showConfirmDialog(this, null, Html.fromHtml("您输入的账号尚未注册，是否注册？"), "取消", (dialog, which) -> {
            }, "注册", (dialog, which) -> {
                rg_login.check(R.id.rb_quick_login);
                et_user_pswd.setText("");
            });
        } else if (result.getCode() == 31302) {
            // Other codes leave the count alone. The first and second 31302 failures show the
            // server message, the third offers password recovery and resets the count, and the
            // fourth starts over.
            loginPswdMistakeCount++;
            if (loginPswdMistakeCount == 3) {
                loginPswdMistakeCount = 0;
                DialogUtils.showConfirmDialog(this, null, Html.fromHtml("是否找回密码？"), "是", (dialog, which) -> ForgetPswdPhoneNumActivity.startForgetAndRegist(this, false), "否", (dialog, which) -> dialog.dismiss()
                );
            } else {
                MessageUtils.showMessageForActivity(TAG, result.getDisplayMessage());
            }
        } else {
            MessageUtils.showMessageForActivity(TAG, result.getDisplayMessage());
        }
    }

    //第三方授权登录
    @Override
    public void snsLoginSuccess(UserLoginModel getBalance) {
        // Same steps as loginSuccess, but it also hides the dialog and labels statistics by
        // defultSnsType; a type other than 3, 6, 7 or 8 tracks no label.
        if (getBalance != null && getBalance.status.code == 0) {
            logout();
            isLoginSucc = true;
            MessageUtils.showMessageForActivity(TAG, "登录成功");
            UserManager.getInstance().saveLoginInfo(getBalance, this);
            EventBus.getDefault().post(new RefreshUserInfoEvent());
            EventBus.getDefault().post(new LoginEndEvent());//登录结束
            ActionHelper.execute();
            if (getBalance.data.getIs_first() != null && getBalance.data.getIs_first().status == 1) {
                EventBus.getDefault().post(new RegisterEvent(mRegisterType));
                StatisticsTracker.getInstance().trackRegister();
            } else {
                StatisticsTracker.getInstance().trackLogin();
            }
            hideDialog();
            switch (defultSnsType) {
                case 3:
                    StatisticsTracker.getInstance().track("login", new LoginStatisticsEvent("微博"));
                    break;
                case 7:
                    StatisticsTracker.getInstance().track("login", new LoginStatisticsEvent("微信"));
                    break;
                case 6:
                    StatisticsTracker.getInstance().track("login", new LoginStatisticsEvent("qq"));
                    break;
                case 8:
                    StatisticsTracker.getInstance().track("login", new LoginStatisticsEvent("华为"));
                    break;
            }

            finish();
        }
    }

    @Override
    public void snsLoginFail() {
        // Any third-party login failure shows one generic message and hides the dialog.
        MessageUtils.showMessageForActivity(TAG, "请求失败");
        hideDialog();
    }

    @Override
    public void snsLoginCompleted() {
        if (defultSnsType == 8)
            return;
    }

    @Override
    public void showError(Exception error) {
        hideDialog();
    }

    @Override
    public void getQQUnionidSuccess(String unionid, String nickName, String openToken, String openId, Map<String, String> map) {
        String sourceId = ChannelUtils.getSourceId(this);
        // Passes the current defultSnsType and the map's profile_image_url; a gender of 男 maps to
        // "1", anything else to "2".
        mPresenter.snsLogin(unionid, defultSnsType, nickName, openId, openToken, sourceId, map.get("profile_image_url"), map.get("gender").equals("男") ? "1" : "2");
    }

    @Override
    public void getQQUnionidFail() {
        hideDialog();
        MessageUtils.showMessageForActivity(TAG, "登录失败");
    }

    @Override
    public void onGetCode(RegistSmsData getCode) {
    }

    @Override
    public void complete() {
        hideDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(GoToLoginEvent event) {
        // Logs in with credentials from another screen; userName is set so loginSuccess can
        // classify it.
        if (event != null) {
            userName = event.getAccount();
            showDialog();
            mPresenter.login(event.getAccount(), event.getPswd());
        }
    }

    @Override
    public void finish() {
        // Called after super.finish, as overridePendingTransition requires, to play the theme's
        // close animations; ids of 0 mean no animation.
        super.finish();
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }


    /**
     * Receives the share SDK's platform-info result requested by doLoginThirdLogin.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {


            Log.e("umAuthListener", map.get("openid"));
            Log.e("umAuthListener", map.get("uid"));
            Log.e("umAuthListener", map.get("expires_in"));
            Log.e("umAuthListener", map.get("exp"));
            Log.e("umAuthListener", map.get("name"));
            Log.e("umAuthListener", map.get("gender"));
            Log.e("umAuthListener", map.get("iconurl"));
            Log.e("umAuthListener", map.get("unionid"));
            String openId = map.get("openid");
            String openToken = map.get("access_token");
            String unionId = map.get("unionid");
            String nickName = map.get("name");
            // Acts only for type 7 with SHARE_MEDIA.WEIXIN. A non-empty unionid goes to snsLogin;
            // otherwise the dialog is hidden and a message shown. Both paths reset defultSnsType
            // to 0, so later callbacks are ignored.
            if (defultSnsType == 7 && share_media == SHARE_MEDIA.WEIXIN) {
                if (map.containsKey("unionid") && !TextUtils.isEmpty(unionId)) {
                    String sourceId = ChannelUtils.getSourceId(LoginActivity.this);
                    mPresenter.snsLogin(unionId, defultSnsType, nickName, openId, openToken, sourceId, map.get("iconurl"), map.get("gender").equals("男") ? "1" : "2");
                    defultSnsType = 0;
                } else {
                    hideDialog();
                    MessageUtils.showMessageForActivity(TAG, "请开通微信开放平台账号");
                    defultSnsType = 0;
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, final Throwable throwable) {
            // Every error hides the dialog, but only SHARE_MEDIA.QQ gets a message, chosen by
            // whether the error text contains 2008.
            hideDialog();
            if (share_media == SHARE_MEDIA.QQ) {
                if (throwable != null && throwable.getMessage() != null && throwable.getMessage().contains("2008")) {
                    MessageUtils.showMessageForActivity(TAG, "请开通QQ开放平台账号");
                } else {
                    MessageUtils.showMessageForActivity(TAG, "登录qq失败");
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            // Cancellation hides the dialog; only SHARE_MEDIA.QQ shows a message.
            hideDialog();
            if (share_media == SHARE_MEDIA.QQ) {
                MessageUtils.showMessageForActivity(TAG, "取消了qq登录");
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(LoginCloseEvent event) {
        // Lets another screen close this one; finish plays the close animation.
        finish();
    }

    /**
     * Forgot-password text. Its label doubles as the account-tab check in its click listener, and
     * the quick tab replaces it with a notice.
     */
    @Bind(R.id.tv_forget_psw)
    TextView forget_psw;

}
