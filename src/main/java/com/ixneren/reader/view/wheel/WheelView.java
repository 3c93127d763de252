/*
 * Draws the adapter's items around mCurrentItem and shifts them all by mOffset while a finger
 * drags. onTouchEvent turns drag distance into whole steps of mCurrentItem and keeps the leftover
 * in mOffset; on release it drops the leftover, so the wheel jumps back onto the current item.
 * Until setAdapter is called, onDraw draws nothing and touches are refused.
 */
package com.ixneren.reader.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A wheel of the adapter's items: the current item in the middle, its neighbours above and below
 * it in grey. Dragging up or down turns the wheel; on release it settles on the nearest item.
 */
public class WheelView extends View {
    /**
     * The measured height fits this many rows. onDraw also draws one extra row past each edge, so
     * rows sliding in during a drag are visible.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private NumericWheelAdapter mAdapter;
    private int mCurrentItem;
    private float mItemHeight;
    private float mLastY;
    private float mOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        // A row is twice the text size. At 18sp and scaledDensity 2, text is 36px and rows are
        // 72px, so onMeasure asks for 360px of height.
        mItemHeight = mPaint.getTextSize() * 2;
    }

    public void setAdapter(NumericWheelAdapter adapter) {
        mAdapter = adapter;
        setCurrentItem(0);
    }

    public void setCurrentItem(int index) {
        if (mAdapter != null && mAdapter.getItemsCount() > 0) {
            // The index is clamped to the adapter's range: with 5 items, 7 becomes 4 and -1
            // becomes 0. With no adapter or an empty one, the call is ignored and the old item is
            // kept.
            mCurrentItem = Math.max(0, Math.min(index, mAdapter.getItemsCount() - 1));
            mOffset = 0;
            invalidate();
        }
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize((int) (mItemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mAdapter == null) {
            return;
        }
        float centerY = getHeight() / 2f;
        // Ascent is negative, so half of ascent plus descent is the shift that centres the glyphs
        // on y. Subtracting it sets the baseline where the text looks vertically centred.
        float textOffset = (mPaint.descent() + mPaint.ascent()) / 2;
        // With 5 visible items, i runs from -3 to 3: 5 / 2 is 2, plus one extra row at each edge.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = mCurrentItem + i;
            if (index < 0 || index >= mAdapter.getItemsCount()) {
                continue;
            }
            // A positive offset moves every row down, following a downward drag.
            float y = centerY + i * mItemHeight + mOffset;
            mPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(mAdapter.getItem(index), getWidth() / 2f, y - textOffset, mPaint);
        }
        mPaint.setColor(Color.LTGRAY);
        // The two lines frame the middle row, half a row above and half a row below the centre.
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAdapter == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Stops an enclosing scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // A drag of one item's height moves the current item by one, down to the first
                // and up to the last.
                while (mOffset > mItemHeight / 2 && mCurrentItem > 0) {
                    mCurrentItem--;
                    // With 72px rows, a 100px downward drag passes the 36px threshold once: the
                    // item goes back one and the offset becomes 28px. At the first or last item
                    // the loop stops, and the offset keeps growing until release.
                    mOffset -= mItemHeight;
                }
                while (mOffset < -mItemHeight / 2 && mCurrentItem < mAdapter.getItemsCount() - 1) {
                    mCurrentItem++;
                    mOffset += mItemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dropping the leftover offset snaps straight to the current item, with no
                // settling animation.
                mOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
