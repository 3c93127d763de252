/*
 * Builds the resend countdown and its listeners in initDatas and starts it from timeStart.
 * timeStart must run after initDatas because timer is null until then. Each tick rewrites the
 * button label with the seconds left, and the finish callback re-enables the button with a retry
 * label. onDestroy cancels the timer before the base teardown and checks for null in case
 * initDatas never ran.
 */
package com.ixneren.reader.ui.activity.forgetPswd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.utils.CountDownHelper;

/**
 * Shared screen of quick registration and password reset: the SMS code, the optional image
 * captcha and the new password, with the 60 s countdown of the resend button.
 */
public abstract class ForgetPaswdAndRegistBaseActivity extends BaseActivity {

    @Bind(R.id.tv_remind_registOrForget)
    TextView tv_remind_registOrForget;
    @Bind(R.id.et_smsVerification_num)
    EditText et_smsVerification_num;
    @Bind(R.id.iv_smsverification)
    TextView iv_smsverification;
    @Bind(R.id.rl_parent_iv_yanzhengma)
    View rl_parent_iv_yanzhengma;
    @Bind(R.id.et_ivVerification_num)
    EditText et_ivVerification_num;
    @Bind(R.id.iv_verification)
    ImageView iv_verification;
    @Bind(R.id.tv_newLoginPswd)
    TextView tv_newLoginPswd;
    @Bind(R.id.et_newLoginPswd_num)
    EditText et_newLoginPswd_num;
    @Bind(R.id.tv_confim)
    TextView tv_confim;

    private CountDownHelper timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pswd_regist;
    }

    @Override
    public void initDatas() {
        timer = new CountDownHelper(60000, 1);
        timer.setOnTickListener(secondsLeft -> {
            // The binder's unbind sets this field to null. The check skips the label update if a
            // callback arrives after that.
            if (iv_smsverification != null) {
                iv_smsverification.setText(secondsLeft + "s后重新获取");
            }
        });
        timer.setOnFinishListener(() -> {
            if (iv_smsverification != null) {
                iv_smsverification.setEnabled(true);
                iv_smsverification.setText("重新获取");
            }
        });
    }

    /**
     * Starts the resend countdown; the button stays disabled until it ends.
     */
    public void timeStart() {
        // Disabling the button before starting keeps it from being pressed for a second countdown
        // while one runs; the finish listener enables it again.
        iv_smsverification.setEnabled(false);
        timer.start();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
