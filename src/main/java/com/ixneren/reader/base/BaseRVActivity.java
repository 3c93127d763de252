package com.ixneren.reader.base;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.view.recyclerview.EasyRecyclerView;
import com.ixneren.reader.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.ixneren.reader.view.recyclerview.swipe.OnRefreshListener;

/**
 * Base of the screens that show one list: initAdapter makes the list's adapter and wires
 * pull-to-refresh, load-more and item clicks to this activity.
 *
 * @param <T> the type of one list item
 */
public abstract class BaseRVActivity<T> extends BaseActivity
        implements OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, RecyclerArrayAdapter.OnItemClickListener {

    @Bind(R.id.recyclerView)
    protected EasyRecyclerView mRecyclerView;

    protected RecyclerArrayAdapter<T> mAdapter;

    /**
     * Makes an adapter of the given class (it takes the context) and shows it in the list.
     */
    protected void initAdapter(Class<? extends RecyclerArrayAdapter> clazz, boolean refreshable, boolean loadmoreable) {
        // The adapter class needs a public constructor that takes a Context, or this throws
        // IllegalArgumentException.
        mAdapter = BaseRVFragment.createAdapter(this, clazz);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemDecoration(ContextCompat.getColor(this, R.color.divide), 1, 0, 0);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setError(R.layout.common_error_view);
        if (loadmoreable) {
            mAdapter.setMore(R.layout.common_more_view, this);
            mAdapter.setNoMore(R.layout.common_nomore_view);
        }
        if (refreshable) {
            mRecyclerView.setRefreshListener(this);
        }
    }

    /**
     * As above, with emptyView shown in the list's place while it has no items.
     */
    protected void initAdapter(Class<? extends RecyclerArrayAdapter> clazz, boolean refreshable, boolean loadmoreable, View emptyView) {
        initAdapter(clazz, refreshable, loadmoreable);
        // The given emptyView is shown only when the list's empty slot is a ViewGroup; otherwise
        // it is ignored.
        View empty = mRecyclerView.getEmptyView();
        if (empty instanceof ViewGroup) {
            ((ViewGroup) empty).removeAllViews();
            ((ViewGroup) empty).addView(emptyView);
        }
    }

    /**
     * Empty by default. Subclasses that pass refreshable or loadmoreable as true override these.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * A failed load ends the refresh and shows the error footer, which loads again when tapped.
     */
    protected void loaddingError() {
        // Stops loading more without ending the list, so the footer can try again.
        mAdapter.pauseMore();
        mRecyclerView.setRefreshing(false);
    }
}
