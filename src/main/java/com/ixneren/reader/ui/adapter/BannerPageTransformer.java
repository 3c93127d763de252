/*
 * Scales each banner page vertically by its distance from the center, so the centered page is full
 * height and its neighbours shrink.
 */
package com.ixneren.reader.ui.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;

// 轮播形式设置
class BannerPageTransformer implements ViewPager.PageTransformer {
    final WellChosenListAdapter.BannerViewHolder holder;

    BannerPageTransformer(WellChosenListAdapter.BannerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void transformPage(View page, float pos) {
        // The distance is squared, so 0 gives scale 1.0, 0.5 gives 0.95 and ±1 gives 0.8.
        float a = Math.abs(pos);
        page.setScaleY(1.0F - (float) (a * a * 0.2));
    }
}
