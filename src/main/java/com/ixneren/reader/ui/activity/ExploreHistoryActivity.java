/*
 * Shows OpenHistory records from ExploreHistoryPresenter in BaseRVActivity's list. onRefresh asks
 * the presenter for the history; it is called once from configViews and is also the base list's
 * refresh hook. showExploreHistory replaces the list contents, complete stops the refresh
 * indicator, and showError shows the base class's loading error.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.ui.adapter.ExploreHistoryListAdapter;
import com.ixneren.reader.ui.contract.ExploreHistoryContract;
import com.ixneren.reader.ui.presenter.ExploreHistoryPresenter;

import java.util.List;

import javax.inject.Inject;

import test.greenDAO.bean.OpenHistory;

/**
 * 浏览历史: the books whose detail page was opened, newest first; a tap opens the book again.
 */
public class ExploreHistoryActivity extends BaseRVActivity<OpenHistory> implements ExploreHistoryContract.View {

    @Inject
    ExploreHistoryPresenter mPresenter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ExploreHistoryActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rv_list;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText(R.string.explore_history_title);
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
    }

    @Override
    public void configViews() {
        // The adapter is created before onRefresh, so mAdapter exists when the results arrive.
        initAdapter(ExploreHistoryListAdapter.class, true, false);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mPresenter.getExploreHistory();
    }

    @Override
    public void showExploreHistory(List<OpenHistory> list) {
        // Clearing first makes each refresh replace the list instead of adding the same records
        // again.
        mAdapter.clear();
        mAdapter.addAll(list);
    }

    @Override
    public void onItemClick(int position) {
        OpenHistory history = mAdapter.getItem(position);
        // The stored numeric bid is passed as a string, together with the stored book name.
        BookDetailActivity.startActivity(mContext, String.valueOf(history.getBid()), history.getBookName(), 1);
    }

    @Override
    public void showError(Exception e) {
        loaddingError();
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
