// Replacement for ConvenientBanner's CBLoopViewPager: the ViewPager that shows the banner's pages.
package com.bigkoo.convenientbanner.view;

import android.content.Context;
import android.support.v4.view.ViewPager;

public class CBLoopViewPager extends ViewPager {

    public CBLoopViewPager(Context context) {
        super(context);
    }
}
