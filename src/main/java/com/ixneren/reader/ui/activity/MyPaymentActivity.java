package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.AcountInfoResult;
import com.ixneren.reader.utils.ActivityIntents;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.TimeUtils;

/**
 * The user's monthly membership: whether it runs and until when (from the account info the main
 * screen keeps), the way to open it through the pay page, and the monthly library.
 */
public class MyPaymentActivity extends BaseActivity {

    @Bind(R.id.tv_month_status)
    TextView tv_month_status;
    @Bind(R.id.tv_open_month)
    TextView tv_open_month;
    @Bind(R.id.tv_month_library)
    TextView tv_month_library;

    public static void startMyPaymentActivity(Context context) {
        context.startActivity(new Intent(context, MyPaymentActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_payment;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText("包月");
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        // The buttons are wired once here; their text changes in onResume.
        ClickUtils.setThrottledClickListener(tv_open_month, view -> PayActivity.startActivity(mContext, "", "开通包月", 0));
        ClickUtils.setThrottledClickListener(tv_month_library, view -> startActivity(ActivityIntents.getMonthlyLibraryIntent(mContext)));
    }

    @Override
    protected void onResume() {
        // The state is read again on every resume, so coming back from the pay page shows the
        // current account info.
        super.onResume();
        AcountInfoResult info = MainActivity.sAcountInfoResult;
        // Missing account info or month data counts as not open.
        AcountInfoResult.DataBean.MonthReadBean month = info == null || info.data == null ? null : info.data.month_read;
        // Status 2 is a running membership (the user centre badges it); its end time comes in
        // seconds.
        if (month != null && month.status == 2) {
            // 1000L makes the product a long, so a large seconds value cannot overflow int; for
            // example, 1,700,000,000 s becomes 1,700,000,000,000 ms.
            tv_month_status.setText("包月有效期至 " + TimeUtils.formatDate(month.end_time * 1000L, "yyyy-MM-dd"));
            tv_open_month.setText("续费包月");
        } else {
            tv_month_status.setText("您还未开通包月");
            tv_open_month.setText("开通包月");
        }
    }
}
