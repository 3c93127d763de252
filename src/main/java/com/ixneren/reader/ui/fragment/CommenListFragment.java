/*
 * Shows a paged list of comments for one book. The book id, comment type and order are stored as
 * fragment arguments by newInstance and read in initDatas. configViews sets up the adapter and
 * starts the first load. A refresh clears the list and asks the presenter for page 1, and a
 * load-more asks for the next page. Results are appended in showCommentList, and a failed page
 * request is rolled back in showError.
 */
package com.ixneren.reader.ui.fragment;

import android.os.Bundle;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVFragment;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.CommentAreaData;
import com.ixneren.reader.ui.adapter.CommentListAdapter;
import com.ixneren.reader.ui.contract.BookCommentAreaContract;
import com.ixneren.reader.ui.presenter.BookCommentAreaPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 评论列表fragment
 */
public class CommenListFragment extends BaseRVFragment<BookCommentAreaPresenter, CommentAreaData.Comment>
                                implements BookCommentAreaContract.View {

    /**
     * Read from the arguments in initDatas; pageId is the last page requested.
     */
    private long bid;
    private String comment_type;
    private int order;
    private int pageId;

    /**
     *
     * @param bid 书籍bid
     * @param comment_type 评论类型
     * @param order 排序
     * @return CommenListFragment
     */
    public static final CommenListFragment newInstance(long bid, String comment_type, int order) {
        // Storing the values in the arguments bundle lets them survive when the system recreates
        // the fragment, which a constructor or setters would not.
        CommenListFragment commenListFragment = new CommenListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("bid", bid);
        bundle.putString("comment_type", comment_type);
        bundle.putInt("order", order);
        commenListFragment.setArguments(bundle);
        return commenListFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_comment_list;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initDatas() {
        // Expects the arguments set by newInstance; a fragment created any other way has no bundle
        // here.
        Bundle bundle = getArguments();
        bid = bundle.getLong("bid");
        comment_type = bundle.getString("comment_type");
        order = bundle.getInt("order");
    }

    @Override
    public void configViews() {
        initAdapter(CommentListAdapter.class, true, true);
        // The first page is requested as soon as the adapter exists.
        onRefresh();
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The old rows are cleared before page 1 is requested, because showCommentList only
        // appends.
        if (mAdapter.getCount() > 0) {
            mAdapter.clear();
        }
        pageId = 1;
        Map<String, String> params = new HashMap<>();
        // All parameters go as strings, so page 1 is sent as "1" and the order is sent as its
        // decimal text.
        params.put("page", pageId + "");
        params.put("comment_type", comment_type);
        params.put("order", order + "");
        mPresenter.getCommentList(bid, params);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Page number is raised before the request and rolled back in showError on failure, so
        // the next try asks for the same page again.
        pageId++;
        Map<String, String> params = new HashMap<>();
        params.put("page", pageId + "");
        params.put("comment_type", comment_type);
        params.put("order", order + "");
        mPresenter.getCommentList(bid, params);
    }

    @Override
    public void showError(Exception e) {
        // Page 1 is never rolled back; for example, a load-more from page 2 to 3 that fails sets
        // pageId back to 2.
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
    public void showCommentList(CommentAreaData commentAreaData) {
        // Appends rather than replaces, so a refresh depends on the clear done in onRefresh.
        mAdapter.addAll(commentAreaData.data);
    }




}
