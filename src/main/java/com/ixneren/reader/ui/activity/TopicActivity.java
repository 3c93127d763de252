/*
 * Shows the editor's picks list (title "小编私藏"). configViews builds the adapter and calls
 * onRefresh, which asks the presenter for the topic list. Load-more sends the same request.
 * showTopicList adds items only into an empty adapter, so later responses add nothing. Tapping an
 * item opens that book's detail page.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.TopicListResult;
import com.ixneren.reader.ui.adapter.TopicListAdapter;
import com.ixneren.reader.ui.contract.TopicContract;
import com.ixneren.reader.ui.presenter.TopicPresenter;

import javax.inject.Inject;

/**
 * 小编私藏页面
 */
public class TopicActivity extends BaseRVActivity<TopicListResult.DataBean> implements TopicContract.View {

    /**
     * Injected via setupActivityComponent and attached in initDatas.
     */
    @Inject
    TopicPresenter mPresenter;

    public final String TAG = TopicActivity.class.getSimpleName();

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, TopicActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // Reuses the similar-books layout.
        return R.layout.activity_similar_book;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        tv_title.setText("小编私藏");
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);

    }

    @Override
    public void configViews() {
        initAdapter(TopicListAdapter.class, true, false);
        // The first load is started here, right after the adapter exists.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mPresenter.getTopicList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mPresenter.getTopicList();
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
    public void onItemClick(int position) {
        TopicListResult.DataBean info = mAdapter.getItem(position);
        // book_id is passed as is, with no String conversion here.
        BookDetailActivity.startActivity(mContext, info.book_id, info.book_name, 1);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showTopicList(TopicListResult bean) {
        // Example: if the adapter already holds 10 items, a second response is ignored; only an
        // empty adapter takes data.
        if (mAdapter.getCount() == 0) {
            mAdapter.addAll(bean.data);
        }
    }
}
