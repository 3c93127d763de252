/*
 * Shows a paged reward ranking for one bid, type and time, which newInstance packs into the
 * arguments and initDatas unpacks into fields. configViews creates the adapter and triggers the
 * first refresh. onRefresh starts again from page 1 with an empty list, and onLoadMore asks for
 * the next page. RewardRankPresenter replies through showRewardRank, showError or complete, and
 * rows ignore taps.
 */
package com.ixneren.reader.ui.fragment;

import android.os.Bundle;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVFragment;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.RewardRankResult;
import com.ixneren.reader.ui.adapter.RewardRankListAdapter;
import com.ixneren.reader.ui.contract.RewardRankContract;
import com.ixneren.reader.ui.presenter.RewardRankPresenter;

public class RewardRankListFragment extends BaseRVFragment<RewardRankPresenter, RewardRankResult.DataBean>
        implements RewardRankContract.View {

    /**
     * Page of the latest request; onRefresh resets it to 1 and showError undoes a failed advance.
     */
    private int pageId = 1;
    private long bid;
    private int mType;
    private int mTime;

    public static RewardRankListFragment newInstance(long bid, int type, int time) {
        RewardRankListFragment fragment = new RewardRankListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("bid", bid);
        bundle.putInt("type", type);
        bundle.putInt("time", time);
        fragment.setArguments(bundle);
        return fragment;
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
        // A missing key reads as 0 for type and time and as 0L for bid.
        Bundle bundle = getArguments();
        bid = bundle.getLong("bid");
        mType = bundle.getInt("type");
        mTime = bundle.getInt("time");
    }

    @Override
    public void configViews() {
        initAdapter(RewardRankListAdapter.class, true, true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        pageId = 1;
        if (mAdapter.getCount() > 0) {
            mAdapter.clear();
        }
        mPresenter.getRewardRank(bid, mType, mTime, pageId);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        pageId += 1;
        // Because the page advances before the request, a later failure must be undone, and
        // showError does this only above page 1.
        mPresenter.getRewardRank(bid, mType, mTime, pageId);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void showError(Exception e) {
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
    public void showRewardRank(RewardRankResult rewardRankResult) {
        mAdapter.addAll(rewardRankResult.data);
    }
}
