/*
 * Lists comment replies page by page through ReaderCommentReplyPresenter for the userId from
 * newInstance. initDatas reads the id, and configViews builds the adapter and starts the first
 * refresh. onRefresh and onLoadMore request pageId, with results arriving in showReaderReplyList
 * and failures in showError, which keeps pageId in step with the last loaded page. Tapping a row
 * opens BookCommentDetailActivity for that reply.
 */
package com.ixneren.reader.ui.fragment;

import android.os.Bundle;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVFragment;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.ReaderPageData;
import com.ixneren.reader.model.ReaderReplyListData;
import com.ixneren.reader.ui.activity.BookCommentDetailActivity;
import com.ixneren.reader.ui.adapter.ReaderCommentReplyListAdapter;
import com.ixneren.reader.ui.contract.ReaderCommentReplyContract;
import com.ixneren.reader.ui.presenter.ReaderCommentReplyPresenter;

public class ReaderCommentReplyListFragment extends BaseRVFragment<ReaderCommentReplyPresenter, ReaderPageData.Comment>
        implements ReaderCommentReplyContract.View {

    private long userId = 1;
    private long pageId = 1;

    public static final ReaderCommentReplyListFragment newInstance(long userId) {
        final ReaderCommentReplyListFragment f = new ReaderCommentReplyListFragment();
        final Bundle args = new Bundle();
        args.putLong("userId", userId);
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.list_content;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initDatas() {
        userId = getArguments().getLong("userId");
    }

    @Override
    public void configViews() {
        initAdapter(ReaderCommentReplyListAdapter.class, true, true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The adapter is emptied and the page reset before the request goes out, so page 1 results
        // start from an empty list.
        if (mAdapter.getCount() > 0) {
            mAdapter.clear();
        }
        pageId = 1;
        mPresenter.getReaderCommentReplyList(userId, pageId);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        pageId += 1;
        mPresenter.getReaderCommentReplyList(userId, pageId);
    }

    @Override
    public void onItemClick(int position) {
        ReaderPageData.Comment comment = mAdapter.getItem(position);
        // Passes the row's bid and commentid, with -1 as the last argument.
        BookCommentDetailActivity.startActivity(mContext, comment.bid, comment.commentid,-1);
    }

    @Override
    public void showError(Exception e) {
        // A failed load-more of page 2 returns pageId to 1, so the next scroll asks for page 2
        // again, while a failed refresh leaves it at 1.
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
    public void showReaderReplyList(ReaderReplyListData data) {
        mAdapter.addAll(data.replyList);
    }
}
