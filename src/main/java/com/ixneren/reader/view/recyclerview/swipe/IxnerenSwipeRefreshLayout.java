/*
 * A SwipeRefreshLayout with only the two standard view constructors, the second being the one used
 * when the view is inflated from a layout; it adds no behaviour of its own.
 */
package com.ixneren.reader.view.recyclerview.swipe;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * The app's pull-to-refresh layout; its listener is an OnRefreshListener.
 */
public class IxnerenSwipeRefreshLayout extends SwipeRefreshLayout {

    public IxnerenSwipeRefreshLayout(Context context) {
        super(context);
    }

    public IxnerenSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
