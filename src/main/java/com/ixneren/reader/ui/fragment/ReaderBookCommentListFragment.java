/*
 * Lists book comments page by page through ReaderBookCommentPresenter for the userId given to
 * newInstance. initDatas reads the id from the arguments, and configViews builds the adapter and
 * runs the first refresh. The presenter answers with showReaderBookComment, showError or complete,
 * and tapping a row does nothing.
 */
package com.ixneren.reader.ui.fragment;

import android.os.Bundle;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVFragment;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.BookDetail;
import com.ixneren.reader.model.ReaderBookCommentListData;
import com.ixneren.reader.ui.adapter.ReaderBookCommentListAdapter;
import com.ixneren.reader.ui.contract.ReaderBookCommentContract;
import com.ixneren.reader.ui.presenter.ReaderBookCommentPresenter;

public class ReaderBookCommentListFragment extends BaseRVFragment<ReaderBookCommentPresenter, BookDetail.CommentBean> implements ReaderBookCommentContract.View {

    /**
     * Both fields start at 1. initDatas overwrites userId, and every refresh resets pageId.
     */
    private long userId = 1;
    private long pageId = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.list_content;
    }

    public static final ReaderBookCommentListFragment newInstance(long userId) {
        final ReaderBookCommentListFragment f = new ReaderBookCommentListFragment();
        final Bundle args = new Bundle();
        args.putLong("userId", userId);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initDatas() {
        // Relies on the fragment having been created by newInstance, which puts userId in the
        // arguments.
        userId = getArguments().getLong("userId");
    }

    @Override
    public void configViews() {
        initAdapter(ReaderBookCommentListAdapter.class, true, true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        pageId = 1;
        if (mAdapter.getCount() > 0) {
            mAdapter.clear();
        }
        mPresenter.getReaderBookComment(userId, pageId);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        pageId += 1;
        mPresenter.getReaderBookComment(userId, pageId);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void showError(Exception e) {
        // Only pages after the first are rolled back, so after a failed page 3 the next load-more
        // requests page 3 again.
        if (pageId > 1) {
            pageId--;
        }
        mRecyclerView.setRefreshing(false);
        loaddingError();
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void showReaderBookComment(ReaderBookCommentListData data) {
        // Appends the page's commentList, since refresh already emptied the adapter.
        mAdapter.addAll(data.commentList);
    }

}
