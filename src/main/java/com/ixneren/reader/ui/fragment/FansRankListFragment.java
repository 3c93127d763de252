/*
 * Shows a paged fans ranking list for the id passed to newInstance. configViews sets up the
 * adapter and starts the first load. onRefresh clears the list and requests page 1, onLoadMore
 * requests the next page, and showFansRankingList appends each page's records. showError and
 * complete stop the refresh indicator.
 */
package com.ixneren.reader.ui.fragment;

import android.os.Bundle;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVFragment;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.FansRankListData;
import com.ixneren.reader.ui.adapter.FansRankListAdapter;
import com.ixneren.reader.ui.contract.FansRankListContract;
import com.ixneren.reader.ui.presenter.FansRanListPresenter;

@Deprecated
public class FansRankListFragment
        extends BaseRVFragment<FansRanListPresenter, FansRankListData.Page.Record>
        implements FansRankListContract.View {

    private int         pageId = 1;
    private long  bid;

    /**
     * Stores the id in the arguments under "bid", where initDatas reads it back. The fragment must
     * be created through this method so those arguments exist.
     */
    public static FansRankListFragment newInstance(long userId) {
        FansRankListFragment fansRankListFragment = new FansRankListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("bid", userId);
        fansRankListFragment.setArguments(bundle);
        return fansRankListFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.list_content;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initDatas() {
        bid = getArguments().getLong("bid");
    }

    @Override
    public void configViews() {
        initAdapter(FansRankListAdapter.class, true, true);
        // Runs the first load right after the adapter is created, since onRefresh uses mAdapter.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        pageId = 1;
        // Old records are removed before the request, so the list stays empty until page 1
        // arrives.
        if (mAdapter.getCount() > 0) {
            mAdapter.clear();
        }
        mPresenter.getFansRankList(bid, pageId);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The page is advanced before the request; showError rolls it back on a failure.
        pageId++;
        mPresenter.getFansRankList(bid, pageId);
    }

    @Override
    public void onItemClick(int position) {
        final FansRankListData.Page.Record item = mAdapter.getAllData().get(position);
    }


    @Override
    public void showError(Exception e) {
        // Page 1 is never decremented, so pageId never drops below 1.
        if (pageId > 1) {
            pageId--;
        }
        mRecyclerView.setRefreshing(false);
        loaddingError();
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void showFansRankingList(FansRankListData rankListData) {
        // Records are always appended; on a refresh, the list is replaced only because onRefresh
        // already cleared the adapter.
        mAdapter.addAll(rankListData.page.recordWithIndex);
    }
}
