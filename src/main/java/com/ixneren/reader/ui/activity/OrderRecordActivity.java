/*
 * Lists the user's recharge orders from OrderRecordPresenter in pages of PAGE_SIZE rows. mPage is
 * the page last asked for. onRefresh resets it to 1 and clears the list, and onLoadMore advances
 * it. showError steps it back after a failed later page, so the next load asks for the same page
 * again. showOrderRecord appends the rows of each answer, and tapping a row does nothing.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.OrderRecordResult;
import com.ixneren.reader.ui.adapter.OrderRecordListAdapter;
import com.ixneren.reader.ui.contract.OrderRecordContract;
import com.ixneren.reader.ui.presenter.OrderRecordPresenter;

import javax.inject.Inject;

/**
 * The user's recharge orders, a page at a time.
 */
public class OrderRecordActivity extends BaseRVActivity<OrderRecordResult.DataBean> implements OrderRecordContract.View {

    private static final int PAGE_SIZE = 20;

    @Inject
    OrderRecordPresenter mPresenter;
    private int mPage = 1;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, OrderRecordActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_list;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText("充值记录");
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
        initAdapter(OrderRecordListAdapter.class, true, true);
    }

    @Override
    public void configViews() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        mAdapter.clear();
        mPresenter.getOrderRecord(mPage, PAGE_SIZE);
    }

    @Override
    public void onLoadMore() {
        // For example, after pages 1 and 2 have loaded, this asks for page 3, which holds rows 41
        // to 60.
        mPage++;
        mPresenter.getOrderRecord(mPage, PAGE_SIZE);
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void showOrderRecord(OrderRecordResult orderRecordResult) {
        // Rows are appended, which is why onRefresh clears the adapter first.
        mAdapter.addAll(orderRecordResult.data);
    }

    @Override
    public void showError(Exception e) {
        // Page 1 is never stepped below, so a failed refresh asks for page 1 again.
        if (mPage > 1) {
            mPage--;
        }
        loaddingError();
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
