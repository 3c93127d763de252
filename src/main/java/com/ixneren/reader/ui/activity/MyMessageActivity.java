/*
 * Pages through the user's messages on the shared list layout. mPage holds the page number and
 * loadingMore whether a load-more is pending. onRefresh restarts at page 1 with an empty adapter,
 * onLoadMore steps one page forward, and showMessageList appends each page's lists. showError
 * moves the page back only after a failed load-more.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.MyMessageListResult;
import com.ixneren.reader.ui.adapter.MyMessageAdapter;
import com.ixneren.reader.ui.contract.MyMessageContract;
import com.ixneren.reader.ui.presenter.MyMessagePresenter;

import javax.inject.Inject;

/**
 * The user's messages, a page at a time. A message about a book is marked read and opens the
 * book; any other opens its detail page, which reads it.
 */
public class MyMessageActivity extends BaseRVActivity<MyMessageListResult.MyMessage> implements MyMessageContract.View {

    @Inject
    MyMessagePresenter mPresenter;
    /**
     * The page last asked for. Only onRefresh, onLoadMore and a failed load-more change it.
     */
    private int mPage = 1;
    /**
     * True from a load-more request until its answer or error, so showError knows which request
     * failed.
     */
    private boolean loadingMore;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyMessageActivity.class));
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
        tv_title.setText("我的消息");
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
        initAdapter(MyMessageAdapter.class, true, true);
    }

    @Override
    public void configViews() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        // Clearing the flag here keeps an error that arrives after the refresh from decrementing
        // the page just reset to 1.
        loadingMore = false;
        mAdapter.clear();
        // The presenter's second argument reaches the server as the access token.
        mPresenter.getMessageList(mPage, ReaderApplication.getInstance().getToken());
    }

    @Override
    public void onLoadMore() {
        mPage++;
        loadingMore = true;
        mPresenter.getMessageList(mPage, ReaderApplication.getInstance().getToken());
    }

    @Override
    public void showMessageList(MyMessageListResult result) {
        loadingMore = false;
        mAdapter.addAll(result.data == null ? null : result.data.lists);
    }

    @Override
    public void onItemClick(int position) {
        MyMessageListResult.MyMessage message = mAdapter.getItem(position);
        // A book_id of "0" counts as no book, the same as an empty one.
        if (!TextUtils.isEmpty(message.book_id) && !"0".equals(message.book_id)) {
            mPresenter.sendReadMessageDetail(message.id, ReaderApplication.getInstance().getToken());
            BookDetailActivity.startActivity(this, message.book_id, message.book_name, 1);
        } else {
            MyMessageDetailActivity.startActivity(this, message.id);
        }
        // The row is marked read locally and redrawn, so it shows as read without reloading the
        // list.
        message.state = "1";
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Exception e) {
        // showError also reports other requests, whose failure must not move the page back.
        if (loadingMore) {
            loadingMore = false;
            // Example: on page 1 a load-more asks for page 2. If that fails, mPage drops back to
            // 1, so the next load-more asks for page 2 again instead of skipping it.
            mPage--;
        }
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
