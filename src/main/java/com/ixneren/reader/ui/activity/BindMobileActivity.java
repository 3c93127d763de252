/*
 * Shows the user's bound mobile number, or lets them bind one with an SMS code. Binding runs in
 * order: the get-code button sends a valid number to BindMobilPresenter, and showVerficationInfo
 * starts a countdown that blocks resending. The commit button then sends the code and number,
 * showBindMobileInfo fetches the account info again on success, and showUserInfo stores it. The
 * bound state is read from, and written back to, the static MainActivity.sAcountInfoResult.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.AcountInfoResult;
import com.ixneren.reader.model.BindMobileResult;
import com.ixneren.reader.model.RegistSmsData;
import com.ixneren.reader.model.UserLoginModel;
import com.ixneren.reader.support.RefreshUserInfoEvent;
import com.ixneren.reader.ui.contract.BindMobileContract;
import com.ixneren.reader.ui.presenter.BindMobilPresenter;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.CountDownHelper;
import com.ixneren.reader.utils.LogUtils;
import com.ixneren.reader.utils.MessageUtils;
import com.ixneren.reader.utils.RegexUtils;
import com.ixneren.reader.utils.UserManager;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class BindMobileActivity extends BaseActivity implements BindMobileContract.View {
    @Bind(R.id.tv_user_mobile_num)
    TextView mTvUserMobileNum;
    @Bind(R.id.tv_bind_phone_user_mobile)
    EditText mTvBindPhoneUserMobile;
    @Bind(R.id.tv_bind_phone_code)
    EditText mTvBindPhoneCode;
    @Bind(R.id.btn_get_code)
    Button mBtnGetCode;
    @Bind(R.id.btn_bind_mobile_commit)
    Button mBtnBindMobileCommit;
    @Bind(R.id.ll_unbind_mobile)
    LinearLayout mLlUnbindMobile;
    @Bind(R.id.ll_bind_mobile)
    LinearLayout mFlBindMobile;
    @Inject
    BindMobilPresenter mBindMobilPresenter;
    /**
     * Resend countdown; it is created in configViews and started only after a code has been sent
     * successfully.
     */
    private CountDownHelper mTimer;
    /**
     * Number submitted for binding; it is captured on commit and later written into the refreshed
     * account info.
     */
    private String mMobile;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BindMobileActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_reader_bindmobile;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText("绑定手机号");
    }

    @Override
    public void initDatas() {
        mBindMobilPresenter.attachView(this);
    }

    @Override
    public void configViews() {
        // The initial state comes from the account info cached in MainActivity.sAcountInfoResult;
        // null shows the unbound layout.
        setBindState(MainActivity.sAcountInfoResult);

        ClickUtils.setThrottledClickListener(mBtnGetCode, (click) -> {
            String mobile = mTvBindPhoneUserMobile.getText().toString().trim();
            if (verifyMobileNumber(mobile)) {
                // A code is requested only for a number that passes verifyMobileNumber.
                mBindMobilPresenter.getVerificationCode(mobile, "2");
            }
        });
        ClickUtils.setThrottledClickListener(mBtnBindMobileCommit, (click) -> {
            // Kept in a field rather than a local because showUserInfo parses it after the bind
            // request returns.
            mMobile = mTvBindPhoneUserMobile.getText().toString().trim();
            String mVerificationCode = mTvBindPhoneCode.getText().toString().trim();
            if (verifyMobileNumber(mMobile)) {
                if (TextUtils.isEmpty(mVerificationCode)) {
                    MessageUtils.showMessageForActivity(TAG, "请输入验证码");
                } else {
                    mBindMobilPresenter.commitBindInfo(mVerificationCode, mMobile);
                }
            }
        });
        mTimer = new CountDownHelper(60 * 1000, 1);
        // When the countdown ends, both buttons are enabled again and the label is restored, so a
        // new code can be requested.
        mTimer.setOnFinishListener(() -> {
            mBtnGetCode.setEnabled(true);
            mBtnGetCode.setText("获取验证码");
            mBtnBindMobileCommit.setEnabled(true);
        });
        mTimer.setOnTickListener((tick) -> {
            // Each tick shows the remaining count on the get-code button.
            mBtnGetCode.setText("重发(" + tick + "s)");
        });
    }

    @Override
    public void showError(Exception e) {

    }

    @Override
    public void complete() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds the @Bind views after the base onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * 验证手机号格式
     */
    private boolean verifyMobileNumber(String mobile) {
        // Empty input and input rejected by RegexUtils.isMobileNO each show their own message and
        // return false; both click handlers stop there.
        if (TextUtils.isEmpty(mobile)) {
            MessageUtils.showMessageForActivity(TAG, "手机号码不能为空");
            return false;
        } else if (!RegexUtils.isMobileNO(mobile)) {
            MessageUtils.showMessageForActivity(TAG, "您输入的手机号格式有误,请重新输入");
            return false;
        }
        return true;
    }

    /**
     * 显示绑定状态
     */
    private void setBindState(AcountInfoResult sAcountInfoResult) {
        // A mobile value of 0 or less, or missing account info, counts as unbound.
        if (sAcountInfoResult != null && sAcountInfoResult.data.mobile > 0) {
            mFlBindMobile.setVisibility(View.VISIBLE);
            mLlUnbindMobile.setVisibility(View.GONE);
            // Masks the middle digits: for 13800001111 the groups are 1380, 000 and 111 followed
            // by 1, giving 1380***1111.
            String s = (sAcountInfoResult.data.mobile + "").replaceAll("(\\d{4})\\d{3}(\\d{3})", "$1***$2");
            mTvUserMobileNum.setText(s);
        } else {
            mFlBindMobile.setVisibility(View.GONE);
            mLlUnbindMobile.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both null checks cover teardown before setup finished; cancelling stops the tick and
        // finish callbacks from updating the buttons.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mBindMobilPresenter != null) {
            mBindMobilPresenter.detachView();
        }
    }

    @Override
    public void showVerficationInfo(RegistSmsData regis) {
        // Only a status code of 0 disables the button and starts the countdown; any other code
        // leaves the button usable.
        if (regis.status.code == 0) {
            mBtnGetCode.setEnabled(false);
            MessageUtils.showMessageForActivity(TAG, "验证码已经发出,请注意查收");
            mTimer.start();
        }
    }

    @Override
    public void showBindMobileInfo(BindMobileResult bindMobileResult) {
        // Each level is null-checked; on code 0 the account info is fetched again, but only for a
        // logged-in user with a positive uid.
        if (bindMobileResult != null && bindMobileResult.status != null && bindMobileResult.status.code == 0) {
            MessageUtils.showMessageForActivity(TAG, "手机绑定成功");
            UserLoginModel userLoginModel = UserManager.getInstance().getUserLoginModel();
            if (userLoginModel != null && userLoginModel.data != null && userLoginModel.data.getUid() > 0) {
                mBindMobilPresenter.getUserInfo(userLoginModel.data.getUid());
            }
        }
    }

    @Override
    public void showUserInfo(AcountInfoResult sAcountInfoResult) {
        if (sAcountInfoResult != null) {
            // The fetched info gets the number typed at commit time, which passed
            // verifyMobileNumber before the bind was sent.
            sAcountInfoResult.data.mobile = Long.parseLong(mMobile);
            LogUtils.log(TAG, "绑定的手机号:  " + sAcountInfoResult.data.mobile);
            // The cache in MainActivity is replaced, the screen is redrawn from it, and listeners
            // of RefreshUserInfoEvent are told to reload.
            MainActivity.sAcountInfoResult = sAcountInfoResult;
            setBindState(sAcountInfoResult);
            EventBus.getDefault().post(new RefreshUserInfoEvent());
        }
    }
}
