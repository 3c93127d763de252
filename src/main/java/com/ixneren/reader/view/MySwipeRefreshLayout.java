/*
 * Tracks each gesture from its down event. Once the finger has moved sideways farther than the
 * touch slop and farther than it has moved vertically, the rest of that gesture is never
 * intercepted, so children keep sideways drags. Every other event goes to SwipeRefreshLayout's own
 * intercept check.
 */
package com.ixneren.reader.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A SwipeRefreshLayout that leaves sideways drags to its children (banners, pagers), taking a
 * drag only once it goes more down than sideways.
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {
    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    private boolean mSideways;

    public MySwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                // Reset on each new gesture, so one sideways drag does not block later vertical
                // pulls.
                mSideways = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is judged sideways it stays that way, even if the finger later
                // turns downward.
                if (mSideways) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - mStartX);
                // With a slop of 16, dx 20 and dy 10 marks the gesture sideways. dx 20 and dy 25
                // leaves the decision to the refresh layout.
                if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mStartY)) {
                    mSideways = true;
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
