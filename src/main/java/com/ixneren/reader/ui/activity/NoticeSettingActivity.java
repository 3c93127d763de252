/*
 * Edits the push quiet hours, a switch plus a start and an end hour, which are loaded from and
 * saved to the server through NoticeSettingPresenter. configViews shows the default hours, wires
 * the switch and the two hour pickers, then asks for the stored setting. showPushTime applies that
 * setting while mShowing is set, so the switch listener does not send it back. Every user change,
 * whether a toggle or a picked hour, goes through send. send posts the whole setting and mirrors
 * the switch into ConfigPreferences under SP_PUSH_STATUS.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.PushTimeResult;
import com.ixneren.reader.ui.contract.NoticeSettingContract;
import com.ixneren.reader.ui.presenter.NoticeSettingPresenter;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.MessageUtils;
import com.ixneren.reader.utils.TimeUtils;

import javax.inject.Inject;

/**
 * The push "do not disturb" hours: a switch and the hours it starts and ends, kept on the server.
 */
public class NoticeSettingActivity extends BaseActivity implements NoticeSettingContract.View {

    /** Switch states as the server keeps them: 1 on, 2 off. */
    private static final int STATUS_ON = 1;
    private static final int STATUS_OFF = 2;

    @Inject
    NoticeSettingPresenter mPresenter;

    @Bind(R.id.sc_disturb)
    SwitchCompat sc_disturb;
    @Bind(R.id.ll_disturb_time)
    View ll_disturb_time;
    @Bind(R.id.tv_start_time)
    TextView tv_start_time;
    @Bind(R.id.tv_end_time)
    TextView tv_end_time;

    /**
     * Default quiet hours, 22 to 8, are shown until the server's answer replaces them; the picker
     * dialog only ever sets 0 to 23.
     */
    private int mStartHour = 22;
    private int mEndHour = 8;
    /** Set while the server's state is shown, so that showing it sends nothing back. */
    private boolean mShowing;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, NoticeSettingActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_setting;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText("消息通知");
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
    }

    @Override
    public void configViews() {
        showHours();
        // The hours row starts hidden; the switch listener shows it only while the switch is on.
        ll_disturb_time.setVisibility(View.GONE);
        sc_disturb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ll_disturb_time.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            // setChecked from showPushTime fires this listener too; without the mShowing guard,
            // loading the setting would immediately post it back.
            if (!mShowing) {
                send();
            }
        });
        ClickUtils.setThrottledClickListener(tv_start_time, view -> chooseHour(true));
        ClickUtils.setThrottledClickListener(tv_end_time, view -> chooseHour(false));
        // The request is made after the listener is set, so the answer's setChecked also updates
        // the hours row's visibility.
        mPresenter.getPushTime();
    }

    private void chooseHour(boolean start) {
        // There is one entry per hour and the picked index equals the hour; for example, the tenth
        // row (which 9) sets the hour to 9.
        String[] hours = new String[24];
        for (int i = 0; i < 24; i++) {
            hours[i] = TimeUtils.formatHour(i).substring(0, 5);
        }
        new AlertDialog.Builder(this)
                .setTitle(start ? "开始时间" : "结束时间")
                .setItems(hours, (dialog, which) -> {
                    if (start) {
                        mStartHour = which;
                    } else {
                        mEndHour = which;
                    }
                    showHours();
                    // Each pick is sent at once together with the switch's current state, even
                    // when the switch is off, and both hours always go along.
                    send();
                })
                .show();
    }

    private void send() {
        mPresenter.sendPushTime(sc_disturb.isChecked() ? STATUS_ON : STATUS_OFF, mStartHour, mEndHour);
        ConfigPreferences.getInstance().putBoolean("SP_PUSH_STATUS", sc_disturb.isChecked());
    }

    private void showHours() {
        tv_start_time.setText(TimeUtils.formatHour(mStartHour).substring(0, 5));
        tv_end_time.setText(TimeUtils.formatHour(mEndHour).substring(0, 5));
    }

    /**
     * The hour of a time such as "8" or "08:00:00"; an unreadable one keeps the current hour.
     */
    static int hourOf(String time, int current) {
        // Null or empty text keeps the current hour.
        if (TextUtils.isEmpty(time)) {
            return current;
        }
        // Only the part before the first colon counts: "08:00:00" gives "08", which parses to 8,
        // and "24" becomes 0 through the modulo.
        String hour = time.split(":")[0].trim();
        try {
            return Integer.parseInt(hour) % 24;
        } catch (NumberFormatException e) {
            return current;
        }
    }

    @Override
    public void showPushTime(PushTimeResult result) {
        // A reply without data changes nothing, so the defaults stay on screen.
        if (result == null || result.data == null) {
            return;
        }
        mStartHour = hourOf(result.data.start_time, mStartHour);
        mEndHour = hourOf(result.data.end_time, mEndHour);
        showHours();
        // The listener fires only if the state actually changes; when the switch stays off, the
        // hours row simply stays hidden.
        mShowing = true;
        sc_disturb.setChecked(result.data.status == STATUS_ON);
        ConfigPreferences.getInstance().putBoolean("SP_PUSH_STATUS", sc_disturb.isChecked());
        mShowing = false;
    }

    @Override
    public void showSetResult(BaseBean result) {
        // Status code 0 means success, and any other code shows the server's message; a reply
        // without a status shows nothing.
        if (result != null && result.status != null && result.status.code == 0) {
            MessageUtils.showMessageForActivity(TAG, "设置成功");
        } else if (result != null && result.status != null) {
            MessageUtils.showMessageForActivity(TAG, result.status.msg + "");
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
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
