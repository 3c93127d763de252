/*
 * Fills a list of recharge amounts from the common config, remembers which one the user picked,
 * and asks RechargePresenter for an order on it. The presenter is built by hand, attached in
 * initDatas and detached in onDestroy. Its answers arrive in showRechargePresentCoupon, which
 * rebuilds the rows, and in showThirdPayView, which receives the created order. mChosen is the one
 * piece of state shared by the row click handlers and the pay button.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.CommonConfigData;
import com.ixneren.reader.model.OrderInfoResult;
import com.ixneren.reader.module.BookApiModule;
import com.ixneren.reader.ui.contract.RechargeContract;
import com.ixneren.reader.ui.presenter.RechargePresenter;
import com.ixneren.reader.utils.ClickUtils;
import com.ixneren.reader.utils.MessageUtils;
import com.ixneren.reader.utils.WxApiUtils;

import java.util.List;

/**
 * The recharge page: the deposit choices of the common config, an order for the chosen one, and
 * the order handed to WeChat for payment.
 */
@Deprecated
public class PayActivity extends BaseActivity implements RechargeContract.View {

    /**
     * Intent extra keys read back in initDatas; the id is stored under the key "bookId".
     */
    public static final String INTENT_ID = "bookId";
    public static final String INTENT_TITLE = "title";
    public static final String INTENT_INDEX = "index";

    /** The payment channel of a WeChat order, and the order type of a recharge. */
    public static final int PLATFORM_WECHAT = 1;
    public static final int TYPE_RECHARGE = 1;

    public final String TAG = PayActivity.class.getSimpleName();

    private String bookId;
    private String title;
    private int index;

    private RechargePresenter mPresenter;
    private LinearLayout ll_recharge_items;
    /**
     * The deposit choice the user last tapped. It is null until a row is tapped, and the pay
     * button will not order while it is null. Rebuilding the rows does not reset it.
     */
    private CommonConfigData.DataBean.DepositBean.PayBean mChosen;

    public static void startActivity(Context context, String bookId, String title, int index) {
        context.startActivity(new Intent(context, PayActivity.class)
                .putExtra(INTENT_ID, bookId)
                .putExtra(INTENT_TITLE, title)
                .putExtra(INTENT_INDEX, index));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        BookApiModule module = new BookApiModule();
        // The API is built on a fresh module's OkHttp client, so the appComponent passed in goes
        // unused here.
        mPresenter = new RechargePresenter(BookApi.getInstance(module.provideOkHttpClient()));
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText("充值页面");
    }

    @Override
    public void initDatas() {
        bookId = getIntent().getStringExtra(INTENT_ID);
        title = getIntent().getStringExtra(INTENT_TITLE);
        index = getIntent().getIntExtra(INTENT_INDEX, 0);
        // A non-empty title extra overwrites tv_title; a null or empty one leaves the text as it
        // was.
        if (title != null && !title.isEmpty()) {
            tv_title.setText(title);
        }
        mPresenter.attachView(this);
    }

    @Override
    public void configViews() {
        ll_recharge_items = (LinearLayout) findViewById(R.id.ll_recharge_items);
        ClickUtils.setThrottledClickListener(findViewById(R.id.tv_pay_wechat), view -> {
            if (mChosen == null) {
                MessageUtils.showMessageForActivity(getClass().getName(), "请选择充值金额");
                return;
            }
            // The amount is sent as a string; for an amount of 30 the call is order(1, 1, "30", 0,
            // 1).
            mPresenter.order(PLATFORM_WECHAT, TYPE_RECHARGE, mChosen.amount + "", 0, 1);
        });
        // Loading starts here; the rows appear only when the presenter calls
        // showRechargePresentCoupon.
        mPresenter.getRechargePresentCoupon();
    }

    @Override
    public void showRechargePresentCoupon(CommonConfigData result) {
        // A response without data or deposit leaves the current rows in place, while a null choice
        // list below clears them.
        if (result == null || result.data == null || result.data.deposit == null) {
            return;
        }
        // A new user recharges for the first time, with the first-pay choices.
        CommonConfigData.DataBean.DepositBean deposit = result.data.deposit;
        List<CommonConfigData.DataBean.DepositBean.PayBean> choices = MainActivity.isRealNewUser() ? deposit.first_pay : deposit.second_pay;
        ll_recharge_items.removeAllViews();
        if (choices == null) {
            return;
        }
        for (CommonConfigData.DataBean.DepositBean.PayBean bean : choices) {
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.item_recharge_choice, ll_recharge_items, false);
            // The label is the amount followed by the yuan sign, then two spaces and the tips when
            // tips are present; an amount of 30 with no tips reads "30元".
            item.setText(bean.amount + "元" + (bean.tips == null ? "" : "  " + bean.tips));
            item.setOnClickListener(v -> {
                mChosen = bean;
                // Each tap walks all rows and marks only the tapped one as selected, so the
                // highlight always matches mChosen.
                for (int i = 0; i < ll_recharge_items.getChildCount(); i++) {
                    ll_recharge_items.getChildAt(i).setSelected(ll_recharge_items.getChildAt(i) == v);
                }
            });
            ll_recharge_items.addView(item);
        }
    }

    @Override
    public void showThirdPayView(OrderInfoResult result) {
        if (result == null || result.data == null) {
            return;
        }
        // Only WeChat pays these orders; without it the order stays unpaid.
        if (!WxApiUtils.createWxApi(this).isWXAppInstalled()) {
            MessageUtils.showMessageForActivity(getClass().getName(), "您还未安装微信，订单未支付");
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
        // Detaching stops the presenter from calling back into a destroyed view.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
