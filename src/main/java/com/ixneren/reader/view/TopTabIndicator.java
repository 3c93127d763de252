/*
 * Draws a tab strip bound to a ViewPager and lets taps select pages. Each onDraw paints a
 * background drawable, a highlight drawable slid to the pager's fractional position, and the
 * adapter's page titles. Titles are coloured on or off by the current item, or by a colour blend
 * while the pager is dragged. Tab width and spacing come from attributes; when one of them is 0,
 * onDraw derives it and stores it, and onTouchEvent hit-tests with those stored values. Page
 * callbacks update the scroll position and are forwarded to an optional listener, which must be
 * set before setViewPager to receive the initial selection.
 */
package com.ixneren.reader.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.ixneren.reader.R;

public class TopTabIndicator extends LinearLayout implements ViewPagerPageListener {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Pixel sizes from attributes. If only one is given, onDraw overwrites the other with a
     * derived value that later draws and hit tests reuse.
     */
    private int tabWidth;
    private int tabSpacing;
    private int contentPadding;
    private int contentMarginExtra;
    private int textOnColor, textOffColor, textCenterColor;

    /**
     * Last values from onPageScrolled. Their sum is the fractional page index, for example 1.5
     * halfway from page 1 to page 2, and it places the highlight.
     */
    private int currentPosition;
    private float positionOffset;
    private Drawable indicatorDrawable;

    private boolean isDragging = false;
    private float tabRatio = 0.1f;

    public TopTabIndicator(Context context) {
        this(context, null);
    }

