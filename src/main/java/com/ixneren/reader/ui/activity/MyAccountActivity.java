/*
 * Injects MyAccountPresenter, attaches itself as its view and wires each row and the recharge
 * button to the screen it opens. The balance shows first from the result cached in
 * MainActivity.sAcountInfoResult, if there is one. Each onResume asks the presenter for fresh
 * account info while a user is logged in. showUserInfo writes the fresh result back to that shared
 * cache, posts a RefreshUserIconEvent and redraws the two amounts through showBalance. Errors and
 * completion are ignored, so a failed load leaves the cached or layout values in view.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.AcountInfoResult;
import com.ixneren.reader.support.RefreshUserIconEvent;
import com.ixneren.reader.ui.contract.MyAccountContract;
import com.ixneren.reader.ui.presenter.MyAccountPresenter;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.UserManager;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * The user's account: balance and vouchers, the way to recharge, and the wallet's records, tickets
 * and cards. Recharging opens the pay page; nothing here changes the balance.
 */
public class MyAccountActivity extends BaseActivity implements MyAccountContract.View {

    /**
     * Set by MyAccountActivity_MembersInjector through appComponent.inject.
     */
    @Inject
    MyAccountPresenter mPresenter;

    /**
     * These fields are bound by MyAccountActivity$$ViewBinder, which needs them package-private
     * and fails if any id is missing.
     */
    @Bind(R.id.tv_balance)
    TextView tv_balance;
    @Bind(R.id.tv_coupon_balance)
    TextView tv_coupon_balance;
    @Bind(R.id.tv_recharge)
    TextView tv_recharge;
    @Bind(R.id.rl_order_record)
    View rl_order_record;
    @Bind(R.id.rl_consume_record)
    View rl_consume_record;
    @Bind(R.id.rl_coupon)
    View rl_coupon;
    @Bind(R.id.rl_purchased)
    View rl_purchased;
    @Bind(R.id.rl_month_payment)
    View rl_month_payment;
    @Bind(R.id.rl_lottery)
    View rl_lottery;
    @Bind(R.id.rl_fillcheck)
    View rl_fillcheck;
    @Bind(R.id.rl_kits)
    View rl_kits;
    @Bind(R.id.rl_message)
    View rl_message;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyAccountActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText("我的账户");
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
    }

    @Override
    public void configViews() {
        // There are ten listeners in all, the recharge button plus nine rows; each lambda starts
        // its screen with mContext, inherited from the base class.
        ClickUtils.setThrottledClickListener(tv_recharge, view -> PayActivity.startActivity(mContext, "", "充值", 0));
        ClickUtils.setThrottledClickListener(rl_order_record, view -> OrderRecordActivity.startActivity(mContext));
        ClickUtils.setThrottledClickListener(rl_consume_record, view -> ConsumeRecordActivity.startActivity(mContext));
        ClickUtils.setThrottledClickListener(rl_coupon, view -> MyCouponListActivity.startActivity(mContext));
        ClickUtils.setThrottledClickListener(rl_purchased, view -> MyPurchasedBooksActivity.startActivity(mContext));
        ClickUtils.setThrottledClickListener(rl_month_payment, view -> MyPaymentActivity.startMyPaymentActivity(mContext));
        ClickUtils.setThrottledClickListener(rl_lottery, view -> MyLotteryActivity.startActivity(mContext));
        ClickUtils.setThrottledClickListener(rl_fillcheck, view -> MyFillCheckActivity.startActivity(mContext));
        ClickUtils.setThrottledClickListener(rl_kits, view -> MyKitsActivity.startActivity(mContext));
        ClickUtils.setThrottledClickListener(rl_message, view -> MyMessageActivity.startActivity(mContext));
        // A result cached by an earlier load fills the amounts at once, before the reload in
        // onResume answers.
        if (MainActivity.sAcountInfoResult != null) {
            showBalance(MainActivity.sAcountInfoResult);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each return, so a recharge made meanwhile shows.
        if (UserManager.getInstance().isLogined()) {
            // When no user is logged in, no request is made and whatever the cache showed stays.
            mPresenter.getUserInfo(UserManager.getInstance().getUserLoginModel().data.uid);
        }
    }

    private void showBalance(AcountInfoResult result) {
        // A missing account shows both amounts as 0. With balance 120 and couponbalance 30, the
        // texts read "120 K币" and "30 代金券".
        AcountInfoResult.DataBean.AccountBean account = result.data.account;
        tv_balance.setText((account == null ? 0 : account.balance) + " K币");
        tv_coupon_balance.setText((account == null ? 0 : account.couponbalance) + " 代金券");
    }

    @Override
    public void showUserInfo(AcountInfoResult result) {
        // A null result, or one without data, is dropped, and the cache and the screen stay as
        // they were.
        if (result == null || result.data == null) {
            return;
        }
        // The shared cache is updated before the event is posted, so any subscriber that reads
        // MainActivity.sAcountInfoResult then sees this result.
        MainActivity.sAcountInfoResult = result;
        EventBus.getDefault().post(new RefreshUserIconEvent());
        showBalance(result);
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
