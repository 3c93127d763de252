package com.ixneren.reader.view.recyclerview.swipe;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Called when an IxnerenSwipeRefreshLayout is pulled down.
 */
public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
