/*
 * Turns an end-of-list pull on the limited-free horizontal scroller into navigation: the pulled
 * holder's context opens the item's target, and the pull state is then cleared.
 */
package com.ixneren.reader.ui.adapter;

import android.widget.HorizontalScrollView;

import com.ixneren.reader.common.typ.TypeParse;
import com.ixneren.reader.model.WellChosenData;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

// OnPull监听器
class ScrollPullListener implements PullToRefreshBase.OnRefreshListener2<HorizontalScrollView> {
    final WellChosenListAdapter.LimitFreeViewHolder holder;
    /**
     * The item whose target is opened; it is fixed when the listener is built, so a rebound holder
     * needs a new listener.
     */
    final WellChosenData.WellChosenItem info;

    ScrollPullListener(WellChosenListAdapter.LimitFreeViewHolder holder, WellChosenData.WellChosenItem info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<HorizontalScrollView> refreshView) {

    }

    /**
     * Pulling past the end opens the item's target and then ends the scroll view's refresh.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<HorizontalScrollView> refreshView) {
        TypeParse.parseTarget(holder.mContext, info.target);
        // Without this the scroll view stays in its refreshing state and later pulls do not fire
        // again.
        holder.subject_horizontal_scroll_view.onRefreshComplete();
    }
}
