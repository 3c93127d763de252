/*
 * Serves each view in the given list as one page, adding it to the container on demand and
 * removing it when the pager drops it.
 */
package com.ixneren.reader.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One page per given view (the tag pages of the book shop's personal picks).
 */
public class TipsViewPagerAdapter extends PagerAdapter {

    private List<View> mViews;

    public TipsViewPagerAdapter(List<View> views) {
        // Stores the caller's list itself, not a copy.
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so plain identity is the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Without this removal, adding the view again later would fail, since a view can have only
        // one parent.
        container.removeView((View) object);
    }
}
