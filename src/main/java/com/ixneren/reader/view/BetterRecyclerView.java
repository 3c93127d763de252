/*
 * A RecyclerView that intercepts a move only after the tracked pointer has passed the touch slop
 * along an axis the layout manager can scroll. Down and pointer-down events record the pointer id
 * and start point; later moves are measured against them, and moves that fail the test are not
 * intercepted, so they stay with the child. Once RecyclerView is dragging, and for every other
 * action, interception is left to RecyclerView itself. setScrollingTouchSlop keeps the local slop
 * matched to the constant passed to RecyclerView.
 */
package com.ixneren.reader.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class BetterRecyclerView extends RecyclerView {
    private int mInitialTouchX;
    private int mInitialTouchY;

    /**
     * Distance in pixels a move must exceed before interception is considered.
     */
    private int mTouchSlop;
    /**
     * Id of the pointer whose motion is tracked; -1 until the first down.
     */
    private int mScrollPointerId = -1;

    public BetterRecyclerView(Context context) {
        this(context, null);
    }

    public BetterRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetterRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        // RecyclerView still gets the constant so both slops stay the same; an unknown constant
        // leaves mTouchSlop unchanged.
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        boolean handled = false;
        final int action = MotionEventCompat.getActionMasked(e);
        final int actionIndex = MotionEventCompat.getActionIndex(e);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mScrollPointerId = MotionEventCompat.getPointerId(e, 0);
                // Adding 0.5f rounds the float coordinate to the nearest pixel for non-negative
                // values.
                mInitialTouchX = (int) (e.getX() + 0.5f);
                mInitialTouchY = (int) (e.getY() + 0.5f);
                handled = super.onInterceptTouchEvent(e);
                break;

            case MotionEventCompat.ACTION_POINTER_DOWN:
                // A new finger becomes the tracked pointer and resets the start point, so slop is
                // measured from where it landed.
                mScrollPointerId = MotionEventCompat.getPointerId(e, actionIndex);
                mInitialTouchX = (int) (MotionEventCompat.getX(e, actionIndex) + 0.5f);
                mInitialTouchY = (int) (MotionEventCompat.getY(e, actionIndex) + 0.5f);
                handled = super.onInterceptTouchEvent(e);
                break;

            case MotionEvent.ACTION_MOVE:
                final int index = MotionEventCompat.findPointerIndex(e, mScrollPointerId);
                // The tracked pointer is not in this event, so the move is not intercepted.
                if (index < 0) {
                    break;
                }

                final int x = (int) (MotionEventCompat.getX(e, index) + 0.5f);
                final int y = (int) (MotionEventCompat.getY(e, index) + 0.5f);

                // Already dragging: RecyclerView handles the move as usual.
                if (getScrollState() == SCROLL_STATE_DRAGGING) {
                    handled = super.onInterceptTouchEvent(e);
                    break;
                }

                final int dx = x - mInitialTouchX;
                final int dy = y - mInitialTouchY;

                boolean startScroll = false;

                // A layout manager must be set before any move arrives.
                final boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                final boolean canScrollVertically = getLayoutManager().canScrollVertically();

                // Horizontal scrolling starts when |dx| passes the slop and is at least |dy|, or
                // when the layout also scrolls vertically; e.g. slop 8, dx 10, dy 20 on a
                // horizontal-only list does not start it.
                if (canScrollHorizontally && Math.abs(dx) > mTouchSlop
                        && (Math.abs(dx) >= Math.abs(dy) || canScrollVertically)) {
                    startScroll = true;
                }
                if (canScrollVertically && Math.abs(dy) > mTouchSlop
                        && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally)) {
                    startScroll = true;
                }

                // Only then does RecyclerView see the move, and handled is whatever it reports.
                if (startScroll) {
                    handled = super.onInterceptTouchEvent(e);
                }
                break;

            // Up, cancel, pointer-up and any other action go straight to RecyclerView.
            default:
                handled = super.onInterceptTouchEvent(e);
                break;
        }
        return handled;
    }
}
