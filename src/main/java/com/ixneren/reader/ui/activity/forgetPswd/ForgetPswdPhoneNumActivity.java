package com.ixneren.reader.ui.activity.forgetPswd;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.exception.ApiException;
import com.ixneren.reader.model.PhoneNumCheckResult;
import com.ixneren.reader.support.CloseNumberCheckEvent;
import com.ixneren.reader.ui.contract.ForgetAndRegistCheckNumContract;
import com.ixneren.reader.ui.presenter.ForgetAndRegistCheckNumPresenter;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.MessageUtils;
import com.ixneren.reader.utils.RegexUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * First step of quick registration and password reset: checks the phone number, which sends the
 * SMS code, then opens the step that takes the code. It closes on CloseNumberCheckEvent, which
 * that step posts when it is done.
 */
public class ForgetPswdPhoneNumActivity extends BaseActivity implements ForgetAndRegistCheckNumContract.View {

    /**
     * Boolean extra; when it is missing, the screen reads it as false, the password reset.
     */
    public static final String EXTRA_IS_REGIST = "is_regist";

    @Inject
    ForgetAndRegistCheckNumPresenter present;

    @Bind(R.id.et_phone_num)
    EditText et_phone_num;
    @Bind(R.id.tv_next)
    TextView tv_next;

    private boolean isRegist;
    /**
     * Trimmed number from the last tap of next; it is handed to the code step.
     */
    private String phoneNum;

    /**
     * @param isRegist true opens quick registration, false the password reset
     */
    public static void startForgetAndRegist(Activity context, boolean isRegist) {
        Intent intent = new Intent(context, ForgetPswdPhoneNumActivity.class);
        intent.putExtra(EXTRA_IS_REGIST, isRegist);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pswd_phone_num;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText(getIntent().getBooleanExtra(EXTRA_IS_REGIST, false) ? "快速注册" : "忘记密码");
    }

    @Override
    public void initDatas() {
        // initToolBar reads the same extra for the title.
        isRegist = getIntent().getBooleanExtra(EXTRA_IS_REGIST, false);
        present.attachView(this);
        // Registered here and unregistered in onDestroy, so the close event reaches this screen
        // only while it lives.
        EventBus.getDefault().register(this);
    }

    @Override
    public void configViews() {
        // Throttled so repeated taps do not send several checks, each of which sends a code.
        ClickUtils.setThrottledClickListener(tv_next, view -> {
            phoneNum = et_phone_num.getText().toString().trim();
            if (TextUtils.isEmpty(phoneNum)) {
                MessageUtils.showMessageForActivity(TAG, "手机号码不能为空");
            } else if (!RegexUtils.isMobileNO(phoneNum)) {
                MessageUtils.showMessageForActivity(TAG, "您输入的手机号格式有误,请重新输入");
            } else {
                // Whichever of checkResult, checkLoginOnEer, showError or complete comes back
                // hides the dialog.
                showDialog();
                // 0 checks the number for registration, 1 for the password reset, as the next
                // steps pass them.
                present.checkRegistNum(phoneNum, "", isRegist ? 0 : 1);
            }
        });
    }

    /**
     * Opens the code step; with isSafety the code was not sent yet and the image captcha comes
     * first.
     */
    private void next(boolean isSafety) {
        if (isRegist) {
            QuicklyRegistActivity.startQuiklyActivity(this, isSafety, phoneNum);
        } else {
            ForgetPswdChangeActivity.startForgetAndRegist(this, isSafety, phoneNum);
        }
    }

    @Override
    public void checkResult(PhoneNumCheckResult result) {
        hideDialog();
        // Code 0 means the code was sent, so the next step skips the captcha. A null result or
        // status only hides the dialog.
        if (result != null && result.status != null && result.status.code == 0) {
            next(false);
        } else if (result != null && result.status != null) {
            MessageUtils.showMessageForActivity(TAG, result.status.msg + "");
        }
    }

    @Override
    public void checkLoginOnEer(ApiException e) {
        hideDialog();
        // The server asks for the image captcha before it sends a code.
        if (e.getCode() == 31331 || e.getCode() == 31332) {
            next(true);
        } else {
            MessageUtils.showMessageForActivity(TAG, e.getDisplayMessage());
        }
    }

    /**
     * Runs on the main thread, whatever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(CloseNumberCheckEvent event) {
        finish();
    }

    @Override
    public void showError(Exception e) {
        hideDialog();
    }

    @Override
    public void complete() {
        hideDialog();
    }

    @Override
    protected void onDestroy() {
        // Unregistered so the bus no longer holds this finished screen.
        EventBus.getDefault().unregister(this);
        if (present != null) {
            present.detachView();
        }
        super.onDestroy();
    }
}
