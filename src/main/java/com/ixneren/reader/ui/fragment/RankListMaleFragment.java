/*
 * Shows a paged ranking of books filtered by type, site, time and category_1, which newInstance
 * stores in the arguments and initDatas reads back. configViews builds the adapter, hands it the
 * type and starts the first load. onRefresh and onLoadMore request the current page from
 * RankListPresenter, which sends results to showRankingList and failures to showError. Tapping a
 * row opens that book's detail screen.
 */
package com.ixneren.reader.ui.fragment;

import android.os.Bundle;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVFragment;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.RankingList;
import com.ixneren.reader.ui.activity.BookDetailActivity;
import com.ixneren.reader.ui.adapter.RankListAdapter;
import com.ixneren.reader.ui.contract.RankListContract;
import com.ixneren.reader.ui.presenter.RankListPresenter;

public class RankListMaleFragment extends BaseRVFragment<RankListPresenter, RankingList.Book> implements RankListContract.View {
    private int time;
    private int type;
    private int site;
    private int page;
    private int category_1;

    @Override
    public int getLayoutResId() {
        return R.layout.list_content;
    }

    public static RankListMaleFragment newInstance(int type, int site, int time, int category_1) {
        RankListMaleFragment fragment = new RankListMaleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("site", site);
        bundle.putInt("time", time);
        bundle.putInt("category_1", category_1);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initDatas() {
        // getInt returns 0 for any key the bundle lacks.
        Bundle bundle = getArguments();
        site = bundle.getInt("site");
        type = bundle.getInt("type");
        time = bundle.getInt("time");
        category_1 = bundle.getInt("category_1");
    }

    @Override
    public void configViews() {
        initAdapter(RankListAdapter.class, true, true);
        ((RankListAdapter) mAdapter).setType(type);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        if (mAdapter.getCount() > 0) {
            mAdapter.clear();
        }
        mPresenter.getRankList(type, site, time, page, category_1);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        page += 1;
        mPresenter.getRankList(type, site, time, page, category_1);
    }

    @Override
    public void onItemClick(int position) {
        RankingList.Book rankBook = mAdapter.getAllData().get(position);
        // book_id becomes a String by concatenation, and the row position is passed as the last
        // argument.
        BookDetailActivity.startActivity(mContext, rankBook.book_id + "", rankBook.book_name, position);
    }

    @Override
    public void showRankingList(RankingList rankingList) {
        // Page 1 results replace whatever the list holds, while later pages append, so page 2 adds
        // its rows after page 1's.
        if (page == 1) {
            mAdapter.clear();
        }
        mAdapter.addAll(rankingList.data);
    }

    @Override
    public void showError(Exception e) {
        // A failed load-more steps back one page so a retry fetches that page again; page 1 is
        // left as it is.
        if (page > 1) {
            page--;
        }
        mRecyclerView.setRefreshing(false);
        loaddingError();
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }
}
