/*
 * Adds one dot image per page to a container and focuses the dot of the current page, updating on
 * each selection.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixneren.reader.R;
import com.ixneren.reader.utils.ScreenUtils;

/**
 * One dot per page in the given container; the dot of the shown page is the focused one.
 */
public class ViewPagerIndicator implements ViewPager.OnPageChangeListener {

    private LinearLayout mDots;

    public ViewPagerIndicator(Context context, ViewPager viewPager, LinearLayout dots, int pages) {
        mDots = dots;
        // 3 dp on each side, so neighbouring dots sit 6 dp apart.
        int padding = (int) ScreenUtils.dpToPx(3);
        for (int i = 0; i < pages; i++) {
            ImageView dot = new ImageView(context);
            dot.setPadding(padding, 0, padding, 0);
            dots.addView(dot);
        }
        // The constructor does not register itself on viewPager; the caller must add it as a page
        // change listener for onPageSelected to run.
        showSelected(viewPager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        showSelected(position);
    }

    private void showSelected(int position) {
        // Covers every child of the container, so all must be ImageViews; for example, position 1
        // of 3 focuses only the middle dot.
        for (int i = 0; i < mDots.getChildCount(); i++) {
            ((ImageView) mDots.getChildAt(i)).setImageResource(i == position
                    ? R.drawable.ic_page_indicator_focused : R.drawable.ic_page_indicator);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
