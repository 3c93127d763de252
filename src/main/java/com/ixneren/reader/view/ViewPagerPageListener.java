package com.ixneren.reader.view;

import android.support.v4.view.ViewPager;

/**
 * A view that follows a ViewPager's pages.
 */
public interface ViewPagerPageListener extends ViewPager.OnPageChangeListener {
}
