/*
 * Shows the top-three ranking lists in a RecyclerView that can be refreshed by swiping. The
 * injected presenter is attached in initDatas, and configViews starts the first load. The
 * presenter answers through showRankingListTop3, showError and complete; the last two set the
 * inherited isLoadFinish flag and stop the refresh indicator.
 */
package com.ixneren.reader.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.RankingListTop3;
import com.ixneren.reader.ui.adapter.RankListTop3RecyclerViewAdapter;
import com.ixneren.reader.ui.contract.RankListTop3Contract;
import com.ixneren.reader.ui.presenter.RankListTop3Presenter;
import com.ixneren.reader.view.recyclerview.swipe.IxnerenSwipeRefreshLayout;
import com.ixneren.reader.view.recyclerview.swipe.OnRefreshListener;

import javax.inject.Inject;

public class RanklistTop3Activity extends BaseActivity implements RankListTop3Contract.View {


    @Inject
    RankListTop3Presenter rankListTop3Presenter;

    @Bind(R.id.swiperefreshlayout)
    IxnerenSwipeRefreshLayout swipeRefreshLayout;
    private OnRefreshListener listener;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranklist_top3;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText("排行榜");
    }

    @Override
    public void initDatas() {
        rankListTop3Presenter.attachView(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rankListTop3Presenter != null) {
            this.rankListTop3Presenter.detachView();
        }
    }

    @Override
    public void configViews() {
        listener = new OnRefreshListener() {
            @Override
            public void onRefresh() {
                rankListTop3Presenter.getRankListTop3();
            }
        };
        swipeRefreshLayout.setOnRefreshListener(listener);

        // The spinner is turned on in a runnable posted to the view's queue, and only if
        // isLoadFinish is still false, so a load that has already ended does not leave it
        // spinning.
        swipeRefreshLayout.post(() -> {
            if (!isLoadFinish) {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        // The first load is started by calling the listener directly, the same path a
        // pull-to-refresh takes.
        listener.onRefresh();
    }

    @Override
    public void showRankingListTop3(RankingListTop3 rankingListTop3) {
        // Each result installs a new layout manager and a new adapter, replacing whatever list was
        // shown before.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new RankListTop3RecyclerViewAdapter(mContext, rankingListTop3));
    }

    @Override
    public void showError(Exception e) {
        // The error is not shown to the user here; the flag and the spinner are reset the same way
        // as in complete.
        isLoadFinish = true;
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void complete() {
        isLoadFinish = true;
        swipeRefreshLayout.setRefreshing(false);
    }
}
