/*
 * Shows a refreshable list of topic books on the discover screen, backed by TopicPresenter.
 * Loading starts lazily: when the fragment becomes visible with an empty adapter, onRefresh asks
 * the presenter for the topic list. The presenter answers through showTopicList, showError and
 * complete. The first result is appended as is; later results are diffed against the rows already
 * shown so only changed rows are redrawn. Tapping a row opens the book detail screen for that
 * book.
 */
package com.ixneren.reader.ui.fragment;

import android.support.v4.content.ContextCompat;
import android.support.v7.util.DiffUtil;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVFragment;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.TopicListResult;
import com.ixneren.reader.ui.activity.BookDetailActivity;
import com.ixneren.reader.ui.adapter.DiscoverNewBooksAdapter;
import com.ixneren.reader.ui.contract.TopicContract;
import com.ixneren.reader.ui.presenter.TopicPresenter;

public class DisCoverNewBooksFragment extends BaseRVFragment<TopicPresenter, TopicListResult.DataBean>
        implements TopicContract.View {
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_discover_newbooks;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }


    @Override
    public void initDatas() {
        initAdapter(DiscoverNewBooksAdapter.class, false, false);
        mRecyclerView.setItemDecoration(ContextCompat.getColor(activity, R.color.white), 1, 0, 0);
    }

    @Override
    public void configViews() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Fetches only while the adapter is empty, so returning to this page after rows have
        // loaded keeps the current list instead of requesting it again.
        if (isVisible && mAdapter.getCount() == 0) {
            onRefresh();
        }
    }

    @Override
    public void showTopicList(final TopicListResult result) {
        if (mAdapter.getCount() > 0) {

            // The diff is calculated before the adapter's backing list is replaced, because the
            // callback reads old items from the adapter; the true argument asks DiffUtil to detect
            // moved rows as well.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return mAdapter.getAllData().size();
                }

                @Override
                public int getNewListSize() {
                    return result.data.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    TopicListResult.DataBean oldItem = mAdapter.getItem(oldItemPosition);

                    TopicListResult.DataBean newItem = result.data.get(newItemPosition);

                    // Items are paired by book_id; a paired row is then redrawn only when
                    // areContentsTheSame finds a different book_name.
                    return oldItem.book_id == newItem.book_id;
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    TopicListResult.DataBean oldItem = mAdapter.getItem(oldItemPosition);

                    TopicListResult.DataBean newItem = result.data.get(newItemPosition);

                    return oldItem.book_name.equals(newItem.book_name);
                }
            }, true);
            // The backing list is swapped in place before dispatch, so the adapter already holds
            // the new data when the notify calls from dispatchUpdatesTo arrive.
            mAdapter.getRealAllData().clear();
            mAdapter.getRealAllData().addAll(result.data);

            diffResult.dispatchUpdatesTo(mAdapter);
        } else {
            // With no rows there is nothing to diff against, so the whole result is appended.
            mAdapter.addAll(result.data);
        }
    }

    @Override
    public void showError(Exception e) {
        loaddingError();
    }

    @Override
    public void complete() {
        // Stops the pull-to-refresh spinner once the presenter reports the request finished.
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        mPresenter.getTopicList();
    }

    public void scrollToTop() {
        // The view may not exist yet or any more, so the scroll is skipped when the list is null.
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the adapter's data, and the book's id and name are passed to the
        // detail screen.
        TopicListResult.DataBean dataBean = mAdapter.getItem(position);
        BookDetailActivity.startActivity(mContext, dataBean.book_id, dataBean.book_name, 1);
    }

}