    public TopTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor no resources are read, which leaves the sizes at 0 and
        // indicatorDrawable null.
        if (!isInEditMode()) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopTabIndicator);
            tabWidth = typedArray.getDimensionPixelOffset(1,
                    0);
            tabSpacing = typedArray.getDimensionPixelOffset(0,
                    0);
            typedArray.recycle();
            contentPadding = getResources().getDimensionPixelSize(R.dimen.top_tab_content_area_padding);
            contentMarginExtra = getResources().getDimensionPixelSize(R.dimen.top_tab_content_area_margin_extra);
            textOnColor = getResources().getColor(R.color.top_tab_text_on);
            textOffColor = getResources().getColor(R.color.top_tab_text_off);
            textCenterColor = getResources().getColor(R.color.top_tab_text_center);
            mPaint.setTextSize(getResources().getDimension(R.dimen.top_tab_btn_textsize));
            indicatorDrawable = getResources().getDrawable(R.drawable.stacktab_area);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mViewPager == null) {
            return;
        }

        int tabCount = mViewPager.getAdapter().getCount();
        if (tabCount == 0) {
            return;
        }

        // With neither size given there is no layout to compute, so nothing is drawn, not even the
        // background.
        if (tabWidth == 0 && tabSpacing == 0) {
            return;
        }

        Rect tabBounds = new Rect();
        tabBounds.left = getPaddingLeft();
        tabBounds.right = getWidth() - getPaddingRight();
        // The background is centred in the height left after contentMarginExtra, so that margin
        // sits below it: a height of 60, an extra of 8 and an intrinsic height of 40 give a top of
        // 6 and a bottom of 46.
        tabBounds.top = (getHeight() - contentMarginExtra - indicatorDrawable.getIntrinsicHeight()) / 2;
        tabBounds.bottom = tabBounds.top + indicatorDrawable.getIntrinsicHeight();

        indicatorDrawable.setBounds(tabBounds);
        indicatorDrawable.draw(canvas);

        // Tabs are laid out in the background area shrunk by contentPadding on every side.
        tabBounds.left += contentPadding;
        tabBounds.right -= contentPadding;
        tabBounds.top += contentPadding;
        tabBounds.bottom -= contentPadding;

        // Both sizes given: the leftover width centres the row. A content width of 300, three
        // 80-pixel tabs and a spacing of 10 leave 300 - 240 - 20 = 40, so the row starts 20 pixels
        // in.
        if (tabWidth > 0 && tabSpacing > 0) {
            int leftMarginWidth = tabBounds.width() - tabWidth * tabCount
                    - tabSpacing * (tabCount - 1);
            if (leftMarginWidth > 1) {
                tabBounds.left = tabBounds.left + leftMarginWidth / 2;
            }
        } else if (tabSpacing > 0) {
            // Spacing only: the width left after the gaps is divided among the tabs, for example
            // (300 - 20) / 3 = 93. It is applied only when each tab would get more than 1 pixel.
            int tabWidthTotalWidth = tabBounds.width() - tabSpacing * (tabCount - 1);
            if (tabWidthTotalWidth > tabCount) {
                tabWidth = tabWidthTotalWidth / tabCount;
            }
        } else if (tabWidth > 0) {
            // Width only: with several tabs the leftover becomes the gap, for example (300 - 240)
            // / 2 = 30. A single tab is centred instead.
            int leftMarginWidth = tabBounds.width() - tabWidth * tabCount;
            if (tabCount > 1) {

                if (leftMarginWidth > tabCount) {
                    tabSpacing = leftMarginWidth / (tabCount - 1);
                }
            } else {
                tabBounds.left = tabBounds.left + leftMarginWidth / 2;
            }
        }

        Rect selectedBounds = new Rect(tabBounds);
        // The offset is position plus offset times the tab pitch: position 1, offset 0.5, width 80
        // and spacing 10 move the highlight 1.5 × 90 = 135 pixels from the row start.
        selectedBounds.left = (int) (selectedBounds.left + (currentPosition + positionOffset)
                * (tabWidth + tabSpacing));
        selectedBounds.right = selectedBounds.left + tabWidth;
        Drawable stackFlipDrawable = getResources().getDrawable(R.drawable.stacktab_flip);
        stackFlipDrawable.setBounds(selectedBounds);
        stackFlipDrawable.draw(canvas);
        // Draw all the tabs.
        for (int i = 0; i < tabCount; i++) {
            Rect bounds = new Rect(tabBounds);
            bounds.left = bounds.left + (tabWidth + tabSpacing) * i;
            bounds.right = bounds.left + tabWidth;
            String title = (String) mViewPager.getAdapter().getPageTitle(i);
            RectF textBounds = new RectF(bounds);
            // right and bottom first hold the title's width and height, which are then used to
            // centre left and top in the tab. Only left and top are read afterwards.
            textBounds.right = mPaint.measureText(title);
            textBounds.bottom = mPaint.descent() - mPaint.ascent();
            textBounds.left = textBounds.left + (bounds.width() - textBounds.right) / 2.0f;
            textBounds.top = textBounds.top + (bounds.height() - textBounds.bottom) / 2.0f;

            if (isDragging) {
                // The fixed arguments 0 and 0.5 make the progress 0.5, so every tab gets the
                // channel-wise midpoint of the start and end colours.
                applyGradientColor(0, 0.5f, i, mPaint);
            } else {
                mPaint.setColor(i == mViewPager.getCurrentItem() ? textOnColor : textOffColor);
            }

            canvas.drawText(title, textBounds.left,
                    textBounds.top - mPaint.ascent(), mPaint);
        }
    }

    /**
     * Blends each RGB channel linearly from top_tab_text_start to top_tab_text_end. Tab 0 gets the
     * blend, and every other tab gets its mirror, start + end - blend. Alpha is dropped because
     * Color.rgb is opaque. With a channel going from 0 to 255 at progress 0.5, tab 0 gets 127 and
     * the rest get 128, because the cast truncates.
     */
    private void applyGradientColor(int currentPosition, float positionOffset, int tabIndex, Paint paint) {
        float progress = currentPosition + positionOffset;

        int startColor = getResources().getColor(R.color.top_tab_text_start);
        int endColor = getResources().getColor(R.color.top_tab_text_end);


        int startR = (startColor >> 16) & 0xFF;
        int endR = (endColor >> 16) & 0xFF;

        int startG = (startColor >> 8) & 0xFF;
        int endG = (endColor >> 8) & 0xFF;

        int startB = (startColor >> 0) & 0xFF;
        int endB = (endColor >> 0) & 0xFF;

        int rFrom = (int) ((endR - startR) * progress) + startR;
        int gFrom = (int) ((endG - startG) * progress) + startG;
        int bFrom = (int) ((endB - startB) * progress) + startB;

        int rTo = startR + endR - rFrom;
        int gTo = startG + endG - gFrom;
        int bTo = startB + endB - bFrom;

        if (tabIndex == 0) {
            paint.setColor(Color.rgb(rFrom, gFrom, bFrom));
        } else {
            paint.setColor(Color.rgb(rTo, gTo, bTo));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;

        if (mViewPager == null) {
            return handled;
        }

        int tabCount = mViewPager.getAdapter().getCount();
        if (tabCount == 0) {
            return handled;
        }
        // From here every event is reported handled. Claiming ACTION_DOWN is what makes the rest
        // of the gesture, including ACTION_UP, arrive. With no pager or no tabs, false is returned
        // and the gesture passes on.
        handled = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Hit testing applies the same contentPadding and centring as onDraw, so tap areas
                // match the drawn tabs.
                Rect tabBounds = new Rect();
                tabBounds.left = getPaddingLeft();
                tabBounds.right = getWidth() - getPaddingRight();
                tabBounds.top = (getHeight() - contentMarginExtra - indicatorDrawable.getIntrinsicHeight()) / 2;
                tabBounds.bottom = tabBounds.top + indicatorDrawable.getIntrinsicHeight();
                tabBounds.left += contentPadding;
                tabBounds.right -= contentPadding;
                tabBounds.top += contentPadding;
                tabBounds.bottom -= contentPadding;
                // Uses the tabWidth and tabSpacing stored by onDraw without deriving them itself,
                // so hit areas match the tabs only after a draw pass.
                int leftMarginWidth = tabBounds.width() - tabWidth * tabCount
                        - tabSpacing * (tabCount - 1);
                if (tabWidth > 0 && (tabSpacing > 0 ? leftMarginWidth > 1 : tabCount == 1)) {
                    tabBounds.left = tabBounds.left + leftMarginWidth / 2;
                }
                for (int i = 0; i < tabCount; i++) {
                    RectF bounds = new RectF(tabBounds);
                    bounds.left = bounds.left + (tabWidth + tabSpacing) * i;
                    bounds.right = bounds.left + tabWidth;
                    // A tap outside every tab, including one in the padding, selects nothing but
                    // is still reported handled.
                    if (bounds.contains(event.getX(), event.getY())) {
                        setCurrentItem(i);
                        return true;
                    }
                }
                break;
        }

        return handled;
    }

    public void setViewPager(ViewPager view) {
        // Rebinding the same pager does nothing, and the previous pager's page listener is cleared
        // before switching. A null view returns here while no pager is bound, but throws at
        // getAdapter once one is.
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            mViewPager.setOnPageChangeListener(null);
        }
        final PagerAdapter adapter = view.getAdapter();

        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        mViewPager = view;
        mViewPager.setOnPageChangeListener(this);
        if (pageChangeListener != null) {
            // Reports page 0 as selected to a listener set earlier; a listener set after binding
            // misses this call.
            pageChangeListener.onPageSelected(0);
        }
        // Replaces any touch listener on the pager. Returning false keeps the pager's own touch
        // handling, and only DOWN, MOVE and UP change isDragging.
        mViewPager.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isDragging = false;
                    break;
                case MotionEvent.ACTION_UP:
                    isDragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    isDragging = true;
                    break;
            }
            return false;
        });


        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /**
     * Throws when no pager is bound; the redraw updates the title colours at once.
     */
    public void setCurrentItem(int item) {
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        mViewPager.setCurrentItem(item);
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // The position is stored and redrawn on each scroll step, so the highlight follows the
        // pager.
        this.positionOffset = positionOffset;
        this.currentPosition = position;
        invalidate();
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }
}
