/*
 * Lists topics from the server and opens a tapped topic's url in WebViewActivity, with a share
 * mode when the topic allows sharing. configViews sets up the adapter and starts the first load
 * through onRefresh. The presenter answers with showBookList or showError, and then complete stops
 * the refresh indicator.
 */
package com.ixneren.reader.ui.activity;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.BookListResult;
import com.ixneren.reader.model.WebShareMode;
import com.ixneren.reader.ui.adapter.BookListAdapter;
import com.ixneren.reader.ui.contract.BookListContract;
import com.ixneren.reader.ui.presenter.BookListPresenter;

import javax.inject.Inject;

/**
 * 专题书单: the topics the server lists, each opening its page (with share data when it has some).
 * TopicRouter opens it with no extras.
 */
public class BookListActivity extends BaseRVActivity<BookListResult.BookListData> implements BookListContract.View {

    @Inject
    BookListPresenter mPresenter;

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
        tv_title.setText("专题");
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
    }

    @Override
    public void configViews() {
        initAdapter(BookListAdapter.class, true, false);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The base class's refresh handling runs first, then the list is requested again.
        super.onRefresh();
        mPresenter.getBookList();
    }

    @Override
    public void onItemClick(int position) {
        BookListResult.BookListData data = mAdapter.getItem(position);
        if (data == null) {
            return;
        }
        // Only the string "1" turns sharing on; null or any other value opens the page without
        // share data.
        if ("1".equals(data.share)) {
            // The six share fields are copied one for one from the topic.
            WebShareMode shareMode = new WebShareMode();
            shareMode.share = data.share;
            shareMode.shareUrl = data.shareUrl;
            shareMode.sharetitle = data.sharetitle;
            shareMode.sharecontent = data.sharecontent;
            shareMode.shareicon = data.shareicon;
            shareMode.shareTips = data.shareTips;
            WebViewActivity.startShareActivity(mContext, data.url, shareMode);
        } else {
            WebViewActivity.startActivity(mContext, data.url);
        }
    }

    @Override
    public void showBookList(BookListResult result) {
        // The list is cleared before the null check, so an answer without data empties it; result
        // itself must not be null.
        mAdapter.clear();
        if (result.data != null) {
            mAdapter.addAll(result.data);
        }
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
        // Skips detaching when no presenter was injected.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
