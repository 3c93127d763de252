/*
 * Wraps a RecyclerView in a SwipeRefreshLayout and stacks progress, empty and error views over it
 * in one FrameLayout. showOnly makes one of those four visible and hides the rest. Adapter changes
 * reach update through a data observer, which attach moves from the old adapter to the new one. As
 * a result, the visible view follows the item count. The progress and error views are sticky:
 * while the list is empty, update leaves them in place.
 */
package com.ixneren.reader.view.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ixneren.reader.R;
import com.ixneren.reader.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.ixneren.reader.view.recyclerview.decoration.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView inside a pull-to-refresh layout, with three state views in its place: progress
 * (after setAdapterWithProgress, until items come or setRefreshing(false)), empty (while the
 * adapter holds no items and no headers) and error (after showError; a tap on it refreshes). Their layouts are
 * the attributes layout_progress, layout_empty and layout_error.
 */
public class EasyRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout mPtrLayout;
    private final RecyclerView mRecycler;
    private final View mProgressView;
    private final View mEmptyView;
    private final View mErrorView;
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener;
    private final List<RecyclerView.ItemDecoration> mDecorations = new ArrayList<>();

    /**
     * Every kind of adapter change goes through update, so inserts, removals and full resets all
     * re-pick the visible view.
     */
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            update();
        }
    };

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EasyRecyclerView);
        // When an attribute is not set in XML, the bundled view_list_* layout is used instead.
        int progress = a.getResourceId(R.styleable.EasyRecyclerView_layout_progress, R.layout.view_list_progress);
        int empty = a.getResourceId(R.styleable.EasyRecyclerView_layout_empty, R.layout.view_list_empty);
        int error = a.getResourceId(R.styleable.EasyRecyclerView_layout_error, R.layout.view_list_error);
        a.recycle();

        mPtrLayout = new SwipeRefreshLayout(context);
        // Pull-to-refresh stays off until setRefreshListener turns it on.
        mPtrLayout.setEnabled(false);
        mRecycler = new RecyclerView(context);
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        mPtrLayout.addView(mRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mPtrLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching, so the XML layout params still apply. The loop below adds
        // these views after mPtrLayout, so they draw on top of the list.
        mProgressView = inflater.inflate(progress, this, false);
        mEmptyView = inflater.inflate(empty, this, false);
        mErrorView = inflater.inflate(error, this, false);
        for (View view : new View[]{mProgressView, mEmptyView, mErrorView}) {
            view.setVisibility(GONE);
            addView(view);
        }
        // Does nothing without a refresh listener. With one, it shows progress first, so a refresh
        // that fails again can switch back to the error view.
        mErrorView.setOnClickListener(v -> {
            if (mRefreshListener != null) {
                showOnly(mProgressView);
                mRefreshListener.onRefresh();
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return mRecycler;
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        attach(adapter);
        // No change event has arrived for the new adapter yet, so the list or the empty view is
        // chosen at once.
        update();
    }

    /**
     * Shows the progress view until the adapter first changes.
     */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        attach(adapter);
        // update is not called here, so progress stays until the observer sees items or
        // setRefreshing(false) ends it.
        showOnly(mProgressView);
    }

    private void attach(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = mRecycler.getAdapter();
        if (old != null) {
            // Detaching from the old adapter stops its later changes from switching this view's
            // state.
            old.unregisterAdapterDataObserver(mObserver);
        }
        mRecycler.setAdapter(adapter);
        // adapter must not be null, because registering the observer dereferences it.
        adapter.registerAdapterDataObserver(mObserver);
    }

    /**
     * Pulling the list down calls the listener.
     */
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mRefreshListener = listener;
        mPtrLayout.setEnabled(true);
        mPtrLayout.setOnRefreshListener(listener);
    }

    /**
     * setRefreshing(false) also ends the progress view: the list or the empty view shows.
     */
    public void setRefreshing(boolean refreshing) {
        mPtrLayout.setRefreshing(refreshing);
        // This only leaves the progress view. When the error view or the list is showing, only the
        // spinner stops.
        if (!refreshing && mProgressView.getVisibility() == VISIBLE) {
            showOnly(isEmpty() ? mEmptyView : mPtrLayout);
        }
    }

    public void showError() {
        showOnly(mErrorView);
    }

    public void scrollToPosition(int position) {
        mRecycler.scrollToPosition(position);
    }

    /**
     * Adds a divider of the given colour and height under each row, inset by the paddings.
     */
    public void setItemDecoration(int color, int height, int paddingLeft, int paddingRight) {
        DividerDecoration decoration = new DividerDecoration(color, height, paddingLeft, paddingRight);
        // Kept in mDecorations so that removeAllItemDecoration removes only the dividers added
        // here.
        mDecorations.add(decoration);
        mRecycler.addItemDecoration(decoration);
    }

    public void removeAllItemDecoration() {
        for (RecyclerView.ItemDecoration decoration : mDecorations) {
            mRecycler.removeItemDecoration(decoration);
        }
        mDecorations.clear();
    }

    /**
     * Items or headers show the list. With none, the progress or error view stays where it shows,
     * else the empty view shows.
     */
    private void update() {
        if (!isEmpty()) {
            showOnly(mPtrLayout);
        } else if (mProgressView.getVisibility() != VISIBLE && mErrorView.getVisibility() != VISIBLE) {
            showOnly(mEmptyView);
        }
    }

    private boolean isEmpty() {
        RecyclerView.Adapter adapter = mRecycler.getAdapter();
        // Footers are not counted. For example, 0 items, 0 headers and a load-more footer give a
        // getItemCount of 1, yet the list still counts as empty.
        if (adapter instanceof RecyclerArrayAdapter) {
            RecyclerArrayAdapter arrayAdapter = (RecyclerArrayAdapter) adapter;
            return arrayAdapter.getCount() + arrayAdapter.getHeaderCount() == 0;
        }
        return adapter == null || adapter.getItemCount() == 0;
    }

    private void showOnly(View shown) {
        // mPtrLayout stands for the list, and the RecyclerView inside it keeps its own visibility.
        for (View view : new View[]{mPtrLayout, mProgressView, mEmptyView, mErrorView}) {
            view.setVisibility(view == shown ? VISIBLE : GONE);
        }
    }
}
