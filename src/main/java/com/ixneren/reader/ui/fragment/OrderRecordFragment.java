/*
 * Lists order records in a paged, pull-to-refresh list backed by OrderRecordPresenter. initDatas
 * sets up the adapter and triggers the first refresh. onRefresh and onLoadMore then ask the
 * presenter for page mPage, passing a fixed 2018 as the second argument, and the presenter answers
 * through showOrderRecord, showError or complete.
 */
package com.ixneren.reader.ui.fragment;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVFragment;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.OrderRecordResult;
import com.ixneren.reader.ui.adapter.OrderRecordListAdapter;
import com.ixneren.reader.ui.contract.OrderRecordContract;
import com.ixneren.reader.ui.presenter.OrderRecordPresenter;

public class OrderRecordFragment extends BaseRVFragment<OrderRecordPresenter, OrderRecordResult.DataBean>
        implements OrderRecordContract.View {

    private int mPage;

    @Override
    public void showError(Exception e) {
        // Only a load-more page is rolled back. After pages 1 to 3 have loaded, a failed page 4
        // drops mPage from 4 to 3, so the next load-more asks for 4 again, while a failed first
        // page stays at 1.
        if (mPage > 1) {
            mPage--;
        }
        mRecyclerView.setRefreshing(false);
        loaddingError();
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void showOrderRecord(OrderRecordResult orderRecordResult) {
        // Appends the page's data; onRefresh already emptied the adapter, so page 1 starts a fresh
        // list.
        mAdapter.addAll(orderRecordResult.data);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_record;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initDatas() {
        initAdapter(OrderRecordListAdapter.class, true, true);
        onRefresh();
    }

    @Override
    public void configViews() {

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mPage = 1;
        if (mAdapter.getCount() > 0) {
            mAdapter.clear();
        }
        mPresenter.getOrderRecord(mPage, 2018);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The page advances before the request; showError rolls it back on a failure.
        mPage += 1;
        mPresenter.getOrderRecord(mPage, 2018);
    }

    @Override
    public void onItemClick(int position) {
    }
}
