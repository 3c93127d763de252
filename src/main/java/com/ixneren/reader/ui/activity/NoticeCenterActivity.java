/*
 * Shows a list of notices fetched by NoticeCenterPresenter and opens NoticeDetailActivity for the
 * one tapped. The presenter is attached in initDatas and detached in onDestroy. configViews starts
 * the first load through onRefresh, which empties the adapter and asks the presenter again. The
 * presenter answers through showNoticeList, showError and complete. Each row is a
 * WellChosenData.Book whose title, startTime and content become the detail page's extras.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.WellChosenData;
import com.ixneren.reader.ui.adapter.NoticeCenterAdapter;
import com.ixneren.reader.ui.contract.NoticeCenterContract;
import com.ixneren.reader.ui.presenter.NoticeCenterPresenter;

import java.util.List;

import javax.inject.Inject;

/**
 * The site's notices; each opens its detail page.
 */
public class NoticeCenterActivity extends BaseRVActivity<WellChosenData.Book> implements NoticeCenterContract.View {

    @Inject
    NoticeCenterPresenter mPresenter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, NoticeCenterActivity.class));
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
        tv_title.setText("公告");
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
        initAdapter(NoticeCenterAdapter.class, true, false);
    }

    @Override
    public void configViews() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The adapter is emptied before the request, so a refresh replaces the list instead of
        // adding a second copy when showNoticeList appends.
        mAdapter.clear();
        mPresenter.getNoticeList();
    }

    @Override
    public void showNoticeList(List<WellChosenData.Book> list) {
        // The pull-to-refresh spinner stops as soon as data arrives; complete stops it as well.
        mRecyclerView.setRefreshing(false);
        mAdapter.addAll(list);
    }

    @Override
    public void onItemClick(int position) {
        WellChosenData.Book notice = mAdapter.getItem(position);
        // The notice's startTime is what the detail page shows as its time.
        NoticeDetailActivity.startActivity(this, notice.title, notice.startTime, notice.content);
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
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
