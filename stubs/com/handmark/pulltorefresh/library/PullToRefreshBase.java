// Replacement for the handmark PullToRefresh library's PullToRefreshBase: a side-to-side pull past the start or end of the wrapped view reports a refresh.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Wraps the view made by createRefreshableView; children declared in a layout go inside it.
 * Dragging past its start (or end) by more than the threshold and releasing reports
 * onPullDownToRefresh (or onPullUpToRefresh) once, until onRefreshComplete().
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH}

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final int touchSlop;
    private final int pullThreshold;
    /**
     * The mode starts as PULL_FROM_START and changes only through setMode; unlike the library, no
     * ptrMode attribute in the layout is read.
     */
    private Mode mode = Mode.PULL_FROM_START;
    private boolean interceptMode;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private float downX;
    private boolean pullingStart;
    private boolean pullingEnd;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullThreshold = (int) (48 * context.getResources().getDisplayMetrics().density);
        refreshableView = createRefreshableView(context, attrs);
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /** When true, a drag that this view handles is kept from the parents. */
    public void setInterceptMode(boolean interceptMode) {
        this.interceptMode = interceptMode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
        // Jumps straight back to rest, where the library scrolls back smoothly.
        scrollTo(0, 0);
    }

    private boolean allowsStart() {
        return mode == Mode.PULL_FROM_START || mode == Mode.BOTH;
    }

    private boolean allowsEnd() {
        return mode == Mode.PULL_FROM_END || mode == Mode.BOTH;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing || mode == Mode.DISABLED) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                pullingStart = pullingEnd = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (dx > touchSlop && allowsStart() && isReadyForPullStart()) {
                    pullingStart = true;
                } else if (dx < -touchSlop && allowsEnd() && isReadyForPullEnd()) {
                    pullingEnd = true;
                }
                if (interceptMode && (pullingStart || pullingEnd)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return pullingStart || pullingEnd;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pullingStart && !pullingEnd) {
            return super.onTouchEvent(event);
        }
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float pull = pullingStart ? Math.max(0, dx) : Math.min(0, dx);
                // Only the content shifts, by half the drag; the library also shows a header or
                // footer loading view during the pull, which this stub never draws.
                scrollTo((int) (-pull / 2), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean start = pullingStart;
                pullingStart = pullingEnd = false;
                scrollTo(0, 0);
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) / 2 >= pullThreshold
                        && listener != null) {
                    refreshing = true;
                    if (start) {
                        listener.onPullDownToRefresh(this);
                    } else {
                        listener.onPullUpToRefresh(this);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
