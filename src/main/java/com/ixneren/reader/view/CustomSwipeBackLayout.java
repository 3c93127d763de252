package com.ixneren.reader.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixneren.reader.base.BaseActivity;

/**
 * Swipe back: dragging a screen's content from the left edge slides it right, and letting go past
 * a third of the width slides it out and closes the activity; otherwise
 * it slides back. On a BaseActivity it works only while the activity gives swipe-back priority.
 */
public class CustomSwipeBackLayout extends FrameLayout {
    private final ViewDragHelper mDragHelper;
    private Activity mActivity;
    private View mContentView;
    private boolean mEnableGesture = true;

    public CustomSwipeBackLayout(Context context) {
        super(context);
        // Only the left edge is tracked; tryCaptureView checks for it again.
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /**
     * Puts the activity's content inside this layout, with the theme's window background behind
     * it.
     */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        // The theme's window background goes on the content, so the sliding page stays opaque as
        // it moves.
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        if (background != 0) {
            decorChild.setBackgroundResource(background);
        }
        // A view has one parent, so the content must leave the decor before it is added here.
        decor.removeView(decorChild);
        addView(decorChild);
        mContentView = decorChild;
        // This layout takes the content's place as the decor's child.
        decor.addView(this);
    }

    public void setEnableGesture(boolean enable) {
        mEnableGesture = enable;
    }

    /**
     * The fragment holding this layout was hidden: a swipe under way is dropped and the content
     * goes back in place.
     */
    public void onFragmentHidden() {
        mDragHelper.abort();
        if (mContentView != null) {
            // Shifts the content back by its current left, to 0.
            mContentView.offsetLeftAndRight(-mContentView.getLeft());
        }
    }

    private boolean canSwipe() {
        // On a BaseActivity the gesture also needs swipeBackPriority(); other activities need only
        // the flag and the content.
        return mEnableGesture && mContentView != null
                && !(mActivity instanceof BaseActivity && !((BaseActivity) mActivity).swipeBackPriority());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While swiping is off, touches go to the children untouched.
        return canSwipe() && mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canSwipe()) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        // Takes the whole stream so the helper gets the rest of the gesture.
        return true;
    }

    @Override
    public void computeScroll() {
        // Moves the settle animation on one frame at a time until it ends.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == mContentView && mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range lets the helper start a horizontal drag.
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // The content stays between 0 and the full width and never moves left.
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Past a third it slides out, otherwise back to 0. For example, on 1080 px, a left of
            // more than 360 closes the screen.
            mDragHelper.settleCapturedViewAt(releasedChild.getLeft() > getWidth() / 3 ? getWidth() : 0, 0);
            invalidate();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Once the content is fully off screen, the activity finishes. isFinishing keeps later
            // frames from finishing it again, and no exit animation plays because the slide
            // already did.
            if (left >= getWidth() && mActivity != null && !mActivity.isFinishing()) {
                mActivity.finish();
                mActivity.overridePendingTransition(0, 0);
            }
        }
    }
}
