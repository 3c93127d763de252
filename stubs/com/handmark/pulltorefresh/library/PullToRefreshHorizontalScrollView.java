// Replacement for the handmark PullToRefresh library's PullToRefreshHorizontalScrollView: a HorizontalScrollView that reports pulls past its ends.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class PullToRefreshHorizontalScrollView extends PullToRefreshBase<HorizontalScrollView> {

    public PullToRefreshHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected HorizontalScrollView createRefreshableView(Context context, AttributeSet attrs) {
        HorizontalScrollView view = new HorizontalScrollView(context);
        view.setHorizontalScrollBarEnabled(false);
        return view;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollX() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        HorizontalScrollView view = getRefreshableView();
        if (view.getChildCount() == 0) {
            // An empty scroll view counts as ready here, whereas the library's version reports not
            // ready when there is no child.
            return true;
        }
        return view.getScrollX() >= view.getChildAt(0).getWidth() - view.getWidth();
    }
}
