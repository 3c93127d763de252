/*
 * Lists the make-up cards by reusing the lottery list's presenter and contract, passing CARD_TYPE
 * so that only that kind comes back. The list is fetched in one request for page 1 on start and on
 * each pull-to-refresh, which first empties the adapter. The answer is appended whole. Errors show
 * the base class's loading-error state through loaddingError, and complete stops the refresh
 * indicator.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.MyLotteryListData;
import com.ixneren.reader.ui.adapter.MyFillCheckAdapter;
import com.ixneren.reader.ui.contract.MyLotteryListContract;
import com.ixneren.reader.ui.presenter.MyLotteryListPresenter;

import javax.inject.Inject;

/**
 * The user's make-up sign-in cards; each row's button opens the sign-in page to use it.
 */
public class MyFillCheckActivity extends BaseRVActivity<MyLotteryListData.ListsBean> implements MyLotteryListContract.View {

    /** The card type of make-up sign-in cards (bqk, as the account's bqk_count counts them). */
    public static final String CARD_TYPE = "bqk";

    /**
     * The same MyLotteryListPresenter type the lottery list uses; showMyRaffleList is its
     * callback.
     */
    @Inject
    MyLotteryListPresenter mPresenter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyFillCheckActivity.class));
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
        tv_title.setText("补签卡");
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
        initAdapter(MyFillCheckAdapter.class, true, false);
    }

    @Override
    public void configViews() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mAdapter.clear();
        // Always page 1 and no later pages, so the single answer is the whole list shown.
        mPresenter.getMyRaffleList(1, CARD_TYPE);
    }

    @Override
    public void showMyRaffleList(MyLotteryListData result) {
        // Appends to the adapter that onRefresh emptied, so a refresh replaces the rows rather
        // than adding to them.
        mAdapter.addAll(result.data);
    }

    @Override
    public void onItemClick(int position) {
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
