package com.ixneren.reader.view.recyclerview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Drives the footer at the end of a RecyclerArrayAdapter's list: "more" while more pages may come
 * (it asks for the next page when it comes into view), "no more" once a page brings nothing, and
 * "error" when a load failed (a tap on it loads again). Its footer is added to the adapter the
 * first time one of its layouts is set.
 */
public class DefaultEventDelegate {

    /**
     * These are the footer's type; HIDE inflates nothing, so the footer is an empty container of
     * no height.
     */
    public static final int HIDE = 0;
    public static final int SHOW_MORE = 1;
    public static final int SHOW_ERROR = 2;
    public static final int SHOW_NOMORE = 3;

    private final RecyclerArrayAdapter<?> adapter;
    private final EventFooter footer = new EventFooter();
    private RecyclerArrayAdapter.OnLoadMoreListener onLoadMoreListener;
    private boolean footerAdded;
    private boolean loadingMore;

    DefaultEventDelegate(RecyclerArrayAdapter<?> adapter) {
        this.adapter = adapter;
    }

    /**
     * The footer, whose type is the state it shows (HIDE, SHOW_MORE, SHOW_ERROR or SHOW_NOMORE).
     */
    public EventFooter getItemInfo() {
        return footer;
    }

    void setMore(int res, RecyclerArrayAdapter.OnLoadMoreListener listener) {
        footer.moreRes = res;
        onLoadMoreListener = listener;
        addFooter();
        // With no items yet the footer stays hidden, so nothing asks for a second page before the
        // first one comes.
        if (adapter.getCount() > 0) {
            show(SHOW_MORE);
        }
    }

    void setNoMore(int res) {
        footer.noMoreRes = res;
        addFooter();
    }

    void setError(int res) {
        footer.errorRes = res;
        addFooter();
    }

    private void addFooter() {
        // Added once, by whichever of setMore, setNoMore or setError comes first.
        if (!footerAdded) {
            footerAdded = true;
            adapter.addFooter(footer);
        }
    }

    /**
     * count items came in: a page with items may be followed by more, an empty page ends the list.
     */
    void addData(int count) {
        loadingMore = false;
        // Without a load-more listener incoming data leaves the footer state alone.
        if (onLoadMoreListener == null) {
            return;
        }
        if (count > 0) {
            show(SHOW_MORE);
        } else if (adapter.getCount() > 0) {
            show(SHOW_NOMORE);
        }
    }

    void clear() {
        loadingMore = false;
        show(HIDE);
    }

    void stopMore() {
        loadingMore = false;
        show(SHOW_NOMORE);
    }

    void pauseMore() {
        loadingMore = false;
        show(SHOW_ERROR);
    }

    private void resumeMore() {
        show(SHOW_MORE);
    }

    /**
     * Rebinds the footer even when its state stays, so a "more" footer still in view after a short
     * page asks for the next one.
     */
    private void show(int type) {
        footer.type = type;
        int position = adapter.positionOfFooter(footer);
        // Before the footer is added only the type is stored; it shows when the footer is bound.
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * The footer shown while more pages may come has come into view: ask for the next page once,
     * after the list's layout pass.
     */
    private void onMoreShown(View view) {
        if (!loadingMore && onLoadMoreListener != null) {
            // Set until addData, clear, stopMore or pauseMore, so rebinding the footer asks once
            // per page.
            loadingMore = true;
            // Posted because RecyclerView throws when the adapter is changed during its layout
            // pass; the check drops the request if the state changed meanwhile.
            view.post(() -> {
                if (loadingMore && footer.type == SHOW_MORE) {
                    onLoadMoreListener.onLoadMore();
                }
            });
        }
    }

    public class EventFooter implements RecyclerArrayAdapter.ItemView {
        private int type = HIDE;
        private int moreRes;
        private int noMoreRes;
        private int errorRes;

        public int getType() {
            return type;
        }

        @Override
        public View onCreateView(ViewGroup parent) {
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return container;
        }

        @Override
        public void onBindView(View headerView) {
            FrameLayout container = (FrameLayout) headerView;
            // One container serves every state, so its children and tap listener are reset on each
            // bind.
            container.removeAllViews();
            container.setOnClickListener(null);
            int res = type == SHOW_MORE ? moreRes : type == SHOW_NOMORE ? noMoreRes : type == SHOW_ERROR ? errorRes : 0;
            if (res != 0) {
                LayoutInflater.from(container.getContext()).inflate(res, container, true);
            }
            if (type == SHOW_MORE) {
                onMoreShown(container);
            } else if (type == SHOW_ERROR) {
                // pauseMore already cleared loadingMore, so the rebind as SHOW_MORE asks for the
                // page again.
                container.setOnClickListener(v -> resumeMore());
            }
        }
    }
}
