package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.MonthPaymentData;
import com.ixneren.reader.model.WebShareMode;
import com.ixneren.reader.ui.contract.MonthPaymentContract;
import com.ixneren.reader.ui.presenter.MonthPaymentPresenter;

import javax.inject.Inject;

/**
 * 包月: asks the server where the month-payment page is and opens it as a web page, with its
 * share data.
 */
public class MonthPaymentActivity extends BaseActivity implements MonthPaymentContract.View {

    @Inject
    MonthPaymentPresenter mPresenter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MonthPaymentActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_host;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText(R.string.month_payment_title);
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
    }

    @Override
    public void configViews() {
        showDialog();
        mPresenter.getMonthPayment();
    }

    @Override
    public void getMonthPaymentData(MonthPaymentData data) {
        hideDialog();
        if (data != null && data.data != null) {
            MonthPaymentData.MontData page = data.data;
            WebShareMode shareMode = new WebShareMode();
            shareMode.share = page.share;
            shareMode.shareUrl = page.shareUrl;
            shareMode.sharetitle = page.sharetitle;
            shareMode.sharecontent = page.sharecontent;
            shareMode.shareicon = page.shareicon;
            WebViewActivity.startShareActivity(mContext, page.url, shareMode);
        }
        finish();
    }

    @Override
    public void showError(Exception e) {
        hideDialog();
        finish();
    }

    @Override
    public void complete() {
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
