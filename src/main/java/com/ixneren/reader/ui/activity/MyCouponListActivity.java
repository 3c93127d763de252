/*
 * Lists the vouchers through MyCouponListPresenter and tracks the current page in mPage. A refresh
 * resets to page 1 and empties the adapter before asking, and load-more asks for the next page.
 * Each answer appends its rows and puts the reported sum_kb in the title, for example "代金券(50)".
 * On error the counter steps back one page, so the failed page is asked for again on the next
 * load-more.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.MyCouponListData;
import com.ixneren.reader.ui.adapter.MyCouponListAdapter;
import com.ixneren.reader.ui.contract.MyCouponListContract;
import com.ixneren.reader.ui.presenter.MyCouponListPresenter;

import javax.inject.Inject;

/**
 * The user's vouchers, a page at a time, with their total in the title.
 */
public class MyCouponListActivity extends BaseRVActivity<MyCouponListData.DataBean> implements MyCouponListContract.View {

    @Inject
    MyCouponListPresenter mPresenter;
    /**
     * Last page requested; it starts at 1 and never goes below it.
     */
    private int mPage = 1;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyCouponListActivity.class));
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
        tv_title.setText("代金券");
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
        initAdapter(MyCouponListAdapter.class, true, true);
    }

    @Override
    public void configViews() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        mAdapter.clear();
        mPresenter.getMyCouponList(mPage);
    }

    @Override
    public void onLoadMore() {
        mPage++;
        mPresenter.getMyCouponList(mPage);
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void showMyCouponList(MyCouponListData result) {
        tv_title.setText("代金券(" + result.sum_kb + ")");
        mAdapter.addAll(result.data);
    }

    @Override
    public void showError(Exception e) {
        // If page 3 fails, mPage returns to 2 and the next load-more asks for 3 again; at page 1
        // it stays at 1.
        if (mPage > 1) {
            mPage--;
        }
        loaddingError();
    }

    @Override
    public void complete() {
        // Stops the list's refresh indicator.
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
