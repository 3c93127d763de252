/*
 * Lists the records the presenter fetches through getUsedList, on the shared list layout.
 * Injection in setupActivityComponent sets mPresenter, initDatas attaches the view and builds the
 * adapter, and configViews starts the first load through onRefresh. Each refresh empties the
 * adapter and asks again. showUsedList appends the answer, complete turns refreshing off, and
 * showError hands over to loaddingError. A tap on a row does nothing.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.MyKitsHistoryResult;
import com.ixneren.reader.ui.adapter.MyKitsHistoryAdapter;
import com.ixneren.reader.ui.contract.MyKitsHistoryContract;
import com.ixneren.reader.ui.presenter.MyKitsHistoryPresenter;

import java.util.List;

import javax.inject.Inject;

/**
 * The horns the user has sent, with their words and time.
 */
public class MyKitsHistoryActivity extends BaseRVActivity<MyKitsHistoryResult.DataBean> implements MyKitsHistoryContract.View {

    @Inject
    MyKitsHistoryPresenter mPresenter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyKitsHistoryActivity.class));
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
        tv_title.setText("使用记录");
    }

    @Override
    public void initDatas() {
        // attachView must come before any request so the presenter has a view to answer to, and it
        // needs mPresenter already set by the injection in setupActivityComponent.
        mPresenter.attachView(this);
        initAdapter(MyKitsHistoryAdapter.class, true, false);
    }

    @Override
    public void configViews() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Clearing before the request keeps a refresh from appending the same records after the
        // old ones.
        mAdapter.clear();
        mPresenter.getUsedList();
    }

    @Override
    public void showUsedList(List<MyKitsHistoryResult.DataBean> list) {
        mAdapter.addAll(list);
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
        // Skips detaching when injection never set mPresenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
