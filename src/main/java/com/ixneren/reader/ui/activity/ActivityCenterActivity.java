/*
 * Lists activities in a RecyclerView fed by an injected presenter. configViews sets up the adapter
 * and calls onRefresh for the first load. The presenter replies through showActivityList,
 * showError or complete. Tapping an item opens its url in WebViewActivity, passing share details
 * when the item's share flag is "1". The presenter is attached in initDatas and detached in
 * onDestroy.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.ActivityListResult;
import com.ixneren.reader.model.WebShareMode;
import com.ixneren.reader.ui.adapter.ActivityCenterAdapter;
import com.ixneren.reader.ui.contract.ActivityCenterContract;
import com.ixneren.reader.ui.presenter.ActivityCenterPresenter;
import com.ixneren.reader.utils.ActionHelper;

import javax.inject.Inject;

/**
 * 活动中心页
 */
public class ActivityCenterActivity extends BaseRVActivity<ActivityListResult.ActivityistData> implements ActivityCenterContract.View {

    public static void start(final Context context) {
        // The launch is handed to ActionHelper.runTask as a task rather than started directly, so
        // the screen opens only when runTask runs it.
        ActionHelper.runTask(context, () -> context.startActivity(new Intent(context, ActivityCenterActivity.class)));
    }

    @Inject
    ActivityCenterPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_center;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText("活动中心");
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
    }

    @Override
    public void configViews() {
        initAdapter(ActivityCenterAdapter.class, true, false);
        // Drops every item decoration on the list, so rows are drawn without it.
        mRecyclerView.removeAllItemDecoration();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mPresenter.getActivityList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mPresenter.getActivityList();
    }

    @Override
    public void showError(Exception e) {
        // Errors go to the base class's loaddingError; the refresh indicator is only stopped in
        // complete.
        loaddingError();
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void onItemClick(int position) {
        ActivityListResult.ActivityistData listData = mAdapter.getItem(position);
        if (listData != null) {
            // equals is reached only after the null check. Any other value, including null, takes
            // the plain web view branch.
            if (listData.share != null && listData.share.equals("1")) {
                // Copies the item's five share fields into a WebShareMode for the share-capable
                // web view.
                WebShareMode shareMode = new WebShareMode();
                shareMode.share = listData.share;
                shareMode.shareUrl = listData.shareUrl;
                shareMode.sharetitle = listData.sharetitle;
                shareMode.sharecontent = listData.sharecontent;
                shareMode.shareicon = listData.shareicon;
                WebViewActivity.startShareActivity(mContext, listData.url, shareMode);
            } else {
                // Concatenating with "" turns a null url into the string "null" instead of passing
                // null.
                WebViewActivity.startActivity(mContext, "" + listData.url);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showActivityList(ActivityListResult listResult) {
        // Clearing before addAll makes each response replace the whole list. listResult.data must
        // be non-null here, or this line throws.
        mAdapter.clear();
        mAdapter.addAll(listResult.data.lists);
    }
}
