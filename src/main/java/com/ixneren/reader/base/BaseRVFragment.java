package com.ixneren.reader.base;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.ixneren.reader.R;
import com.ixneren.reader.view.recyclerview.EasyRecyclerView;
import com.ixneren.reader.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.ixneren.reader.view.recyclerview.swipe.OnRefreshListener;

import java.lang.reflect.Constructor;

import javax.inject.Inject;

/**
 * Base of the fragments that show one list: the presenter is injected, and initAdapter makes the
 * list's adapter and wires pull-to-refresh, load-more and item clicks to this fragment.
 *
 * @param <T1> the presenter
 * @param <T2> the type of one list item
 */
public abstract class BaseRVFragment<T1 extends BaseContract.BasePresenter, T2> extends BaseFragment
        implements OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, RecyclerArrayAdapter.OnItemClickListener {

    @Inject
    protected T1 mPresenter;

    @Bind(R.id.recyclerView)
    protected EasyRecyclerView mRecyclerView;

    protected RecyclerArrayAdapter<T2> mAdapter;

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
        initAdapter(clazz, refreshable, loadmoreable, true);
    }

    /**
     * @param divider whether a line parts the rows
     */
    protected void initAdapter(Class<? extends RecyclerArrayAdapter> clazz, boolean refreshable, boolean loadmoreable, boolean divider) {
        // mContext is set in onCreateView, so this must run after it, as in initDatas or
        // configViews.
        mAdapter = createAdapter(mContext, clazz);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (divider) {
            mRecyclerView.setItemDecoration(ContextCompat.getColor(mContext, R.color.divide), 1, 0, 0);
        }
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
     * Unchecked cast: the caller chooses A and must make it match clazz.
     */
    @SuppressWarnings("unchecked")
    static <A extends RecyclerArrayAdapter> A createAdapter(Context context, Class<? extends RecyclerArrayAdapter> clazz) {
        try {
            // getConstructor finds only public constructors. A missing or non-public one ends in
            // the catch below.
            Constructor<? extends RecyclerArrayAdapter> constructor = clazz.getConstructor(Context.class);
            return (A) constructor.newInstance(context);
        } catch (Exception e) {
            // Every reflective failure, including an exception thrown by the constructor, becomes
            // IllegalArgumentException with the cause kept.
            throw new IllegalArgumentException("no adapter " + clazz.getName() + "(Context)", e);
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
        mRecyclerView.setRefreshing(false);
    }
}
