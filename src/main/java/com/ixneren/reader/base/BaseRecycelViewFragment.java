package com.ixneren.reader.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixneren.reader.R;
import com.ixneren.reader.view.recyclerview.adapter.RecyclerArrayAdapter;

import javax.inject.Inject;

/**
 * Base of the fragments that show one list in a plain RecyclerView under a pull-to-refresh layout
 * (ids recyclerView and swiperefreshlayout), so that the fragment can reach both directly.
 *
 * @param <T1> the presenter
 * @param <T2> the type of one list item
 */
public abstract class BaseRecycelViewFragment<T1 extends BaseContract.BasePresenter, T2> extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, RecyclerArrayAdapter.OnItemClickListener {

    @Inject
    protected T1 mPresenter;

    protected SwipeRefreshLayout mPtrLayout;
    protected RecyclerView mRecycler;
    protected RecyclerArrayAdapter<T2> mAdapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Found before super.onViewCreated because that runs initDatas and configViews, which may
        // call initAdapter and need both views.
        mPtrLayout = view.findViewById(R.id.swiperefreshlayout);
        mRecycler = view.findViewById(R.id.recyclerView);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void attachView() {
        // A subclass whose component injects no presenter leaves this null, and nothing is
        // attached.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    /**
     * Makes an adapter of the given class (it takes the context) and shows it in the list.
     */
    protected void initAdapter(Class<? extends RecyclerArrayAdapter> clazz, boolean refreshable, boolean loadmoreable) {
        mAdapter = BaseRVFragment.createAdapter(mContext, clazz);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setError(R.layout.common_error_view);
        if (loadmoreable) {
            mAdapter.setMore(R.layout.common_more_view, this);
            mAdapter.setNoMore(R.layout.common_nomore_view);
        }
        // Disabled when not refreshable, so the pull gesture does nothing at all.
        mPtrLayout.setEnabled(refreshable);
        if (refreshable) {
            mPtrLayout.setOnRefreshListener(this);
        }
    }

    public void setRefreshing(boolean refreshing) {
        // The layout is null until onViewCreated, so calls made earlier are ignored.
        if (mPtrLayout != null) {
            mPtrLayout.setRefreshing(refreshing);
        }
    }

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
        mAdapter.pauseMore();
        setRefreshing(false);
    }
}
