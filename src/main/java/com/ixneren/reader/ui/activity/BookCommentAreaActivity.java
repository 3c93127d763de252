/*
 * Paged comment list. onRefresh resets pageId to 1, clears the adapter and asks the presenter for
 * page 1, while onLoadMore increments pageId and asks for the next page. Results come back through
 * showCommentList, which appends, and showError, which rolls pageId back. The presenter is
 * attached in initDatas and detached in onDestroy.
 */
package com.ixneren.reader.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.CommentAreaData;
import com.ixneren.reader.ui.adapter.CommentListAdapter;
import com.ixneren.reader.ui.contract.BookCommentAreaContract;
import com.ixneren.reader.ui.presenter.BookCommentAreaPresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 书评区: a book's comments, newest first, page after page as the list is scrolled.
 */
public class BookCommentAreaActivity extends BaseRVActivity<CommentAreaData.Comment> implements BookCommentAreaContract.View {

    private static final String INTENT_BOOK_ID = "bookId";

    @Inject
    BookCommentAreaPresenter mPresenter;

    private long bookId;
    /**
     * Number of the last page requested, starting at 1.
     */
    private int pageId = 1;

    public static void startActivity(Context context, long bookId) {
        context.startActivity(new Intent(context, BookCommentAreaActivity.class).putExtra(INTENT_BOOK_ID, bookId));
    }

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
        tv_title.setText(R.string.book_comment_area_title);
    }

    @Override
    public void initDatas() {
        bookId = getIntent().getLongExtra(INTENT_BOOK_ID, 0L);
        mPresenter.attachView(this);
    }

    @Override
    public void configViews() {
        initAdapter(CommentListAdapter.class, true, true);
        onRefresh();
    }

    /**
     * A fresh map on each call, holding only the page number as a string.
     */
    private Map<String, String> pageParams() {
        Map<String, String> params = new HashMap<>();
        params.put("page", pageId + "");
        return params;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        pageId = 1;
        // Cleared before the request so the new first page does not land after stale items.
        mAdapter.clear();
        mPresenter.getCommentList(bookId, pageParams());
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        pageId++;
        mPresenter.getCommentList(bookId, pageParams());
    }

    @Override
    public void showCommentList(CommentAreaData commentAreaData) {
        mAdapter.addAll(commentAreaData.data);
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void showError(Exception e) {
        // Undoes the increment from onLoadMore: if page 3 fails, pageId returns to 2 and the next
        // load asks for 3 again. A failed refresh leaves it at 1.
        if (pageId > 1) {
            pageId--;
        }
        loaddingError();
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, while the activity is still intact.
        mPresenter.detachView();
        super.onDestroy();
    }
}
